/*
 * Wraps the server's job JSON and reads each value when asked, so a Job also shows later changes
 * to that JSON, such as those made by setField. Missing nested objects are replaced by empty ones
 * through object, so getStatus, getLocation and getFields never return null. getActionsFor filters
 * the job's actions by who takes them, and toString returns the same JSON that screens and
 * JobTransitionService parse again.
 */
package io.aida.plato.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.aida.plato.utils.StringUtils;

import java.util.Date;

/**
 * A workforce job as the server gives it in JSON. toString gives that JSON back, so screens hand
 * jobs on as strings.
 */
public class Job {
    private final JSONObject json;

    public Job(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getDisplayId() {
        return json.optString("display_id");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public Category getCategory() {
        return new Category(json.optString("category"));
    }

    public Date getScheduledAt() {
        // The value is taken as milliseconds since the epoch; optLong gives 0 when the key is
        // missing.
        return new Date(json.optLong("scheduled_at"));
    }

    public boolean hasAddress() {
        // A whitespace-only address counts as no address, the same as a missing key.
        return StringUtils.isPresent(getAddress());
    }

    public String getAddress() {
        return json.optString("address");
    }

    public Location getLocation() {
        return new Location(object("location"));
    }

    public boolean hasWorker() {
        // Checks for a JSON object, so a worker key holding any other kind of value counts as no
        // worker.
        return json.optJSONObject("worker") != null;
    }

    public Worker getWorker() {
        // Call only when hasWorker is true, because otherwise the Worker wraps null.
        return new Worker(json.optJSONObject("worker"));
    }

    public Status getStatus() {
        return new Status(object("status"));
    }

    public boolean isCompleted() {
        return getStatus().isCompleted();
    }

    /**
     * The actions open from the job's status that this kind of user may take: a workforce user
     * takes the worker's, anyone else the customer's.
     */
    public JobActionList getActionsFor(Worker user) {
        // For example, the test customer has no workforce key and so gets only the actions marked
        // by customer, such as Cancel Appointment, while the test worker gets Start.
        String by = user.isWorkforceUser() ? "worker" : "customer";
        JobActionList actions = new JobActionList();
        JSONArray all = json.optJSONArray("actions");
        // A job with no actions array yields an empty list.
        for (int i = 0; all != null && i < all.length(); i++) {
            if (all.optJSONObject(i).optString("by").equals(by)) {
                actions.add(new JobAction(all.optJSONObject(i)));
            }
        }
        return actions;
    }

    public JSONObject getFields() {
        return object("fields");
    }

    public void setField(String name, String value) {
        try {
            // When the job has no fields object, a new one is made and stored here, so the first
            // setField adds fields to the job.
            json.put("fields", getFields().put(name, value));
        } catch (JSONException e) {
            // Rethrown unchecked so callers need not handle JSONException.
            throw new IllegalArgumentException(e);
        }
    }

    private JSONObject object(String key) {
        JSONObject value = json.optJSONObject(key);
        // A missing key gives a new empty object that is not stored in the job; only setField
        // stores one.
        return value == null ? new JSONObject() : value;
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static class Category {
        private final String name;

        Category(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Either coordinate is null when the job does not give it.
     */
    public static class Location {
        private final JSONObject json;

        Location(JSONObject json) {
            this.json = json;
        }

        public Double getLatitude() {
            return coordinate("latitude");
        }

        public Double getLongitude() {
            return coordinate("longitude");
        }

        private Double coordinate(String key) {
            // isNull is true for a missing key and for JSON null, so both give a null coordinate;
            // the test job without a longitude relies on this.
            return json.isNull(key) ? null : json.optDouble(key);
        }
    }

    public static class Status {
        private final JSONObject json;

        Status(JSONObject json) {
            this.json = json;
        }

        public String getLabel() {
            return json.optString("label");
        }

        public String getMessage() {
            return json.optString("message");
        }

        public boolean isCompleted() {
            // False when the status has no completed key.
            return json.optBoolean("completed");
        }
    }
}
