package com.calriria.delivery.clientname.models;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A new instance starts with a null bitmap, a null image and check set to false.
 */
public class ReportImageModel implements Serializable {


    private Bitmap bitmap = null;
    private boolean check = false;
    private String image;


    public ReportImageModel(){
    }

    public ReportImageModel(Bitmap bitmap, boolean check) {
        this.bitmap = bitmap;
        this.check = check;
    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean getCheck() {
        return check;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public void setCheck(Boolean check) {
        this.check = check;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
