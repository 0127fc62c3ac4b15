// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.annotations.Icon (renderer not runnable here):
// a marker image as a bitmap.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

public class Icon {
    private final Bitmap bitmap;

    Icon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
