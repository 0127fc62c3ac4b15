/*
 * Carries up to five ParcelData entries in fixed, named slots rather than a collection, so holding
 * more would need new fields. Each slot starts null and is filled only through its setter, so
 * readers must null-check every getter. Writing it with Java serialization works only if every
 * non-null ParcelData is serializable too.
 */
package com.calriria.delivery.clientname.models.parcelModels;

import java.io.Serializable;

public class ParcelDataList implements Serializable {
    private ParcelData parcelDataOne = null;
    private ParcelData parcelDataTwo = null;
    private ParcelData parcelDataThree = null;
    private ParcelData parcelDataFour = null;
    private ParcelData parcelDataFive = null;

    public ParcelData getParcelDataOne() {
        return parcelDataOne;
    }

    public void setParcelDataOne(ParcelData parcelDataOne) {
        this.parcelDataOne = parcelDataOne;
    }

    public ParcelData getParcelDataTwo() {
        return parcelDataTwo;
    }

    public void setParcelDataTwo(ParcelData parcelDataTwo) {
        this.parcelDataTwo = parcelDataTwo;
    }

    public ParcelData getParcelDataThree() {
        return parcelDataThree;
    }

    public void setParcelDataThree(ParcelData parcelDataThree) {
        this.parcelDataThree = parcelDataThree;
    }

    public ParcelData getParcelDataFour() {
        return parcelDataFour;
    }

    public void setParcelDataFour(ParcelData parcelDataFour) {
        this.parcelDataFour = parcelDataFour;
    }

    public ParcelData getParcelDataFive() {
        return parcelDataFive;
    }

    public void setParcelDataFive(ParcelData parcelDataFive) {
        this.parcelDataFive = parcelDataFive;
    }


}
