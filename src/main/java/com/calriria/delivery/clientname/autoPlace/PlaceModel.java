/*
 * Carries one place chosen on a search screen across an Intent as a Parcelable. The Parcel
 * constructor and writeToParcel read and write the same fields in the same order, and CREATOR
 * hands the Parcel to that constructor. The two optional corner points go through writeLatLng and
 * readLatLng, which add a presence flag so that a null corner survives the trip. The class holds
 * no other state and needs no particular order of calls.
 */
package com.calriria.delivery.clientname.autoPlace;

import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * A place picked on a search screen, handed back to the map under the extra "placeModel". A
 * placeId of "1" marks a saved address, "" (the default) a what3words suggestion, any other value
 * a place id whose coordinates are still to be fetched.
 */
public class PlaceModel implements Parcelable {

    /**
     * The parcel constructor overwrites this default with whatever was written, which can be null
     * if a caller set null.
     */
    private String placeId = "";
    private String address;
    private String textPlace;
    private String w3wAddress;
    private String name;
    private String contactNo;
    /**
     * Plain doubles read 0.0 until set, and they are parceled as they stand.
     */
    private double lat;
    private double lon;
    /**
     * The corners may stay null; they are parceled through the flag in writeLatLng.
     */
    private LatLng northEast;
    private LatLng southWest;

    public PlaceModel() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; moving one read shifts every later
     * value into the wrong field.
     */
    protected PlaceModel(Parcel in) {
        placeId = in.readString();
        address = in.readString();
        textPlace = in.readString();
        w3wAddress = in.readString();
        name = in.readString();
        contactNo = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        northEast = readLatLng(in);
        southWest = readLatLng(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placeId);
        dest.writeString(address);
        dest.writeString(textPlace);
        dest.writeString(w3wAddress);
        dest.writeString(name);
        dest.writeString(contactNo);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        writeLatLng(dest, northEast);
        writeLatLng(dest, southWest);
    }

    private static void writeLatLng(Parcel dest, LatLng latLng) {
        // A 0 or 1 flag goes first so null can be told apart. A null corner writes only the int 0,
        // while a set corner writes 1, then latitude, then longitude.
        dest.writeInt(latLng == null ? 0 : 1);
        if (latLng != null) {
            dest.writeDouble(latLng.getLatitude());
            dest.writeDouble(latLng.getLongitude());
        }
    }

    private static LatLng readLatLng(Parcel in) {
        // Java evaluates arguments left to right, so the first double read becomes latitude,
        // matching the write order.
        return in.readInt() == 0 ? null : new LatLng(in.readDouble(), in.readDouble());
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel, for example when reading the extra
     * back out of an Intent.
     */
    public static final Creator<PlaceModel> CREATOR = new Creator<PlaceModel>() {
        @Override
        public PlaceModel createFromParcel(Parcel in) {
            return new PlaceModel(in);
        }

        @Override
        public PlaceModel[] newArray(int size) {
            return new PlaceModel[size];
        }
    };

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTextPlace(String textPlace) {
        this.textPlace = textPlace;
    }

    public String getW3wAddress() {
        return w3wAddress;
    }

    public void setW3wAddress(String w3wAddress) {
        this.w3wAddress = w3wAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setNorthEast(LatLng northEast) {
        this.northEast = northEast;
    }

    public void setSouthWest(LatLng southWest) {
        this.southWest = southWest;
    }
}
