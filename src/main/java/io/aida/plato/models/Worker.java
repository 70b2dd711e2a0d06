/*
 * Wraps a user's JSON and reads each value when asked, with an empty string for a missing text key
 * and false for a missing workforce key. isWorkforceUser decides which actions Job.getActionsFor
 * offers, and toString gives back the JSON that JobTransitionService sends as the user.
 */
package io.aida.plato.models;

import org.json.JSONObject;

/**
 * A user: the worker on a job, or the signed-in user, who is a workforce user when "workforce" is
 * true and a customer otherwise.
 */
public class Worker {
    private final JSONObject json;

    public Worker(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getName() {
        return json.optString("name");
    }

    public String getImageUrl() {
        return json.optString("image_url");
    }

    public String getDesignation() {
        return json.optString("designation");
    }

    public String getCompany() {
        return json.optString("company");
    }

    public boolean isWorkforceUser() {
        return json.optBoolean("workforce");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
