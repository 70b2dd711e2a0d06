package io.aida.plato.activities.polls;

import io.aida.plato.activities.base.ItemFragmentBase;
import io.aida.plato.app.R;

public class PollItemFragment extends ItemFragmentBase {

    @Override
    protected int getLayoutResId() {
        return R.layout.dummy_fragment;
    }
}
