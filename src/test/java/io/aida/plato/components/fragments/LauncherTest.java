/*
 * Tests the launcher, MainActivity, which is built fresh in each test. The level's features must
 * appear in the same order as tabs and as navigation rows, and a navigation row opens its feature
 * modal. A tapped tab moves the pager and shows its selected icon. TabsPagerAdapter keeps
 * fragments paired with titles until removeAllFragments drops them.
 */
package io.aida.plato.components.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.aida.plato.AppTest;
import io.aida.plato.activities.base.ThemeConfig;
import io.aida.plato.activities.info.InfoFragment;
import io.aida.plato.activities.navigation.FeatureModalActivity;
import io.aida.plato.activities.navigation.MainActivity;
import io.aida.plato.org9fbc1ec7d65847b68ea309f1411a936d.R;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LauncherTest extends AppTest {

    @Test
    public void showsTheFeaturesAsTabsAndNavigationRows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("About", "Agenda", "Classes", "Appointments"), texts(activity.findViewById(R.id.tabs)));
        ListView navList = (ListView) activity.findViewById(R.id.nav_list);
        assertEquals(Arrays.asList("About", "Agenda", "Classes", "Appointments"), texts(navList));

        // Position 2 is the Classes row, so the started modal carries feature_id "classes".
        navList.performItemClick(null, 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeatureModalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("classes", intent.getStringExtra("feature_id"));
    }

    @Test
    public void aTappedTabShowsItsPageAndSelectedIcon() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // The first page, About, is an InfoFragment.
        assertTrue(((TabsPagerAdapter) pager.getAdapter()).getFragment(0) instanceof InfoFragment);

        // Tapping the second tab moves the pager to page 1 and swaps in the selected Agenda icon,
        // as loadTabIcon builds it with selected true.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        Bitmap icon = ((BitmapDrawable) ((ImageView) tabs.getChildAt(1).findViewById(R.id.icon)).getDrawable()).getBitmap();
        assertTrue(icon.sameAs(FeatureFragmentFactory.loadTabIcon(activity, new ThemeConfig(level), level.getFeature("agenda"), true)));
    }

    @Test
    public void pagerKeepsPagesAndTitlesInPairs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabsPagerAdapter adapter = (TabsPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        assertEquals(4, adapter.getCount());
        assertEquals("Classes", adapter.getPageTitle(2));
        // getItem hands out the same fragment instance that getFragment holds, rather than a new
        // one.
        assertSame(adapter.getFragment(2), adapter.getItem(2));
        InfoFragment shown = (InfoFragment) adapter.getFragment(0);
        assertTrue(shown.isAdded());

        adapter.removeAllFragments();
        // Pending fragment transactions are run before isAdded is checked. Afterwards the adapter
        // reports no fragments and no pages.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(adapter.hasFragments());
        assertEquals(0, adapter.getCount());
        assertFalse(shown.isAdded());
    }
}
