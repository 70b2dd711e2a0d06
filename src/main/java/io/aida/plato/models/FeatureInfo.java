/*
 * Read-only view over one feature's JSON. Each getter reads its key when called, through opt
 * methods, so a missing key gives a default instead of an exception. Icon and Workflow wrap parts
 * of the same JSON, and Workflow finds which fields an action asks for by searching every status
 * in turn. toString gives back the wrapped JSON unchanged.
 */
package io.aida.plato.models;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One feature of the level, read from the data file: id, type, title, icon and, for the
 * Workforce feature, its workflow.
 */
public class FeatureInfo {
    private final JSONObject json;

    public FeatureInfo(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getType() {
        return json.optString("type");
    }

    public boolean isType(String type) {
        // Called as type.equals, so a null argument throws NullPointerException.
        return type.equals(getType());
    }

    public String getTitle() {
        return json.optString("title");
    }

    public Icon getIcon() {
        return new Icon(json.optString("icon"));
    }

    public boolean usesIcon(String name) {
        // Ignores case, so an icon named Workforce matches the name workforce.
        return getIcon().getName().equalsIgnoreCase(name);
    }

    public Workflow getWorkflow() {
        return new Workflow(json.optJSONObject("workflow"));
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static class Icon {
        private final String name;

        Icon(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The statuses a job goes through, each with the actions open from it; an action lists the
     * fields it needs, if any.
     */
    public static class Workflow {
        private final JSONObject json;

        Workflow(JSONObject json) {
            this.json = json;
        }

        public boolean needsAdditionalFields(JobAction action) {
            // True as soon as the matching action lists at least one field.
            return getFields(action).length() > 0;
        }

        /**
         * The names of the fields that the workflow's action of that name needs.
         */
        public JSONArray getFields(JobAction action) {
            JSONArray statuses = json.optJSONArray("statuses");
            for (int i = 0; i < statuses.length(); i++) {
                JSONArray actions = statuses.optJSONObject(i).optJSONArray("actions");
                for (int j = 0; j < actions.length(); j++) {
                    JSONObject candidate = actions.optJSONObject(j);
                    // The first action with this name anywhere in the workflow that also has a
                    // fields key wins; an action of the same name without fields is skipped and
                    // the search goes on.
                    if (candidate.optString("name").equals(action.getName()) && candidate.has("fields")) {
                        return candidate.optJSONArray("fields");
                    }
                }
            }
            // With no match the result is an empty array, so needsAdditionalFields answers false.
            return new JSONArray();
        }
    }
}
