/*
 * Driver shown in an order's history, parsed by Gson from the keys in the annotations. It
 * implements Serializable so the object can be passed whole, for example as an Android Intent
 * extra or in a Bundle. Every field type here, String and Double, is itself serializable, which
 * keeps that working.
 */
package com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DriverDetails implements Serializable {

    @SerializedName("dr_uuid")
    @Expose
    private String drUuid;
    @SerializedName("driver_id")
    @Expose
    private String driverId;
    @SerializedName("driver_name")
    @Expose
    private String driverName;
    /**
     * rating is a boxed Double: a JSON number such as 4.5 maps directly, and a reply without
     * "rating" gives null. Unboxing to double without a null check would throw.
     */
    @SerializedName("rating")
    @Expose
    private Double rating;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("driver_image")
    @Expose
    private String driverImage;

    public String getDrUuid() {
        return drUuid;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public Double getRating() {
        return rating;
    }

    public String getContact() {
        return contact;
    }

    public String getDriverImage() {
        return driverImage;
    }
}
