/*
 * Builds everything from one Level loaded from the raw resource. For each feature, in file order,
 * it adds a pager page, a tab and a navigation row, so one position indexes all three. Selecting a
 * page redraws the tab strip, tapping a tab moves the pager, and tapping a row opens the feature
 * modal instead. On every resume all pages are told, so those with views reload.
 */
package io.aida.plato.activities.navigation;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.aida.plato.Level;
import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.activities.base.ThemeConfig;
import io.aida.plato.app.R;
import io.aida.plato.components.fragments.FeatureFragmentFactory;
import io.aida.plato.components.fragments.NavigationItemAdapter;
import io.aida.plato.components.fragments.TabsPagerAdapter;
import io.aida.plato.models.FeatureInfo;
import io.aida.plato.models.NavItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the level's features as tabs over their fragments, and a navigation list whose
 * rows open each feature in its modal.
 */
public class MainActivity extends AppCompatActivity {
    private Level level;
    private ThemeConfig theme;
    private List<FeatureInfo> features;
    private TabsPagerAdapter adapter;
    private ViewPager pager;
    private LinearLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The level comes from the app's resource rather than from an intent, so this screen needs
        // no extras.
        level = Level.load(this);
        theme = new ThemeConfig(level);
        features = level.getFeatures();
        adapter = new TabsPagerAdapter(getSupportFragmentManager());
        List<NavItem> navItems = new ArrayList<>();
        for (FeatureInfo featureInfo : features) {
            adapter.addFragment(FeatureFragmentFactory.createFragment(this, level, featureInfo), featureInfo.getTitle());
            // getIdentifier returns 0 when no drawable has the lowercased icon name. An icon named
            // "Agenda" looks up the drawable "agenda", and a missing one falls back to
            // R.drawable.info on the next line.
            int iconResId = getResources().getIdentifier(featureInfo.getIcon().getName().toLowerCase(), "drawable", getPackageName());
            navItems.add(new NavItem(featureInfo.getTitle(), iconResId == 0 ? R.drawable.info : iconResId));
        }
        tabs = (LinearLayout) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTabs(position);
            }
        });
        // ViewPager does not call onPageSelected for its first page, so the initial strip is drawn
        // here.
        showTabs(0);

        ListView navList = (ListView) findViewById(R.id.nav_list);
        navList.setAdapter(new NavigationItemAdapter(this, R.layout.nav_item, navItems, theme));
        navList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position matches features because navItems was filled in the same loop.
                startActivity(FeatureFragmentFactory.createFeatureModalIntent(MainActivity.this, level, features.get(position)));
            }
        });
    }

    private void showTabs(int selected) {
        // Every tab is rebuilt on each selection, so the selected style moves without tracking
        // which tab was selected before.
        tabs.removeAllViews();
        for (int i = 0; i < features.size(); i++) {
            View tab = i == selected
                    ? FeatureFragmentFactory.createSelectedNavigationTabView(this, getLayoutInflater(), features.get(i), theme)
                    : FeatureFragmentFactory.createNavigationTabView(this, getLayoutInflater(), features.get(i), theme);
            // The anonymous listener can only capture a final local, so i is copied here.
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // A width of zero with weight 1 shares the row equally, so four features get a quarter
            // each.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pages whose view was never created are only marked as resumed by BaseFragment.
        for (BaseFragment fragment : adapter.getFragments()) {
            fragment.onParentResume();
        }
    }
}
