package io.aida.plato.activities.connects;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class ConnectsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
