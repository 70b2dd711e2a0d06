/*
 * Blank means null, empty or only whitespace, and present is its opposite.
 */
package io.aida.plato.utils;

public class StringUtils {

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isPresent(String value) {
        return !isBlank(value);
    }
}
