package io.aida.plato.activities.sponsors;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class SponsorsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
