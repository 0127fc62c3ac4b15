/*
 * Single-method callback that passes one int position to whoever implements deleteIv.
 */
package com.calriria.delivery.clientname.interfaces;

public interface DeleteImageClickListner {
    void deleteIv(int position);
}
