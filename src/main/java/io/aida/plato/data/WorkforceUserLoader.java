/*
 * Builds a new PlatoConfig and asks it for the current user on every getUser call, so a sign-in
 * made before the call is the one returned.
 */
package io.aida.plato.data;

import android.content.Context;

import io.aida.plato.Level;
import io.aida.plato.PlatoConfig;
import io.aida.plato.models.Worker;

/**
 * Loads the signed-in user of the level's Workforce feature.
 */
public class WorkforceUserLoader {
    private final Context context;

    public WorkforceUserLoader(Context context, Level level) {
        this.context = context;
    }

    public Worker getUser() {
        return new PlatoConfig(context).getCurrentUser();
    }
}
