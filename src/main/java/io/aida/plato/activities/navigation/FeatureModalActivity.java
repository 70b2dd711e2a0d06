package io.aida.plato.activities.navigation;

import android.os.Bundle;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;
import io.aida.plato.components.fragments.FeatureFragmentFactory;
import io.aida.plato.models.FeatureInfo;

/**
 * Modal host for the fragment of the feature named by "feature_id", titled with the feature's
 * title.
 */
public class FeatureModalActivity extends BaseModalActivity {
    private FeatureInfo featureInfo;
    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        featureInfo = level.getFeature(getIntent().getStringExtra("feature_id"));
        fragment = FeatureFragmentFactory.createFragment(this, level, featureInfo);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragment.onParentResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_modal;
    }

    @Override
    protected String getModalTitle() {
        return featureInfo.getTitle();
    }
}
