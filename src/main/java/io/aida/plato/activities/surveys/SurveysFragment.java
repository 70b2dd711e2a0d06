package io.aida.plato.activities.surveys;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class SurveysFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
