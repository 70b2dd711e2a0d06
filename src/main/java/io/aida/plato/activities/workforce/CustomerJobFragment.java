/*
 * Shows one job to the viewing user as cards: description and display id, category, scheduled
 * time, address with a small map, the assigned worker, status, and buttons for the user's actions
 * plus a rate button. The job either comes parsed from the "job" argument in onCreate or is
 * fetched by "job_id" in loadData, and showJob then renders everything from the job field. That
 * field is the shared state: an EventBus "JOB" event for the same id or a successful transition
 * replaces it and calls showJob again, and click listeners read it only when clicked. An action
 * either opens EditAdditionalJobFieldsActivity or runs through a confirmation dialog and
 * JobTransitionService.
 */
package io.aida.plato.activities.workforce;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import io.aida.plato.activities.base.BaseFragment;
import io.aida.plato.activities.common.LabelTranslator;
import io.aida.plato.activities.posts.PostEvent;
import io.aida.plato.models.Job;
import io.aida.plato.models.JobRecord;
import io.aida.plato.models.JobAction;
import io.aida.plato.models.JobActionList;
import io.aida.plato.models.Worker;
import io.aida.plato.data.JobPermissions;
import io.aida.plato.data.JobStore;
import io.aida.plato.data.JobTransitionService;
import io.aida.plato.data.JobCallback;
import io.aida.plato.utils.JobParser;
import io.aida.plato.utils.StringUtils;
import io.aida.plato.utils.ToastUtils;
import io.aida.plato.utils.IntentBuilder;
import io.aida.plato.utils.ImageLoader;
import io.aida.plato.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;

public class CustomerJobFragment extends BaseFragment {

    private String featureId;
    private LabelTranslator labels;
    /**
     * The job on screen, or null until it is parsed or fetched. It is replaced whole rather than
     * edited, and the rate and action handlers read it at click time, so they always use the
     * newest copy.
     */
    private Job job;
    private ImageView workerImage;
    private TextView workerName;
    private TextView workerDesignation;
    private TextView workerCompany;
    private View card;
    private TextView description;
    private TextView jobIdText;
    private TextView jobIdLabel;
    private TextView category;
    private TextView status;
    private TextView statusMessage;
    private View statusContainer;
    private View workerContainer;
    private View addressCard;
    private TextView addressLabel;
    private TextView locationLabel;
    private TextView address;
    private JobPermissions jobPermissions;
    private View mapContainer;
    /**
     * Child map fragment, looked up or created in showMap.
     */
    private SupportMapFragment mapFragment;
    private View addressSeparator;
    /**
     * Id to fetch by. It is set only when no usable job JSON argument was given, and loadData
     * reads it once.
     */
    private String jobIdArgument;
    private TextView scheduledTime;
    private Button rateButton;
    private View scheduledTimeCard;
    private ImageView scheduledTimeIcon;
    /**
     * These three buttons show the first three entries of the user's action list. A fourth or
     * later action gets no button.
     */
    private Button action1Button;
    private Button action2Button;
    private Button action3Button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getArguments();

        // A job JSON argument takes precedence. job_id is read only when StringUtils.isPresent
        // rejects the JSON, so when both are given, no fetch happens.
        String jobJson = extras.getString("job");
        if (StringUtils.isPresent(jobJson)) {
            this.job = new Job(JobParser.parse(jobJson));
        } else {
            this.jobIdArgument = extras.getString("job_id");
        }

        this.featureId = extras.getString("feature_id");
        // level, like session and theme below, comes from the base class. The same level and
        // feature id go to every service and store built here and to every job screen this
        // fragment opens.
        this.labels = new LabelTranslator(getActivity(), level);
        this.jobPermissions = new JobPermissions(getActivity(), featureId, level, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so onEvent, which writes into the
        // views, runs only between those two calls.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    public void onEvent(PostEvent event) {
        // Only "JOB" events whose id matches the shown job replace it. Other types and other jobs
        // are ignored, and so is every job while none is shown yet.
        if (event.type.equals("JOB")) {
            // Every JOB event is parsed before the ids are compared, even while no job is shown.
            Job newJob = new Job(JobParser.parse(event.data));
            if (job != null && newJob.getId().equals(job.getId())) {
                this.job = newJob;
                showJob();
            }
        }
    }

    @Override
    public void onDestroyView() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.customer_job;
    }

    /**
     * Left empty: the job and the views are kept as they are.
     */
    @Override
    public void reset() {
    }

    @Override
    protected void loadData() {
        // Without a parsed job, the job is fetched by id. On failure job stays null and progress
        // is left showing. An answer that comes after the screen has closed is dropped.
        if (this.job != null) {
            // A job parsed from the arguments is shown at once, with no network request.
            showJob();
            hideProgress();
        } else {
            JobTransitionService jobTransitionService = new JobTransitionService(getActivity(), featureId, level);
            jobTransitionService.fetch(this.jobIdArgument, new JobCallback<Job>() {
                @Override
                public void onResult(boolean success, Job response) {
                    if (success && getView() != null) {
                        CustomerJobFragment.this.job = response;
                        showJob();
                        hideProgress();
                    }
                }
            });
        }
    }

    @Override
    public void findViews() {
        // Each lookup goes through getView(), so this needs the inflated view. showJob and
        // applyStyles rely on these fields being set first.
        this.card = getView().findViewById(R.id.card);
        this.description = (TextView) getView().findViewById(R.id.description);
        this.jobIdText = (TextView) getView().findViewById(R.id.job_id);
        this.jobIdLabel = (TextView) getView().findViewById(R.id.job_id_label);
        this.category = (TextView) getView().findViewById(R.id.category);
        this.statusContainer = getView().findViewById(R.id.status_container);
        this.statusMessage = (TextView) getView().findViewById(R.id.status_message);
        this.status = (TextView) getView().findViewById(R.id.status);
        this.workerContainer = getView().findViewById(R.id.worker_container);
        this.workerImage = (ImageView) getView().findViewById(R.id.image);
        this.workerName = (TextView) getView().findViewById(R.id.name);
        this.workerDesignation = (TextView) getView().findViewById(R.id.designation);
        this.workerCompany = (TextView) getView().findViewById(R.id.company);
        this.locationLabel = (TextView) getView().findViewById(R.id.location_label);
        this.address = (TextView) getView().findViewById(R.id.address);
        this.addressCard = getView().findViewById(R.id.address_card);
        this.mapContainer = getView().findViewById(R.id.map_container);
        this.addressLabel = (TextView) getView().findViewById(R.id.address_label);
        this.addressSeparator = getView().findViewById(R.id.card_separator_address);
        this.rateButton = (Button) getView().findViewById(R.id.rate);
        this.action1Button = (Button) getView().findViewById(R.id.act1);
        this.action2Button = (Button) getView().findViewById(R.id.act2);
        this.action3Button = (Button) getView().findViewById(R.id.act3);
        this.scheduledTimeCard = getView().findViewById(R.id.scheduled_time_card);
        this.scheduledTime = (TextView) getView().findViewById(R.id.scheduled_time);
        this.scheduledTimeIcon = (ImageView) getView().findViewById(R.id.scheduled_time_icon);
    }

    @Override
    public void setListeners() {
        // Opens the rating screen. The job is read at click time and sent as its string form under
        // "job", the key CustomerJobRatingModalActivity copies into its fragment's arguments.
        this.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), CustomerJobRatingModalActivity.class);
                new IntentBuilder(i)
                        .put("level", level)
                        .put("feature_id", featureId)
                        .put("job", job.toString())
                        .apply();
                getActivity().startActivity(i);
            }
        });
    }

    protected void showJob() {
        // Each view is set in both branches, either filled and shown or hidden. Calling this again
        // with another job therefore leaves nothing from the previous one on screen.
        description.setText(job.getDescription());
        jobIdText.setText(job.getDisplayId());
        String jobType = job.getCategory().getName();
        if (StringUtils.isBlank(jobType)) {
            category.setVisibility(View.GONE);
        } else {
            category.setVisibility(View.VISIBLE);
            category.setText(jobType);
        }
        // Weekday and month appear as abbreviated names, the day has no padding, and the time uses
        // a 12-hour clock with AM/PM. SimpleDateFormat uses the device's default locale and time
        // zone.
        DateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, h:mm a");
        scheduledTime.setText(dateFormat.format(job.getScheduledAt()));
        if (job.hasAddress()) {
            addressCard.setVisibility(View.VISIBLE);
            locationLabel.setVisibility(View.VISIBLE);
            address.setText(job.getAddress());
            // The map needs both coordinates. With an address but a missing coordinate, only the
            // map is hidden. It is drawn after a one-second delay, if the screen is still in front;
            // otherwise the next resume, which shows the job again, draws it.
            if (job.getLocation().getLatitude() != null && job.getLocation().getLongitude() != null) {
                mapContainer.setVisibility(View.VISIBLE);
                // The Handler binds to the calling thread's looper, here the main thread, so
                // showMap runs on it after 1000 ms. Each call of showJob posts its own runnable.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isResumed()) {
                            showMap();
                        }
                    }
                }, 1000);
            } else {
                mapContainer.setVisibility(View.GONE);
            }
        } else {
            addressCard.setVisibility(View.GONE);
            locationLabel.setVisibility(View.GONE);
        }
        if (job.hasWorker()) {
            workerContainer.setVisibility(View.VISIBLE);
            Worker worker = job.getWorker();
            workerName.setText(worker.getName());
            if (StringUtils.isPresent(worker.getImageUrl())) {
                // RGB_565 stores two bytes per pixel without alpha, half the memory of ARGB_8888.
                Picasso.with(getActivity())
                        .load(worker.getImageUrl())
                        .config(Bitmap.Config.RGB_565)
                        .into(workerImage);
            } else {
                // With no image URL the default profile drawable is loaded, so the view does not
                // keep the previous worker's photo.
                Picasso.with(getActivity())
                        .load(R.drawable.profile_default)
                        .config(Bitmap.Config.RGB_565)
                        .into(workerImage);
            }
            if (StringUtils.isPresent(worker.getDesignation())) {
                workerDesignation.setVisibility(View.VISIBLE);
                workerDesignation.setText(worker.getDesignation());
            } else {
                workerDesignation.setVisibility(View.GONE);
            }
            if (StringUtils.isPresent(worker.getCompany())) {
                workerCompany.setVisibility(View.VISIBLE);
                workerCompany.setText(worker.getCompany());
            } else {
                workerCompany.setVisibility(View.GONE);
            }
        } else {
            workerContainer.setVisibility(View.GONE);
        }


        // All four buttons are hidden first and the loop below reveals only what this job offers.
        // A job with fewer actions than the last one therefore leaves no stale buttons.
        rateButton.setVisibility(View.GONE);
        action1Button.setVisibility(View.GONE);
        action2Button.setVisibility(View.GONE);
        action3Button.setVisibility(View.GONE);

        // The actions depend on who is looking: the job lists those open to the current session
        // user.
        Worker myself = session.getCurrentUser();
        JobActionList jobActions = job.getActionsFor(myself);
        for (int i = 0; i < jobActions.size(); i++) {
            // Declared final so each listener captures the action from its own iteration. Setting
            // a listener replaces the one an earlier showJob left on that button.
            final JobAction action = jobActions.get(i);
            // Example: with two actions, i = 0 and i = 1 fill the first two buttons and the third
            // stays hidden.
            if (i == 0) {
                action1Button.setVisibility(View.VISIBLE);
                action1Button.setText(action.getName());
                action1Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        performAction(action);
                    }
                });
            }

            if (i == 1) {
                action2Button.setVisibility(View.VISIBLE);
                action2Button.setText(action.getName());
                action2Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        performAction(action);
                    }
                });
            }

            if (i == 2) {
                action3Button.setVisibility(View.VISIBLE);
                action3Button.setText(action.getName());
                action3Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        performAction(action);
                    }
                });
            }
        }

        // Rating is offered only while no rating is stored for this job
        if (job.isCompleted()) {
            // The check is against the local JobStore, not the server. A record found there keeps
            // the button at the GONE set above.
            JobRecord jobRecord = new JobStore(getActivity(), featureId, level).find(job.getId());
            if (jobRecord == null) {
                rateButton.setVisibility(View.VISIBLE);
            }
        }

        // Status label and message come straight from the job's status, so they change only when
        // the job is replaced.
        status.setText(job.getStatus().getLabel());
        statusMessage.setText(job.getStatus().getMessage());
    }

    /**
     * The feature's workflow decides for each action. If extra fields are needed, the form screen
     * takes over the transition; otherwise the user confirms here and the transition runs from
     * this screen.
     */
    private void performAction(final JobAction action) {
        JobPermissions jobPermissions = new JobPermissions(getActivity(), featureId, level, true);
        if (jobPermissions.getFeature().getWorkflow().needsAdditionalFields(action)) {

            // The form path makes no service call from here. The job and the action travel as
            // strings with is_customer set to true, and EditAdditionalJobFieldsActivity copies all
            // of them into its fragment.
            Intent i = new Intent(getActivity(), EditAdditionalJobFieldsActivity.class);
            new IntentBuilder(i)
                    .put("level", level)
                    .put("feature_id", featureId)
                    .put("job", job.toString())
                    .put("is_customer", true)
                    .put("job_transition", action.toString())
                    .apply();

            getActivity().startActivity(i);

        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // A blank confirmation message falls back to the action name: an action named Start
            // gives "Confirm Start".
            String message = action.getConfirmationMessage();
            if (StringUtils.isBlank(message)) {
                message = "Confirm " + action.getName();
            }

            builder.setMessage(message)
                    .setTitle("Confirm");

            builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The job field is read when Continue is pressed, not when the dialog opened.
                    JobTransitionService jobTransitionService = new JobTransitionService(getActivity(), featureId, level);
                    jobTransitionService.transition(job, action, false, new JobCallback<Job>() {
                        @Override
                        public void onResult(boolean success, Job response) {
                            // On success the returned job replaces the current one and is
                            // re-rendered. On failure only a toast is shown and the job is
                            // unchanged. A screen closed before the answer shows neither.
                            if (getView() == null) {
                                return;
                            }
                            if (success) {
                                job = response;
                                showJob();
                                // The toast text joins the action name, for example "Start
                                // Successful!" or "Start Failed!".
                                ToastUtils.show(getActivity(), action.getName() + " Successful!");
                            } else {
                                ToastUtils.show(getActivity(), action.getName() + " Failed!");
                            }
                        }
                    });
                }
            });
            // Cancel does nothing beyond closing the dialog, and no transition runs.
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            builder.create().show();
        }
    }

    private void showMap() {
        // The coordinates are read once and captured, so the click target and the marker keep
        // these values even if the job is replaced later.
        final Double latitude = job.getLocation().getLatitude();
        final Double longitude = job.getLocation().getLongitude();
        FragmentManager fragmentManager = getChildFragmentManager();
        // A map fragment added by an earlier call is found by the container id and reused, so
        // repeated calls don't stack new fragments.
        mapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.map_container);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            fragmentManager.beginTransaction().replace(R.id.map_container, mapFragment).commit();
        }

        // Setting the listener again replaces the earlier one and points it at the current
        // coordinates.
        mapContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The destination is latitude and longitude joined by a comma: Double values 1.5
                // and -2.25 give "1.5,-2.25".
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?daddr=" + String.valueOf(latitude) + "," + String.valueOf(longitude)));
                startActivity(intent);
            }
        });

        // Once the map is ready it is centred on the point, zoomed to level 16 and given a marker.
        // All gestures are turned off so the preview stays fixed.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
                map.moveCamera(CameraUpdateFactory.zoomTo(16.0F));
                map.getUiSettings().setAllGesturesEnabled(false);
                map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
            }
        });
    }

    @Override
    public void applyStyles() {
        // Styling uses the inherited theme. The address label text comes from the translator key,
        // not from the layout.
        theme.styleCard(card, Arrays.asList(description, jobIdText, jobIdLabel));
        theme.styleCard(statusContainer, Arrays.asList(status, statusMessage));
        theme.styleLabels(getView(), Arrays.asList(locationLabel));
        category.setTextColor(theme.getPrimaryColor());
        theme.styleCard(addressCard, Arrays.asList(address, addressLabel));
        theme.styleCard(workerContainer, Arrays.asList(workerName, workerDesignation, workerCompany));
        theme.styleCard(scheduledTimeCard, Arrays.asList(scheduledTime, addressLabel));
        theme.styleButtons(Arrays.asList(rateButton, action1Button, action2Button, action3Button));
        scheduledTimeIcon.setImageBitmap(ImageLoader.getTintedBitmap(getActivity(), R.drawable.clock_selected, theme.getPrimaryColor()));
        addressSeparator.setBackgroundColor(theme.getSeparatorColor());
        addressLabel.setText(labels.translate("global.labels.address"));
    }
}
