/*
 * Holds one pickup point and up to four drop-off points, each as an address, name, mobile and
 * LatLng, plus a user id and mobile number. One process-wide copy lives in the static instance
 * field: getInstance creates it on first use, and setInstance swaps it out or clears it. For Java
 * serialization, default handling writes every non-transient field, and the custom writeObject and
 * readObject then add the five coordinates as a fixed-order trailer. The getters and setters only
 * read and assign fields, without checks or copies.
 */
package com.calriria.delivery.clientname.models;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LocationDao implements Serializable {

//    PickUp and DropOff Location.
    public String pickupAddress,pickupName,pickupMobile;
    public String dropAddress1, dropAddress2, dropAddress3, dropAddress4;
    /** LatLng is not Serializable: writeObject and readObject carry these as latitude/longitude pairs. */
    public transient LatLng pickupLatLng,dropOffLatLng1,dropOffLatLng2,dropOffLatLng3,dropOffLatLng4;
    /**
     * Names 2 to 4 start with a capital letter, unlike dropOffName1; getDropOffName2..4 and
     * setDropOffName2..4 read and write exactly these fields.
     */
    public String dropOffName1, DropOffName2, DropOffName3, DropOffName4;
    public String dropMobile1, dropMobile2, dropMobile3, dropMobile4;

    /**
     * Private, unlike pickupMobile, so it can be reached only through getMobileNumber and
     * setMobileNumber.
     */
    private String mobileNumber;
    /**
     * Package-private, so classes in this package can read or assign it directly as well as
     * through getUserId and setUserId.
     */
    String userId;

    /**
     * Public, so any code can read or assign it directly and skip the null check in getInstance;
     * being static, it is never part of a serialized LocationDao.
     */
    public static LocationDao instance;
    /**
     * Builds an empty LocationDao only while instance is null; every later call returns that same
     * object until setInstance replaces it.
     */
    public static LocationDao getInstance() {
        if (instance == null) {
            instance = new LocationDao();
        }
        return instance;
    }

    /**
     * Passing null makes the next getInstance build a new, empty object; passing a deserialized
     * LocationDao makes it the shared one.
     */
    public static void setInstance(LocationDao instance) {
        LocationDao.instance = instance;
    }

    /**
     * After the default fields, always writes exactly five entries in the order pickup, drop-off
     * 1, 2, 3, 4. For example, a pickup at (12.5, 77.25) is written as {12.5, 77.25}, and an unset
     * drop-off 3 is written as null, so the slot count never changes and readObject can read the
     * entries back by position.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        for (LatLng point : new LatLng[] {pickupLatLng, dropOffLatLng1, dropOffLatLng2, dropOffLatLng3, dropOffLatLng4}) {
            out.writeObject(point == null ? null : new double[] {point.latitude, point.longitude});
        }
    }

    /**
     * Mirrors writeObject: after the default fields it reads five entries and casts each one to
     * double[], so a stream laid out any other way fails here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Indexes follow the write order: 0 is pickup and 1 to 4 are drop-offs; a null entry
        // leaves its LatLng null.
        LatLng[] points = new LatLng[5];
        for (int i = 0; i < points.length; i++) {
            double[] point = (double[]) in.readObject();
            points[i] = point == null ? null : new LatLng(point[0], point[1]);
        }
        pickupLatLng = points[0];
        dropOffLatLng1 = points[1];
        dropOffLatLng2 = points[2];
        dropOffLatLng3 = points[3];
        dropOffLatLng4 = points[4];
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getDropAddress1() {
        return dropAddress1;
    }

    public void setDropAddress1(String dropAddress1) {
        this.dropAddress1 = dropAddress1;
    }

    public String getDropAddress2() {
        return dropAddress2;
    }

    public void setDropAddress2(String dropAddress2) {
        this.dropAddress2 = dropAddress2;
    }

    public String getDropAddress3() {
        return dropAddress3;
    }

    public void setDropAddress3(String dropAddress3) {
        this.dropAddress3 = dropAddress3;
    }

    public String getDropAddress4() {
        return dropAddress4;
    }

    public void setDropAddress4(String dropAddress4) {
        this.dropAddress4 = dropAddress4;
    }

    public LatLng getPickupLatLng() {
        return pickupLatLng;
    }

    public void setPickupLatLng(LatLng pickupLatLng) {
        this.pickupLatLng = pickupLatLng;
    }

    public LatLng getDropOffLatLng1() {
        return dropOffLatLng1;
    }

    public void setDropOffLatLng1(LatLng dropOffLatLng1) {
        this.dropOffLatLng1 = dropOffLatLng1;
    }

    public LatLng getDropOffLatLng2() {
        return dropOffLatLng2;
    }

    public void setDropOffLatLng2(LatLng dropOffLatLng2) {
        this.dropOffLatLng2 = dropOffLatLng2;
    }

    public LatLng getDropOffLatLng3() {
        return dropOffLatLng3;
    }

    public void setDropOffLatLng3(LatLng dropOffLatLng3) {
        this.dropOffLatLng3 = dropOffLatLng3;
    }

    public LatLng getDropOffLatLng4() {
        return dropOffLatLng4;
    }

    public void setDropOffLatLng4(LatLng dropOffLatLng4) {
        this.dropOffLatLng4 = dropOffLatLng4;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPickupName() {
        return pickupName;
    }

    public void setPickupName(String pickupName) {
        this.pickupName = pickupName;
    }

    public String getDropOffName1() {
        return dropOffName1;
    }

    public void setDropOffName1(String dropOffName1) {
        this.dropOffName1 = dropOffName1;
    }

    public String getDropOffName2() {
        return DropOffName2;
    }

    public void setDropOffName2(String dropOffName2) {
        DropOffName2 = dropOffName2;
    }

    public String getDropOffName3() {
        return DropOffName3;
    }

    public void setDropOffName3(String dropOffName3) {
        DropOffName3 = dropOffName3;
    }

    public String getDropOffName4() {
        return DropOffName4;
    }

    public void setDropOffName4(String dropOffName4) {
        DropOffName4 = dropOffName4;
    }

    public String getPickupMobile() {
        return pickupMobile;
    }

    public void setPickupMobile(String pickupMobile) {
        this.pickupMobile = pickupMobile;
    }

    public String getDropMobile1() {
        return dropMobile1;
    }

    public void setDropMobile1(String dropMobile1) {
        this.dropMobile1 = dropMobile1;
    }

    public String getDropMobile2() {
        return dropMobile2;
    }

    public void setDropMobile2(String dropMobile2) {
        this.dropMobile2 = dropMobile2;
    }

    public String getDropMobile3() {
        return dropMobile3;
    }

    public void setDropMobile3(String dropMobile3) {
        this.dropMobile3 = dropMobile3;
    }

    public String getDropMobile4() {
        return dropMobile4;
    }

    public void setDropMobile4(String dropMobile4) {
        this.dropMobile4 = dropMobile4;
    }
}
