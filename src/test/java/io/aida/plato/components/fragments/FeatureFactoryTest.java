/*
 * Tests that the fragment factories map feature types to their fragments and fall back to
 * LoremFragment. It also tests that tab views, tab icons and navigation rows are built from the
 * theme. Fragments are either created directly through FeatureFragmentFactory, or read through
 * shown from the fragment_container of a modal activity built from the factories' intents. Icons
 * are compared with sameAs against ImageLoader's tinted bitmap for the expected drawable in the
 * theme's text colour.
 */
package io.aida.plato.components.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.drawable.BitmapDrawable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import io.aida.plato.AppTest;
import io.aida.plato.Level;
import io.aida.plato.activities.base.ThemeConfig;
import io.aida.plato.activities.navigation.FeatureItemModalActivity;
import io.aida.plato.activities.navigation.FeatureModalActivity;
import io.aida.plato.models.FeatureInfo;
import io.aida.plato.models.NavItem;
import io.aida.plato.org9fbc1ec7d65847b68ea309f1411a936d.R;
import io.aida.plato.utils.ImageLoader;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class FeatureFactoryTest extends AppTest {
    private final ThemeConfig theme = new ThemeConfig(level);

    /**
     * Every feature made here has id "f1" and its type as title; only the type and the icon vary.
     */
    private static FeatureInfo feature(String type, String icon) throws Exception {
        return new FeatureInfo(new JSONObject().put("id", "f1").put("type", type).put("title", type).put("icon", icon));
    }

    /**
     * Null when the activity put no fragment in the container.
     */
    private static Fragment shown(android.support.v4.app.FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void featureModalShowsEachTypesFragment() throws Exception {
        // The words come in alternating pairs: a feature type, then a class path under
        // io.aida.plato.activities without the Fragment suffix. For example, "Connect
        // connects.Connects" expects io.aida.plato.activities.connects.ConnectsFragment, so the
        // type and the class name need not match.
        String[] typesAndClasses = ("Info info.Info Timeline timeline.Timeline Blogs blog.Blog Faqs faqs.Faqs Gallery albums.Gallery"
                + " Sponsors sponsors.Sponsors Exhibitors exhibitors.Exhibitors Polls polls.Polls WebViews webviews.WebViews"
                + " Profile profile.Profile FeatureGroup feature_groups.FeatureGroup Agenda agenda.Agenda"
                + " EventCalendar event_calendars.EventCalendar Connect connects.Connects Speakers speakers.Speakers"
                + " Documents documents.Documents Spinwheel spinwheel.Spinwheel GreatHunt great_hunt.GreatHunt Quiz quiz.Quiz"
                + " Assessments assessments.Assessments Surveys surveys.Surveys Social social.Social"
                + " Leaderboard leaderboard.Leaderboard Presentations presentations.Presentations"
                + " LearningModule learning_modules.LearningModule").split(" ");
        // Steps by two over the pairs, so the list must keep an even number of words.
        for (int i = 0; i < typesAndClasses.length; i += 2) {
            Fragment fragment = FeatureFragmentFactory.createFragment(context, level, feature(typesAndClasses[i], "info"));
            assertEquals("io.aida.plato.activities." + typesAndClasses[i + 1] + "Fragment", fragment.getClass().getName());
            // Each fragment must carry its type as the feature_type argument.
            assertEquals(typesAndClasses[i], fragment.getArguments().getString("feature_type"));
        }

        // The level's "classes" feature is a group. Its modal passes the whole group JSON as
        // feature_group, along with the id and the type.
        FeatureInfo group = level.getFeature("classes");
        FeatureModalActivity activity = Robolectric.buildActivity(FeatureModalActivity.class,
                FeatureFragmentFactory.createFeatureModalIntent(context, level, group)).setup().get();
        Bundle arguments = shown(activity).getArguments();
        assertEquals(Arrays.asList("classes", "FeatureGroup", group.toString()), Arrays.asList(arguments.getString("feature_id"),
                arguments.getString("feature_type"), arguments.getString("feature_group")));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Classes"));
    }

    @Test
    public void unknownFeatureOpensLoremOverItsColour() throws Exception {
        // The level data is copied through its string form, so adding the Notes feature leaves the
        // shared level unchanged.
        JSONObject data = new JSONObject(level.getData().toString());
        data.getJSONArray("features").put(new JSONObject().put("id", "notes").put("type", "Notes").put("title", "Notes"));
        Level withNotes = new Level(data.toString());
        FeatureModalActivity activity = Robolectric.buildActivity(FeatureModalActivity.class,
                FeatureFragmentFactory.createFeatureModalIntent(context, withNotes, withNotes.getFeature("notes"))).setup().get();

        Fragment lorem = shown(activity);
        // A type with no fragment falls back to LoremFragment, which is given the feature id as
        // item_id.
        assertEquals(LoremFragment.class, lorem.getClass());
        assertEquals("notes", lorem.getArguments().getString("item_id"));
        TextView text = (TextView) lorem.getView().findViewById(R.id.text1);
        assertTrue(text.getText().toString().startsWith("Lorem ipsum dolor sit amet"));
        int colour = context.getResources().getColor(R.color.background_floating_material_light);
        // The filler text is expected over the background_floating_material_light colour.
        assertEquals(colour, ((ColorDrawable) text.getBackground()).getColor());
    }

    @Test
    public void itemModalShowsTheForcedOwnOrDefaultType() {
        // A forced type overrides the agenda feature's own type: Surveys gives SurveyItemFragment,
        // still with the agenda feature and item ids.
        Intent forced = FeatureItemFragmentFactory.createFeatureItemIntentWithType(context, level, "agenda", "i1", "Surveys");
        Fragment fragment = shown(Robolectric.buildActivity(FeatureItemModalActivity.class, forced).setup().get());
        assertEquals("SurveyItemFragment", fragment.getClass().getSimpleName());
        assertEquals(Arrays.asList("agenda", "i1"), Arrays.asList(fragment.getArguments().getString("feature_id"),
                fragment.getArguments().getString("item_id")));

        // Without a forced type, the agenda feature's own type picks AgendaItemFragment.
        Intent own = FeatureItemFragmentFactory.createFeatureItemIntent(context, level, "agenda", "i1");
        assertEquals("AgendaItemFragment", shown(Robolectric.buildActivity(FeatureItemModalActivity.class, own).setup().get()).getClass().getSimpleName());

        // Lower-case "surveys" does not match, so the fallback is used. It carries feature_id
        // "xxx" rather than the given "none".
        Intent wrongCase = FeatureItemFragmentFactory.createFeatureItemIntentWithType(context, level, "none", "i1", "surveys");
        fragment = shown(Robolectric.buildActivity(FeatureItemModalActivity.class, wrongCase).setup().get());
        assertEquals(LoremFragment.class, fragment.getClass());
        assertEquals("xxx", fragment.getArguments().getString("feature_id"));

        // The about feature has no item fragment, so it falls back too.
        Intent noItemType = FeatureItemFragmentFactory.createFeatureItemIntent(context, level, "about", "i1");
        assertEquals(LoremFragment.class, shown(Robolectric.buildActivity(FeatureItemModalActivity.class, noItemType).setup().get()).getClass());
    }

    @Test
    public void tabViewsShowTitleAndTintedIcon() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The icon name "Agenda" selects R.drawable.agenda, and the title is bold in the theme's
        // text colour.
        View tab = FeatureFragmentFactory.createNavigationTabView(context, inflater, feature("Agenda", "Agenda"), theme);
        TextView title = (TextView) tab.findViewById(R.id.text);
        assertEquals("Agenda", title.getText().toString());
        assertEquals(theme.getTextColor(), title.getCurrentTextColor());
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        Bitmap icon = ((BitmapDrawable) ((ImageView) tab.findViewById(R.id.icon)).getDrawable()).getBitmap();
        assertTrue(icon.sameAs(ImageLoader.getTintedBitmap(context, R.drawable.agenda, theme.getTextColor())));
        // The centre pixel equals the tint colour, which holds only where the drawable is opaque.
        assertEquals(theme.getTextColor(), icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));

        // The selected view uses the _selected variant of the same drawable.
        View selected = FeatureFragmentFactory.createSelectedNavigationTabView(context, inflater, feature("Agenda", "Agenda"), theme);
        icon = ((BitmapDrawable) ((ImageView) selected.findViewById(R.id.icon)).getDrawable()).getBitmap();
        assertTrue(icon.sameAs(ImageLoader.getTintedBitmap(context, R.drawable.agenda_selected, theme.getTextColor())));
    }

    @Test
    public void classAndUnknownIconsFallBack() throws Exception {
        // Each row matches an entry in icons: "Class" gives the classboard pair, and the unknown
        // name "workforce" falls back to the info pair. Column 0 is unselected and column 1 is
        // selected.
        int[][] expected = {{R.drawable.classboard, R.drawable.classboard_selected}, {R.drawable.info, R.drawable.info_selected}};
        String[] icons = {"Class", "workforce"};
        for (int i = 0; i < icons.length; i++) {
            for (int selected = 0; selected < 2; selected++) {
                // The icon is chosen by the feature's icon name, since the type is Info for both.
                Bitmap icon = FeatureFragmentFactory.loadTabIcon(context, theme, feature("Info", icons[i]), selected == 1);
                assertTrue(icons[i], icon.sameAs(ImageLoader.getTintedBitmap(context, expected[i][selected], theme.getTextColor())));
            }
        }
    }

    @Test
    public void navigationRowsReuseTheirHolder() {
        NavigationItemAdapter adapter = new NavigationItemAdapter(context, R.layout.nav_item,
                Arrays.asList(new NavItem("About", R.drawable.info), new NavItem("Agenda", R.drawable.agenda)), theme);
        FrameLayout parent = new FrameLayout(context);
        // A null convertView inflates a new row and stores its holder as the tag.
        View row = adapter.getView(0, null, parent);
        Object holder = row.getTag();
        assertEquals(Arrays.asList("About"), texts(row));
        assertEquals(Color.parseColor("#FAFAFA"), ((ColorDrawable) row.getBackground()).getColor());

        // Passing the row back as convertView reuses it and its holder, rebinding the title and
        // icon to the second item.
        assertSame(row, adapter.getView(1, row, parent));
        assertSame(holder, row.getTag());
        assertEquals(Arrays.asList("Agenda"), texts(row));
        Bitmap icon = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.nav_icon)).getDrawable()).getBitmap();
        assertTrue(icon.sameAs(ImageLoader.getTintedBitmap(context, R.drawable.agenda, theme.getTextColor())));
    }
}
