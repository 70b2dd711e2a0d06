package io.aida.plato.activities.webviews;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class WebViewsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
