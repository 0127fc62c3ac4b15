/*
 * Assigns the list and load-more fields of FAQFragment from the inflated layout by id, and nulls
 * them on unbind.
 */
package com.calriria.delivery.clientname.fragments;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;

public class FAQFragment_ViewBinding implements Unbinder {
  private FAQFragment target;

  public FAQFragment_ViewBinding(FAQFragment target, View source) {
    this.target = target;

    // Throws if either id is absent or belongs to a view of the wrong type.
    target.elvFaqList = Utils.findRequiredViewAsType(source, R.id.elv_faqList, "field 'elvFaqList'", ExpandableListView.class);
    target.llLoadMore = Utils.findRequiredViewAsType(source, R.id.ll_load_more, "field 'llLoadMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FAQFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvFaqList = null;
    target.llLoadMore = null;
  }
}
