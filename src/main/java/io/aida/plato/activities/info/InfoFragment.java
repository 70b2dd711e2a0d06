package io.aida.plato.activities.info;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class InfoFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
