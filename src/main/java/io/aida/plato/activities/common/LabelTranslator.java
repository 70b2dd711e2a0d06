/*
 * Looks labels up in the level's parsed data on each call; nothing is copied or cached here.
 */
package io.aida.plato.activities.common;

import android.content.Context;

import io.aida.plato.Level;

/**
 * The level's labels by key, from the "labels" of the data file. A key with no label is shown as
 * it is.
 */
public class LabelTranslator {
    private final Level level;

    public LabelTranslator(Context context, Level level) {
        this.level = level;
    }

    public String translate(String key) {
        // optString(key, key) returns the key itself when it is absent, so translate("Submit")
        // with no such label gives "Submit".
        return level.getData().optJSONObject("labels").optString(key, key);
    }
}
