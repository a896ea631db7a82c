/*
 * Converts a JsonSource into a JSONObject; the meaning of the force flag is left to
 * implementations.
 */
package json.convert;

import json.JsonSource;

import org.json.JSONObject;

public interface JsonConverter {
  JSONObject toJson(JsonSource source, boolean force);
}
