/*
 * Robolectric tests walk the workforce feature through its screens as a customer and as a worker.
 * openWorkforceTab opens the feature modal for the level's "workforce" feature. startNext takes
 * and builds whatever activity the previous one started. takeAction clicks a button, confirms its
 * dialog and waits for the success toast. Sign-in must come before the tab is opened, because the
 * last test shows that the fragment chosen for the tab depends on the signed-in user.
 */
package io.aida.plato.activities.workforce;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.aida.plato.AppTest;
import io.aida.plato.activities.navigation.FeatureModalActivity;
import io.aida.plato.app.R;
import io.aida.plato.components.fragments.FeatureFragmentFactory;
import io.aida.plato.data.JobStore;
import io.aida.plato.models.Job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkforceTest extends AppTest {

    private ActivityController<FeatureModalActivity> openWorkforceTab() {
        Intent intent = FeatureFragmentFactory.createFeatureModalIntent(context, level, level.getFeature("workforce"));
        return Robolectric.buildActivity(FeatureModalActivity.class, intent).setup();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each started activity
     * can be taken only once. If nothing was started, the intent is null and the test fails at
     * getComponent. The class check fails the test before a wrong activity is built.
     */
    private <T extends android.app.Activity> T startNext(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The button must open a support AlertDialog, since the latest dialog is cast to one. Its
     * positive button is clicked and then the toast is awaited; for example, name "Start" waits
     * for "Start Successful!".
     */
    private void takeAction(android.app.Activity activity, int button, String name) throws Exception {
        activity.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> (name + " Successful!").equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void customerCreatesAnAppointmentAndOpensIt() throws Exception {
        signIn(CUSTOMER);
        ActivityController<FeatureModalActivity> tab = openWorkforceTab();
        tab.get().findViewById(R.id.new_job).performClick();
        NewJobModalActivity newJob = startNext(tab.get(), NewJobModalActivity.class);

        ((EditText) newJob.findViewById(R.id.scheduled_time)).setText("2026-12-18 09:30");
        newJob.findViewById(R.id.submit).performClick();
        // Submitting with only the time filled gives the description message, so the description
        // is expected to be checked before the time.
        assertEquals("Description is required", ShadowToast.getTextOfLatestToast());
        ((EditText) newJob.findViewById(R.id.description)).setText("Fix the sink");
        ((EditText) newJob.findViewById(R.id.scheduled_time)).setText("tomorrow");
        newJob.findViewById(R.id.submit).performClick();
        // With a description but the time "tomorrow", the message names the pattern yyyy-MM-dd
        // HH:mm that the time must follow.
        assertEquals("Scheduled time must be yyyy-MM-dd HH:mm", ShadowToast.getTextOfLatestToast());
        ((EditText) newJob.findViewById(R.id.scheduled_time)).setText("2026-12-18 09:30");
        ((EditText) newJob.findViewById(R.id.address)).setText("1 Main St");
        newJob.findViewById(R.id.submit).performClick();
        // With valid fields and an address the modal closes itself; the test polls isFinishing
        // instead of asserting at once.
        waitFor(newJob::isFinishing);

        // The test relies on a pause and resume of the tab for the new job to show in the list.
        tab.pause().resume();
        ListView jobs = (ListView) tab.get().findViewById(R.id.jobs);
        waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getCount() == 1);
        // A row reads: display id, two spaces, description, then the status label in brackets. It
        // is JOB-0001 because this is the only job created.
        assertEquals("JOB-0001  Fix the sink (Requested)", jobs.getAdapter().getItem(0));
        jobs.performItemClick(null, 0, 0);
        CustomerJobModalActivity job = startNext(tab.get(), CustomerJobModalActivity.class);
        assertTrue(texts(job.getWindow().getDecorView()).contains("1 Main St"));
    }

    @Test
    public void workerTakesAWaitingJobToCompleted() throws Exception {
        // Two jobs exist before the worker signs in, and the second has already had the action
        // Accept.
        createJob("{\"description\":\"Fix the sink\"}");
        createJob("{\"description\":\"Taken by another\"}", "Accept");
        // The user JSON with workforce true makes this a worker; the name Mani is checked on the
        // job after accepting.
        signIn("{\"id\":\"w2\",\"name\":\"Mani\",\"workforce\":true}");
        ActivityController<FeatureModalActivity> tab = openWorkforceTab();
        assertEquals(View.GONE, tab.get().findViewById(R.id.new_job).getVisibility());
        ListView jobs = (ListView) tab.get().findViewById(R.id.jobs);
        waitFor(() -> jobs.getAdapter() != null);
        // Only one job is expected here: the one that already had Accept is not listed for this
        // worker.
        assertEquals(1, jobs.getAdapter().getCount());
        jobs.performItemClick(null, 0, 0);
        WorkerJobModalActivity job = startNext(tab.get(), WorkerJobModalActivity.class);

        // This first click only opens the confirmation dialog so its text can be checked.
        // takeAction then clicks again and confirms the newest dialog.
        job.findViewById(R.id.act1).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Accept this appointment?"));
        takeAction(job, R.id.act1, "Accept");
        assertTrue(texts(job.getWindow().getDecorView()).contains("Mani"));
        takeAction(job, R.id.act1, "Start");

        // After Start, the same button opens the additional fields form instead of a dialog.
        job.findViewById(R.id.act1).performClick();
        EditAdditionalJobFieldsActivity fields = startNext(job, EditAdditionalJobFieldsActivity.class);
        // The inputs are filled by position: the first gets "2" and the second the work notes.
        ViewGroup inputs = (ViewGroup) fields.findViewById(R.id.fields);
        ((EditText) inputs.getChildAt(0)).setText("2");
        ((EditText) inputs.getChildAt(1)).setText("Replaced the washer");
        fields.findViewById(R.id.submit).performClick();
        waitFor(fields::isFinishing);
        // Once completed, the worker sees neither the rate button nor a further action.
        assertTrue(texts(job.getWindow().getDecorView()).contains("Completed"));
        assertEquals(View.GONE, job.findViewById(R.id.rate).getVisibility());
        assertEquals(View.GONE, job.findViewById(R.id.act1).getVisibility());
    }

    @Test
    public void customerRatesACompletedJobOnce() throws Exception {
        // The job is created already through Accept, Start and Complete, so the customer meets it
        // completed.
        Job completed = createJob("{\"description\":\"Fix the sink\"}", "Accept", "Start", "Complete");
        signIn(CUSTOMER);
        // The job screen is opened directly, with the job as a string extra, without going through
        // the list.
        Intent intent = new Intent(context, CustomerJobModalActivity.class).putExtra("level", level)
                .putExtra("feature_id", "workforce").putExtra("job", completed.toString());
        ActivityController<CustomerJobModalActivity> job = Robolectric.buildActivity(CustomerJobModalActivity.class, intent).setup();
        job.get().findViewById(R.id.rate).performClick();
        CustomerJobRatingModalActivity rating = startNext(job.get(), CustomerJobRatingModalActivity.class);
        ((RatingBar) rating.findViewById(R.id.rating)).setRating(4);
        rating.findViewById(R.id.submit).performClick();

        // Submitting the rating finishes the modal without any waiting. The stored job then holds
        // exactly 4 (delta 0).
        assertTrue(rating.isFinishing());
        assertEquals(4f, new JobStore(context, "workforce", level).find(completed.getId()).getRating(), 0);
        // After a pause and resume the rate button is gone, so a job can be rated only once.
        job.pause().resume();
        assertEquals(View.GONE, job.get().findViewById(R.id.rate).getVisibility());
    }

    @Test
    public void workforceTabDependsOnTheSignedInUser() {
        // Each fragment is created while its user is signed in. Only the worker gets
        // WorkforceFragment; a signed-out user gets the same list fragment as a customer.
        Fragment signedOut = FeatureFragmentFactory.createFragment(context, level, level.getFeature("workforce"));
        signIn(CUSTOMER);
        Fragment customer = FeatureFragmentFactory.createFragment(context, level, level.getFeature("workforce"));
        signIn(WORKER);
        Fragment worker = FeatureFragmentFactory.createFragment(context, level, level.getFeature("workforce"));
        assertEquals(WorkforceListFragment.class, signedOut.getClass());
        assertEquals(WorkforceListFragment.class, customer.getClass());
        assertEquals(WorkforceFragment.class, worker.getClass());
    }
}
