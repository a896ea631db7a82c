package json;

/**
 * An object that a JsonConverter turns into JSON.
 */
public interface JsonSource {
}
