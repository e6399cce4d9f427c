/*
 * Stand-in for Google Maps' GoogleMap (see MapView): the map's state without its drawing. It keeps
 * the camera position, the markers and the polylines that are added, moved and removed. Every
 * camera change fires the camera listeners on the main thread: moveCamera and animateCamera (which
 * lands at once) post move-started (REASON_DEVELOPER_ANIMATION) and then idle; a drag on the
 * MapView fires move-started (REASON_GESTURE) when it starts and idle when the finger lifts.
 * Nothing is drawn. Stand-in extras: getMarkers() and getPolylines(), what the map holds now.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition, view.getWidth(), view.getHeight(), density());
        mainHandler.post(() -> {
            cameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            cameraIdle();
        });
    }

    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Pans by a drag of (dx, dy) pixels, as the stand-in MapView's touch handling asks. */
    void panBy(float dx, float dy, boolean gestureStarts) {
        double scale = 256 * Math.pow(2, cameraPosition.zoom) * density();
        double x = CameraUpdate.mercatorX(cameraPosition.target) + dx / scale;
        double y = Math.max(0, Math.min(1, CameraUpdate.mercatorY(cameraPosition.target) + dy / scale));
        cameraPosition = new CameraPosition(CameraUpdate.fromMercator(x, y),
                cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing);
        if (gestureStarts) {
            cameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
    }

    void gestureEnded() {
        cameraIdle();
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private void cameraMoveStarted(int reason) {
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(reason);
        }
    }

    private void cameraIdle() {
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public final void clear() {
        markers.clear();
        polylines.clear();
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Nothing is drawn, so the location dot, the style and marker taps are accepted and ignored. */
    public final void setMyLocationEnabled(boolean enabled) {
    }

    public final boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /** The stand-in has no tiles to wait for: the callback runs once, on the main thread. */
    public final void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        mainHandler.post(callback::onMapLoaded);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
