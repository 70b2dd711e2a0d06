/*
 * Lists the signed-in user's jobs as one text row each and starts a screen on a tap: the job
 * screen for a row, or the new job modal for the button. findViews must run before setListeners,
 * because the listeners use the views it stores. loadData replaces the jobs field and the adapter
 * together, so a tapped position indexes the same list the rows were built from. Every intent
 * carries the level and the feature id from the fragment arguments.
 */
package io.aida.plato.activities.workforce;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;
import io.aida.plato.data.JobCallback;
import io.aida.plato.data.JobTransitionService;
import io.aida.plato.models.Job;
import io.aida.plato.utils.IntentBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The Workforce tab of a customer: the signed-in customer's jobs from the server, each opening
 * its job screen, and the New Appointment entry.
 */
public class WorkforceListFragment extends BaseFragment {
    private ListView jobsList;
    /**
     * Protected, unlike the list, so subclasses can reach the button.
     */
    protected Button newJobButton;
    /**
     * Starts empty and is only ever replaced whole by the server's list, so its positions match
     * the adapter's rows.
     */
    private List<Job> jobs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.workforce_list;
    }

    @Override
    public void findViews() {
        this.jobsList = (ListView) getView().findViewById(R.id.jobs);
        this.newJobButton = (Button) getView().findViewById(R.id.new_job);
    }

    @Override
    public void setListeners() {
        newJobButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intentFor(NewJobModalActivity.class).apply());
            }
        });
        jobsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The job goes as its JSON string from Job.toString, so the opened screen needs no
                // fetch to show it.
                startActivity(intentFor(getJobActivity()).put("job", jobs.get(position).toString()).apply());
            }
        });
    }

    /**
     * The modal that opens a job of this list.
     */
    protected Class<?> getJobActivity() {
        return CustomerJobModalActivity.class;
    }

    /**
     * Shared by both listeners so each started screen gets the inherited level and this fragment's
     * feature id.
     */
    private IntentBuilder intentFor(Class<?> activity) {
        return new IntentBuilder(new Intent(getActivity(), activity))
                .put("level", level)
                .put("feature_id", getArguments().getString("feature_id"));
    }

    @Override
    protected void loadData() {
        new JobTransitionService(getActivity(), getArguments().getString("feature_id"), level).list(new JobCallback<List<Job>>() {
            @Override
            public void onResult(boolean success, List<Job> response) {
                // A failed call leaves the old rows in place. The answer comes later on the main
                // thread, so the view check skips the update when the fragment's view is already
                // gone.
                if (success && getView() != null) {
                    jobs = response;
                    List<String> rows = new ArrayList<>();
                    for (Job job : jobs) {
                        // For example, a job with display id JOB-0007, description Fix the sink
                        // and status label Accepted shows as "JOB-0007  Fix the sink (Accepted)",
                        // with two spaces after the id.
                        rows.add(job.getDisplayId() + "  " + job.getDescription() + " (" + job.getStatus().getLabel() + ")");
                    }
                    jobsList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
                }
            }
        });
    }
}
