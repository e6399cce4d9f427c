/*
 * Stand-in for Google Maps' BitmapDescriptor (see com.google.android.gms.maps.MapView): the image a
 * marker would show, a drawable resource or a bitmap. The stand-in map draws no markers.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
