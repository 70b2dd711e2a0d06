/*
 * Opens a job in a modal screen by hosting CustomerJobFragment in fragment_container. The intent's
 * feature_id, job and job_id extras and the inherited level become the fragment's arguments
 * unchanged, so the fragment alone chooses between the JSON and the id. Each activity resume is
 * forwarded to the fragment through onParentResume.
 */
package io.aida.plato.activities.workforce;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.activities.navigation.BaseModalActivity;
import io.aida.plato.app.R;

public class CustomerJobModalActivity extends BaseModalActivity {
    private Bundle extras;
    private BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // createFragment reads the extras field, so extras must be assigned first.
        fragment = createFragment();
        transaction.replace(R.id.fragment_container, fragment).commit();
        initialize();
    }

    private BaseFragment createFragment() {
        BaseFragment fragment = new CustomerJobFragment();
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
        // Forwarded on every resume, after the base class has resumed.
        fragment.onParentResume();
    }

    @Override
    protected void closeModal() {
        finish();
        // The transition set right after finish gives the close animation: this screen exits top
        // to bottom while the one below fades in.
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
     * Views, listeners and styles belong to the hosted fragment, so these three methods are empty.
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
