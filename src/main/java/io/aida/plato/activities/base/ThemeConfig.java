/*
 * Holds the theme object from the level and turns its named colour strings into colour ints on
 * demand. Each style method sets one background colour key and one text colour across a list of
 * views.
 */
package io.aida.plato.activities.base;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONObject;

import io.aida.plato.Level;

import java.util.List;

/**
 * The level's theme colours, from the "theme" of the data file, and how screens apply them.
 */
public class ThemeConfig {
    private final JSONObject colors;

    public ThemeConfig(Level level) {
        this.colors = level.getData().optJSONObject("theme");
    }

    private int color(String name) {
        // Color.parseColor accepts forms such as #RRGGBB, so "#FF0000" gives 0xFFFF0000 with full
        // alpha added; text it cannot read throws IllegalArgumentException, and nothing is cached
        // between calls.
        return Color.parseColor(colors.optString(name));
    }

    public int getTextColor() {
        return color("text_color");
    }

    public int getPrimaryColor() {
        return color("primary_color");
    }

    public int getSeparatorColor() {
        return color("separator_color");
    }

    public void styleTextViews(View view, List<TextView> textViews) {
        view.setBackgroundColor(color("background_color"));
        setTextColor(textViews, getTextColor());
    }

    public void styleCard(View card, List<TextView> textViews) {
        card.setBackgroundColor(color("card_color"));
        setTextColor(textViews, getTextColor());
    }

    public void styleLabels(View view, List<TextView> labels) {
        view.setBackgroundColor(color("background_color"));
        // Labels differ from plain text only in taking the primary colour instead of text_color.
        setTextColor(labels, getPrimaryColor());
    }

    public void styleButtons(List<Button> buttons) {
        for (Button button : buttons) {
            button.setBackgroundColor(getPrimaryColor());
        }
        // Buttons take primary_color as their background, so their text uses the separate
        // button_text_color key.
        setTextColor(buttons, color("button_text_color"));
    }

    /**
     * The wildcard lets the List<Button> from styleButtons pass through the same loop.
     */
    private void setTextColor(List<? extends TextView> textViews, int color) {
        for (TextView textView : textViews) {
            textView.setTextColor(color);
        }
    }
}
