/*
 * Wires AddParcelDetailActivity's annotated fields and its click handler to the views under a root
 * view, and undoes that wiring. The constructor finds each id, checks it has the field's type and
 * assigns it into the activity. The four clickable views each get a debouncing listener that
 * forwards to onViewClicked, and they are kept in fields so unbind can detach them. unbind nulls
 * every bound field and listener, and it throws if it is called a second time.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

public class AddParcelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private AddParcelDetailActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  private View backView;
  private View addParcelView;
  private View removeParcelView;
  private View submitView;

  public AddParcelDetailActivity_ViewBinding(AddParcelDetailActivity target) {
    // Uses the activity window's decor view as the root to search. The content view must therefore
    // already be set, as it is when onCreate calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AddParcelDetailActivity_ViewBinding(final AddParcelDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming this field if the id is absent from the layout or the view
    // has another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    // The view is found and cast in two steps because the same view also receives a click listener
    // below.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive together, so a double
    // tap does not, for example, run submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_parcel, "field 'ivAddParcel' and method 'onViewClicked'");
    target.ivAddParcel = Utils.castView(view, R.id.iv_add_parcel, "field 'ivAddParcel'", ImageView.class);
    addParcelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove_parcel, "field 'ivRemoveParcel' and method 'onViewClicked'");
    target.ivRemoveParcel = Utils.castView(view, R.id.iv_remove_parcel, "field 'ivRemoveParcel'", ImageView.class);
    removeParcelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextViewMedium.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The row containers are bound as plain View, since the activity only changes their
    // visibility.
    target.viewOne = Utils.findRequiredView(source, R.id.add_parcel_one_layout, "field 'viewOne'");
    target.viewTwo = Utils.findRequiredView(source, R.id.add_parcel_two_layout, "field 'viewTwo'");
    target.viewThree = Utils.findRequiredView(source, R.id.add_parcel_three_layout, "field 'viewThree'");
    target.viewFour = Utils.findRequiredView(source, R.id.add_parcel_four_layout, "field 'viewFour'");
    target.viewFive = Utils.findRequiredView(source, R.id.add_parcel_five_layout, "field 'viewFive'");
    target.spinnerOne = Utils.findRequiredViewAsType(source, R.id.spinner_select_type_one, "field 'spinnerOne'", Spinner.class);
    target.spinnerTwo = Utils.findRequiredViewAsType(source, R.id.spinner_select_type_two, "field 'spinnerTwo'", Spinner.class);
    target.spinnerThree = Utils.findRequiredViewAsType(source, R.id.spinner_select_type_three, "field 'spinnerThree'", Spinner.class);
    target.spinnerFour = Utils.findRequiredViewAsType(source, R.id.spinner_select_type_four, "field 'spinnerFour'", Spinner.class);
    target.spinnerFive = Utils.findRequiredViewAsType(source, R.id.spinner_select_type_five, "field 'spinnerFive'", Spinner.class);
    target.etItemNameOne = Utils.findRequiredViewAsType(source, R.id.et_item_name_one, "field 'etItemNameOne'", EditText.class);
    target.etItemNameTwo = Utils.findRequiredViewAsType(source, R.id.et_item_name_two, "field 'etItemNameTwo'", EditText.class);
    target.etItemNameThree = Utils.findRequiredViewAsType(source, R.id.et_item_name_three, "field 'etItemNameThree'", EditText.class);
    target.etItemNameFour = Utils.findRequiredViewAsType(source, R.id.et_item_name_four, "field 'etItemNameFour'", EditText.class);
    target.etItemNameFive = Utils.findRequiredViewAsType(source, R.id.et_item_name_five, "field 'etItemNameFive'", EditText.class);
    target.etQuantityOne = Utils.findRequiredViewAsType(source, R.id.et_quantity_one, "field 'etQuantityOne'", EditText.class);
    target.etQuantityTwo = Utils.findRequiredViewAsType(source, R.id.et_quantity_two, "field 'etQuantityTwo'", EditText.class);
    target.etQuantityThree = Utils.findRequiredViewAsType(source, R.id.et_quantity_three, "field 'etQuantityThree'", EditText.class);
    target.etQuantityFour = Utils.findRequiredViewAsType(source, R.id.et_quantity_four, "field 'etQuantityFour'", EditText.class);
    target.etQuantityFive = Utils.findRequiredViewAsType(source, R.id.et_quantity_five, "field 'etQuantityFive'", EditText.class);
  }

  @Override
  public void unbind() {
    AddParcelDetailActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later unbind reaches the check
    // above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.ivAddParcel = null;
    target.ivRemoveParcel = null;
    target.tvSubmit = null;
    target.viewOne = null;
    target.viewTwo = null;
    target.viewThree = null;
    target.viewFour = null;
    target.viewFive = null;
    target.spinnerOne = null;
    target.spinnerTwo = null;
    target.spinnerThree = null;
    target.spinnerFour = null;
    target.spinnerFive = null;
    target.etItemNameOne = null;
    target.etItemNameTwo = null;
    target.etItemNameThree = null;
    target.etItemNameFour = null;
    target.etItemNameFive = null;
    target.etQuantityOne = null;
    target.etQuantityTwo = null;
    target.etQuantityThree = null;
    target.etQuantityFour = null;
    target.etQuantityFive = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // listener objects, which reference it.
    backView.setOnClickListener(null);
    backView = null;
    addParcelView.setOnClickListener(null);
    addParcelView = null;
    removeParcelView.setOnClickListener(null);
    removeParcelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
