package io.aida.plato.activities.learning_modules;

import io.aida.plato.activities.base.ItemFragmentBase;
import io.aida.plato.app.R;

public class LearningModuleItemFragment extends ItemFragmentBase {

    @Override
    protected int getLayoutResId() {
        return R.layout.dummy_fragment;
    }
}
