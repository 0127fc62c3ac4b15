/*
 * One coupon: its name, discount type, validity window and image.
 */
package com.calriria.delivery.clientname.models.coupons.couponsResDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponsRes {

    @SerializedName("discount_name")
    @Expose
    private String discountName;
    @SerializedName("discount_type_name")
    @Expose
    private String discountTypeName;
    /**
     * The validity dates are kept as raw strings; nothing here parses or compares them.
     */
    @SerializedName("valid_from")
    @Expose
    private String validFrom;
    @SerializedName("valid_to")
    @Expose
    private String validTo;
    /**
     * The image is only the string from "discount_image"; nothing here loads or checks it.
     */
    @SerializedName("discount_image")
    @Expose
    private String discountImage;

    public String getDiscountName() {
        return discountName;
    }

    public String getDiscountTypeName() {
        return discountTypeName;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getDiscountImage() {
        return discountImage;
    }
}
