/*
 * Pairs an optional Bitmap with a boolean check flag and an image string. The Bitmap is transient,
 * so default serialization skips it. writeObject appends it as PNG bytes, or null when there is no
 * bitmap, and readObject decodes that trailer back into a Bitmap.
 */
package com.calriria.delivery.clientname.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ReportImageModel implements Serializable {


    /** Bitmap is not Serializable: writeObject and readObject carry it as PNG bytes. */
    private transient Bitmap bitmap = null;
    private boolean check = false;
    private String image;


    public ReportImageModel(){
    }

    public ReportImageModel(Bitmap bitmap, boolean check) {
        this.bitmap = bitmap;
        this.check = check;
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect on the output.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        ByteArrayOutputStream png = null;
        if (bitmap != null) {
            png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        out.writeObject(png == null ? null : png.toByteArray());
    }

    /**
     * Must read the byte array in the same position writeObject wrote it; BitmapFactory returns
     * null when the bytes cannot be decoded.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] png = (byte[]) in.readObject();
        bitmap = png == null ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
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
     * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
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
