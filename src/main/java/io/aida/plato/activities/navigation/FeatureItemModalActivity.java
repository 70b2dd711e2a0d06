/*
 * Reuses all of its parent's setup and changes only the fragment. It passes the intent's item and
 * forced-type extras to the item factory, and either extra is null when absent.
 */
package io.aida.plato.activities.navigation;

import android.content.Intent;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.components.fragments.FeatureItemFragmentFactory;

/**
 * Modal host for the item fragment of "item_id" in the feature named by "feature_id", of the
 * type "force_feature_type" when the intent gives one.
 */
public class FeatureItemModalActivity extends FeatureModalActivity {

    @Override
    protected BaseFragment createFragment() {
        Intent intent = getIntent();
        return FeatureItemFragmentFactory.createFragment(this, level, featureInfo,
                intent.getStringExtra("item_id"), intent.getStringExtra("force_feature_type"));
    }
}
