/*
 * Gives a fragment the same map and location wiring as GoogleMapActivity, reusing that class's
 * static helpers. The map is created in onViewCreated and stored in onMapReady, which starts
 * location updates or asks the host for permissions. Fixes flow through locationListener into
 * mLocation and moveToMyLocation. The MapView gets each lifecycle call until onDestroyView removes
 * the listener and releases the map.
 */
package apps.midriva.user.common.base;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import apps.midriva.user.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * A fragment with the map R.id.map, working as GoogleMapActivity does: once the map is ready,
 * moveToMyLocation gets the last known device location and every new fix. The location is asked
 * for by the host's checkPermissions, in one request with what calls need; the host hands on its answer.
 */
public class GoogleMapFragment extends BaseFragment implements OnMapReadyCallback {

    protected GoogleMap googleMap;
    protected MapView mapView;
    /**
     * Holds the latest fix, or null when none is known.
     */
    protected Location mLocation;

    private final LocationListener locationListener = location -> {
        mLocation = location;
        moveToMyLocation(location);
    };

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment's layout must contain R.id.map; each new view creates a new MapView.
        mapView = view.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // Without fine location, the host's checkPermissions asks for the location together with
        // the microphone and notifications. Its answer comes back through
        // onRequestPermissionsResult.
        if (GoogleMapActivity.hasLocationPermission(requireContext())) {
            startLocationUpdates();
        } else {
            ((BaseActivity) requireActivity()).checkPermissions();
        }
    }

    public void moveToMyLocation(Location location) {
    }

    private void startLocationUpdates() {
        // Uses the activity's helper, which returns the newest last known fix, or null, and
        // registers the listener with every enabled provider.
        mLocation = GoogleMapActivity.startLocationUpdates(requireContext(), locationListener);
        moveToMyLocation(mLocation);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // No request code is checked: any answer the host hands on starts updates once the map is
        // ready and fine location is granted.
        if (googleMap != null && GoogleMapActivity.hasLocationPermission(requireContext())) {
            startLocationUpdates();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null checks cover the times before onViewCreated and after onDestroyView.
        if (mapView != null) mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mapView != null) mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Updates are removed while the context is still attached, and before the map is
        // destroyed.
        GoogleMapActivity.stopLocationUpdates(requireContext(), locationListener);
        if (mapView != null) mapView.onDestroy();
        // Cleared so lifecycle calls after the view is gone skip the map.
        mapView = null;
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state is saved into the same bundle that onViewCreated passes to it.
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }
}
