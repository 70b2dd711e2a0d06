/*
 * Base for Robolectric tests: before each test it starts a JobServer stub loaded with the app's
 * level file, and it stops the stub afterwards. Helpers sign a user in, create and move jobs on
 * that server, and wait for answers that come back asynchronously. Server answers reach the main
 * looper, which Robolectric runs only when told, so waiting sleeps briefly and then idles the
 * looper in turns. A fresh JobTransitionService is built for each call so it reads whoever is
 * signed in at that moment.
 */
package io.aida.plato;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.aida.plato.data.JobCallback;
import io.aida.plato.data.JobTransitionService;
import io.aida.plato.models.Job;
import io.aida.plato.models.JobAction;
import io.aida.plato.stubs.JobServer;
import io.aida.plato.utils.JobParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test under Robolectric beside a fresh job server replacement, with the app's level.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The customer has no workforce key, so Job.getActionsFor gives it the customer's actions; the
     * worker has workforce true and gets the worker's.
     */
    protected static final String CUSTOMER = "{\"id\":\"c1\",\"name\":\"Asha\"}";
    protected static final String WORKER = "{\"id\":\"w1\",\"name\":\"Ravi\",\"designation\":\"Plumber\",\"workforce\":true}";

    protected final Context context = RuntimeEnvironment.getApplication();
    protected final Level level = Level.load(context);
    private JobServer server;

    @Before
    public void startServer() throws Exception {
        server = new JobServer("src/main/res/raw/level.json");
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void signIn(String user) {
        // Overwrites any earlier user; createJob uses this to switch between customer and worker.
        context.getSharedPreferences("plato", Context.MODE_PRIVATE).edit().putString("user", user).commit();
    }

    /**
     * Creates a job on the server as the customer, the way the new appointment screen does, then
     * takes the given actions on it as the worker.
     */
    protected Job createJob(String json, String... workerActions) throws Exception {
        signIn(CUSTOMER);
        // The server's answer, not the input, is kept and used next, since only the answer carries
        // the server-given id.
        Job job = await(callback -> service().create(new Job(JobParser.parse(json)), callback));
        signIn(WORKER);
        for (String action : workerActions) {
            // A transition reads only the action's name, so a JobAction holding just the name is
            // enough.
            JobAction jobAction = new JobAction(JobParser.parse("{\"name\":\"" + action + "\"}"));
            // A final copy for the lambda, since job is reassigned on every turn of the loop.
            Job current = job;
            job = await(callback -> service().transition(current, jobAction, false, callback));
        }
        return job;
    }

    protected JobTransitionService service() {
        return new JobTransitionService(context, "workforce", level);
    }

    protected <T> T await(Consumer<JobCallback<T>> call) throws Exception {
        List<T> result = new ArrayList<>();
        // The response is stored even on failure, as null, so await returns null instead of
        // waiting until waitFor gives up.
        call.accept((success, response) -> result.add(response));
        waitFor(() -> !result.isEmpty());
        return result.get(0);
    }

    /**
     * Runs the main looper until the condition holds, as answers from the server arrive.
     */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds of 10 ms, about five seconds, before the final assert fails the test.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.call());
    }

    /**
     * The texts of the visible text views under the view, in screen order.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            // Children are visited in index order, which matches screen order for the layouts
            // tested; a view that is not visible is skipped together with all its children.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
