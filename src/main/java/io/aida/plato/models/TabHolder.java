package io.aida.plato.models;

/**
 * The tab store a TabsPagerAdapter is given; the adapter keeps it and reads nothing from it.
 */
public class TabHolder {
}
