/*
 * Callback carrying a number string and an int position, the same shape as SenderContactListener.
 */
package com.calriria.delivery.clientname.interfaces.contactListener;

public interface ReceiverContactListener {

    void contact(String number, int position);

}
