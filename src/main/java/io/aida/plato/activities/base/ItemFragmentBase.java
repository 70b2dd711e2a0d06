/*
 * Maps each BaseFragment hook onto an item hook: the layout onto getLayoutResId, listeners onto
 * setupListeners, and loading onto reloadData. By default reloadData only calls refreshViews,
 * which calls populateViews.
 */
package io.aida.plato.activities.base;

/**
 * Fragment of one item of a feature. Loading reloads the data and refreshes the views, which
 * populates them; a pager's visibility hint reaches onVisibilityChanged.
 */
public abstract class ItemFragmentBase extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return getLayoutResId();
    }

    @Override
    public void setListeners() {
        setupListeners();
    }

    @Override
    protected void loadData() {
        reloadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager can set this hint before the view is created, so overrides of
        // onVisibilityChanged cannot assume that views exist.
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged(isVisibleToUser);
    }

    protected void refreshViews() {
        populateViews();
    }

    protected int getLayoutResId() {
        // Calls BaseFragment's version directly, because calling getLayoutId() here would loop
        // back into this class through the override.
        return super.getLayoutId();
    }

    public void setupListeners() {
    }

    protected void onVisibilityChanged(boolean visible) {
    }

    protected void reloadData() {
        refreshViews();
    }

    public void populateViews() {
    }
}
