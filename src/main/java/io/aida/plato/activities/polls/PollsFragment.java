package io.aida.plato.activities.polls;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class PollsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
