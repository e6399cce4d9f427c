/*
 * Connects a MapView in the layout to the activity's lifecycle and to device location.
 * onContentChanged finds the map and requests it asynchronously; onMapReady stores it, calls
 * setMapProperties, and then either starts location updates or asks for the permission. The
 * permission answer starts the updates once the map is ready. Every provider's fixes flow through
 * locationListener into mLocation and the moveToMyLocation hook until onDestroy removes the
 * listener.
 */
package apps.midriva.user.common.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import apps.midriva.user.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * A screen with the map R.id.map: once the map is ready, setMapProperties is called, and then
 * moveToMyLocation with the last known device location (null when there is none) and with every
 * new fix. The location permission is asked for when it is missing.
 */
public class GoogleMapActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Package-visible so BaseActivity.checkPermissions and GoogleMapFragment can request the same
     * pair.
     */
    static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Kept different from BaseActivity's 7001 so the answer to this request is recognised here.
     */
    static final int LOCATION_REQUEST_CODE = 7002;

    protected GoogleMap googleMap;
    protected MapView mapView;
    protected Location mLocation;
    protected String getGeoCoderAddressURL = "";
    /**
     * Held because the map is looked up after onCreate, once the content view is set.
     */
    private Bundle savedState;

    private final LocationListener locationListener = location -> {
        // mLocation always holds the most recent fix before the hook sees it.
        mLocation = location;
        moveToMyLocation(location);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // setContentView triggers this; the null check means only the first layout wires the map.
        // That layout must contain R.id.map.
        if (mapView == null) {
            mapView = findViewById(R.id.map);
            mapView.onCreate(savedState);
            mapView.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        setMapProperties();
        // Only fine location is checked; without it, the request goes through OneRequestAtATime
        // and may wait behind another request.
        if (hasLocationPermission(this)) {
            startLocationUpdates();
        } else {
            ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, LOCATION_REQUEST_CODE);
        }
    }

    @SuppressLint("MissingPermission")
    public void setMapProperties() {
        // The my-location layer is turned on only when fine location is granted.
        googleMap.setMyLocationEnabled(hasLocationPermission(this));
    }

    /**
     * Hook for subclasses; the location passed may be null when no fix is known yet.
     */
    public void moveToMyLocation(Location location) {
    }

    private void startLocationUpdates() {
        // Updates are registered before the first call, so fixes that follow also reach the hook.
        mLocation = startLocationUpdates(this, locationListener);
        moveToMyLocation(mLocation);
    }

    static boolean hasLocationPermission(Context context) {
        // Coarse location alone counts as not granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks each enabled provider for updates and returns the newest last known fix, or null. */
    @SuppressLint("MissingPermission")
    static Location startLocationUpdates(Context context, LocationListener listener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        // Only enabled providers are used. For example, a GPS fix at time 1000 and a network fix
        // at 2000 make the network fix the one returned.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
            // An update arrives after at least 5000 ms and a move of 10 m, both limits applying,
            // for each provider.
            locationManager.requestLocationUpdates(provider, 5000L, 10f, listener);
        }
        return last;
    }

    static void stopLocationUpdates(Context context, LocationListener listener) {
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The map has to be ready first; if it is not, onMapReady starts the updates instead when
        // it runs.
        if (requestCode == LOCATION_REQUEST_CODE && googleMap != null && hasLocationPermission(this)) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The MapView has to receive each lifecycle call; the null checks cover a layout that has
        // not been set yet.
        if (mapView != null) mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused and stopped before the superclass; on the way up it is started and
        // resumed after it.
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (mapView != null) mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the map is destroyed, so no fix reaches a destroyed map.
        stopLocationUpdates(this, locationListener);
        if (mapView != null) mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView restore itself from the bundle that onCreate passes in.
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }
}
