/*
 * Keeps WorkforceListFragment's list, hides only its new-job button, and swaps in the worker modal
 * as the screen that opens each job.
 */
package io.aida.plato.activities.workforce;

import android.view.View;

/**
 * The Workforce tab of a signed-in workforce user: the jobs assigned to the worker and those
 * waiting for one, each opening the worker's job screen.
 */
public class WorkforceFragment extends WorkforceListFragment {

    @Override
    public void findViews() {
        // super.findViews assigns newJobButton, so it must run before the button is hidden.
        super.findViews();
        newJobButton.setVisibility(View.GONE);
    }

    @Override
    protected Class<?> getJobActivity() {
        return WorkerJobModalActivity.class;
    }
}
