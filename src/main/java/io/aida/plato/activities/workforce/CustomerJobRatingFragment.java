/*
 * Reads feature_id and the job's JSON from its arguments only when Submit is tapped. It stores the
 * RatingBar value under the job's id through JobStore and then closes the host activity.
 */
package io.aida.plato.activities.workforce;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;
import io.aida.plato.data.JobStore;
import io.aida.plato.models.Job;
import io.aida.plato.models.JobRecord;
import io.aida.plato.utils.JobParser;

import java.util.Arrays;

/**
 * Takes the customer's rating of a completed job and keeps it as the job's JobRecord, which hides
 * the job's Rate button from then on.
 */
public class CustomerJobRatingFragment extends BaseFragment {
    private RatingBar rating;
    private Button submitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.customer_job_rating;
    }

    @Override
    public void findViews() {
        this.rating = (RatingBar) getView().findViewById(R.id.rating);
        this.submitButton = (Button) getView().findViewById(R.id.submit);
    }

    @Override
    public void setListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String featureId = getArguments().getString("feature_id");
                // Parsed here rather than in onCreate, so the arguments are read only when a
                // submit happens.
                Job job = new Job(JobParser.parse(getArguments().getString("job")));
                // The rating is a float count of stars, so a bar set to three and a half stars
                // stores 3.5.
                new JobStore(getActivity(), featureId, level).save(job.getId(), new JobRecord(job.getId(), rating.getRating()));
                // Finishing the activity closes the modal without any confirmation toast.
                getActivity().finish();
            }
        });
    }

    @Override
    public void applyStyles() {
        theme.styleButtons(Arrays.asList(submitButton));
    }
}
