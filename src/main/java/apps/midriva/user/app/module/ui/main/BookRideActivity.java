/*
 * Has two entry modes, chosen by whether "job_id_extra_key" is present. Without it, fetchEstimates
 * asks for prices and the answer opens DialogConfirmRequest; with it, the job's details are
 * fetched and DialogLocatingDriver opens directly. Every request goes through the static request
 * helper, and every answer returns to onNetworkSuccess, which tells them apart by URL. Choosing a
 * category opens the locating dialog and confirms the job. The confirm answer stores jobId, the
 * state that links these steps and that onEventReceived uses to filter socket events.
 */
package apps.midriva.user.app.module.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.EstimateModel;
import apps.midriva.user.app.data.models.JobDetails;
import apps.midriva.user.app.data.models.LocationData;
import apps.midriva.user.app.data.models.SeatingCapacity;
import apps.midriva.user.app.module.support.SocketService;
import apps.midriva.user.app.module.ui.dialogs.DialogConfirmRequest;
import apps.midriva.user.app.module.ui.dialogs.DialogLocatingDriver;
import apps.midriva.user.app.module.ui.interfaces.CategorySelectionCallback;
import apps.midriva.user.app.module.ui.interfaces.LocatingDriverCallback;
import apps.midriva.user.app.module.ui.interfaces.MoveOtherClass;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.base.BaseActivity;
import apps.midriva.user.common.base.GoogleMapActivity;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.Logger;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Books a ride from pickup to destination: the route on the map, the estimates of each category
 * in DialogConfirmRequest, then DialogLocatingDriver while the server looks for a driver. Started
 * by HomeFragment, or by MainActivity with the job that is still locating a driver.
 */
public class BookRideActivity extends GoogleMapActivity implements CategorySelectionCallback, MoveOtherClass, LocatingDriverCallback {
    private LocationData pickup;
    private LocationData destination;
    private boolean isSchedule;
    /**
     * Read with a default of 0 and sent only when isSchedule is set, through getScheduleParams.
     */
    private long scheduleTime;
    /**
     * Null for a fresh booking until the confirm answer sets it; while it is null, onEventReceived
     * ignores every event.
     */
    private String jobId;
    private DialogConfirmRequest dialogConfirmRequest;
    private DialogLocatingDriver dialogLocatingDriver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_ride);
        pickup = getIntent().getParcelableExtra("pick_up_location_key");
        destination = getIntent().getParcelableExtra("destination_location_key");
        isSchedule = getIntent().getBooleanExtra("isSchedule", false);
        scheduleTime = getIntent().getLongExtra("time_key", 0);
        jobId = getIntent().getStringExtra("job_id_extra_key");
        if (jobId == null) {
            fetchEstimates();
        } else {
            request(String.format("user/job/%s/detail", jobId), "GET", new HashMap<>());
        }
    }

    @Override
    public void setMapProperties() {
        super.setMapProperties();
        // Both pickup and destination must be present in the intent, or these lines throw.
        LatLng from = new LatLng(pickup.getLatitude(), pickup.getLongitude());
        LatLng to = new LatLng(destination.getLatitude(), destination.getLongitude());
        googleMap.addMarker(new MarkerOptions().position(from).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_dark)));
        googleMap.addMarker(new MarkerOptions().position(to).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_destination_black)));
        // A straight line between the two points is drawn, not a road route.
        googleMap.addPolyline(new PolylineOptions().addAll(Arrays.asList(from, to)).color(ContextCompat.getColor(this, R.color.color_accent)));
        // The bounds padding of 100 pixels keeps both markers away from the map edges.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(from).include(to).build(), 100));
    }

    /** Keeps the route above the bottom sheet that is this many pixels high. */
    public void setMargin(int margin) {
        View mapWrapper = findViewById(R.id.map_wrapper);
        ((ViewGroup.MarginLayoutParams) mapWrapper.getLayoutParams()).bottomMargin = margin;
        mapWrapper.requestLayout();
    }

    /** What DialogLocatingDriver adds to the request of a ride booked for later. */
    public Map<String, Object> getScheduleParams() {
        Map<String, Object> params = new HashMap<>();
        if (isSchedule) {
            params.put("scheduledTime", scheduleTime);
        }
        return params;
    }

    private void fetchEstimates() {
        Map<String, Object> params = new HashMap<>();
        params.put("srcLat", pickup.getLatitude());
        params.put("srcLong", pickup.getLongitude());
        params.put("destLat", destination.getLatitude());
        params.put("destLong", destination.getLongitude());
        request("user/job/estimate", "POST", params);
    }

    private void request(String endPoint, String type, Map<String, Object> params) {
        // The instance helper sends through this activity, so answers come back to its
        // onNetworkSuccess.
        request(this, endPoint, type, params);
    }

    /** Sends endPoint's request, with the session and the country, from a ride screen that gets its answer. */
    static void request(BaseActivity screen, String endPoint, String type, Map<String, Object> params) {
        HttpRequestItem requestItem = new HttpRequestItem(AppConstants.getServerUrl(endPoint));
        requestItem.setHttpRequestType(type);
        requestItem.setHeaderParams(AppUtils.getHeaderParams());
        // The country is put into the caller's own map, so every map passed in is changed in
        // place.
        params.put("country", AppConstants.getCountryName());
        requestItem.setParams(params);
        // The screen passed in receives the answer through its network callbacks.
        new AppNetworkTask(screen.getProgressDialog(false), screen).execute(requestItem);
    }

    private void showLocatingDriver(String vehicleId, String seatingId, String paymentMethod) {
        dialogLocatingDriver = DialogLocatingDriver.newInstance(this, pickup, destination, vehicleId, seatingId,
                this, paymentMethod, this, this);
        dialogLocatingDriver.show();
        // For a fresh booking jobId is still null here; the confirm answer sets it on the dialog
        // later.
        dialogLocatingDriver.setJobID(jobId);
    }

    @Override
    public void onSelectCategory(EstimateModel estimateModel, SeatingCapacity seatingCapacity) {
        // A null seating capacity sends a null seating id.
        showLocatingDriver(estimateModel.getVehicleId(), seatingCapacity == null ? null : seatingCapacity.getId(),
                estimateModel.getPaymentMethod());
        // The job is confirmed only after the locating dialog has been shown.
        dialogLocatingDriver.confirmJobRequest();
    }

    @Override
    public void onCancelCategory() {
        returnHome();
    }

    @Override
    public void onRemoveAppliedDiscount() {
        request("voucher/remove", "POST", new HashMap<>());
    }

    /** Back home: HomeFragment finished MainActivity when it started this screen. */
    @Override
    public void returnHome() {
        // Opens MainActivity in a cleared task, so this screen and everything below it are
        // dropped.
        goHome(this);
    }

    static void goHome(Activity screen) {
        screen.startActivity(new Intent(screen, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        screen.finish();
    }

    @Override
    public void driverLocated() {
        // On acceptance the dialog closes and CurrentRideActivity opens for the same jobId; this
        // screen then finishes.
        dialogLocatingDriver.dismiss();
        Intent intent = new Intent(this, CurrentRideActivity.class);
        intent.putExtra("job_id_extra_key", jobId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onEventReceived(Intent data) {
        super.onEventReceived(data);
        // Events for other jobs, or any event before a job id exists, are dropped.
        if (jobId == null || !jobId.equals(data.getStringExtra(SocketService.BROADCAST_JOB_ID))) {
            return;
        }
        String type = data.getStringExtra(SocketService.BROADCAST_INTENT_TYPE);
        if (SocketService.KEY_JOB_ACCEPTED.equals(type)) {
            driverLocated();
        } else if (SocketService.KEY_JOB_TIMEOUT.equals(type)) {
            // A timeout only informs the dialog, which stays open.
            dialogLocatingDriver.noDriverFound();
        }
    }

    @Override
    public void onNetworkSuccess(HttpResponseItem responseItem) {
        super.onNetworkSuccess(responseItem);
        String url = responseItem.getHttpRequestUrl();
        try {
            JSONObject response = new JSONObject(responseItem.getResponse());
            // Only the confirm URL is compared with the country query appended, e.g. the confirm
            // URL followed by "?country=" and the country name.
            boolean isConfirm = url.equals(AppConstants.getServerUrl("user/job/confirm") + "?country=" + AppConstants.getCountryName());
            if (response.getInt("success") != 1) {
                showSnackBar(response.getString("message"));
                // A failed confirm closes the locating dialog and fetches fresh estimates so the
                // user can choose again.
                if (isConfirm) {
                    dialogLocatingDriver.dismiss();
                    fetchEstimates();
                }
                return;
            }
            JSONObject data = response.getJSONObject("data");
            if (url.equals(AppConstants.getServerUrl("user/job/estimate"))) {
                // Gson turns the estimates array into EstimateModel objects, which the dialog
                // receives as BaseItems together with the discount state.
                List<EstimateModel> estimates = new Gson().fromJson(data.getJSONArray("estimates").toString(),
                        new TypeToken<List<EstimateModel>>() {
                        }.getType());
                dialogConfirmRequest = DialogConfirmRequest.newInstance(this, new ArrayList<BaseItem>(estimates), this,
                        data.getInt("isDiscountApplied"), data.getString("discountAmount"), this);
                dialogConfirmRequest.show();
            } else if (url.equals(AppConstants.getServerUrl("voucher/remove"))) {
                // After a voucher is removed, the dialog is closed and a fresh estimate replaces
                // it.
                dialogConfirmRequest.dismiss();
                fetchEstimates();
            } else if (isConfirm) {
                jobId = data.getString("jobId");
                dialogLocatingDriver.setJobID(jobId);
                // A scheduled ride has no driver to wait for yet, so the screen goes home;
                // otherwise the dialog stays open for socket events.
                if (isSchedule) {
                    dialogLocatingDriver.dismiss();
                    showToast(response.getString("message"));
                    returnHome();
                }
            } else if (url.equals(AppConstants.getServerUrl(String.format("user/job/%s/detail", jobId)))) {
                JobDetails jobDetails = new Gson().fromJson(data.toString(), JobDetails.class);
                // The vehicle and seating ids come from the intent, and only the payment method
                // comes from the job details.
                showLocatingDriver(getIntent().getStringExtra("vehicle_id_extra_key"),
                        getIntent().getStringExtra("seating_id_extra_key"), jobDetails.getPaymentMethod());
            }
        } catch (JSONException e) {
            // JSON errors are only logged; the screen stays as it was and shows no message.
            Logger.error(false, e);
        }
    }
}
