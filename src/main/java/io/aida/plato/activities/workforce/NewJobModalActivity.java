/*
 * Hosts NewJobFragment in a modal titled "New Appointment". Only the inherited level and the
 * feature_id extra are passed on, with no job or job id. Activity resumes are forwarded to the
 * fragment, and closing plays the fade-in and top-to-bottom exit animations.
 */
package io.aida.plato.activities.workforce;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.activities.navigation.BaseModalActivity;
import io.aida.plato.app.R;

public class NewJobModalActivity extends BaseModalActivity {
    private Bundle extras;
    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before createFragment, which reads feature_id from it.
        extras = getIntent().getExtras();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = createFragment();
        transaction.replace(R.id.fragment_container, fragment).commit();
        initialize();
    }

    private BaseFragment createFragment() {
        BaseFragment fragment = new NewJobFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("level", level);
        arguments.putString("feature_id", extras.getString("feature_id"));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reaches the fragment after the base class has resumed.
        fragment.onParentResume();
    }

    @Override
    protected void closeModal() {
        finish();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.top_to_bottom_exit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_modal;
    }

    @Override
    protected String getModalTitle() {
        return "New Appointment";
    }

    @Override
    protected void setupToolbar() {
        showCloseButton();
    }

    /**
     * The hosted fragment handles views, listeners and styles, so these are empty.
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
