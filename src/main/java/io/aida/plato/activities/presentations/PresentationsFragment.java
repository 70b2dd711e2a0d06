package io.aida.plato.activities.presentations;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class PresentationsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
