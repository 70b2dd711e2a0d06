package io.aida.plato.activities.assessments;

import io.aida.plato.activities.base.ItemFragmentBase;
import io.aida.plato.app.R;

public class AssessmentItemFragment extends ItemFragmentBase {

    @Override
    protected int getLayoutResId() {
        return R.layout.dummy_fragment;
    }
}
