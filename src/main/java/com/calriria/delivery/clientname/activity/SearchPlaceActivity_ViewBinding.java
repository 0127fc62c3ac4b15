/*
 * Binds SearchPlaceActivity's search box, clear icon, place list and saved-address header from the
 * window's decor view. Each lookup throws with the field name if a view is missing or has the
 * wrong type. Only the clear icon gets a listener, which calls the no-argument onViewClicked.
 * unbind clears the fields and that listener, and throws if it is called a second time.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;

public class SearchPlaceActivity_ViewBinding implements Unbinder {
  private SearchPlaceActivity target;

  /**
   * Kept so unbind can remove the clear icon's listener.
   */
  private View view7f0a018a;

  public SearchPlaceActivity_ViewBinding(SearchPlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchPlaceActivity_ViewBinding(final SearchPlaceActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f0a018a = view;
    // Rapid repeated taps on the clear icon are collapsed into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rvPlaces = Utils.findRequiredViewAsType(source, R.id.rv_places, "field 'rvPlaces'", RecyclerView.class);
    target.tvSavedAddress = Utils.findRequiredViewAsType(source, R.id.tv_saved_adddress, "field 'tvSavedAddress'", TextView.class);
  }

  /**
   * Nulls the bound fields and removes the listener so the views stop reaching the activity;
   * target is cleared first, which makes any repeat call throw.
   */
  @Override
  public void unbind() {
    SearchPlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClear = null;
    target.rvPlaces = null;
    target.tvSavedAddress = null;

    view7f0a018a.setOnClickListener(null);
    view7f0a018a = null;
  }
}
