package io.aida.plato.activities.quiz;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class QuizFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
