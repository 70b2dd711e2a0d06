/*
 * onCreate resolves the feature, creates and commits the fragment, and then runs initialize.
 * createFragment is the hook that FeatureItemModalActivity overrides, and it may read featureInfo
 * because that field is set first.
 */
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
    protected FeatureInfo featureInfo;
    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getFeature returns null for an unknown or missing id, and getModalTitle handles that
        // case.
        featureInfo = level.getFeature(getIntent().getStringExtra("feature_id"));
        // Kept in a field so that onResume can pass each resume on to it.
        fragment = createFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        initialize();
    }

    protected BaseFragment createFragment() {
        return FeatureFragmentFactory.createFragment(this, level, featureInfo);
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
        // An item of an unknown forced type needs no feature, so none may be found.
        return featureInfo == null ? "" : featureInfo.getTitle();
    }
}
