/*
 * Lets the user choose one location, either pickup or destination as set by the "is_pick_up"
 * extra, and returns it on confirm as the "destination_location_key" extra. The user can type into
 * a search field with place predictions, tap a recent address loaded from the server, or pan the
 * map. Whichever way the user picks, the result goes into the shared pickupLoc, and the active
 * field shows its address. Typing is debounced before predictions are fetched, and text set by
 * code carries a view tag so that it triggers no lookup. Camera idles and place selections send a
 * reverse-geocode request to the server; that response and the recent-address response both come
 * back through onNetworkSuccess, which tells them apart by endpoint or URL.
 */
package apps.midriva.user.app.module.ui.main;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.business.MyJSONObject;
import apps.midriva.user.app.data.models.LocationData;
import apps.midriva.user.app.data.models.RecentAddress;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.base.GoogleMapActivity;
import apps.midriva.user.common.base.PlaceAutocompleteAdapter;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.Logger;
import apps.midriva.user.common.utils.OnSwipeTouchListener;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity serves as its own click, touch, focus, recent-row and place-selection listener, so
 * clicks are sorted out by view id in the switch statements below.
 */
public class ChooseLocationActivity extends GoogleMapActivity implements View.OnClickListener,  View.OnTouchListener,
        OnRecyclerViewItemClickListener, PlaceAutocompleteAdapter.OnPlaceSelectionListener,
        View.OnFocusChangeListener {

    private static final int BOOK_RIDE_REQUEST_CODE = 100;
    /**
     * The location being chosen, for pickup and destination alike; latitude and longitude of 0.0
     * mean nothing is chosen yet, which is the state resetLocation restores and btn_confirm checks
     * for.
     */
    LocationData pickupLoc;
    /**
     * Only the first non-null fix passed to moveToMyLocation centres the camera and seeds
     * pickupLoc, so later fixes never pull the map away from where the user has moved it.
     */
    private boolean isFirstLocation = true;
    /**
     * When true, the next camera idle skips setting the location and reverse geocoding; it is set
     * before a camera move made by code and cleared after every idle, so it suppresses exactly one
     * idle.
     */
    private boolean isNotMapTouched = false;
    private static final String TAG = "ChooseLocationActivity";
    private PlaceAutocompleteAdapter mAdapter;
    /**
     * Holds the pickup field or the destination field, picked once in initViews from
     * isPickUpEnabled, so in destination mode it refers to et_destination.
     */
    EditText etPickup;
    TextWatcher pickUpTextWatcher;
    NestedScrollView lvSuggestionWrapper;
    RecyclerView lvSuggestion;
    /**
     * Starts from the intent extra (true by default), then flips when the user taps, touches or
     * focuses one of the two fields.
     */
    boolean isPickUpEnabled = true;
    private boolean isFirstTime = true;
    private RecyclerView mRecentList;

    private RecentAddressAdapter mRecentAdapter;

    /**
     * Created in initPlacesClient and shared by the prediction adapter and by the place-details
     * fetch in onPlaceSelection.
     */
    PlacesClient placesClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location);
        setActionBar(true);
        isPickUpEnabled = getIntent().getBooleanExtra("is_pick_up", true);
        initViews();
        initPlacesClient();
        setPlacesRecyclerView();
        setPickupTextWatcher();
    }

    private void setRecyclerViewVisibility(CharSequence s) {
        // The suggestion list is shown only for a non-empty query, so clearing the field to ""
        // hides it.
        if (!TextUtils.isEmpty(s)) {
            lvSuggestion.setVisibility(View.VISIBLE);
        } else {
            lvSuggestion.setVisibility(View.GONE);
        }
    }

    private void initPlacesClient() {

        // Places must be initialized with the key from resources before createClient, or the
        // client cannot be made.
        Places.initialize(getApplicationContext(), getResources().getString(R.string.google_key));
        placesClient = Places.createClient(this);

    }

    private void setPlacesRecyclerView() {
        mAdapter = new PlaceAutocompleteAdapter(this, R.layout.row_place, placesClient);
        lvSuggestion = findViewById(R.id.lv_suggesion);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        lvSuggestion.setLayoutManager(mLayoutManager);
        lvSuggestion.setAdapter(mAdapter);
    }

    private void setPickupTextWatcher() {
        // This Handler is created during onCreate, so the runnables it posts run on the UI thread
        // and may touch views.
        Handler handler = new Handler();
        pickUpTextWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon that matches the active mode is shown only while the field has
                // text.
                findViewById(isPickUpEnabled ? R.id.ic_pickup_cross : R.id.ic_destination_cross).setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                // Each keystroke cancels the pending lookup and schedules a new one 500 ms later,
                // so typing "abc" quickly produces a single prediction request for "abc" rather
                // than three.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("TAG", "run: " + s.toString());
                        // A non-null tag means setTextProgrammatically filled the field, so no
                        // lookup is made; the tag is cleared afterwards so that the next edit by
                        // the user triggers a lookup again.
                        if (etPickup.getTag() == null) {
                            setRecyclerViewVisibility(s);
                            mAdapter.getPredictions(s.toString());
                        }
                        etPickup.setTag(null);
                    }
                }, 500);
            }

            public void afterTextChanged(Editable s) {

            }
        };
        etPickup.addTextChangedListener(pickUpTextWatcher);
    }

    // The tag tells the text watcher to skip the prediction lookup for this change.
    private void setTextProgrammatically(EditText editField, String text) {
        editField.setTag("Programmatically");
        editField.setText(text);
        // Text filled by code means a location has been picked, so this is the point where the
        // confirm button becomes visible.
        findViewById(R.id.rll_btn_confirm).setVisibility(View.VISIBLE);
    }

    /**
     * Wires up the views for the active mode and finally requests the recent addresses, whose
     * response is handled later in onNetworkSuccess.
     */
    private void initViews() {
        pickupLoc = new LocationData();
        findViewById(R.id.set_location_on_map).setOnClickListener(this);
        setUpRecentAdapter();
        etPickup = findViewById(isPickUpEnabled ? R.id.et_pickup : R.id.et_destination);
        // The wrapper of the other field is hidden, so only the field for the current mode is
        // shown.
        findViewById(isPickUpEnabled ? R.id.destination_wrapper : R.id.pickup_wrapper).setVisibility(View.GONE);
        lvSuggestionWrapper = findViewById(R.id.lv_suggesion_wrapper);
        etPickup.setOnTouchListener(this);
        etPickup.setOnClickListener(this);
        findViewById(R.id.ic_pickup_cross).setOnClickListener(this);
        findViewById(R.id.ic_destination_cross).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.iv_my_location).setOnClickListener(this);
        getPickRecentAddress();
    }

    private void setUpRecentAdapter() {
        mRecentList = findViewById(R.id.list_recent);
        initializeRecyclerView();
        // The adapter starts with no data; onNetworkSuccess fills it with the pickup and drop-off
        // lists.
        mRecentAdapter = new RecentAddressAdapter(null, this, isPickUpEnabled);
        mRecentList.setAdapter(mRecentAdapter);
        // A downward swipe on the recent list toggles the suggestion panel, and a press hides the
        // keyboard.
        mRecentList.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeBottom() {
                toggleSuggestion();

            }

            @Override
            public void onPress() {
                AppUtils.hideSoftKeyboard(ChooseLocationActivity.this);
            }
        });
    }

    private void initializeRecyclerView() {
        mRecentList.setNestedScrollingEnabled(false);
        mRecentList.setLayoutManager(new LinearLayoutManager(this));
        mRecentList.setHasFixedSize(false);
        mRecentList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    private List<RecentAddress> getAddresses(boolean isDummies) {
        List<RecentAddress> addresses = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            RecentAddress address = new RecentAddress();
            if (!isDummies) {
                address.setAddress(getString(R.string.this_is_temp));
            }
            addresses.add(address);
        }
        return addresses;
    }

    /**
     * The adapter is told which mode is active, then the header and the list are shown only when
     * the adapter reports at least one item for that mode.
     */
    private void updateRecentList() {
        mRecentAdapter.setIsPickUp(isPickUpEnabled);
        mRecentAdapter.notifyDataSetChanged();
        findViewById(R.id.tv_recent_address).setVisibility(mRecentAdapter.getItemCount() > 0
                ? View.VISIBLE
                : View.GONE);
        mRecentList.setVisibility(mRecentAdapter.getItemCount() > 0
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_confirm:
                // Both coordinates must be non-zero before the location is returned; otherwise a
                // toast asks the user to pick first.
                if (pickupLoc.getLatitude() != 0.0 && pickupLoc.getLongitude() != 0.0) {
                    Intent i = new Intent();
                    i.putExtra("destination_location_key", pickupLoc);
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    showToast("Select location first");
                }

                break;
            case R.id.set_location_on_map:
                toggleSuggestion();

                break;
            case R.id.ic_pickup_cross:
            case R.id.ic_destination_cross:
                // The icon hides itself and the location is reset. Setting "" goes through the
                // text watcher with no tag, so the debounced run hides the suggestion list and
                // asks for predictions of an empty string.
                view.setVisibility(View.GONE);
                resetLocation(pickupLoc);
                etPickup.setText("");
                AppUtils.hideSoftKeyboard(ChooseLocationActivity.this);

                break;
            case R.id.iv_my_location:
                onMyLocationClicked();
                break;

            // A tap on either field switches the mode that the recent list and the clear icon
            // follow.
            case R.id.et_pickup:
                isPickUpEnabled = true;

                break;
            case R.id.et_destination:
                isPickUpEnabled = false;

                break;
            default:
                break;
        }
    }

    /**
     * mLocation stays null until a fix arrives, and then the tap does nothing. Otherwise markers
     * are cleared and the camera animates to zoom 14; the idle that follows stores that point and
     * reverse-geocodes it.
     */
    private void onMyLocationClicked() {
        if (mLocation == null)
            return;

        googleMap.clear();
        googleMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(new LatLng(mLocation.getLatitude(),
                        mLocation.getLongitude()), 14));
    }

    private void resetLocation(LocationData loc) {
        loc.setLatitude(0.0d);
        loc.setLongitude(0.0d);
        loc.setAddress("");
    }

    @Override
    public void setMapProperties() {
        // Because the marker listener returns true, the event is consumed and the map's default
        // marker behaviour, moving the camera and opening the info window, never runs.
        super.setMapProperties();
        Log.d(TAG, "setMapProperties: ");

        googleMap.setMyLocationEnabled(false);

        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });

        googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            public void onCameraMoveStarted(int reason) {

                Log.e("map", "moveStarted");
            }
        });

        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {

            @Override
            public void onCameraIdle() {
                Log.e("map", "midle");
                if (!isNotMapTouched) {
                    setLocationData(
                            googleMap.getCameraPosition().target.latitude,
                            googleMap.getCameraPosition().target.longitude);
                    getGeoCoderAddress(googleMap.getCameraPosition().target.latitude,
                            googleMap.getCameraPosition().target.longitude, true);

                }
                isNotMapTouched = false;

            }
        });

    }

    private void setLocationData(double lat, double lng) {
        pickupLoc.setLatitude(lat);
        pickupLoc.setLongitude(lng);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void moveToMyLocation(Location location) {
        super.moveToMyLocation(location);

        Log.d(TAG, "moveToMyLocation: ");
        if (location == null) {
            return;
        }

        if (isFirstLocation) {
            setLocationData(location.getLatitude(), location.getLongitude());
            CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(12).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            isFirstLocation = false;
        }

    }

    /**
     * The address is stored in pickupLoc and shown through setTextProgrammatically, so the text
     * watcher skips the prediction lookup for it.
     */
    private void setAddressToEditField(final String address) {

        pickupLoc.setAddress(address);
        etPickup.setText(address);
        setTextProgrammatically(etPickup, address);

        AppUtils.hideSoftKeyboard(this);

    }

    private String parseAddressResults(String response) {
        String serverAddress = "Unknown location address";
        try {
            MyJSONObject myJSONObject = new MyJSONObject(response);
            if (myJSONObject.has("results")) {
                JSONArray addressArray = myJSONObject.getJSONArray("results");
                for (int i = 0; i < addressArray.length(); i++) {
                    JSONObject jsonAddress = addressArray.getJSONObject(i);
                    if (jsonAddress.has("formatted_address") && !jsonAddress.get("formatted_address").equals(null)) {
                        return jsonAddress.getString("formatted_address");
                    }
                }
            }
        } catch (JSONException e) {
            Logger.caughtException(e);
        }
        return serverAddress;
    }

    @Override
    public void onRecyclerViewItemClick(BaseRecyclerViewHolder holder) {
        // The flag is set before moveCamera, so the idle that follows this jump keeps the recent
        // address rather than overwriting it with a geocoded one.
        RecentAddress address = (RecentAddress) mRecentAdapter.getItemAt(holder.getAdapterPosition());
        if (address == null) return;

        setLocationData(address.getLatitude(), address.getLongitude());
        setAddressToEditField(address.getAddress());
        isNotMapTouched = true;
        googleMap.moveCamera(CameraUpdateFactory
                .newLatLngZoom(new LatLng(address.getLatitude(), address.getLongitude()), 14));
    }

    @Override
    public void onRecyclerViewChildItemClick(BaseRecyclerViewHolder holder, int id) {

    }

    @Override
    public void onPlaceSelection(int position) {
        // If the adapter is missing or empty there is no prediction at that position, so nothing
        // is fetched.
        if (mAdapter == null || mAdapter.getItemCount() <= 0) {
            return;
        }

        final AutocompletePrediction item = mAdapter.getItem(position);
        // Only the id, name, coordinates and address are requested, which are the fields that the
        // success handler reads.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG,
                Place.Field.ADDRESS);

        @SuppressWarnings("deprecation") FetchPlaceRequest fetchPlaceRequest = FetchPlaceRequest.builder(item.getPlaceId(), placeFields).build();
        // On success the field and the location are filled from the place details, the camera
        // jumps to zoom 14, and the panel is toggled shut. The geocode response and the next
        // camera idle may replace the shown text with the server's primaryAddress.
        placesClient.fetchPlace(fetchPlaceRequest).addOnSuccessListener((response) -> {
            Place place = response.getPlace();
            setAddressToEditField(place.getAddress());
            getGeoCoderAddress(place.getLatLng().latitude, place.getLatLng().longitude, true);
            setLocationData(place.getLatLng().latitude, place.getLatLng().longitude);
            hideSuggestions();
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(place.getLatLng().latitude, place.getLatLng().longitude), 14));
            toggleSuggestion();
        }).addOnFailureListener((exception) -> {
            // Failures other than ApiException pass silently; a failed fetch leaves the field and
            // pickupLoc as they were.
            if (exception instanceof ApiException) {
                Log.e("TAG", "Place not found: " + exception.getMessage());
            }
        });

    }

    private void hideSuggestions() {
        findViewById(R.id.lv_suggesion).setVisibility(View.GONE);
    }

    public void getGeoCoderAddress(double latitude, double longitude, boolean silent) {
        // The URL is kept in a field so that onNetworkSuccess can recognise the geocode reply by
        // comparing the request URL.
        getGeoCoderAddressURL = AppConstants.getServerUrl("user/google/places") + "?country=" + AppConstants.getCountryName();
        HttpRequestItem requestItem = new HttpRequestItem(getGeoCoderAddressURL);
        requestItem.setHttpRequestType("POST");
        Map<String, Object> params = new HashMap<>();
        // The body's country comes from the stored "locale" preference, with "Belize" used when
        // none is stored, while the query string uses AppConstants.
        params.put("country", SharedPreferenceManager.getInstance().read("locale", "Belize"));
        params.put("latitude", latitude);
        params.put("longitude", longitude);

        requestItem.setParams(params);
        requestItem.setHeaderParams(AppUtils.getHeaderParams());
        // A silent request runs without a progress dialog; the calls in this activity always pass
        // true.
        AppNetworkTask appNetworkTask = new AppNetworkTask(silent ? null : getProgressDialog(false), ChooseLocationActivity.this);
        appNetworkTask.execute(requestItem);

    }

    /**
     * The animation is chosen from the current visibility: a GONE panel slides up, becoming
     * visible when the slide starts and showing the keyboard when it ends; any other state slides
     * down and the panel is set to GONE at the end.
     */
    public void toggleSuggestion() {
        Animation slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                AppUtils.hideSoftKeyboard(ChooseLocationActivity.this);
            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                lvSuggestionWrapper.setVisibility(View.GONE);
            }
        });
        Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                lvSuggestionWrapper.setVisibility(View.VISIBLE);
                AppUtils.hideSoftKeyboard(ChooseLocationActivity.this);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                AppUtils.showSoftKeyboard(ChooseLocationActivity.this);
            }
        });
        if (lvSuggestionWrapper.getVisibility() == View.GONE)
            lvSuggestionWrapper.startAnimation(slideUpAnimation);
        else lvSuggestionWrapper.startAnimation(slideDownAnimation);
    }

    private void getPickRecentAddress() {
        // The endpoint string given here is the one onNetworkSuccess compares against to recognise
        // the recent-address reply.
        HttpRequestItem requestItem = new HttpRequestItem("user/recent/jobs", "");
        requestItem.setHeaderParams(AppUtils.getHeaderParams());
        AppNetworkTask appNetworkTask = new AppNetworkTask(null, ChooseLocationActivity.this);
        appNetworkTask.execute(requestItem);

    }

    @Override
    public void onNetworkSuccess(HttpResponseItem response) {
        super.onNetworkSuccess(response);
        try {
            JSONObject responseObj = new JSONObject(response.getResponse());
            JSONObject dataObj = responseObj.getJSONObject("data");

            if (responseObj.getInt("success") == 1) {

                if (response.getHttpRequestEndPoint().equals("user/recent/jobs")) {

                    JSONArray pickUpArray;
                    JSONArray dropOffArray;

                    List<BaseItem> pickList = new ArrayList<>();
                    List<BaseItem> dropList = new ArrayList<>();

                    // Missing arrays are treated as empty, so the lists stay empty and
                    // updateRecentList hides the header.
                    if (dataObj.has("pickUpAddresses")) {
                        pickUpArray = dataObj.getJSONArray("pickUpAddresses");
                    } else {
                        pickUpArray = new JSONArray();
                    }

                    if (dataObj.has("dropOffAddresses")) {
                        dropOffArray = dataObj.getJSONArray("dropOffAddresses");
                    } else {
                        dropOffArray = new JSONArray();
                    }

                    if (pickUpArray.length() > 0) {
                        // If Gson fails, the list keeps its empty initial value instead of
                        // becoming null.
                        try {
                            Type type = new TypeToken<List<RecentAddress>>() {
                            }.getType();
                            pickList = new Gson().fromJson(pickUpArray.toString(), type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (dropOffArray.length() > 0) {
                        try {
                            Type type = new TypeToken<List<RecentAddress>>() {
                            }.getType();
                            dropList = new Gson().fromJson(dropOffArray.toString(), type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (mRecentAdapter != null) {
                        mRecentAdapter.setPickUpAddresses(pickList);
                        mRecentAdapter.setDropOffAddresses(dropList);
                        mRecentAdapter.notifyDataSetChanged();

                    }


                    updateRecentList();

                } else if (response.getHttpRequestUrl().equals(getGeoCoderAddressURL)) {
                    // The server's primaryAddress becomes the shown text and pickupLoc's address,
                    // while the coordinates set before the request stay unchanged.
                    setAddressToEditField(dataObj.getString("primaryAddress"));
                }

            }
        } catch (JSONException e) {
            Logger.caughtException(e);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        Log.d(TAG, "onFocusChange: ");
        if (hasFocus) {
            if (view.getId() == R.id.et_pickup) {
                isPickUpEnabled = true;
            } else if (view.getId() == R.id.et_destination) {
                isPickUpEnabled = false;
            }
            if (lvSuggestionWrapper.getVisibility() != View.VISIBLE)
                toggleSuggestion();
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the finger-up event switches the mode, refreshes the recent list for it and opens
        // the panel. Returning false leaves the event for the EditText itself, so the cursor and
        // keyboard still work.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (view.getId() == R.id.et_pickup) {
                isPickUpEnabled = true;
                updateRecentList();
            } else if (view.getId() == R.id.et_destination) {
                isPickUpEnabled = false;
                updateRecentList();
            }
            if (lvSuggestionWrapper.getVisibility() != View.VISIBLE)
                toggleSuggestion();
        }
        return false;
    }


}
