/*
 * Pager adapter over two parallel lists, fragments and titles. addFragment keeps them in the same
 * order, so index i gives a page and its title. Pages are added one at a time or all removed
 * together, and getItem returns stored instances rather than creating them.
 */
package io.aida.plato.components.fragments;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import io.aida.plato.models.TabHolder;
import io.aida.plato.activities.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<String>();
    private FragmentManager fragmentManager;
    private final TabHolder tabStore;

    /**
     * Returns the instance added earlier, so the pager shows exactly the fragments passed to
     * addFragment.
     */
    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public TabsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.tabStore = new TabHolder();
    }

    public TabsPagerAdapter(FragmentManager fragmentManager, TabHolder tabStore) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.tabStore = tabStore;
    }

    /**
     * Each fragment is removed in its own committed transaction before both lists are cleared, so
     * getCount drops to zero afterwards.
     */
    public void removeAllFragments() {
        for (int i=0;i<fragments.size();i++) {
            fragmentManager.beginTransaction().remove(fragments.get(i)).commit();
        }
        fragments.clear();
        titles.clear();
    }

    public BaseFragment getFragment(int pos) {
        return fragments.get(pos);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void addFragment(BaseFragment fragment, String title) {
        this.fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Returns the live list, so changes to it alter the pager's pages without touching the titles
     * list.
     */
    public List<BaseFragment> getFragments() {
        return this.fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


    public boolean hasFragments() {
        return fragments.size() > 0;
    }

    // No pager state is saved
    @Override
    public Parcelable saveState() {
        return null;
    }
}
