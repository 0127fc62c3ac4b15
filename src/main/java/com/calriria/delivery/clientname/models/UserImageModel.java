/*
 * Pairs a bitmap with a checked flag for one image entry.
 */
package com.calriria.delivery.clientname.models;

import android.graphics.Bitmap;

public class UserImageModel {

    /**
     * The bitmap may be null, because the constructor stores whatever it is given.
     */
    private Bitmap bitmap = null;
    private boolean check = false;
    private String image;

    public UserImageModel(Bitmap bitmap, boolean check) {
        this.bitmap = bitmap;
        this.check = check;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isCheck() {
        return check;
    }

    public String getImage() {
        return image;
    }
}
