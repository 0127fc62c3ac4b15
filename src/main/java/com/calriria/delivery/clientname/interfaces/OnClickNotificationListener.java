/*
 * Single-method callback that passes the Notifications object which was clicked to its
 * implementer.
 */
package com.calriria.delivery.clientname.interfaces;

import com.calriria.delivery.clientname.models.responseNotifications.Notifications;

public interface OnClickNotificationListener {

    void onClickNoti(Notifications notification);

}
