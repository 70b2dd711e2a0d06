/*
 * Turns a JSON string into a JSONObject and rethrows a parse failure as IllegalArgumentException,
 * so callers need no checked exception handling.
 */
package io.aida.plato.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JobParser {

    /**
     * Parses a JSON object, such as a job in string form.
     */
    public static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
