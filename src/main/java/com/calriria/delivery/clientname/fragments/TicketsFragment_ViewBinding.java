/*
 * Binds the floating button and ticket list of TicketsFragment by id, and routes button clicks to
 * onViewClicked. The clicked view is kept in view2131362118 so unbind can remove the listener as
 * well as clearing the fragment's fields.
 */
package com.calriria.delivery.clientname.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calriria.delivery.clientname.R;

public class TicketsFragment_ViewBinding implements Unbinder {
  private TicketsFragment target;

  private View view2131362118;

  public TicketsFragment_ViewBinding(final TicketsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab_button, "field 'floatingActionButton' and method 'onViewClicked'");
    target.floatingActionButton = Utils.castView(view, R.id.fab_button, "field 'floatingActionButton'", FloatingActionButton.class);
    view2131362118 = view;
    // DebouncingOnClickListener filters taps that arrive before the previous click's handling has
    // finished, which keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvTickets = Utils.findRequiredViewAsType(source, R.id.rv_tickets, "field 'rvTickets'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatingActionButton = null;
    target.rvTickets = null;

    // The listener holds the target fragment, so it is removed here along with the stored view.
    view2131362118.setOnClickListener(null);
    view2131362118 = null;
  }
}
