package io.aida.plato.activities.feature_groups;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;

public class FeatureGroupFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dummy_fragment;
    }
}
