/*
 * Argument-free callback, so the implementer alone decides what onLoadMore does.
 */
package com.calriria.delivery.clientname.interfaces;

public interface OnLoadMoreListener {

    void onLoadMore();
}
