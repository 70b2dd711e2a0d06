/*
 * Immutable pair of a navigation row's title and the resource id of its icon drawable.
 */
package io.aida.plato.models;

/**
 * One row of the navigation list: a title and the drawable of its icon.
 */
public class NavItem {
    private final String title;
    private final int iconResId;

    public NavItem(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
