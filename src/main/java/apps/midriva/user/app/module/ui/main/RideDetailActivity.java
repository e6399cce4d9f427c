/*
 * Shows one past or scheduled ride: it fetches the ride's details by job id and fills in status,
 * times, driver, fare and payment method. It also draws the tracked route on a map that the user
 * cannot pan or zoom. The detail wrapper stays hidden until the response is parsed into
 * jobDetails; setJobData then fills the views, draws the route and reveals it. On the map,
 * populateOnMap adds time bubbles built by getIcon, and getIcon updates routePadding. zoomRoute
 * reads routePadding only later, when the map has loaded, so the camera fit takes account of the
 * bubble size.
 */
package apps.midriva.user.app.module.ui.main;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.JobDetails;
import apps.midriva.user.app.data.models.JobLocation;
import apps.midriva.user.app.module.ui.handler.FareBreakDownHandler;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.base.GoogleMapActivity;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.DateUtils;
import apps.midriva.user.common.utils.Logger;
import apps.midriva.user.common.utils.PicassoUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.json.JSONException;
import org.json.JSONObject;

public class RideDetailActivity extends GoogleMapActivity implements View.OnClickListener {
    String jobId;
    private JobDetails jobDetails;
    /**
     * Ensures the camera is centred on the user's location only once, so later location updates do
     * not move it away from the route.
     */
    private boolean isFirstLocation = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_detail);
        setActionBar(getString(R.string.ride_details), true);
        // The same jobId is formatted into the request path here and again in onNetworkSuccess to
        // recognise the reply.
        jobId = getIntent().getStringExtra("job_id_extra_key");
        startTime = getIntent().getLongExtra("startTime", 0);
        // Hidden until setJobData has filled it, so half-empty fields are never shown.
        findViewById(R.id.ride_detail_wrapper).setVisibility(View.GONE);
        findViewById(R.id.report_issue).setOnClickListener(this);
        fetchJobDetails();
    }

    private void fetchJobDetails() {
        String url = String.format("user/job/%s/detail", jobId);
        HttpRequestItem requestItem = new HttpRequestItem(AppConstants.getServerUrl(url));
        requestItem.setHttpRequestType("GET");
        requestItem.setHeaderParams(AppUtils.getHeaderParams());
        Map<String, Object> params = new HashMap<>();
        params.put("country", AppConstants.getCountryName());
        requestItem.setParams(params);
        // The progress dialog is given to the network task while the detail request runs.
        Dialog progressDialog = getProgressDialog(false);
        new AppNetworkTask(progressDialog, this).execute(requestItem);
    }

    @Override
    public void moveToMyLocation(Location location) {
        super.moveToMyLocation(location);
        // The blue my-location dot is turned off on every update; the location is used only for
        // the first camera position.
        googleMap.setMyLocationEnabled(false);
        if (location == null) {
            return;
        }
        // The camera moves to the user's location at zoom 12 on the first non-null fix only;
        // zoomRoute later replaces this view with the route bounds.
        if (isFirstLocation) {
            CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(12).build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            isFirstLocation = false;
        }
    }

    @Override
    public void setMapProperties() {
        super.setMapProperties();
        // Gestures are disabled so the camera stays where zoomRoute puts it.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Consume marker clicks so nothing happens
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.report_issue) {
            // Before the details have loaded, tapping report issue does nothing, because the
            // support email comes from jobDetails.
            if (jobDetails != null)
                AppUtils.sendEmail(this, jobDetails.getSupportEmail());
        }
    }

    @Override
    public void onNetworkSuccess(HttpResponseItem responseItem) {
        super.onNetworkSuccess(responseItem);
        try {
            JSONObject responseObject = new JSONObject(responseItem.getResponse());
            if (responseObject.getInt("success") == 1) {
                // The comparison ignores case against the URL rebuilt from jobId; responses for
                // any other URL are skipped.
                if (responseItem.getHttpRequestUrl().equalsIgnoreCase(AppConstants.getServerUrl(String.format("user/job/%s/detail", jobId)))) {
                    responseObject = responseObject.getJSONObject("data");
                    // The "data" object is mapped by Gson onto JobDetails and kept in a field,
                    // which onClick and the map code read later.
                    jobDetails = new Gson().fromJson(responseObject.toString(), JobDetails.class);
                    setJobData();
                }
            } else {
                // A failed response shows only the server message; the wrapper stays hidden.
                showSnackBar(responseObject.getString("message"));
            }
        } catch (JSONException e) {
            // JSON errors are only logged, so the screen stays hidden and the user sees no
            // message.
            Logger.error(false, e);
        }

    }

    private void setJobData() {
        // The status views are filled first; the map and fare breakdown follow, and the wrapper is
        // revealed last.
        setDataOnStatus(jobDetails);
        findTextViewById(R.id.tv_pickup).setText(jobDetails.getPickupTitle());
        findTextViewById(R.id.tv_destination).setText(jobDetails.getDropOffTitle());
        findTextViewById(R.id.tv_driver_name).setText(jobDetails.getDriverName());
        findTextViewById(R.id.tv_vehicle_no).setText(jobDetails.getVehiclePlateNumber());
        PicassoUtils.picassoLoadImageOrPlaceHolder(this, findImageViewById(R.id.iv_driver_image), jobDetails.getDriverProfileImage(), R.drawable.profile_place_holder_light,
                (int) getResources().getDimension(R.dimen.dimen_50), (int) getResources().getDimension(R.dimen.dimen_50));
        ((MaterialRatingBar) findViewById(R.id.rb_driver_rating)).setRating(jobDetails.getDriverRating());
        FareBreakDownHandler.newInstance(this, jobDetails.getFareBreakDown(), jobDetails.getStatus()).initViews();
        List<JobLocation> jobLocations = jobDetails.getRideRouteTracking();
        // Routes with at most two tracked points get the pickup added in front and the drop-off at
        // the end. For example, an empty track becomes [pickup, drop], and a two-point track
        // becomes four points, so the start and end markers sit on the booked places.
        if (jobLocations.size() <= 2) {
            jobLocations.add(0, jobDetails.getPickupLocation());
            jobLocations.add(jobDetails.getDropLocation());
        }
        // The list is read again through the getter, and the additions above are visible here only
        // if it returns the same list object.
        populateOnMap(jobDetails.getRideRouteTracking());
        animate(R.id.ride_detail_wrapper);
        findViewById(R.id.ride_detail_wrapper).setVisibility(View.VISIBLE);
    }

    public void setPaymentMethod(JobDetails jobDetails) {
        // Each check is independent and ignores case; a method that matches none leaves the image
        // as the layout set it.
        if (jobDetails.getPaymentMethod().equalsIgnoreCase("Cash")) {
            findImageViewById(R.id.iv_amount_type_image).setImageResource(R.drawable.ic_cash);
        }
        if (jobDetails.getPaymentMethod().equalsIgnoreCase("Card")) {
            findImageViewById(R.id.iv_amount_type_image).setImageResource(R.drawable.ic_cc_visa);
        }
        if (jobDetails.getPaymentMethod().equalsIgnoreCase("Master")) {
            findImageViewById(R.id.iv_amount_type_image).setImageResource(R.drawable.ic_cc_mc);
        }
    }

    public void setDataOnStatus(JobDetails jobDetails) {
        // The label colour is reset first because only some of the branches below set their own
        // colour.
        findTextViewById(R.id.tv_amount_type).setTextColor(ContextCompat.getColor(this, R.color.text_primary));
        // Job type 2 shows the scheduled time and job type 1 shows the ride start time. Both are
        // stored in seconds and multiplied by 1000 for milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000.
        if (jobDetails.getJobType() == 2) {
            findTextViewById(R.id.tv_ride_status).setVisibility(View.VISIBLE);
            findTextViewById(R.id.tv_ride_status).setText("Scheduled at:");
            findTextViewById(R.id.tv_ride_date).setText(DateUtils.convertDateToUTC(jobDetails.getScheduledTime() * 1000L, "MMM dd, yyyy"));
            findTextViewById(R.id.tv_ride_time).setText(DateUtils.convertDateToUTC(jobDetails.getScheduledTime() * 1000L, "h:mm a"));

        } else if (jobDetails.getJobType() == 1) {
            findTextViewById(R.id.tv_ride_date).setText(DateUtils.convertDateToUTC(jobDetails.getRideStartTime() * 1000L, "MMM dd, yyyy"));
            findTextViewById(R.id.tv_ride_time).setText(DateUtils.convertDateToUTC(jobDetails.getRideStartTime() * 1000L, "h:mm a"));
        }

        // The amount, its icon and the time are hidden by default; only the status branches below
        // show them again.
        findImageViewById(R.id.iv_amount_type_image).setVisibility(View.GONE);
        findTextViewById(R.id.tv_ride_amount).setVisibility(View.GONE);
        findTextViewById(R.id.tv_ride_time).setVisibility(View.GONE);


        // Status strings are compared with exact case; an unknown status leaves the label as it
        // was and the amount hidden.
        if (jobDetails.getStatus().equals("Accepted")) {
            findTextViewById(R.id.tv_amount_type).setText(getString(R.string.accepted));
        } else if (jobDetails.getStatus().equals("Arriving")) {
            findTextViewById(R.id.tv_amount_type).setText(getString(R.string.arriving));
        } else if (jobDetails.getStatus().equals("Arrived")) {
            findTextViewById(R.id.tv_amount_type).setText(getString(R.string.arrived));
        } else if (jobDetails.getStatus().equals("InProgress")) {
            findTextViewById(R.id.tv_amount_type).setText(getString(R.string.in_progress));
            findTextViewById(R.id.tv_ride_time).setVisibility(View.VISIBLE);
            findTextViewById(R.id.tv_ride_amount).setVisibility(View.VISIBLE);
            findTextViewById(R.id.tv_ride_amount).setText(AppUtils.getAmount(jobDetails.getCurrency(), jobDetails.getFareBreakDown().getTotalAmount()));
            findTextViewById(R.id.tv_amount_type).setTextColor(ContextCompat.getColor(this, R.color.green));
        } else if (jobDetails.getStatus().equals("Cancelled")) {
            findTextViewById(R.id.tv_amount_type).setText(getString(R.string.cancelled));
            // For cancelled rides the map is hidden, but the route is still drawn on it later in
            // setJobData.
            mapView.setVisibility(View.GONE);
            findTextViewById(R.id.tv_ride_time).setVisibility(View.VISIBLE);
            findTextViewById(R.id.tv_amount_type).setTextColor(ContextCompat.getColor(this, R.color.red));
            findTextViewById(R.id.tv_ride_amount).setVisibility(View.VISIBLE);
            findTextViewById(R.id.tv_ride_amount).setText(AppUtils.getAmount(jobDetails.getCurrency(), jobDetails.getFareBreakDown().getTotalAmount()));
        } else if (jobDetails.getStatus().equals("Completed")) {
            findTextViewById(R.id.tv_amount_type).setText(getString(R.string.completed));
            findTextViewById(R.id.tv_ride_time).setVisibility(View.VISIBLE);
            findTextViewById(R.id.tv_amount_type).setTextColor(ContextCompat.getColor(this, R.color.text_primary_light));
            // Both job types show the same start-to-end range here, for example "9:05 AM - 9:40
            // AM", both formatted in UTC.
            if (jobDetails.getJobType() == 2) {
                findTextViewById(R.id.tv_ride_time).setText(DateUtils.convertDateToUTC(jobDetails.getRideStartTime() * 1000L, "h:mm a") + " - " + DateUtils.convertDateToUTC(jobDetails.getRideEndTime() * 1000L, "h:mm a"));

            } else if (jobDetails.getJobType() == 1) {
                findTextViewById(R.id.tv_ride_time).setText(DateUtils.convertDateToUTC(jobDetails.getRideStartTime() * 1000L, "h:mm a") + " - " + DateUtils.convertDateToUTC(jobDetails.getRideEndTime() * 1000L, "h:mm a"));
            }
            findImageViewById(R.id.iv_amount_type_image).setVisibility(View.VISIBLE);
            findTextViewById(R.id.tv_ride_amount).setVisibility(View.VISIBLE);
            findTextViewById(R.id.tv_ride_amount).setText(AppUtils.getAmount(jobDetails.getCurrency(), jobDetails.getFareBreakDown().getTotalAmount()));
            // The payment icon is set only for completed rides, the only branch that shows it.
            setPaymentMethod(jobDetails);
        }
    }

    long startTime;
    /**
     * Starts at 100 px and is replaced by half the width of the last bubble getIcon builds; it is
     * used as the padding when the route bounds are fitted.
     */
    int routePadding = 100;

    private void populateOnMap(List<JobLocation> rideRouteTracking) {
        // An empty route draws nothing and leaves the camera at the first-location view.
        if (rideRouteTracking.size() > 0) {
            JobLocation startLocation, endLocation, midPoint;
            // The first and last points mark the ends; with 5 points these are indices 0 and 4.
            startLocation = rideRouteTracking.get(0);
            endLocation = rideRouteTracking.get(rideRouteTracking.size() - 1);
            midPoint = rideRouteTracking.get(rideRouteTracking.size() / 2);
            // Anchor y 0 pins the top of the start bubble to the point, so it hangs below it;
            // anchor y 1 for the end pins its bottom, so it sits above. The two labels then
            // overlap less when the points are close.
            addIcon(DateUtils.convertDateToUTC(jobDetails.getRideStartTime() * 1000L, "h:mm a"), startLocation, 0.5f, 0f);
            addIcon(DateUtils.convertDateToUTC(jobDetails.getRideEndTime() * 1000L, "h:mm a"), endLocation, 0.5f, 1f);
            // The pickup and destination icons are centred exactly on the end points, under the
            // time bubbles.
            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(startLocation.getLatitude(), startLocation.getLongitude())).anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_dark));
            googleMap.addMarker(markerOptions);
            markerOptions = new MarkerOptions().position(new LatLng(endLocation.getLatitude(), endLocation.getLongitude())).anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_destination_black));
            googleMap.addMarker(markerOptions);
            ArrayList<LatLng> latLngList = new ArrayList<>();
            for (JobLocation location : rideRouteTracking) {
                latLngList.add(new LatLng(location.getLatitude(), location.getLongitude()));
            }
            if (rideRouteTracking.size() > 0) {
                googleMap.addPolyline(new PolylineOptions()
                        .addAll(latLngList)
                        .color(ContextCompat.getColor(this, R.color.color_accent)));
            }
            zoomRoute(latLngList);
        }
    }


    public void zoomRoute(List<LatLng> points) {
        // Returns early if the map is missing or there are no points, because
        // LatLngBounds.Builder.build() throws when nothing was included.
        if (googleMap == null || points == null || points.isEmpty())
            return;

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        final LatLngBounds bounds = builder.build();
        // The camera moves only once the map has loaded, because newLatLngBounds needs the map's
        // laid-out size; this callback replaces any one set earlier.
        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // routePadding is read when the callback runs, so it holds the value set by the
                // last getIcon call.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, routePadding));
            }
        });
    }

    private void addIcon(String time, JobLocation location, float anchorX, float anchorY) {
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(getIcon(time)))
                .position(new LatLng(location.getLatitude(), location.getLongitude())).anchor(anchorX, anchorY);

        googleMap.addMarker(markerOptions);
    }

    public Bitmap getIcon(String time) {
        // The time_info_window layout is inflated without a parent, so it must be measured and
        // laid out by hand before it can be drawn.
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.time_info_window, null, false);

        TextView timeTv = layout.findViewById(R.id.tv_time);

        timeTv.setText(time);

        // With UNSPECIFIED both ways, the view takes its natural size for the given text; layout
        // then uses that size.
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        // The drawing cache turns the laid-out view into a Bitmap that BitmapDescriptorFactory can
        // use as a marker icon.
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        Bitmap bitmap = layout.getDrawingCache();
        // Each bubble overwrites the padding; in populateOnMap the end-time bubble is built last,
        // so its half-width wins. A 180 px wide bubble gives 90 px of padding.
        routePadding = bitmap.getWidth() / 2;
        return bitmap;
    }
}
