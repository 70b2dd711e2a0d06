/*
 * Reads the signed-in user back from private preferences and parses the stored JSON into a new
 * Worker on every call; isLoggedIn only checks that result for null.
 */
package io.aida.plato;

import android.content.Context;
import android.content.SharedPreferences;

import io.aida.plato.models.Worker;
import io.aida.plato.utils.JobParser;

/**
 * The signed-in user, as sign-in (outside this app's screens) stored it: the user's JSON under
 * "user" in the "plato" preferences. Fragments hold one as their session.
 */
public class PlatoConfig {
    private final SharedPreferences preferences;

    public PlatoConfig(Context context) {
        this.preferences = context.getSharedPreferences("plato", Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return new PlatoConfig(context).getCurrentUser() != null;
    }

    /**
     * Returns null when no user is signed in.
     */
    public Worker getCurrentUser() {
        // A missing key yields null rather than an empty user, and that null is what isLoggedIn
        // tests.
        String json = preferences.getString("user", null);
        return json == null ? null : new Worker(JobParser.parse(json));
    }
}
