/*
 * Gson-mapped discount result whose fields mix types: discount_amount and final_fare are Integer,
 * while total_fare, discount_value and isPercentage are strings. A missing key leaves a field
 * null, so unboxing getDiscountAmount or getFinalFare to int then throws NullPointerException.
 * Gson rejects a fractional number for an Integer field, so "final_fare": 90 parses to 90, but
 * 90.5 fails the whole parse with JsonSyntaxException.
 */
package com.calriria.delivery.clientname.models.discounts.getDiscountResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDiscountRes {

    @SerializedName("discount_name")
    @Expose
    private String discountName;
    @SerializedName("total_fare")
    @Expose
    private String totalFare;
    @SerializedName("discount_amount")
    @Expose
    private Integer discountAmount;
    @SerializedName("discount_value")
    @Expose
    private String discountValue;
    /**
     * Unlike the other keys this one is camelCase; it is kept as text, so how it is read as a flag
     * is left to callers.
     */
    @SerializedName("isPercentage")
    @Expose
    private String isPercentage;
    @SerializedName("final_fare")
    @Expose
    private Integer finalFare;

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

    public Integer getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public String getIsPercentage() {
        return isPercentage;
    }

    public void setIsPercentage(String isPercentage) {
        this.isPercentage = isPercentage;
    }

    public Integer getFinalFare() {
        return finalFare;
    }

    public void setFinalFare(Integer finalFare) {
        this.finalFare = finalFare;
    }

}
