package io.aida.plato.activities.faqs;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class FaqsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
