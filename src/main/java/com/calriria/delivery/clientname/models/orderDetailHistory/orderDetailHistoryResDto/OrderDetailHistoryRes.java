/*
 * Holds one order's detail record as Gson maps it from JSON. It has flat order, address,
 * coordinate, fare, status and timing values, plus nested objects for the sender, driver, payment
 * and journey tracking, and lists of receivers, images and parcels. Each getter returns its field
 * and each setter replaces it, with no validation, derivation or cross-field checks. Most scalars
 * are Strings holding the JSON text, a few counters and durations are Integers, and values whose
 * shape varies are Objects, so callers must parse and null-check for themselves.
 */
package com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializing an instance also writes the nested Sender, DriverDetails, JourneyTracking and
 * Payment objects and every list element, so each stored value must be Serializable at runtime.
 */
public class OrderDetailHistoryRes implements Serializable {

    /**
     * When Gson writes this object back to JSON, null fields are left out unless the Gson instance
     * was built with serializeNulls. When reading, a key missing from the JSON leaves its field
     * null.
     */
    @SerializedName("last_request_time")
    @Expose
    private String lastRequestTime;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("shop_id")
    @Expose
    private String shopId;
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("type_delivery_id")
    @Expose
    private String typeDeliveryId;
    @SerializedName("pickup_address")
    @Expose
    private String pickupAddress;
    @SerializedName("drop_off_address")
    @Expose
    private String dropOffAddress;
    /**
     * Coordinates are kept as text, so callers must parse them, e.g. Double.parseDouble("12.97")
     * gives 12.97; a null or blank value makes parseDouble throw, so check first. A JSON number
     * here is also accepted and stored as its literal text.
     */
    @SerializedName("pickup_lat")
    @Expose
    private String pickupLat;
    @SerializedName("pickup_lon")
    @Expose
    private String pickupLon;
    @SerializedName("drop_off_lat")
    @Expose
    private String dropOffLat;
    @SerializedName("drop_off_lon")
    @Expose
    private String dropOffLon;
    @SerializedName("estimated_distance")
    @Expose
    private String estimatedDistance;
    @SerializedName("estimated_journey_time")
    @Expose
    private String estimatedJourneyTime;
    /**
     * This field is typed Object, so a JSON number arrives as a Double by default, a string as a
     * String and null as null; check the type before use.
     */
    @SerializedName("vehicle_percentage")
    @Expose
    private Object vehiclePercentage;
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * Fare, distance and time estimates stay as the JSON text, e.g. 45.5 arrives as "45.5", so
     * nothing is rounded here and any arithmetic needs explicit parsing.
     */
    @SerializedName("estimated_fare")
    @Expose
    private String estimatedFare;
    @SerializedName("journey_status")
    @Expose
    private String journeyStatus;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("collection_point_id")
    @Expose
    private String collectionPointId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("instructions")
    @Expose
    private String instructions;
    @SerializedName("reference_number")
    @Expose
    private String referenceNumber;
    @SerializedName("journey_id")
    @Expose
    private String journeyId;
    /**
     * Pins are held as text, so a quoted value keeps its exact digits, leading zeros included:
     * "0042" stays "0042", whereas a numeric comparison would treat it as equal to "42".
     */
    @SerializedName("pickup_pin")
    @Expose
    private String pickupPin;
    @SerializedName("drop_off_pin")
    @Expose
    private String dropOffPin;
    /**
     * These keys are camelCase while most others are snake_case. Each annotation string must match
     * the JSON exactly, and any case difference makes Gson leave the field null.
     */
    @SerializedName("pickupFrom")
    @Expose
    private String pickupFrom;
    @SerializedName("paymentFrom")
    @Expose
    private String paymentFrom;
    /**
     * This flag is held as a String, not a boolean: JSON true arrives as "true" and 1 as "1". A
     * check must compare against the exact text the JSON uses, and null means the key was absent
     * or null.
     */
    @SerializedName("isInsured")
    @Expose
    private String isInsured;
    @SerializedName("isInvoice")
    @Expose
    private String isInvoice;
    @SerializedName("parcel_estimated_value")
    @Expose
    private String parcelEstimatedValue;
    @SerializedName("insurance_cost")
    @Expose
    private String insuranceCost;
    @SerializedName("isIntercity")
    @Expose
    private String isIntercity;
    @SerializedName("pickup_time")
    @Expose
    private String pickupTime;
    /**
     * This value is kept separately from journey_id, and nothing here links or compares the two.
     */
    @SerializedName("jou_uuid")
    @Expose
    private String jouUuid;
    @SerializedName("driver_id")
    @Expose
    private String driverId;
    @SerializedName("delivery_type_name")
    @Expose
    private String deliveryTypeName;
    @SerializedName("delivery_type_id")
    @Expose
    private String deliveryTypeId;
    @SerializedName("isVerifiedDropoffPin")
    @Expose
    private String isVerifiedDropoffPin;
    /**
     * Like tollPayment and intercityJourney, this field is typed Object, so its runtime type
     * follows whatever JSON value is sent.
     */
    @SerializedName("journey_track_link")
    @Expose
    private Object journeyTrackLink;
    @SerializedName("waiting_time")
    @Expose
    private String waitingTime;
    @SerializedName("industry_type")
    @Expose
    private String industryType;
    /**
     * When the JSON has an array, Gson fills this with a List, an ArrayList under its defaults. An
     * empty array gives an empty list, while a missing key or null leaves the field null, so
     * iterate only after a null check.
     */
    @SerializedName("receiverList")
    @Expose
    private java.util.List<ReceiverList> receiverList = null;
    @SerializedName("sender")
    @Expose
    private Sender sender;
    @SerializedName("journeyImages")
    @Expose
    private java.util.List<JouneyImage> journeyImages = null;
    /**
     * The JSON key is driver, while the field and its accessors use driverDetails. Renaming the
     * field keeps the wire name, but changing the annotation string stops existing JSON from
     * filling it.
     */
    @SerializedName("driver")
    @Expose
    private DriverDetails driverDetails;
    /**
     * This nested object is mapped field by field through JourneyTracking's own annotations and is
     * null when the key is absent.
     */
    @SerializedName("journeyTracking")
    @Expose
    private JourneyTracking journeyTracking;
    @SerializedName("payment")
    @Expose
    private Payment payment;
    @SerializedName("tollPayment")
    @Expose
    private Object tollPayment;
    @SerializedName("intercityJourney")
    @Expose
    private Object intercityJourney;
    @SerializedName("parcels")
    @Expose
    private java.util.List<Parcel> parcels = null;
    @SerializedName("status_time")
    @Expose
    private String statusTime;
    @SerializedName("estimated_pickup_time")
    @Expose
    private String estimatedPickupTime;
    @SerializedName("estimated_delivery_time")
    @Expose
    private String estimatedDeliveryTime;
    /**
     * This is a boxed Integer, so an absent key leaves null, and auto-unboxing that null into an
     * int throws NullPointerException. Gson reads a JSON number or a quoted integer such as "42"
     * as 42, but a fraction like 4.5 or a value beyond the int range makes parsing fail with an
     * exception.
     */
    @SerializedName("remain_time")
    @Expose
    private Integer remainTime;
    @SerializedName("actual_delivery_time")
    @Expose
    private Integer actualDeliveryTime;
    /**
     * This field is text, unlike actual_delivery_time, which is an Integer; neither is computed
     * from the other here.
     */
    @SerializedName("diff_delivery_time")
    @Expose
    private String diffDeliveryTime;
    /**
     * This count is read straight from the JSON, and nothing here keeps it equal to receiverList's
     * size, so either may be set without the other.
     */
    @SerializedName("receiverListCount")
    @Expose
    private Integer receiverListCount;

    @SerializedName("taskJuice")
    @Expose
    private Integer taskJuice;

    @SerializedName("driverJuice")
    @Expose
    private Integer driverJuice;

    /**
     * An Integer caps at 2147483647, so a seconds count above that cannot be read into this field;
     * like the other Integers, it is null when absent.
     */
    @SerializedName("total_diff_second")
    @Expose
    private Integer totalDiffSecond;


    /**
     * Gson reads and writes the fields directly by reflection, not through these accessors, so any
     * logic added to a getter or setter is bypassed during parsing. The order of the methods has
     * no effect on the mapping.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public String getPickupLat() {
        return pickupLat;
    }

    public void setPickupLat(String pickupLat) {
        this.pickupLat = pickupLat;
    }

    public String getPickupLon() {
        return pickupLon;
    }

    public void setPickupLon(String pickupLon) {
        this.pickupLon = pickupLon;
    }

    public String getDropOffLat() {
        return dropOffLat;
    }

    public void setDropOffLat(String dropOffLat) {
        this.dropOffLat = dropOffLat;
    }

    public String getDropOffLon() {
        return dropOffLon;
    }

    public void setDropOffLon(String dropOffLon) {
        this.dropOffLon = dropOffLon;
    }

    public String getJourneyStatus() {
        return journeyStatus;
    }

    public void setJourneyStatus(String journeyStatus) {
        this.journeyStatus = journeyStatus;
    }

    public String getEstimatedFare() {
        return estimatedFare;
    }

    public void setEstimatedFare(String estimatedFare) {
        this.estimatedFare = estimatedFare;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getPickupPin() {
        return pickupPin;
    }

    public void setPickupPin(String pickupPin) {
        this.pickupPin = pickupPin;
    }

    public String getDropOffPin() {
        return dropOffPin;
    }

    public void setDropOffPin(String dropOffPin) {
        this.dropOffPin = dropOffPin;
    }

    public String getPickupFrom() {
        return pickupFrom;
    }

    public void setPickupFrom(String pickupFrom) {
        this.pickupFrom = pickupFrom;
    }

    public String getIsInsured() {
        return isInsured;
    }

    public void setIsInsured(String isInsured) {
        this.isInsured = isInsured;
    }

    public String getPaymentFrom() {
        return paymentFrom;
    }

    public void setPaymentFrom(String paymentFrom) {
        this.paymentFrom = paymentFrom;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getJouUuid() {
        return jouUuid;
    }

    public void setJouUuid(String jouUuid) {
        this.jouUuid = jouUuid;
    }

    public String getInsuranceCost() {
        return insuranceCost;
    }

    public void setInsuranceCost(String insuranceCost) {
        this.insuranceCost = insuranceCost;
    }

    public String getParcelEstimatedValue() {
        return parcelEstimatedValue;
    }

    public void setParcelEstimatedValue(String parcelEstimatedValue) {
        this.parcelEstimatedValue = parcelEstimatedValue;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getEstimatedJourneyTime() {
        return estimatedJourneyTime;
    }

    public void setEstimatedJourneyTime(String estimatedJourneyTime) {
        this.estimatedJourneyTime = estimatedJourneyTime;
    }

    public Object getVehiclePercentage() {
        return vehiclePercentage;
    }

    public void setVehiclePercentage(Object vehiclePercentage) {
        this.vehiclePercentage = vehiclePercentage;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getEstimatedDistance() {
        return estimatedDistance;
    }

    public void setEstimatedDistance(String estimatedDistance) {
        this.estimatedDistance = estimatedDistance;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getIsIntercity() {
        return isIntercity;
    }

    public void setIsIntercity(String isIntercity) {
        this.isIntercity = isIntercity;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastRequestTime(String lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public String getIsVerifiedDropoffPin() {
        return isVerifiedDropoffPin;
    }

    public void setIsVerifiedDropoffPin(String isVerifiedDropoffPin) {
        this.isVerifiedDropoffPin = isVerifiedDropoffPin;
    }

    public Object getJourneyTrackLink() {
        return journeyTrackLink;
    }

    public void setJourneyTrackLink(Object journeyTrackLink) {
        this.journeyTrackLink = journeyTrackLink;
    }

    public String getTypeDeliveryId() {
        return typeDeliveryId;
    }

    public void setTypeDeliveryId(String typeDeliveryId) {
        this.typeDeliveryId = typeDeliveryId;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(String waitingTime) {
        this.waitingTime = waitingTime;
    }

    public String getCollectionPointId() {
        return collectionPointId;
    }

    public void setCollectionPointId(String collectionPointId) {
        this.collectionPointId = collectionPointId;
    }

    /**
     * Returns the stored list reference itself, not a copy, so a caller that adds or removes
     * receivers changes this object's list; the result may be null.
     */
    public java.util.List<ReceiverList> getReceiverList() {
        return receiverList;
    }

    public void setReceiverList(java.util.List<ReceiverList> receiverList) {
        this.receiverList = receiverList;
    }

    public Sender getSender() {
        return sender;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public java.util.List<JouneyImage> getJourneyImages() {
        return journeyImages;
    }

    public void setJourneyImages(java.util.List<JouneyImage> journeyImages) {
        this.journeyImages = journeyImages;
    }

    public DriverDetails getDriverDetails() {
        return driverDetails;
    }

    public void setDriverDetails(DriverDetails driverDetails) {
        this.driverDetails = driverDetails;
    }

    public JourneyTracking getJourneyTracking() {
        return journeyTracking;
    }

    public void setJourneyTracking(JourneyTracking journeyTracking) {
        this.journeyTracking = journeyTracking;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public Object getTollPayment() {
        return tollPayment;
    }

    public void setTollPayment(Object tollPayment) {
        this.tollPayment = tollPayment;
    }

    public Object getIntercityJourney() {
        return intercityJourney;
    }

    public void setIntercityJourney(Object intercityJourney) {
        this.intercityJourney = intercityJourney;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    public String getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public void setDeliveryTypeId(String deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public java.util.List<Parcel> getParcels() {
        return parcels;
    }

    public void setParcels(java.util.List<Parcel> parcels) {
        this.parcels = parcels;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }

    public String getEstimatedPickupTime() {
        return estimatedPickupTime;
    }

    public void setEstimatedPickupTime(String estimatedPickupTime) {
        this.estimatedPickupTime = estimatedPickupTime;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    /**
     * Returns null when remain_time was absent, so assign the result to an Integer or check it for
     * null before using it as an int.
     */
    public Integer getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(Integer remainTime) {
        this.remainTime = remainTime;
    }

    public Integer getActualDeliveryTime() {
        return actualDeliveryTime;
    }

    public void setActualDeliveryTime(Integer actualDeliveryTime) {
        this.actualDeliveryTime = actualDeliveryTime;
    }

    public String getDiffDeliveryTime() {
        return diffDeliveryTime;
    }

    public void setDiffDeliveryTime(String diffDeliveryTime) {
        this.diffDeliveryTime = diffDeliveryTime;
    }

    public Integer getReceiverListCount() {
        return receiverListCount;
    }

    public void setReceiverListCount(Integer receiverListCount) {
        this.receiverListCount = receiverListCount;
    }

    public Integer getTaskJuice() {
        return taskJuice;
    }

    public void setTaskJuice(Integer taskJuice) {
        this.taskJuice = taskJuice;
    }

    public Integer getDriverJuice() {
        return driverJuice;
    }

    public void setDriverJuice(Integer driverJuice) {
        this.driverJuice = driverJuice;
    }

    public Integer getTotalDiffSecond() {
        return totalDiffSecond;
    }

    public void setTotalDiffSecond(Integer totalDiffSecond) {
        this.totalDiffSecond = totalDiffSecond;
    }
}
