/*
 * Hosts CustomerJobRatingFragment in a modal titled "Rate". It copies the inherited level and the
 * feature_id, job and job_id extras into the fragment's arguments. CustomerJobFragment's rate
 * button supplies level, feature_id and job, so job_id is null when opened from there, since
 * Bundle.getString returns null for a missing key. Resumes are forwarded to the fragment, and
 * closing plays the fade-in and top-to-bottom exit.
 */
package io.aida.plato.activities.workforce;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.activities.navigation.BaseModalActivity;
import io.aida.plato.app.R;

public class CustomerJobRatingModalActivity extends BaseModalActivity {
    private Bundle extras;
    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before createFragment, which depends on it.
        extras = getIntent().getExtras();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = createFragment();
        transaction.replace(R.id.fragment_container, fragment).commit();
        initialize();
    }

    private BaseFragment createFragment() {
        BaseFragment fragment = new CustomerJobRatingFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("level", level);
        arguments.putString("feature_id", extras.getString("feature_id"));
        arguments.putString("job", extras.getString("job"));
        arguments.putString("job_id", extras.getString("job_id"));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragment.onParentResume();
    }

    @Override
    protected void closeModal() {
        // finish comes first, and the override that follows picks the animation for this close.
        finish();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.top_to_bottom_exit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_modal;
    }

    @Override
    protected String getModalTitle() {
        return "Rate";
    }

    @Override
    protected void setupToolbar() {
        showCloseButton();
    }

    /**
     * The hosted fragment owns views, listeners and styles, so these stay empty.
     */
    @Override
    public void findViews() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void applyStyles() {

    }
}
