/*
 * Connects the three view fields of DebitFragment to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package com.calriria.delivery.clientname.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

public class DebitFragment_ViewBinding implements Unbinder {
    private DebitFragment target;

    public DebitFragment_ViewBinding(DebitFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.progressbar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.rvDebit = Utils.findRequiredViewAsType(view, R.id.rv_debit_fragment, "field 'rvDebit'", RecyclerView.class);
        target.tvNoResponse = Utils.findRequiredViewAsType(view, R.id.tv_no_response, "field 'tvNoResponse'", TextViewBold.class);
    }

    @Override
    public void unbind() {
        DebitFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressbar = null;
        target.rvDebit = null;
        target.tvNoResponse = null;
    }
}
