package io.aida.plato.activities.assessments;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class AssessmentsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
