package io.aida.plato.activities.spinwheel;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class SpinwheelFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
