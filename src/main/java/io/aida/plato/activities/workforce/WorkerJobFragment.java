/*
 * Lets CustomerJobFragment build the whole job view and hides its Rate button afterwards, so the
 * hiding must follow super.showJob().
 */
package io.aida.plato.activities.workforce;

import android.view.View;

import io.aida.plato.app.R;

/**
 * Worker view of one job: the customer's job screen, whose action buttons are those the
 * signed-in worker may take. Rating is the customer's, so Rate stays hidden.
 */
public class WorkerJobFragment extends CustomerJobFragment {

    @Override
    protected void showJob() {
        super.showJob();
        getView().findViewById(R.id.rate).setVisibility(View.GONE);
    }
}
