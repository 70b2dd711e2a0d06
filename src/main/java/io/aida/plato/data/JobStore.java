/*
 * Keeps one JSON string per job id in a private preferences file named after the feature, so each
 * feature's records stay apart.
 */
package io.aida.plato.data;

import android.content.Context;
import android.content.SharedPreferences;

import io.aida.plato.Level;
import io.aida.plato.models.JobRecord;
import io.aida.plato.utils.JobParser;

/**
 * The job records kept on this device for one feature, by job id.
 */
public class JobStore {
    private final SharedPreferences preferences;

    public JobStore(Context context, String featureId, Level level) {
        // For feature id workforce the file is named jobs_workforce.
        this.preferences = context.getSharedPreferences("jobs_" + featureId, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when no record is kept for that job.
     */
    public JobRecord find(String jobId) {
        String json = preferences.getString(jobId, null);
        // The stored string is the record's own toString, so this reverses save; a stored value
        // that is not JSON makes JobParser throw IllegalArgumentException.
        return json == null ? null : new JobRecord(JobParser.parse(json));
    }

    public void save(String jobId, JobRecord record) {
        // apply updates the in-memory values at once and writes to disk later, so a find right
        // after sees the record.
        preferences.edit().putString(jobId, record.toString()).apply();
    }
}
