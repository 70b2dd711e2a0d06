/*
 * Builds a JSON body for each job call, adds the signed-in user in post, sends the body from a new
 * thread and hands the parsed answer back through a main-thread Handler. fetch, transition and
 * create share jobCallback, which turns the answer object into a Job, while list unpacks the
 * answer's jobs array. The user is read once, when the service is built, so a service built before
 * a sign-in change keeps sending the earlier user; AppTest builds a fresh service for each call
 * for this reason.
 */
package io.aida.plato.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import io.aida.plato.Level;
import io.aida.plato.models.Job;
import io.aida.plato.models.JobAction;
import io.aida.plato.models.Worker;
import io.aida.plato.utils.JobParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Talks to the job server at the level's "server_url". Each call posts JSON carrying the
 * signed-in user, off the main thread, and answers on the main thread; any failure, the server's
 * refusal included, gives onResult(false, null).
 */
public class JobTransitionService {
    private final Worker user;
    private final String serverUrl;

    public JobTransitionService(Context context, String featureId, Level level) {
        this.user = new WorkforceUserLoader(context, level).getUser();
        // Read once here; each call appends its path, so a list call posts to server_url followed
        // by /jobs/list.
        this.serverUrl = level.getData().optString("server_url");
    }

    public void fetch(String jobId, JobCallback<Job> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", jobId);
        post("/jobs/fetch", body, jobCallback(callback));
    }

    /**
     * Takes the action on the job. With additional fields, the values set on the job go too.
     */
    public void transition(Job job, JobAction action, boolean withAdditionalFields, JobCallback<Job> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", job.getId());
        body.put("action", action.getName());
        if (withAdditionalFields) {
            // The job's whole fields object is sent, so every value set earlier with Job.setField
            // goes along, not only the fields this action needs.
            body.put("fields", job.getFields());
        }
        post("/jobs/transition", body, jobCallback(callback));
    }

    /**
     * Creates the job as the signed-in customer's, in the workflow's first status.
     */
    public void create(Job job, JobCallback<Job> callback) {
        Map<String, Object> body = new HashMap<>();
        // The job is copied through its string form, so changes the caller makes to its Job after
        // this call do not reach the body, which is serialized later on another thread.
        body.put("job", JobParser.parse(job.toString()));
        post("/jobs/create", body, jobCallback(callback));
    }

    /**
     * The signed-in user's jobs: a customer's own, or a worker's and those waiting for a worker.
     */
    public void list(final JobCallback<List<Job>> callback) {
        post("/jobs/list", new HashMap<String, Object>(), new JobCallback<JSONObject>() {
            @Override
            public void onResult(boolean success, JSONObject response) {
                // A failed post gives a null response, so this returns before reading it.
                if (!success) {
                    callback.onResult(false, null);
                    return;
                }
                List<Job> jobs = new ArrayList<>();
                JSONArray array = response.optJSONArray("jobs");
                // Each element of the jobs array becomes one Job, kept in the server's order.
                for (int i = 0; i < array.length(); i++) {
                    jobs.add(new Job(array.optJSONObject(i)));
                }
                callback.onResult(true, jobs);
            }
        });
    }

    private static JobCallback<JSONObject> jobCallback(final JobCallback<Job> callback) {
        return new JobCallback<JSONObject>() {
            @Override
            public void onResult(boolean success, JSONObject response) {
                // On failure no Job is built, so callers get null, as JobCallback states.
                callback.onResult(success, success ? new Job(response) : null);
            }
        };
    }

    private void post(final String path, final Map<String, Object> body, final JobCallback<JSONObject> callback) {
        // Done here so that every call carries the signed-in user; the user goes as a JSON object
        // parsed from its string form.
        body.put("user", user == null ? null : JobParser.parse(user.toString()));
        // Built on the calling thread but bound to the main looper, so the callback runs on the
        // main thread whichever thread called post.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject response = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = connection.getOutputStream();
                    // The map becomes JSON only now, on the worker thread, after the user was
                    // added to it.
                    out.write(new JSONObject(body).toString().getBytes("UTF-8"));
                    out.close();
                    // Any status other than 200 leaves response null, so the server refusing a
                    // call reads the same as a network error.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // With \A as the delimiter, next() returns the whole response stream as a
                        // single token.
                        response = JobParser.parse(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    // Unreachable server: the call fails.
                }
                final JSONObject result = response;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success is judged only by whether a response object was parsed.
                        callback.onResult(result != null, result);
                    }
                });
            }
        }).start();
    }
}
