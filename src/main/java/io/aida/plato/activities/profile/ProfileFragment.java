package io.aida.plato.activities.profile;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class ProfileFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
