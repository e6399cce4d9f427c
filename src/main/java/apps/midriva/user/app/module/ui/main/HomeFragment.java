/*
 * Home booking screen drawn over a map. It centres on the user's first location fix, lets the user
 * pick pickup and drop-off places through ChooseLocationActivity, and offers a choice between an
 * on-demand and a scheduled ride. A schedule time is picked through CalenderBookingActivity and
 * read from the static scheduleModel when request 203 returns. On the first fix the coordinates
 * are also posted to the server's places endpoint, and the country in the reply is saved as the
 * locale preference. Once pickup, drop-off and, for scheduled rides, a time are set,
 * goToNextActivity starts BookRideActivity and finishes the host activity.
 */
package apps.midriva.user.app.module.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import apps.midriva.user.R;
import apps.midriva.user.app.business.MyJSONObject;
import apps.midriva.user.app.data.models.LocationData;
import apps.midriva.user.app.data.models.ScheduleModel;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.base.GoogleMapFragment;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.DateUtils;
import apps.midriva.user.common.utils.Logger;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class HomeFragment extends GoogleMapFragment implements View.OnClickListener {

    private AppNetworkTask mAppNetworkTask;
    /**
     * One-shot flags: the first non-null location centres the map and, that one time, triggers the
     * region lookup.
     */
    private boolean isFirstLocation = true,isRegionLocation = true;
    /**
     * Written only by onMyLocationClicked, from the latest known fix.
     */
    private double latitude = 0, longitude = 0;
    /**
     * Static and public, so it can be reached outside this fragment. It is recreated in
     * onViewCreated and after a booking is launched, and read when request 203 returns.
     */
    public static ScheduleModel scheduleModel;
    /**
     * These start as empty objects (see onCreate). goToNextActivity treats a zero latitude or
     * longitude as a place not yet chosen.
     */
    LocationData pickupLoc, dropLoc;
    private static final int BOOK_RIDE_REQUEST_CODE = 100,PICKUP_RIDE_REQUEST_CODE=102,DROPOFF_RIDE_REQUEST_CODE=104;
    /**
     * Kept so that onNetworkSuccess can recognise the places response by exact URL equality.
     */
    public String getGeoCoderAddressUrl = "";


    /**
     * True after the Schedule option is chosen and false after On demand. It decides whether
     * goToNextActivity requires a saved time.
     */
    Boolean scheduledJob = false;
    // The schedule time last saved in the calendar: one picked there and not saved is not booked
    private long savedTime = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // Created in onCreate rather than onViewCreated, so goToNextActivity can read them
            // before any place is picked, and a recreated view does not erase places already
            // picked.
            pickupLoc = new LocationData();
            dropLoc = new LocationData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts with an empty schedule, discarding any time left in the static
        // model.
        scheduleModel=new ScheduleModel();
        view.findViewById(R.id.destination_wrapper).setOnClickListener(this);
        getView().findViewById(R.id.iv_my_loc_sp).setOnClickListener(this);
        getView().findViewById(R.id.rl_on_demand).setOnClickListener(this);
        getView().findViewById(R.id.rl_schedule).setOnClickListener(this);
        getView().findViewById(R.id.tv_booking_pickup_location).setOnClickListener(this);
        getView().findViewById(R.id.tv_booking_drop_off_location).setOnClickListener(this);
        getView().findViewById(R.id.rl_btn_section).setOnClickListener(this);
        getView().findViewById(R.id.rl_select_schedule_date_container).setOnClickListener(this);
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Re-centres the map on the latest known fix at zoom 14. googleMap.clear() removes every
     * marker first, so only the home marker remains afterwards. Without a fix the method does
     * nothing.
     */
    private void onMyLocationClicked() {
        if (mLocation == null) {
            return;
        }
     latitude = mLocation.getLatitude();
     longitude = mLocation.getLongitude();
        googleMap.clear();
        googleMap.animateCamera((CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14f)));
        Marker locationMarker = googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .anchor(0.5f, 0.5f)
                .draggable(false));
        locationMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_marker));

    }

    @Override
    public void moveToMyLocation(Location location) {
        super.moveToMyLocation(location);
        // The built-in my-location layer is turned off; the custom home marker shows the position
        // instead.
        googleMap.setMyLocationEnabled(false);
        if (location == null) {
            return;
        }
        // Only the first non-null fix moves the camera (instantly, at zoom 12) and adds a marker.
        // Later fixes leave the map alone.
        if (isFirstLocation) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(location.getLatitude(), location.getLongitude()))
                    .zoom(12F)
                    .build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(location.getLatitude(), location.getLongitude()))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_marker)));
            isFirstLocation = false;
            if(isRegionLocation){
                getGeoCoderAddress(location.getLatitude(), location.getLongitude(), true);
                isRegionLocation=false;
            }
        }
    }


    /**
     * Posts the coordinates to the server's places endpoint, and the reply is handled in
     * onNetworkSuccess. With status true no progress dialog is shown, as in the background lookup
     * from moveToMyLocation.
     */
    public void getGeoCoderAddress(double latitude, double longitude, boolean status) {
        String url = getGeoCoderAddressUrl = AppConstants.getServerUrl("user/google/places");
        HttpRequestItem httpRequestItem = new HttpRequestItem(url);
        httpRequestItem.setHttpRequestType("POST");
        Map<String, Object> params = new HashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        httpRequestItem.setParams(params);
        httpRequestItem.setHeaderParams(AppUtils.getHeaderParams());
        new AppNetworkTask(status ? null : getProgressDialog(false), this).execute(httpRequestItem);
    }

    /**
     * Builds a Google Geocoding request, where latlng takes the form lat,lng (for example
     * 12.5,77.1). Its reply is recognised by the geocode path in onNetworkSuccess.
     */
    private void getAddressString(double latitude, double longitude) {
        HttpRequestItem httpRequestItem = new HttpRequestItem("https://maps.googleapis.com/maps/api/geocode/json");
        Map<String, Object> params = new HashMap<>();
        params.put("latlng", latitude + "," + longitude);
        params.put("sensor", true);
        params.put("key", getString(R.string.google_key));
        httpRequestItem.setParams(params);
        mAppNetworkTask = new AppNetworkTask(null, this);
        mAppNetworkTask.execute(httpRequestItem);
    }

    @Override
    public void onNetworkSuccess(HttpResponseItem httpResponseItem) {
        super.onNetworkSuccess(httpResponseItem);
        // Responses are routed by request URL: geocode replies are matched by a substring of the
        // path, and the places reply by exact match with the stored URL.
        if (httpResponseItem.getHttpRequestUrl().contains("maps/api/geocode/json")) {
        } else if(httpResponseItem.getHttpRequestUrl().equals(getGeoCoderAddressUrl)){
            parseRegionAddress(httpResponseItem.getResponse());
        }
    }

    /**
     * Expects an object whose data member holds a country string, which is stored under the locale
     * preference key. On malformed JSON or a missing key, the exception is logged and the
     * preference is left unchanged.
     */
    private void parseRegionAddress(String result){
        try {
            JSONObject response = new JSONObject(result);
            JSONObject jsonObject = response.getJSONObject("data");
            Log.d("TAG", "parseRegionAddress: "+jsonObject.getString("country"));
            SharedPreferenceManager.getInstance().save("locale", jsonObject.getString("country"));
        } catch (JSONException e) {
            Logger.caughtException(e);
        }
    }

    /**
     * Returns the first result that has a usable formatted_address. It returns the fixed fallback
     * text when there are no results, when none has an address, or when parsing fails.
     */
    private String parseAddressResults(String result) {
        try {
            MyJSONObject jsonObject = new MyJSONObject(result);
            if (jsonObject.has("results")) {
                JSONArray jsonArray = jsonObject.getJSONArray("results");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject location = jsonArray.getJSONObject(i);

                    // The equals(null) test catches JSON null values, because the org.json null
                    // sentinel reports itself equal to null.
                    if (location.has("formatted_address") && !location.get("formatted_address").equals(null)) {
                        return location.getString("formatted_address");

                    }
                }
            }
        } catch (JSONException e) {
            Logger.caughtException(e);
        }
        return "Unknown location address";
    }

    private void unSelectOnDemand(){
        findTextViewById(R.id.tv_on_demand).setTextColor(requireActivity().getResources().getColor(R.color.text_primary_light));
        findViewById(R.id.rl_on_demand).setBackgroundTintList(null);
        findViewById(R.id.rl_on_demand).setBackground(requireActivity().getResources().getDrawable(R.drawable.full_rounded));
    }

    /**
     * Request code 203 is the literal that onActivityResult matches to read the schedule time.
     */
    private void gotoCalenderPickUp() {
        Intent intent=new Intent(getContext(), CalenderBookingActivity.class);
        startActivityForResult(intent,203);
    }

    private void unSelectSchedule(){
        findTextViewById(R.id.tv_schedules).setTextColor(requireActivity().getResources().getColor(R.color.text_primary_light));
        findViewById(R.id.rl_schedule).setBackgroundTintList(null);
        findViewById(R.id.rl_schedule).setBackground(requireActivity().getResources().getDrawable(R.drawable.full_rounded));
    }

    /**
     * Schedule mode: shows the drop-off row and the date container, and marks the Schedule button
     * with the primary-dark tint. onClick pairs this with unSelectOnDemand, so only one mode looks
     * selected.
     */
    private void selectSchedule() {
        scheduledJob = true;
        findViewById(R.id.rl_drop_off).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_drop_off).setEnabled(true);
        findViewById(R.id.iv_booking_drop_off_location).setBackgroundResource(R.drawable.arrow_next);
        findViewById(R.id.rl_select_schedule_date_container).setVisibility(View.VISIBLE);
        findTextViewById(R.id.tv_booking_drop_off_location).setTextColor(getResources().getColor(R.color.black));
        findTextViewById(R.id.tv_schedules).setTextColor(requireActivity().getResources().getColor(R.color.white));
        findViewById(R.id.rl_schedule).setBackground(requireActivity().getResources().getDrawable(R.drawable.full_rounded));
        findViewById(R.id.rl_schedule).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
    }

    /**
     * Works like selectSchedule but for On demand, and it hides the date container. A time saved
     * earlier stays in savedTime but is no longer required.
     */
    private void selectOnDemand() {
        scheduledJob = false;
        findViewById(R.id.rl_drop_off).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_drop_off).setEnabled(true);
        findViewById(R.id.iv_booking_drop_off_location).setBackgroundResource(R.drawable.arrow_next);
        findViewById(R.id.rl_select_schedule_date_container).setVisibility(View.GONE);
        findTextViewById(R.id.tv_booking_drop_off_location).setTextColor(getResources().getColor(R.color.black));
        findTextViewById(R.id.tv_on_demand).setTextColor(getResources().getColor(R.color.white));
        findViewById(R.id.rl_on_demand).setBackground(getResources().getDrawable(R.drawable.full_rounded));
        findViewById(R.id.rl_on_demand).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. For the two place codes, the data extras must hold
        // the destination_location_key parcel, which replaces the stored place and its label.
        if (resultCode == Activity.RESULT_OK)
            if (requestCode == PICKUP_RIDE_REQUEST_CODE) {
                pickupLoc = data.getExtras().getParcelable("destination_location_key");
                findTextViewById(R.id.tv_booking_pickup_location).setText(pickupLoc.getAddress());
            } else if (requestCode == DROPOFF_RIDE_REQUEST_CODE) {
                dropLoc = data.getExtras().getParcelable("destination_location_key");
                findTextViewById(R.id.tv_booking_drop_off_location).setText(dropLoc.getAddress());
            } else if (requestCode == 203) {
                // savedTime is copied from the shared model only here, so a time picked in the
                // calendar counts only once that screen returns RESULT_OK.
                savedTime = scheduleModel.getTimeLong();
                Log.e("time: ", scheduleModel.getStringTime());
                Log.e("time2: ", scheduleModel.getStringTime());
                setScheduledTime();
            }
    }

    private void setScheduledTime() {
        // getTimeLong is in seconds, so it is multiplied by 1000 for convertDate, which takes
        // milliseconds: 3600 becomes 3,600,000 ms. A value of zero shows the prompt instead.
        findTextViewById(R.id.tv_booking_pick_by_location).setText((scheduleModel.getTimeLong() == 0) ? getString(R.string.select_schedule_time) : DateUtils.convertDate(scheduleModel.getTimeLong() * 1000, "hh:mm a, dd MMMM yyyy"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_loc_sp:
                onMyLocationClicked();
                break;
            case R.id.tv_booking_pickup_location:
                Intent pickUpIntent = new Intent(getActivity(), ChooseLocationActivity.class);
                startActivityForResult(pickUpIntent, PICKUP_RIDE_REQUEST_CODE);
                break;
            case R.id.tv_booking_drop_off_location:
                Intent dropOffIntent = new Intent(getActivity(), ChooseLocationActivity.class);
                dropOffIntent.putExtra("is_pick_up", false);
                startActivityForResult(dropOffIntent, DROPOFF_RIDE_REQUEST_CODE);
                break;
            // The two mode buttons act as a pair: the chosen one is selected and the other is
            // reset.
            case R.id.rl_on_demand:
                selectOnDemand();
                unSelectSchedule();
                break;
            case R.id.rl_schedule:
                selectSchedule();
                unSelectOnDemand();
                break;
            case R.id.rl_select_schedule_date_container:
                gotoCalenderPickUp();
                break;
            case R.id.rl_btn_section:
                goToNextActivity();
                break;
            default:
                break;
        }
    }

    private void goToNextActivity() {
        // Checks run in order: pickup, then drop-off, then schedule time. The first missing one
        // shows its toast and stops the method.
        if (pickupLoc.getLatitude() != 0 && pickupLoc.getLongitude() != 0) {
            if (dropLoc.getLatitude() != 0 && dropLoc.getLongitude() != 0) {
                if (scheduledJob && savedTime == 0) {
                    showToast(getString(R.string.schedule_time_required));
                    return;
                }
                Intent intent = new Intent(requireContext(), BookRideActivity.class);
                intent.putExtra("pick_up_location_key", pickupLoc);
                intent.putExtra("destination_location_key", dropLoc);
                intent.putExtra("isSchedule",scheduledJob);
                // Passed in seconds, as stored in scheduleModel; it is 0 unless a schedule time
                // was saved.
                intent.putExtra("time_key", savedTime);
                startActivityForResult(intent, BOOK_RIDE_REQUEST_CODE);
                // The shared model is reset and the host activity finished right after launching,
                // so the next home screen starts with no schedule time.
                scheduleModel=new ScheduleModel();
                requireActivity().finish();
            } else {
                showToast(getString(R.string.please_confirm_your_drop));
            }
        } else {
            showToast(getString(R.string.please_confirm_your_pickup));
        }
    }

    public void showToast(String message) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show();
    }

}
