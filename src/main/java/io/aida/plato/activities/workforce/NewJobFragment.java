/*
 * Validates the form on submit, checking the description first and the scheduled time second. It
 * then sends a map of the four values as a new job to JobTransitionService.create for the feature
 * named in its arguments. Success closes the host activity silently; failure shows a toast and
 * keeps the entered values for another try.
 */
package io.aida.plato.activities.workforce;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.json.JSONObject;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.app.R;
import io.aida.plato.data.JobCallback;
import io.aida.plato.data.JobTransitionService;
import io.aida.plato.models.Job;
import io.aida.plato.utils.StringUtils;
import io.aida.plato.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The customer's new appointment: description, category, scheduled time and address, created on
 * the server as the customer's job.
 */
public class NewJobFragment extends BaseFragment {
    private EditText description;
    private EditText category;
    private EditText scheduledTime;
    private EditText address;
    private Button submitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.new_job;
    }

    @Override
    public void findViews() {
        this.description = (EditText) getView().findViewById(R.id.description);
        this.category = (EditText) getView().findViewById(R.id.category);
        this.scheduledTime = (EditText) getView().findViewById(R.id.scheduled_time);
        this.address = (EditText) getView().findViewById(R.id.address);
        this.submitButton = (Button) getView().findViewById(R.id.submit);
    }

    @Override
    public void setListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create();
            }
        });
    }

    private void create() {
        // Only the description is required, so category and address go through even when empty.
        if (StringUtils.isBlank(description.getText().toString())) {
            ToastUtils.show(getActivity(), "Description is required");
            return;
        }
        Map<String, Object> values = new HashMap<>();
        try {
            // The text is read in the device's default time zone and stored as epoch milliseconds.
            // SimpleDateFormat is lenient by default, so an out-of-range minute rolls into the
            // next hour instead of failing, and text after a full match is ignored.
            values.put("scheduled_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(scheduledTime.getText().toString()).getTime());
        } catch (ParseException e) {
            ToastUtils.show(getActivity(), "Scheduled time must be yyyy-MM-dd HH:mm");
            return;
        }
        // The description is checked untrimmed but stored trimmed, and category and address are
        // trimmed too.
        values.put("description", description.getText().toString().trim());
        values.put("category", category.getText().toString().trim());
        values.put("address", address.getText().toString().trim());
        // The answer may come after the modal has closed, when getActivity() is null.
        final Activity activity = getActivity();
        JobTransitionService jobTransitionService = new JobTransitionService(activity, getArguments().getString("feature_id"), level);
        // new JSONObject(Map) copies the entries, so scheduled_at goes out as a number and the
        // other values as strings.
        jobTransitionService.create(new Job(new JSONObject(values)), new JobCallback<Job>() {
            @Override
            public void onResult(boolean success, Job response) {
                if (success) {
                    // There is no success toast, so the closing screen is the only sign of
                    // success.
                    activity.finish();
                } else {
                    ToastUtils.show(activity, "New Appointment Failed!");
                }
            }
        });
    }

    @Override
    public void applyStyles() {
        theme.styleButtons(Arrays.asList(submitButton));
    }
}
