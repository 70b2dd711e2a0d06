package io.aida.plato.activities.learning_modules;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class LearningModuleFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
