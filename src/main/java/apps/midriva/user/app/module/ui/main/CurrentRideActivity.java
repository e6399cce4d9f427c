/*
 * Shows one ride from booking to its end on a map screen. It reacts to two inputs: replies to its
 * own HTTP requests and socket broadcasts from SocketService. Every reply lands in
 * onNetworkSuccess, which tells the detail, cancellation-reason and cancel requests apart by their
 * full server URL. A detail reply replaces jobDetails and redraws the bottom sheet through
 * showJobDetails. Socket events for this job move the driver marker, raise the unread badge, or
 * for any other type fetch the details again, so the status shown is the one in the latest detail
 * reply.
 */
package apps.midriva.user.app.module.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.JobDetails;
import apps.midriva.user.app.data.models.JobLocation;
import apps.midriva.user.app.data.models.ReasonModel;
import apps.midriva.user.app.module.support.SocketService;
import apps.midriva.user.app.module.ui.chat.ChatActivity;
import apps.midriva.user.app.module.ui.dialogs.DialogCancellationReason;
import apps.midriva.user.app.module.ui.dialogs.DialogCompleteRide;
import apps.midriva.user.app.module.ui.dialogs.DialogRideCanceled;
import apps.midriva.user.app.module.ui.interfaces.CompleteRideCallBack;
import apps.midriva.user.app.module.ui.interfaces.MoveOtherClass;
import apps.midriva.user.app.module.ui.interfaces.ReasonSelectionCallback;
import apps.midriva.user.app.module.ui.main.calling.VoiceActivity;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.base.GoogleMapActivity;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.Logger;
import apps.midriva.user.common.utils.PicassoUtils;
import apps.midriva.user.databinding.DriverStatusBottomSheetBinding;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Follows the ride of job_id_extra_key: the driver, the status as the driver's side moves it, the
 * driver's marker, the fare and duration while riding and the unread messages; opens the chat and
 * calls the driver; cancels it with a reason, and ends it with DialogCompleteRide or
 * DialogRideCanceled, then back home.
 */
public class CurrentRideActivity extends GoogleMapActivity implements View.OnClickListener, ReasonSelectionCallback,
        MoveOtherClass, CompleteRideCallBack {
    /**
     * Job whose details, socket events and cancel request this screen handles; read once from the
     * launching intent.
     */
    private String jobId;
    /**
     * Latest detail reply; null until the first one arrives.
     */
    private JobDetails jobDetails;
    private DriverStatusBottomSheetBinding statusBinding;
    /**
     * Created at the first known driver position and moved afterwards, so the map holds a single
     * car marker.
     */
    private Marker driverMarker;
    /**
     * Badge count: reset from each detail reply, raised by chat events, zeroed when the chat is
     * opened.
     */
    private int unreadCount;
    /**
     * Kept so completeRide can dismiss the dialog it opened.
     */
    private DialogCompleteRide dialogCompleteRide;
    /**
     * Set by a Completed or Cancelled status; later detail replies then leave the screen
     * untouched.
     */
    private boolean rideOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_ride);
        jobId = getIntent().getStringExtra("job_id_extra_key");
        // The included view is a ViewGroup whose first child carries the bottom sheet layout, so
        // that child is what gets bound.
        statusBinding = DriverStatusBottomSheetBinding.bind(((ViewGroup) findViewById(R.id.status_bottom_sheet)).getChildAt(0));
        statusBinding.btnCancelRide.setOnClickListener(this);
        statusBinding.tvMessageIcon.setOnClickListener(this);
        statusBinding.tvCallIcon.setOnClickListener(this);
        fetchJobDetails();
    }

    /** Back in front, from the chat say: the badge takes the server's unread count, not what was heard meanwhile. */
    @Override
    protected void onRestart() {
        super.onRestart();
        fetchJobDetails();
    }

    private void fetchJobDetails() {
        // onNetworkSuccess rebuilds the same formatted path to recognise the reply, so both
        // strings must stay identical.
        request(String.format("user/job/%s/detail", jobId), "GET", new HashMap<>());
    }

    private void request(String endPoint, String type, Map<String, Object> params) {
        // Sending is shared with BookRideActivity, passing this activity, whose onNetworkSuccess
        // handles the replies.
        BookRideActivity.request(this, endPoint, type, params);
    }

    private void showJobDetails() {
        if (rideOver) { // the dialog that ends the ride shows once
            return;
        }
        statusBinding.tvDriverName.setText(jobDetails.getDriverName());
        statusBinding.tvDriverRating.setText(String.valueOf(jobDetails.getDriverAvgRating()));
        statusBinding.tvVehicleNo.setText(jobDetails.getVehiclePlateNumber());
        statusBinding.vehicleColor.setText(jobDetails.getVehicalColor());
        statusBinding.locationsWrapper.tvPickup.setText(jobDetails.getPickupTitle());
        statusBinding.locationsWrapper.tvDestination.setText(jobDetails.getDropOffTitle());
        PicassoUtils.picassoLoadImageOrPlaceHolder(this, statusBinding.ivDriverImage, jobDetails.getDriverProfileImage(), R.drawable.profile_place_holder_light,
                (int) getResources().getDimension(R.dimen.dimen_50), (int) getResources().getDimension(R.dimen.dimen_50));
        // A fresh reply overwrites any count raised by chat events since the last fetch.
        unreadCount = jobDetails.getMessageUnReadCount();
        showUnreadCount();
        showDriver(jobDetails.getDriverLocation());
        // Hidden on every redraw so only InProgress shows the fare row; a status outside the cases
        // below leaves the label as it was.
        statusBinding.rideFareRL.setVisibility(View.GONE);
        switch (jobDetails.getStatus()) {
            case "Accepted":
                statusBinding.tvDriverStatus.setText(R.string.accepted);
                break;
            case "Arriving":
                statusBinding.tvDriverStatus.setText(R.string.arriving);
                break;
            case "Arrived":
                statusBinding.tvDriverStatus.setText(R.string.arrived);
                break;
            case "InProgress":
                statusBinding.tvDriverStatus.setText(R.string.in_progress);
                statusBinding.btnCancelRide.setVisibility(View.GONE);
                statusBinding.rideFareRL.setVisibility(View.VISIBLE);
                statusBinding.fareValue.setText(AppUtils.getAmount(jobDetails.getCurrency(), jobDetails.getFareBreakDown().getTotalAmount()));
                // getRideStartTime is in seconds. The chronometer shows elapsedRealtime minus
                // base, so base is set back by the time already ridden: a ride started 90 s ago
                // gives base = elapsedRealtime - 90000, and the timer opens at 01:30.
                statusBinding.durationValue.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - jobDetails.getRideStartTime() * 1000L));
                statusBinding.durationValue.start();
                break;
            case "Completed":
                // Set before the dialog opens, so a later reply, such as the one onRestart asks
                // for, cannot open a second one.
                rideOver = true;
                statusBinding.durationValue.stop();
                // This activity serves both as the context and as the CompleteRideCallBack that
                // later runs completeRide.
                dialogCompleteRide = DialogCompleteRide.newInstance(this, jobDetails, this);
                dialogCompleteRide.show();
                break;
            case "Cancelled":
                rideOver = true;
                DialogRideCanceled.newInstance(this, jobDetails.getPickupTitle(), jobDetails.getDropOffTitle(), this).show();
                break;
        }
    }

    private void showUnreadCount() {
        statusBinding.tvMessagesBadge.setText(String.valueOf(unreadCount));
        statusBinding.tvMessagesBadge.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    private void showDriver(JobLocation location) {
        // The map may not be ready yet, or an event may carry no location; either way nothing is
        // drawn and the next update tries again.
        if (googleMap == null || location == null) {
            return;
        }
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        if (driverMarker == null) {
            // Anchored at its centre so the car icon sits on the position itself.
            driverMarker = googleMap.addMarker(new MarkerOptions().position(position).anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car)));
        } else {
            driverMarker.setPosition(position);
        }
        // The camera follows the driver at zoom 14 on every update, undoing any pan or zoom by the
        // user.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_ride:
                // Reasons are fetched first; their reply opens DialogCancellationReason, and
                // picking one leads to onSelectReason.
                request("cancellation/reasons", "GET", new HashMap<>());
                break;
            case R.id.tv_message_icon:
                // Cleared at once for the tap; onRestart then takes the server's count when the
                // user comes back from the chat.
                unreadCount = 0;
                showUnreadCount();
                startActivity(new Intent(this, ChatActivity.class).putExtra("job_id_extra_key", jobId));
                break;
            case R.id.tv_call_icon:
                // The driver id is sent both as identity and as participantId.
                startActivity(new Intent(this, VoiceActivity.class).putExtra("is_call", true)
                        .putExtra("identity", jobDetails.getDriverId()).putExtra("participantId", jobDetails.getDriverId())
                        .putExtra("name", jobDetails.getDriverName()).putExtra("imageDriver", jobDetails.getDriverProfileImage()));
                break;
        }
    }

    @Override
    public void onSelectReason(ReasonModel reasonModel) {
        // A null reason sends no cancel request.
        if (reasonModel != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("reasonId", reasonModel.getId());
            request(String.format("user/job/%s/cancel", jobId), "POST", params);
        }
    }

    @Override
    public void completeRide() {
        // Dismissed before leaving so the dialog is not left on this screen.
        dialogCompleteRide.dismiss();
        returnHome();
    }

    /** Back home: a new MainActivity, which offers to rate the ride just completed (see BookRideActivity). */
    @Override
    public void returnHome() {
        BookRideActivity.goHome(this);
    }

    @Override
    public void onEventReceived(Intent data) {
        super.onEventReceived(data);
        // Events for other jobs are ignored.
        if (!jobId.equals(data.getStringExtra(SocketService.BROADCAST_JOB_ID))) {
            return;
        }
        String type = data.getStringExtra(SocketService.BROADCAST_INTENT_TYPE);
        if (SocketService.KEY_UPDATED_DRIVER_LOCATION.equals(type)) {
            // The broadcast data is a JobLocation in JSON; the marker moves without a detail
            // fetch.
            showDriver(new Gson().fromJson(data.getStringExtra(SocketService.BROADCAST_INTENT_DATA), JobLocation.class));
        } else if (SocketService.KEY_JOB_CHAT.equals(type)) {
            unreadCount++;
            showUnreadCount();
        } else {
            // Any other event type is treated as a possible status change and answered with a full
            // detail fetch.
            fetchJobDetails();
        }
    }

    @Override
    public void onNetworkSuccess(HttpResponseItem responseItem) {
        super.onNetworkSuccess(responseItem);
        String url = responseItem.getHttpRequestUrl();
        try {
            JSONObject response = new JSONObject(responseItem.getResponse());
            // A failure on any request only shows the server message; a failed cancel, for
            // example, keeps the screen as it is.
            if (response.getInt("success") != 1) {
                showSnackBar(response.getString("message"));
            } else if (url.equals(AppConstants.getServerUrl(String.format("user/job/%s/detail", jobId)))) {
                jobDetails = new Gson().fromJson(response.getJSONObject("data").toString(), JobDetails.class);
                showJobDetails();
            } else if (url.equals(AppConstants.getServerUrl("cancellation/reasons"))) {
                // The reasons sit under data.reasons; the TypeToken keeps the element type that
                // erasure would otherwise lose.
                List<ReasonModel> reasons = new Gson().fromJson(response.getJSONObject("data").getJSONArray("reasons").toString(),
                        new TypeToken<List<ReasonModel>>() {
                        }.getType());
                // The chosen reason comes back to this activity through onSelectReason.
                DialogCancellationReason.newInstance(this, reasons, this, this).show();
            } else if (url.equals(AppConstants.getServerUrl(String.format("user/job/%s/cancel", jobId)))) {
                // A successful cancel leaves the screen at once, without showing
                // DialogRideCanceled.
                returnHome();
            }
        } catch (JSONException e) {
            // A malformed reply is only logged, and the screen keeps its state.
            Logger.error(false, e);
        }
    }
}
