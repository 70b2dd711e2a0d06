package io.aida.plato.activities.social;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class SocialFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
