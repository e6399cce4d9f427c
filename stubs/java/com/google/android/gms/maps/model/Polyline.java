/*
 * Stand-in for Google Maps' Polyline (see com.google.android.gms.maps.MapView): a line through
 * points on the stand-in map, which can be read, changed or removed from the map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final List<Polyline> map;
    private List<LatLng> points;
    private final int color;

    /** Made by GoogleMap.addPolyline; the list is the map's polylines, which remove() leaves. */
    public Polyline(PolylineOptions options, List<Polyline> map) {
        this.map = map;
        points = new ArrayList<>(options.points);
        color = options.color;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public void remove() {
        map.remove(this);
    }
}
