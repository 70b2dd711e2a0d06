/*
 * Wraps one action's JSON and reads its name and confirmation message when asked; the name is what
 * JobTransitionService sends and what Workflow matches to find the action's fields.
 */
package io.aida.plato.models;

import org.json.JSONObject;

/**
 * One workflow action open from a job's status: its name, who takes it ("by": "customer" or
 * "worker"), the status it leads to and its confirmation message.
 */
public class JobAction {
    private final JSONObject json;

    public JobAction(JSONObject json) {
        this.json = json;
    }

    public String getName() {
        return json.optString("name");
    }

    public String getConfirmationMessage() {
        return json.optString("confirmation_message");
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
