/*
 * Replacement for the app's job server, which lies outside this project. It holds jobs in memory
 * and applies each transition by the Workforce workflow of the app's own data file
 * (src/main/res/raw/level.json), listening on the port of that file's server_url.
 * Every call is a POST of JSON carrying the signed-in user ("user", null when signed out):
 *   /jobs/create {job}                  the user's new job, in the workflow's first status
 *   /jobs/fetch {id}                    the job
 *   /jobs/transition {id, action, fields}  the job after the action, with the fields given, if it
 *                                       is open from the job's status to the user's side (a worker's first action on a
 *                                       job waiting for one makes them its worker); else 409
 *   /jobs/list {}                       {"jobs": [...]}: a customer's own jobs, or a worker's and
 *                                       those waiting for a worker in the workflow's first status
 * Start it alone with: mvn -q test-compile exec:java -Dexec.classpathScope=test
 *                          -Dexec.mainClass=io.aida.plato.stubs.JobServer
 */
package io.aida.plato.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class JobServer {
    private final JSONArray statuses;
    private final Map<String, JSONObject> jobs = new LinkedHashMap<>();
    private final HttpServer server;

    public JobServer(String dataFile) throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        JSONArray features = data.getJSONArray("features");
        JSONArray workflow = null;
        for (int i = 0; i < features.length(); i++) {
            if (features.getJSONObject(i).getString("type").equals("Workforce")) {
                workflow = features.getJSONObject(i).getJSONObject("workflow").getJSONArray("statuses");
            }
        }
        this.statuses = workflow;
        int port = URI.create(data.getString("server_url")).getPort();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/jobs/", this::handle);
    }

    public static void main(String[] args) throws Exception {
        new JobServer(args.length > 0 ? args[0] : "src/main/res/raw/level.json").start();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String answer;
        try {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject result = answer(exchange.getRequestURI().getPath(), body);
            answer = result == null ? "" : result.toString();
            code = result == null ? 409 : 200;
        } catch (JSONException e) {
            answer = e.getMessage();
            code = 400;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject answer(String path, JSONObject body) throws JSONException {
        JSONObject user = body.optJSONObject("user");
        switch (path) {
            case "/jobs/create":
                JSONObject job = body.getJSONObject("job");
                String id = String.valueOf(jobs.size() + 1);
                job.put("id", id).put("display_id", String.format("JOB-%04d", jobs.size() + 1))
                        .put("customer_id", user == null ? null : user.getString("id"));
                jobs.put(id, enter(job, statuses.getJSONObject(0).getString("key")));
                return job;
            case "/jobs/fetch":
                return jobs.get(body.getString("id"));
            case "/jobs/transition":
                return transition(jobs.get(body.getString("id")), user, body.getString("action"), body.optJSONObject("fields"));
            case "/jobs/list":
                JSONArray list = new JSONArray();
                for (JSONObject each : jobs.values()) {
                    if (user != null && (isWorker(user)
                            ? each.has("worker") ? each.getJSONObject("worker").getString("id").equals(user.getString("id"))
                                    : each.getJSONObject("status").getString("key").equals(statuses.getJSONObject(0).getString("key"))
                            : user.getString("id").equals(each.optString("customer_id")))) {
                        list.put(each);
                    }
                }
                return new JSONObject().put("jobs", list);
            default:
                return null;
        }
    }

    private JSONObject transition(JSONObject job, JSONObject user, String name, JSONObject fields) throws JSONException {
        if (job == null || user == null) {
            return null;
        }
        JSONArray actions = job.getJSONArray("actions");
        for (int i = 0; i < actions.length(); i++) {
            JSONObject action = actions.getJSONObject(i);
            if (action.getString("name").equals(name) && action.getString("by").equals(isWorker(user) ? "worker" : "customer")) {
                if (fields != null) {
                    job.put("fields", fields);
                }
                if (isWorker(user) && !job.has("worker")) {
                    job.put("worker", user);
                }
                return enter(job, action.getString("to"));
            }
        }
        return null;
    }

    /**
     * Puts the job in the workflow's status of that key, with the actions open from it.
     */
    private JSONObject enter(JSONObject job, String key) throws JSONException {
        for (int i = 0; i < statuses.length(); i++) {
            JSONObject status = statuses.getJSONObject(i);
            if (status.getString("key").equals(key)) {
                job.put("status", new JSONObject().put("key", key).put("label", status.getString("label"))
                        .put("message", status.getString("message")).put("completed", status.optBoolean("completed")));
                job.put("actions", status.getJSONArray("actions"));
            }
        }
        return job;
    }

    private static boolean isWorker(JSONObject user) {
        return user.optBoolean("workforce");
    }
}
