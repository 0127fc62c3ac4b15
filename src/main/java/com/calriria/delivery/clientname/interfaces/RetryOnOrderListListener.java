/*
 * Single-method callback that passes an order id string to whoever implements clickOnRetry.
 */
package com.calriria.delivery.clientname.interfaces;

public interface RetryOnOrderListListener {

    void clickOnRetry(String orderId);

}
