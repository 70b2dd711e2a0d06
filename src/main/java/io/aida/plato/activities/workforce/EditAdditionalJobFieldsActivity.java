/*
 * Hosts EditAdditionalJobFieldsFragment in a modal titled "Job", which CustomerJobFragment opens
 * when an action needs extra fields. The fragment receives the level, feature_id, the job JSON,
 * the action as job_transition, and is_customer. Unlike the other job modals here, it passes no
 * job_id. Resumes are forwarded to the fragment.
 */
package io.aida.plato.activities.workforce;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.activities.navigation.BaseModalActivity;
import io.aida.plato.app.R;

public class EditAdditionalJobFieldsActivity extends BaseModalActivity {
    private Bundle extras;
    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = createFragment();
        transaction.replace(R.id.fragment_container, fragment).commit();
        initialize();
    }

    private BaseFragment createFragment() {
        BaseFragment fragment = new EditAdditionalJobFieldsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("level", level);
        arguments.putString("feature_id", extras.getString("feature_id"));
        arguments.putString("job", extras.getString("job"));
        // is_customer defaults to false when the extra is missing, and CustomerJobFragment sends
        // true.
        arguments.putBoolean("is_customer", extras.getBoolean("is_customer", false));
        // job_transition carries the action's string form and is null when the extra is absent.
        arguments.putString("job_transition", extras.getString("job_transition"));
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
        // Closes with the same fade-in and top-to-bottom exit as the other modals.
        finish();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.top_to_bottom_exit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_modal;
    }

    @Override
    protected String getModalTitle() {
        return "Job";
    }

    @Override
    protected void setupToolbar() {
        showCloseButton();
    }

    /**
     * Views, listeners and styles belong to the hosted fragment.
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
