/*
 * Gathers extras in one Bundle through chained put calls and copies them onto the wrapped intent
 * when apply runs; apply returns that same intent, now carrying the extras.
 */
package io.aida.plato.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * Gathers extras and puts them on the intent all at once with apply().
 */
public class IntentBuilder {
    private final Intent intent;
    /**
     * Extras put after apply stay here and reach the intent only on a later apply.
     */
    private final Bundle extras = new Bundle();

    public IntentBuilder(Intent intent) {
        this.intent = intent;
    }

    public IntentBuilder put(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public IntentBuilder put(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public IntentBuilder put(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Intent apply() {
        return intent.putExtras(extras);
    }
}
