/*
 * Builds the field list in onCreate from the feature's workflow for the given action and adds one
 * text box per field when the view is made. On submit it copies each value into the job in field
 * order, then asks JobTransitionService to run the action. Success posts the returned job and
 * finishes the activity; failure only shows a toast and leaves the form open for another try.
 */
package io.aida.plato.activities.workforce;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONArray;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.activities.posts.PostEvent;
import io.aida.plato.app.R;
import io.aida.plato.data.JobCallback;
import io.aida.plato.data.JobPermissions;
import io.aida.plato.data.JobTransitionService;
import io.aida.plato.models.Job;
import io.aida.plato.models.JobAction;
import io.aida.plato.utils.JobParser;
import io.aida.plato.utils.StringUtils;
import io.aida.plato.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for the fields that the workflow says the action needs, then takes the action with them.
 * The updated job goes back on the event bus as a "JOB" PostEvent and the modal closes.
 */
public class EditAdditionalJobFieldsFragment extends BaseFragment {
    private String featureId;
    private Job job;
    private JobAction action;
    private JSONArray fields;
    /**
     * Index i in inputs is the box for index i in fields, and submit relies on that pairing.
     */
    private final List<EditText> inputs = new ArrayList<>();
    private Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because JobPermissions below needs the level it reads.
        super.onCreate(savedInstanceState);
        this.featureId = getArguments().getString("feature_id");
        this.job = new Job(JobParser.parse(getArguments().getString("job")));
        this.action = new JobAction(JobParser.parse(getArguments().getString("job_transition")));
        // is_customer is passed on as given, and getBoolean gives false when it is absent.
        JobPermissions jobPermissions = new JobPermissions(getActivity(), featureId, level, getArguments().getBoolean("is_customer"));
        // Fields are computed here, before the view exists, so that findViews can build the
        // inputs.
        this.fields = jobPermissions.getFeature().getWorkflow().getFields(action);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_additional_job_fields;
    }

    @Override
    public void findViews() {
        LinearLayout fieldsContainer = (LinearLayout) getView().findViewById(R.id.fields);
        for (int i = 0; i < fields.length(); i++) {
            EditText input = new EditText(getActivity());
            // The field name serves as the hint here and, in submit, as both the key and the error
            // text.
            input.setHint(fields.optString(i));
            fieldsContainer.addView(input);
            inputs.add(input);
        }
        this.submitButton = (Button) getView().findViewById(R.id.submit);
        // The button is labelled with the action name, which the success and failure toasts also
        // use.
        submitButton.setText(action.getName());
    }

    @Override
    public void setListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        for (int i = 0; i < inputs.size(); i++) {
            String value = inputs.get(i).getText().toString().trim();
            // Fields are checked in order, and the first blank one stops the submit. For example,
            // with fields Reason and Notes, Reason filled and Notes blank, the toast reads "Notes
            // is required", and Reason is already set on job until the next attempt overwrites it.
            if (StringUtils.isBlank(value)) {
                ToastUtils.show(getActivity(), fields.optString(i) + " is required");
                return;
            }
            job.setField(fields.optString(i), value);
        }
        // The answer may come after the modal has closed, when getActivity() is null.
        final Activity activity = getActivity();
        new JobTransitionService(activity, featureId, level).transition(job, action, true, new JobCallback<Job>() {
            @Override
            public void onResult(boolean success, Job response) {
                if (success) {
                    // The response goes to the default EventBus in string form, so subscribers
                    // outside this screen receive the updated job.
                    de.greenrobot.event.EventBus.getDefault().post(new PostEvent("JOB", response.toString()));
                    ToastUtils.show(activity, action.getName() + " Successful!");
                    activity.finish();
                } else {
                    ToastUtils.show(activity, action.getName() + " Failed!");
                }
            }
        });
    }

    @Override
    public void applyStyles() {
        theme.styleButtons(Arrays.asList(submitButton));
    }
}
