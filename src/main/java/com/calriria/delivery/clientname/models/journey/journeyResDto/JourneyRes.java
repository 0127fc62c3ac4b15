/*
 * Holds one journey as Gson decodes it from a JSON response, binding each field to the snake_case
 * key named in its annotation. Numeric fields are boxed Integers, so a key missing from the JSON
 * leaves the field null rather than zero, and callers must check before unboxing. The getters and
 * setters only read and write the fields; nothing is validated or derived. Implementing
 * Serializable lets an instance go wherever Java serialization is required.
 */
package com.calriria.delivery.clientname.models.journey.journeyResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JourneyRes implements Serializable {

    /**
     * The four dropoff pins, d1 to d4, are separate fields rather than a list, so a journey with
     * fewer stops leaves the unused ones null.
     */
    @SerializedName("d1_dropoff_pin")
    @Expose
    private Integer d1DropoffPin;
    @SerializedName("d2_dropoff_pin")
    @Expose
    private Integer d2DropoffPin;
    @SerializedName("d3_dropoff_pin")
    @Expose
    private Integer d3DropoffPin;
    @SerializedName("d4_dropoff_pin")
    @Expose
    private Integer d4DropoffPin;
    @SerializedName("jou_uuid")
    @Expose
    private String jouUuid;
    /**
     * nodeParameters is kept as a raw String, and any structure inside it is not parsed here.
     */
    @SerializedName("node_parameters")
    @Expose
    private String nodeParameters;
    @SerializedName("journey_id")
    @Expose
    private Integer journeyId;
    @SerializedName("reference_number")
    @Expose
    private Integer referenceNumber;
    @SerializedName("pickup_pin")
    @Expose
    private Integer pickupPin;

    /**
     * The Java name differs from the JSON key. Gson matches only the annotated key, spelled
     * exactly as written, so renaming the field is harmless but changing the string stops the
     * value from decoding.
     */
    @SerializedName("estimated_delivey_time")
    @Expose
    private Integer estimateDeliveryTime;

    /**
     * reqStatus is a free-form String, and no set of allowed values is enforced here.
     */
    @SerializedName("req_status")
    @Expose
    private String reqStatus;

    public Integer getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(Integer journeyId) {
        this.journeyId = journeyId;
    }

    public Integer getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(Integer referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public Integer getPickupPin() {
        return pickupPin;
    }

    public void setPickupPin(Integer pickupPin) {
        this.pickupPin = pickupPin;
    }

    public Integer getD1DropoffPin() {
        return d1DropoffPin;
    }

    public void setD1DropoffPin(Integer d1DropoffPin) {
        this.d1DropoffPin = d1DropoffPin;
    }

    public Integer getD2DropoffPin() {
        return d2DropoffPin;
    }

    public void setD2DropoffPin(Integer d2DropoffPin) {
        this.d2DropoffPin = d2DropoffPin;
    }

    public Integer getD3DropoffPin() {
        return d3DropoffPin;
    }

    public void setD3DropoffPin(Integer d3DropoffPin) {
        this.d3DropoffPin = d3DropoffPin;
    }

    public Integer getD4DropoffPin() {
        return d4DropoffPin;
    }

    public void setD4DropoffPin(Integer d4DropoffPin) {
        this.d4DropoffPin = d4DropoffPin;
    }

    public String getJouUuid() {
        return jouUuid;
    }

    public void setJouUuid(String jouUuid) {
        this.jouUuid = jouUuid;
    }

    public String getNodeParameters() {
        return nodeParameters;
    }

    public void setNodeParameters(String nodeParameters) {
        this.nodeParameters = nodeParameters;
    }

    public String getReqStatus() {
        return reqStatus;
    }

    public void setReqStatus(String reqStatus) {
        this.reqStatus = reqStatus;
    }

    public Integer getEstimateDeliveryTime() {
        return estimateDeliveryTime;
    }

    public void setEstimateDeliveryTime(Integer estimateDeliveryTime) {
        this.estimateDeliveryTime = estimateDeliveryTime;
    }

}
