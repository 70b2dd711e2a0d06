package io.aida.plato.activities.timeline;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class TimelineFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
