/*
 * Drives CustomerJobModalActivity under Robolectric as a signed-in customer, against the JobServer
 * stub that AppTest starts. Each screen is opened with the level, the feature id and either the
 * job as JSON or only a job id. The tests cover what the screen shows and hides, actions taken
 * through a confirm dialog or the additional fields screen, a refused action, the map and its
 * directions intent, jobs posted on the event bus, and the close animation.
 */
package io.aida.plato.activities.workforce;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.aida.plato.AppTest;
import io.aida.plato.activities.posts.PostEvent;
import io.aida.plato.app.R;
import io.aida.plato.data.JobCallback;
import io.aida.plato.models.Job;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomerJobTest extends AppTest {
    /**
     * A full job as a customer sees it, with a worker, a location and two actions, of which only
     * Cancel Appointment is the customer's.
     */
    private static final String JOB = "{\"id\":\"7\",\"display_id\":\"JOB-0007\",\"description\":\"Fix the sink\","
            + "\"category\":\"Plumbing\",\"scheduled_at\":1797345000000,\"address\":\"1 Main St\","
            + "\"location\":{\"latitude\":12.5,\"longitude\":77.25},\"worker\":" + WORKER + ","
            + "\"status\":{\"label\":\"Accepted\",\"message\":\"A worker will come\"},"
            + "\"actions\":[{\"name\":\"Start\",\"by\":\"worker\"},{\"name\":\"Cancel Appointment\",\"by\":\"customer\"}]}";

    /**
     * setup runs the activity through create, start and resume, so the screen is drawn when this
     * returns; the controller is returned for tests that drive the lifecycle themselves.
     */
    private ActivityController<CustomerJobModalActivity> start(String job, String jobId) {
        Intent intent = new Intent(context, CustomerJobModalActivity.class)
                .putExtra("level", level).putExtra("feature_id", "workforce")
                .putExtra("job", job).putExtra("job_id", jobId);
        return Robolectric.buildActivity(CustomerJobModalActivity.class, intent).setup();
    }

    private CustomerJobModalActivity open(String job, String jobId) {
        return start(job, jobId).get();
    }

    private View view(CustomerJobModalActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void showsTheJob() {
        // A fixed zone and locale so the scheduled time always formats to the same text.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
        signIn(CUSTOMER);
        CustomerJobModalActivity activity = open(JOB, null);

        // All visible texts in screen order; only the customer's action appears, not the worker's
        // Start.
        assertEquals(Arrays.asList("Job", "Close", "Fix the sink", "Job ID", "JOB-0007", "Plumbing",
                "Tue, Dec 15, 2:30 PM", "Accepted", "A worker will come", "Location", "Address", "1 Main St",
                "Ravi", "Plumber", "Cancel Appointment"), texts(activity.getWindow().getDecorView()));
        assertEquals(0xFF3F51B5, ((android.widget.TextView) view(activity, R.id.category)).getCurrentTextColor());
        // The job came with the intent, so nothing is loading and the progress view is gone.
        assertEquals(View.GONE, view(activity, R.id.progress).getVisibility());
    }

    @Test
    public void hidesWhatTheJobLacks() throws Exception {
        signIn(CUSTOMER);
        JSONObject job = new JSONObject(JOB);
        // A whitespace-only category and a designation with no text count as missing, so both
        // views hide.
        job.put("category", " ").getJSONObject("worker").put("designation", "");
        CustomerJobModalActivity activity = open(job.toString(), null);
        assertEquals(View.GONE, view(activity, R.id.category).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.designation).getVisibility());
        ImageView image = (ImageView) view(activity, R.id.image);
        // The image arrives later, so the test waits; the worker has no image_url and gets the
        // default profile drawable.
        waitFor(() -> image.getDrawable() != null);
        assertEquals(R.drawable.profile_default, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Without a worker the worker section hides; with one coordinate missing the map hides but
        // the address card stays.
        job.remove("worker");
        job.getJSONObject("location").remove("longitude");
        activity = open(job.toString(), null);
        assertEquals(View.GONE, view(activity, R.id.worker_container).getVisibility());
        assertEquals(View.VISIBLE, view(activity, R.id.address_card).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.map_container).getVisibility());

        // With neither an address nor a full location, the address card and the location label
        // both hide.
        job.remove("address");
        activity = open(job.toString(), null);
        assertEquals(View.GONE, view(activity, R.id.address_card).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.location_label).getVisibility());
    }

    @Test
    public void fetchesTheJobById() throws Exception {
        // Made on the stub server, so the job has a server-given id and starts in the workflow's
        // first status, Requested.
        Job job = createJob("{\"description\":\"Paint the door\",\"category\":\"Painting\"}");
        signIn(CUSTOMER);
        // Only the id is passed, so the screen must fetch the job, and the test waits for the
        // answer.
        CustomerJobModalActivity activity = open(null, job.getId());
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Paint the door"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Requested"));
    }

    @Test
    public void takesAnActionOnTheServer() throws Exception {
        // The worker accepts first, which leaves two customer actions: buttons act1 and act2 show
        // and act3 stays hidden.
        Job job = createJob("{\"description\":\"Paint the door\"}", "Accept");
        signIn(CUSTOMER);
        CustomerJobModalActivity activity = open(job.toString(), null);
        assertEquals(View.VISIBLE, view(activity, R.id.act2).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.act3).getVisibility());

        // Cancel Appointment needs no fields, so the screen asks for confirmation in a dialog.
        view(activity, R.id.act2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Confirm Cancel Appointment"));
        // Declining sends nothing, so no toast appears.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        view(activity, R.id.act2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, a toast names the action and its result, and the screen shows
        // Cancelled, which leaves no customer action.
        waitFor(() -> "Cancel Appointment Successful!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Cancelled"));
        assertEquals(View.GONE, view(activity, R.id.act1).getVisibility());
    }

    @Test
    public void asksForTheFieldsAnActionNeeds() throws Exception {
        Job job = createJob("{\"description\":\"Paint the door\"}", "Accept");
        signIn(CUSTOMER);
        CustomerJobModalActivity activity = open(job.toString(), null);
        // act1 is Reschedule, whose workflow entry lists a field, so the fields screen opens in
        // place of a dialog.
        view(activity, R.id.act1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNull(ShadowDialog.getLatestDialog());
        // The fields screen is told the request comes from the customer side.
        assertTrue(intent.getBooleanExtra("is_customer", false));
        EditAdditionalJobFieldsActivity fieldsActivity = Robolectric.buildActivity(EditAdditionalJobFieldsActivity.class, intent).setup().get();

        ViewGroup fields = (ViewGroup) fieldsActivity.findViewById(R.id.fields);
        // Each field the action needs becomes an EditText hinted with that field's name.
        assertEquals("New time", ((EditText) fields.getChildAt(0)).getHint().toString());
        fieldsActivity.findViewById(R.id.submit).performClick();
        // Submitting with a field left empty is refused on the device with a toast.
        assertEquals("New time is required", ShadowToast.getTextOfLatestToast());

        ((EditText) fields.getChildAt(0)).setText("Friday 10 AM");
        fieldsActivity.findViewById(R.id.submit).performClick();
        // On success the fields screen finishes, the toast reports the action and the job screen
        // shows the new status.
        waitFor(fieldsActivity::isFinishing);
        assertEquals("Reschedule Successful!", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Requested"));
        // Fetching the job again shows that the typed value reached the server under the field's
        // name.
        assertEquals("Friday 10 AM", await((JobCallback<Job> callback) -> service().fetch(job.getId(), callback)).getFields().optString("New time"));
    }

    @Test
    public void aRefusedActionLeavesTheJob() throws Exception {
        Job job = createJob("{\"description\":\"Paint the door\"}", "Accept");
        signIn(CUSTOMER);
        // Two screens on the same accepted job, so one can act on a state the other has already
        // changed.
        CustomerJobModalActivity stale = open(job.toString(), null);
        CustomerJobModalActivity current = open(job.toString(), null);
        for (String result : Arrays.asList("Successful!", "Failed!")) {
            // The current screen cancels first and succeeds; the stale one then tries the same
            // action and the server refuses it.
            CustomerJobModalActivity activity = result.equals("Failed!") ? stale : current;
            view(activity, R.id.act2).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> ("Cancel Appointment " + result).equals(ShadowToast.getTextOfLatestToast()));
        }
        // A refused action leaves the stale screen on the status it had before.
        assertTrue(texts(stale.getWindow().getDecorView()).contains("Accepted"));
    }

    @Test
    public void mapsTheJobAndGivesDirections() {
        signIn(CUSTOMER);
        CustomerJobModalActivity activity = open(JOB, null);
        // Gives the map fragment time to be added before it is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The map fragment is a child of the screen's fragment in fragment_container and sits in
        // map_container.
        SupportMapFragment mapFragment = (SupportMapFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getChildFragmentManager().findFragmentById(R.id.map_container);
        final GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        assertEquals(12.5, map[0].getTarget().latitude, 0);
        assertEquals(77.25, map[0].getTarget().longitude, 0);
        assertEquals(16f, map[0].getZoom(), 0);
        assertEquals(77.25, map[0].getMarkers().get(0).getPosition().longitude, 0);
        // The map is centred on the job's coordinates at zoom 16, has one marker there, and has
        // gestures turned off.
        assertFalse(map[0].getUiSettings().isAllGesturesEnabled());

        // A tap on the map starts a view intent for directions to the job's coordinates.
        view(activity, R.id.map_container).performClick();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("http://maps.google.com/maps?daddr=12.5,77.25", directions.getDataString());
    }

    @Test
    public void leavesBeforeTheMapIsDrawn() {
        signIn(CUSTOMER);
        ActivityController<CustomerJobModalActivity> controller = start(JOB, null);
        // The screen is paused and stopped right after setup, then the looper runs while it is
        // stopped.
        controller.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the screen comes back, the map fragment is still in its container.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getChildFragmentManager().findFragmentById(R.id.map_container) instanceof SupportMapFragment);

        // Destroying the screen and running the looper afterwards must not throw.
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsAJobPostedForItsId() throws Exception {
        // The default EventBus, on which PostEvent messages are posted to the screen.
        de.greenrobot.event.EventBus bus = de.greenrobot.event.EventBus.getDefault();
        signIn(CUSTOMER);
        // A screen opened with only id 7 then gets a JOB event for that id; nothing may be logged
        // under the Event tag.
        open(null, "7");
        bus.post(new PostEvent("JOB", JOB));
        assertTrue(ShadowLog.getLogsForTag("Event").isEmpty());

        CustomerJobModalActivity activity = open(JOB, null);
        // An event for another job id, or with a type other than JOB, leaves the shown job as it
        // was.
        bus.post(new PostEvent("JOB", new JSONObject(JOB).put("id", "8").put("description", "Other job").toString()));
        bus.post(new PostEvent("POST", new JSONObject(JOB).put("description", "Not a job").toString()));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Fix the sink"));

        // A JOB event with the shown job's id replaces what the screen shows.
        bus.post(new PostEvent("JOB", new JSONObject(JOB).put("description", "Fix the tap").toString()));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Fix the tap"));
    }

    @Test
    public void closesWithItsExitAnimation() {
        signIn(CUSTOMER);
        CustomerJobModalActivity activity = open(JOB, null);
        // Close finishes the activity and sets the exit animation of its pending transition.
        view(activity, R.id.close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.top_to_bottom_exit, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
