/*
 * Looks up the feature of the given id in the level once, at construction, and hands it out so
 * screens can read the workflow that says which fields each action needs.
 */
package io.aida.plato.data;

import android.content.Context;

import io.aida.plato.Level;
import io.aida.plato.models.FeatureInfo;

/**
 * Gives the Workforce feature whose workflow says what each action needs. isCustomer tells which
 * side's screen asks; the workflow reads the same for both.
 */
public class JobPermissions {
    private final FeatureInfo feature;

    public JobPermissions(Context context, String featureId, Level level, boolean isCustomer) {
        this.feature = level.getFeature(featureId);
    }

    public FeatureInfo getFeature() {
        return feature;
    }
}
