package io.aida.plato.activities.quiz;

import io.aida.plato.activities.base.ItemFragmentBase;
import io.aida.plato.app.R;

public class QuizItemFragment extends ItemFragmentBase {

    @Override
    protected int getLayoutResId() {
        return R.layout.dummy_fragment;
    }
}
