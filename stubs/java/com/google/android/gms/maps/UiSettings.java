/*
 * Stand-in for Google Maps' UiSettings (see MapView). Turning all gestures off stops the stand-in
 * MapView from panning the camera when dragged. The stand-in draws no my-location button, so that
 * setting is accepted and ignored.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    boolean gesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
