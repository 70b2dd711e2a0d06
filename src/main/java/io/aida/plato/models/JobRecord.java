/*
 * Wraps a small JSON object that holds a job id and a rating; JobStore saves it by its string form
 * and rebuilds it through the JSONObject constructor.
 */
package io.aida.plato.models;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * What this device keeps of a job once the customer has rated it.
 */
public class JobRecord {
    private final JSONObject json;

    public JobRecord(JSONObject json) {
        this.json = json;
    }

    public JobRecord(String jobId, float rating) {
        Map<String, Object> values = new HashMap<>();
        values.put("job_id", jobId);
        values.put("rating", rating);
        this.json = new JSONObject(values);
    }

    public float getRating() {
        // A record with no rating gives NaN, the opt default for a missing double, cast to float.
        return (float) json.optDouble("rating");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
