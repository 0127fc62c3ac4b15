/*
 * Connects SearchPlaceFromGoogle's annotated fields to the views in its layout and wires the clear
 * button to onViewClicked; unbind undoes both. Every lookup is a required view, so binding must
 * happen after the layout is set.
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

public class SearchPlaceFromGoogle_ViewBinding implements Unbinder {
  private SearchPlaceFromGoogle target;

  /**
   * Keeps the clear button so unbind can detach its click listener.
   */
  private View view7f0a018a;

  public SearchPlaceFromGoogle_ViewBinding(SearchPlaceFromGoogle target) {
    // With no explicit source view, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchPlaceFromGoogle_ViewBinding(final SearchPlaceFromGoogle target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f0a018a = view;
    // DebouncingOnClickListener ignores taps that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvPlaces = Utils.findRequiredViewAsType(source, R.id.rv_places, "field 'rvPlaces'", RecyclerView.class);
    target.tvSavedAddress = Utils.findRequiredViewAsType(source, R.id.tv_saved_adddress, "field 'tvSavedAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPlaceFromGoogle target = this.target;
    // A second unbind throws, because the first one clears target.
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
