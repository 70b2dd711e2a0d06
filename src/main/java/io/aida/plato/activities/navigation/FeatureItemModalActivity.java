package io.aida.plato.activities.navigation;

import android.content.Intent;
import android.os.Bundle;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;
import io.aida.plato.components.fragments.FeatureItemFragmentFactory;
import io.aida.plato.models.FeatureInfo;

/**
 * Modal host for the item fragment of "item_id" in the feature named by "feature_id", of the
 * type "force_feature_type" when the intent gives one.
 */
public class FeatureItemModalActivity extends BaseModalActivity {
    private FeatureInfo featureInfo;
    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        featureInfo = level.getFeature(intent.getStringExtra("feature_id"));
        fragment = FeatureItemFragmentFactory.createFragment(this, level, featureInfo,
                intent.getStringExtra("item_id"), intent.getStringExtra("force_feature_type"));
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
        // An unknown forced type needs no feature, so none may be found.
        return featureInfo == null ? "" : featureInfo.getTitle();
    }
}
