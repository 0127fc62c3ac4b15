/*
 * Single-method callback that passes a discount name string to its implementer.
 */
package com.calriria.delivery.clientname.interfaces;

public interface DiscountClickListener {
    void clickOnDiscount(String discountName);
}
