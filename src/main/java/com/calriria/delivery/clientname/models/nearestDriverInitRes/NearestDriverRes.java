/*
 * Models a nearest-driver response object as Gson maps it from JSON. It holds scalar vehicle and
 * distance values as Strings, a nested Rate, a night-surge flag and message, and three lists of
 * DriverOfClient, NightsurgeDetail and Driver objects. Gson fills the fields by reflection, and
 * the accessors only expose them afterwards.
 */
package com.calriria.delivery.clientname.models.nearestDriverInitRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NearestDriverRes {
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;
    @SerializedName("max_load")
    @Expose
    private String maxLoad;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("vehicle_type_image")
    @Expose
    private String vehicleTypeImage;
    @SerializedName("vt_uuid")
    @Expose
    private String vtUuid;
    @SerializedName("maximum_trip_distance")
    @Expose
    private String maximumTripDistance;
    @SerializedName("nearest_vehicle_distance")
    @Expose
    private String nearestVehicleDistance;
    /**
     * Gson parses the nested "rate" JSON object into a Rate using that class's own key mappings. A
     * missing or null key leaves this field null.
     */
    @SerializedName("rate")
    @Expose
    private Rate rate;
    @SerializedName("night_surge_message")
    @Expose
    private String nightSurgeMessage;
    /**
     * A boxed Boolean stays null when the key is absent, so unboxing it in an if test throws
     * NullPointerException; Boolean.TRUE.equals(value) avoids that.
     */
    @SerializedName("isShowNightSurgeMsg")
    @Expose
    private Boolean isShowNightSurgeMsg;
    /**
     * The = null initializer matches what Gson leaves for an absent key, while an empty JSON array
     * yields an empty list. Callers must therefore handle both null and empty.
     */
    @SerializedName("driverOfClient")
    @Expose
    private ArrayList<DriverOfClient> driverOfClientList = null;
    @SerializedName("nightsurge_details")
    @Expose
    private ArrayList<NightsurgeDetail> nightsurgeDetailsList = null;

    /**
     * Gson reads the element type Driver from this generic field declaration and parses each entry
     * of the "drivers" array into one.
     */
    @SerializedName("drivers")
    @Expose
    private ArrayList<Driver> driversList = null;


    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getMaxLoad() {
        return maxLoad;
    }

    public void setMaxLoad(String maxLoad) {
        this.maxLoad = maxLoad;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getVehicleTypeImage() {
        return vehicleTypeImage;
    }

    public void setVehicleTypeImage(String vehicleTypeImage) {
        this.vehicleTypeImage = vehicleTypeImage;
    }

    public String getVtUuid() {
        return vtUuid;
    }

    public void setVtUuid(String vtUuid) {
        this.vtUuid = vtUuid;
    }

    public String getMaximumTripDistance() {
        return maximumTripDistance;
    }

    public void setMaximumTripDistance(String maximumTripDistance) {
        this.maximumTripDistance = maximumTripDistance;
    }

    public String getNearestVehicleDistance() {
        return nearestVehicleDistance;
    }

    public void setNearestVehicleDistance(String nearestVehicleDistance) {
        this.nearestVehicleDistance = nearestVehicleDistance;
    }

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public String getNightSurgeMessage() {
        return nightSurgeMessage;
    }

    public void setNightSurgeMessage(String nightSurgeMessage) {
        this.nightSurgeMessage = nightSurgeMessage;
    }

    public Boolean getIsShowNightSurgeMsg() {
        return isShowNightSurgeMsg;
    }

    public void setIsShowNightSurgeMsg(Boolean isShowNightSurgeMsg) {
        this.isShowNightSurgeMsg = isShowNightSurgeMsg;
    }

    /**
     * Returns the stored list itself, so adding or removing entries changes this object's
     * contents.
     */
    public ArrayList<DriverOfClient> getDriverOfClientList() {
        return driverOfClientList;
    }

    public void setDriverOfClientList(ArrayList<DriverOfClient> driverOfClientList) {
        this.driverOfClientList = driverOfClientList;
    }

    public ArrayList<NightsurgeDetail> getNightsurgeDetailsList() {
        return nightsurgeDetailsList;
    }

    public void setNightsurgeDetailsList(ArrayList<NightsurgeDetail> nightsurgeDetailsList) {
        this.nightsurgeDetailsList = nightsurgeDetailsList;
    }

    /**
     * This pair reads and writes the same field as getIsShowNightSurgeMsg and
     * setIsShowNightSurgeMsg, so each pair sees changes made through the other.
     */
    public Boolean getShowNightSurgeMsg() {
        return isShowNightSurgeMsg;
    }

    public void setShowNightSurgeMsg(Boolean showNightSurgeMsg) {
        isShowNightSurgeMsg = showNightSurgeMsg;
    }

    public ArrayList<Driver> getDriversList() {
        return driversList;
    }

    public void setDriversList(ArrayList<Driver> driversList) {
        this.driversList = driversList;
    }
}
