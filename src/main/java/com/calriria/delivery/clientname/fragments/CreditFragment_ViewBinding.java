/*
 * Binds and releases CreditFragment's three view fields. The constructor looks up each view by id
 * in the given root and casts it; a missing view or a view of the wrong type makes that lookup
 * fail. unbind sets those fields to null.
 */
package com.calriria.delivery.clientname.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

public class CreditFragment_ViewBinding implements Unbinder {
  private CreditFragment target;

  public CreditFragment_ViewBinding(CreditFragment target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rvCredit = Utils.findRequiredViewAsType(source, R.id.rv_credit_fragment, "field 'rvCredit'", RecyclerView.class);
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", TextViewBold.class);
  }

  @Override
  public void unbind() {
    CreditFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.rvCredit = null;
    target.tvNoResponse = null;
  }
}
