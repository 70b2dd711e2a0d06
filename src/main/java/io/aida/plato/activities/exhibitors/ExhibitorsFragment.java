package io.aida.plato.activities.exhibitors;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class ExhibitorsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
