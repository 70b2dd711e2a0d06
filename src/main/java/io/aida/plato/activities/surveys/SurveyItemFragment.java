package io.aida.plato.activities.surveys;

import io.aida.plato.activities.base.ItemFragmentBase;
import io.aida.plato.app.R;

public class SurveyItemFragment extends ItemFragmentBase {

    @Override
    protected int getLayoutResId() {
        return R.layout.dummy_fragment;
    }
}
