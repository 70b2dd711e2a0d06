package io.aida.plato.activities.great_hunt;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class GreatHuntFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
