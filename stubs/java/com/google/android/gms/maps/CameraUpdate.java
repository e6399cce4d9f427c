/*
 * Stand-in for Google Maps' CameraUpdate (see MapView): where a camera move lands, worked out from
 * the current camera and the map view's size on the Web Mercator world (256 px wide at zoom 0).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition applyTo(CameraPosition current, int width, int height, float density) {
        if (bounds == null) {
            return position;
        }
        double west = mercatorX(bounds.southwest), east = mercatorX(bounds.northeast);
        double north = mercatorY(bounds.northeast), south = mercatorY(bounds.southwest);
        LatLng center = fromMercator((west + east) / 2, (north + south) / 2);
        float zoom = current.zoom;
        double spanX = east - west, spanY = south - north;
        if (width > 2 * padding && height > 2 * padding && (spanX > 0 || spanY > 0)) {
            double fitX = spanX > 0 ? (width - 2 * padding) / (spanX * 256 * density) : Double.MAX_VALUE;
            double fitY = spanY > 0 ? (height - 2 * padding) / (spanY * 256 * density) : Double.MAX_VALUE;
            zoom = (float) Math.max(2, Math.min(21, Math.log(Math.min(fitX, fitY)) / Math.log(2)));
        }
        return new CameraPosition(center, zoom, current.tilt, current.bearing);
    }

    /** Position across the world, 0 at 180° W to 1 at 180° E. */
    static double mercatorX(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    /** Position down the world, 0 at the top of the Mercator square to 1 at its bottom. */
    static double mercatorY(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromMercator(double x, double y) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }
}
