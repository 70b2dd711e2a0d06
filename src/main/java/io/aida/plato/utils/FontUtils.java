/*
 * Gives the title typeface, always the system's default bold one.
 */
package io.aida.plato.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {

    public static Typeface getTitleTypeface(Context context) {
        return Typeface.DEFAULT_BOLD;
    }
}
