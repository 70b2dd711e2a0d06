/*
 * Fixes the lifecycle that every screen shares. onCreate reads the level and builds the session
 * and theme, the view step runs the subclass hooks, and onParentResume lets the host activity
 * trigger later reloads.
 */
package io.aida.plato.activities.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.aida.plato.Level;
import io.aida.plato.PlatoConfig;
import io.aida.plato.app.R;

/**
 * Fragment of a feature or a modal. It takes "level" from its arguments, inflates getLayoutId(),
 * then calls findViews, setListeners, applyStyles and loadData in that order.
 */
public abstract class BaseFragment extends Fragment {
    protected Level level;
    protected PlatoConfig session;
    protected ThemeConfig theme;
    private boolean resumedBefore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must carry a Level under "level", and the theme is built from it two lines
        // below, so this assignment must come first.
        this.level = getArguments().getParcelable("level");
        this.session = new PlatoConfig(getActivity());
        this.theme = new ThemeConfig(level);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViews must run before setListeners and applyStyles, because both use the views it
        // looks up.
        findViews();
        setListeners();
        applyStyles();
        loadData();
    }

    /**
     * Called by the hosting activity on each resume. The first follows onViewCreated, which has
     * loaded already; each later one, back from another screen, resets and loads again.
     */
    public void onParentResume() {
        // The getView check skips fragments whose view does not exist yet, such as pager pages
        // never created, but they still count as resumed afterwards.
        if (resumedBefore && getView() != null) {
            reset();
            loadData();
        }
        resumedBefore = true;
    }

    protected void hideProgress() {
        // Needs a created view; a layout with no progress view is left as it is.
        View progress = getView().findViewById(R.id.progress);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * The layout to inflate; a screen with no content of its own shows the empty dummy_fragment.
     */
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }

    public void reset() {
    }

    protected void loadData() {
    }

    public void findViews() {
    }

    public void setListeners() {
    }

    public void applyStyles() {
    }
}
