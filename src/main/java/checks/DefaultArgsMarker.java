package checks;

/**
 * Marks the extra parameter of a default-arguments constructor or method; always passed as null.
 */
public final class DefaultArgsMarker {
    private DefaultArgsMarker() {
    }
}
