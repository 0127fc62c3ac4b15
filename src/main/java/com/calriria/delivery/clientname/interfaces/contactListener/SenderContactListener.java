/*
 * Callback carrying a number string and an int position, the same shape as
 * ReceiverContactListener.
 */
package com.calriria.delivery.clientname.interfaces.contactListener;

public interface SenderContactListener {
    void contact(String number, int position);
}
