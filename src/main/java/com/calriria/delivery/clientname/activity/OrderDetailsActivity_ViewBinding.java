/*
 * Looks up the views of an OrderDetailsActivity layout by resource id, stores each one in the
 * matching field on the activity, and sends every tappable view's clicks to the activity's single
 * onViewClicked method. For each clickable view it also keeps its own reference, so that unbind
 * can detach the listener later. The shared state is the activity's fields plus this binder's View
 * fields. The activity reads its fields between construction and unbind, and unbind clears both
 * sets. The required order is to construct, use, then unbind exactly once, because a second unbind
 * throws.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

/**
 * Holds the activity whose fields it fills. For each view that got a click listener it also keeps
 * a separate reference, because unbind nulls the activity's fields before it detaches the
 * listeners.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the binding as already
     * released, and unbind checks it to reject a second call.
     */
    private OrderDetailsActivity target;

    /**
     * One field per clickable view, 26 in all. Each matches one setOnClickListener call in the
     * constructor and one removal in unbind. A new clickable view needs an entry in all three
     * places, or unbind will leave its listener attached.
     */
    private View ivBackView;
    private View ivCancelView;
    private View tvCancelView;
    private View tvContinueView;
    private View tvEstimatedPriceView;
    private View tvApplyCouponView;
    private View rbCardView;
    private View rbCashView;
    private View tvAddAdditionalDetailsView;
    private View ivRaveView;
    private View ivPaystackView;
    private View ivPhonebookD1View;
    private View ivPhonebookD2View;
    private View ivPhonebookD3View;
    private View ivPhonebookD4View;
    private View ivPhonebookPickupView;
    private View tvAddParcelOneView;
    private View tvAddParcelTwoView;
    private View tvAddParcelThreeView;
    private View tvAddParcelFourView;
    private View ivEditOneView;
    private View ivEditTwoView;
    private View ivEditThreeView;
    private View ivEditFourView;
    private View ivCloseDiscountView;
    private View rlEstimatedDeliveryChargeView;

    /**
     * Uses the activity's decor view as the search root, so every id is looked up across the whole
     * window. This only works after the content view is set; before that, the required lookups
     * find nothing and throw.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fails fast in a fixed order: each Utils.findRequired call throws IllegalStateException,
     * quoting its description string, when the id is absent or the view is the wrong type. A
     * failure partway leaves the earlier activity fields set and their listeners installed,
     * because nothing here rolls them back.
     */
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is fetched untyped, cast for the activity
        // field, saved in this binder's own field, then given its listener. The same view object
        // therefore ends up referenced from two places.
        View view;
        // findRequiredViewAsType does the lookup and the type check in one call. It is used for
        // views that only need a field and no listener.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // TextViewBold is the app's own TextView type, so the layout must declare that class or a
        // subclass of it for the cast to pass.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
        // The description names both the field and onViewClicked, so a missing view's error also
        // says which click handler would be lost. castView then checks the type separately, and
        // its error names only the field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores a click that arrives before a reset posted to the main
        // thread by an earlier click has run. The flag it uses is shared by all such listeners, so
        // two quick taps on different views here can deliver only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener forwards to the same onViewClicked with the tapped view. That
                // method must therefore tell all 26 sources apart from v alone.
                target.onViewClicked(v);
            }
        });
        // ivCancel and tvCancel are distinct views with separate ids. Both report to the same
        // handler, each passing its own view.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
        target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextViewBold.class);
        tvContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name and the layout id differ here: bottomSheet comes from R.id.bottom_alert.
        // Renaming either side means updating this line, and the error text quotes the field name,
        // not the id.
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_alert, "field 'bottomSheet'", ConstraintLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        // The estimated price text is clickable. The row that contains the charge,
        // rlEstimatedDeliveryCharge, gets its own listener near the end, so the two taps arrive
        // with different views.
        view = Utils.findRequiredView(source, R.id.tv_estimated_price, "field 'tvEstimatedPrice' and method 'onViewClicked'");
        target.tvEstimatedPrice = Utils.castView(view, R.id.tv_estimated_price, "field 'tvEstimatedPrice'", TextViewBold.class);
        tvEstimatedPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The sender block and the four receiver blocks follow one pattern: name, phone and
        // address EditTexts plus their enclosing LinearLayout. None of them get a listener.
        target.etFullNameSender = Utils.findRequiredViewAsType(source, R.id.et_full_name_sender, "field 'etFullNameSender'", EditText.class);
        target.etMobNumberSender = Utils.findRequiredViewAsType(source, R.id.et_mob_number_sender, "field 'etMobNumberSender'", EditText.class);
        target.etSenderAddress = Utils.findRequiredViewAsType(source, R.id.et_sender_address, "field 'etSenderAddress'", EditText.class);
        target.llPickupDetails = Utils.findRequiredViewAsType(source, R.id.ll_pickup_details, "field 'llPickupDetails'", LinearLayout.class);
        target.etFullNameReceiver1 = Utils.findRequiredViewAsType(source, R.id.et_full_name_receiver_1, "field 'etFullNameReceiver1'", EditText.class);
        target.etMobNumberReceiver1 = Utils.findRequiredViewAsType(source, R.id.et_mob_number_receiver_1, "field 'etMobNumberReceiver1'", EditText.class);
        target.etAddressReceiver1 = Utils.findRequiredViewAsType(source, R.id.et_address_receiver_1, "field 'etAddressReceiver1'", EditText.class);
        target.llReceiverDetails1 = Utils.findRequiredViewAsType(source, R.id.ll_receiver_details_1, "field 'llReceiverDetails1'", LinearLayout.class);
        target.etFullNameReceiver2 = Utils.findRequiredViewAsType(source, R.id.et_full_name_receiver_2, "field 'etFullNameReceiver2'", EditText.class);
        target.etMobNumberReceiver2 = Utils.findRequiredViewAsType(source, R.id.et_mob_number_receiver_2, "field 'etMobNumberReceiver2'", EditText.class);
        target.etAddressReceiver2 = Utils.findRequiredViewAsType(source, R.id.et_address_receiver_2, "field 'etAddressReceiver2'", EditText.class);
        target.llReceiverDetails2 = Utils.findRequiredViewAsType(source, R.id.ll_receiver_details_2, "field 'llReceiverDetails2'", LinearLayout.class);
        target.etFullNameReceiver3 = Utils.findRequiredViewAsType(source, R.id.et_full_name_receiver_3, "field 'etFullNameReceiver3'", EditText.class);
        target.etMobNumberReceiver3 = Utils.findRequiredViewAsType(source, R.id.et_mob_number_receiver_3, "field 'etMobNumberReceiver3'", EditText.class);
        target.etAddressReceiver3 = Utils.findRequiredViewAsType(source, R.id.et_address_receiver_3, "field 'etAddressReceiver3'", EditText.class);
        target.llReceiverDetails3 = Utils.findRequiredViewAsType(source, R.id.ll_receiver_details_3, "field 'llReceiverDetails3'", LinearLayout.class);
        target.etFullNameReceiver4 = Utils.findRequiredViewAsType(source, R.id.et_full_name_receiver_4, "field 'etFullNameReceiver4'", EditText.class);
        target.etMobNumberReceiver4 = Utils.findRequiredViewAsType(source, R.id.et_mob_number_receiver_4, "field 'etMobNumberReceiver4'", EditText.class);
        target.etAddressReceiver4 = Utils.findRequiredViewAsType(source, R.id.et_address_receiver_4, "field 'etAddressReceiver4'", EditText.class);
        target.llReceiverDetails4 = Utils.findRequiredViewAsType(source, R.id.ll_receiver_details_4, "field 'llReceiverDetails4'", LinearLayout.class);
        // Four charge and total text views, bound for display only. No click on them reaches
        // onViewClicked.
        target.tvEstimateDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.tv_estimate_delivery_charge, "field 'tvEstimateDeliveryCharge'", TextViewBold.class);
        target.tvAdditionalCharges = Utils.findRequiredViewAsType(source, R.id.tv_additional_charges, "field 'tvAdditionalCharges'", TextViewBold.class);
        target.tvTaxCharges = Utils.findRequiredViewAsType(source, R.id.tv_tax_charges, "field 'tvTaxCharges'", TextViewBold.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextViewBold.class);
        // The coupon button is clickable, while the discount rows it relates to, rlDiscountAmount
        // and tvDiscountAmount, are bound a few lines later as plain fields.
        view = Utils.findRequiredView(source, R.id.tv_apply_coupon, "field 'tvApplyCoupon' and method 'onViewClicked'");
        target.tvApplyCoupon = Utils.castView(view, R.id.tv_apply_coupon, "field 'tvApplyCoupon'", TextViewBold.class);
        tvApplyCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The platform toggles a RadioButton's checked state before its click listener runs. So
        // when onViewClicked receives rbCard or rbCash, that button already shows as checked.
        view = Utils.findRequiredView(source, R.id.rb_card, "field 'rbCard' and method 'onViewClicked'");
        target.rbCard = Utils.castView(view, R.id.rb_card, "field 'rbCard'", RadioButton.class);
        rbCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_cash, "field 'rbCash' and method 'onViewClicked'");
        target.rbCash = Utils.castView(view, R.id.rb_cash, "field 'rbCash'", RadioButton.class);
        rbCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlDiscountAmount = Utils.findRequiredViewAsType(source, R.id.rl_discount_amount, "field 'rlDiscountAmount'", RelativeLayout.class);
        target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
        // Only the radio group reference is stored here. Its own checked-change events are not
        // wired, so payment choices reach the activity only through the two buttons' clicks. The
        // id keeps its mixed-case form, rg_paymentMethod.
        target.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rg_paymentMethod, "field 'rgPaymentMethod'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_add_additional_details, "field 'tvAddAdditionalDetails' and method 'onViewClicked'");
        target.tvAddAdditionalDetails = Utils.castView(view, R.id.tv_add_additional_details, "field 'tvAddAdditionalDetails'", TextViewBold.class);
        tvAddAdditionalDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivRave and ivPaystack are image views, not radio buttons, so the radio group does not
        // track them. Whether tapping one affects the card or cash choice is decided only in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_rave, "field 'ivRave' and method 'onViewClicked'");
        target.ivRave = Utils.castView(view, R.id.iv_rave, "field 'ivRave'", ImageView.class);
        ivRaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_paystack, "field 'ivPaystack' and method 'onViewClicked'");
        target.ivPaystack = Utils.castView(view, R.id.iv_paystack, "field 'ivPaystack'", ImageView.class);
        ivPaystackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // There are five phonebook icons, one for each of the four drop-offs and one for pickup,
        // and all go to one handler. They are told apart only by the view passed in, so their ids
        // must stay distinct.
        view = Utils.findRequiredView(source, R.id.iv_phonebook_d1, "field 'ivPhonebookD1' and method 'onViewClicked'");
        target.ivPhonebookD1 = Utils.castView(view, R.id.iv_phonebook_d1, "field 'ivPhonebookD1'", ImageView.class);
        ivPhonebookD1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phonebook_d2, "field 'ivPhonebookD2' and method 'onViewClicked'");
        target.ivPhonebookD2 = Utils.castView(view, R.id.iv_phonebook_d2, "field 'ivPhonebookD2'", ImageView.class);
        ivPhonebookD2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phonebook_d3, "field 'ivPhonebookD3' and method 'onViewClicked'");
        target.ivPhonebookD3 = Utils.castView(view, R.id.iv_phonebook_d3, "field 'ivPhonebookD3'", ImageView.class);
        ivPhonebookD3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phonebook_d4, "field 'ivPhonebookD4' and method 'onViewClicked'");
        target.ivPhonebookD4 = Utils.castView(view, R.id.iv_phonebook_d4, "field 'ivPhonebookD4'", ImageView.class);
        ivPhonebookD4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phonebook_pickup, "field 'ivPhonebookPickup' and method 'onViewClicked'");
        target.ivPhonebookPickup = Utils.castView(view, R.id.iv_phonebook_pickup, "field 'ivPhonebookPickup'", ImageView.class);
        ivPhonebookPickupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Four add-parcel buttons, numbered one to four like the receiver blocks above and the
        // parcel detail views and lists below.
        view = Utils.findRequiredView(source, R.id.tv_add_parcel_one, "field 'tvAddParcelOne' and method 'onViewClicked'");
        target.tvAddParcelOne = Utils.castView(view, R.id.tv_add_parcel_one, "field 'tvAddParcelOne'", TextViewBold.class);
        tvAddParcelOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_parcel_two, "field 'tvAddParcelTwo' and method 'onViewClicked'");
        target.tvAddParcelTwo = Utils.castView(view, R.id.tv_add_parcel_two, "field 'tvAddParcelTwo'", TextViewBold.class);
        tvAddParcelTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_parcel_three, "field 'tvAddParcelThree' and method 'onViewClicked'");
        target.tvAddParcelThree = Utils.castView(view, R.id.tv_add_parcel_three, "field 'tvAddParcelThree'", TextViewBold.class);
        tvAddParcelThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_parcel_four, "field 'tvAddParcelFour' and method 'onViewClicked'");
        target.tvAddParcelFour = Utils.castView(view, R.id.tv_add_parcel_four, "field 'tvAddParcelFour'", TextViewBold.class);
        tvAddParcelFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound with findRequiredView and no type, so these fields accept any View subclass and no
        // cast can fail.
        target.viewDetailsOne = Utils.findRequiredView(source, R.id.first_parcel_details, "field 'viewDetailsOne'");
        target.viewDetailsTwo = Utils.findRequiredView(source, R.id.second_parcel_details, "field 'viewDetailsTwo'");
        target.viewDetailsThree = Utils.findRequiredView(source, R.id.third_parcel_details, "field 'viewDetailsThree'");
        target.viewDetailsFour = Utils.findRequiredView(source, R.id.fourth_parcel_details, "field 'viewDetailsFour'");
        // Only the RecyclerView references are stored. No adapter or layout manager is set here.
        target.rvOne = Utils.findRequiredViewAsType(source, R.id.rv_parcel_detail_one, "field 'rvOne'", RecyclerView.class);
        target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rv_parcel_detail_two, "field 'rvTwo'", RecyclerView.class);
        target.rvThree = Utils.findRequiredViewAsType(source, R.id.rv_parcel_detail_three, "field 'rvThree'", RecyclerView.class);
        target.rvFour = Utils.findRequiredViewAsType(source, R.id.rv_parcel_detail_four, "field 'rvFour'", RecyclerView.class);
        // The four edit icons follow the same numbering as the parcel lists above. Each goes to
        // onViewClicked and differs only by id.
        view = Utils.findRequiredView(source, R.id.iv_edit_one, "field 'ivEditOne' and method 'onViewClicked'");
        target.ivEditOne = Utils.castView(view, R.id.iv_edit_one, "field 'ivEditOne'", ImageView.class);
        ivEditOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit_two, "field 'ivEditTwo' and method 'onViewClicked'");
        target.ivEditTwo = Utils.castView(view, R.id.iv_edit_two, "field 'ivEditTwo'", ImageView.class);
        ivEditTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit_three, "field 'ivEditThree' and method 'onViewClicked'");
        target.ivEditThree = Utils.castView(view, R.id.iv_edit_three, "field 'ivEditThree'", ImageView.class);
        ivEditThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit_four, "field 'ivEditFour' and method 'onViewClicked'");
        target.ivEditFour = Utils.castView(view, R.id.iv_edit_four, "field 'ivEditFour'", ImageView.class);
        ivEditFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvDiscountName is display-only, while the close icon bound next is clickable.
        // rlDiscountView, bound after it, is a separate layout from rlDiscountAmount.
        target.tvDiscountName = Utils.findRequiredViewAsType(source, R.id.tv_discount_name, "field 'tvDiscountName'", TextViewBold.class);
        view = Utils.findRequiredView(source, R.id.iv_close_discount, "field 'ivCloseDiscount' and method 'onViewClicked'");
        target.ivCloseDiscount = Utils.castView(view, R.id.iv_close_discount, "field 'ivCloseDiscount'", ImageView.class);
        ivCloseDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlDiscountView = Utils.findRequiredViewAsType(source, R.id.rl_discount_view, "field 'rlDiscountView'", RelativeLayout.class);
        // The wallet and payment layouts are plain fields. No click on them reaches the activity
        // through this binder.
        target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount, "field 'tvWalletAmount'", TextViewBold.class);
        target.rlWalletView = Utils.findRequiredViewAsType(source, R.id.rl_wallet_view, "field 'rlWalletView'", RelativeLayout.class);
        target.llPaymentView = Utils.findRequiredViewAsType(source, R.id.ll_payment_view, "field 'llPaymentView'", LinearLayout.class);
        // The whole estimated-charge row is clickable as a RelativeLayout, in addition to
        // tvEstimatedPrice. This is the last view bound, and it matches the last removal in
        // unbind.
        view = Utils.findRequiredView(source, R.id.rl_estimated_delivery_charge, "field 'rlEstimatedDeliveryCharge' and method 'onViewClicked'");
        target.rlEstimatedDeliveryCharge = Utils.castView(view, R.id.rl_estimated_delivery_charge, "field 'rlEstimatedDeliveryCharge'", RelativeLayout.class);
        rlEstimatedDeliveryChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes everything the constructor set up. Afterwards the activity's bound fields are null,
     * and every listener installed here has been removed from its view.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the activity.
        OrderDetailsActivity target = this.target;
        // A second call throws here instead of running again. Without this check it would reach
        // the View fields below, which the first call already nulled, and fail with
        // NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so if a later step throws, another call is rejected as
        // already cleared rather than repeating partial work.
        this.target = null;

        // Nulls every field the constructor assigned, including the non-clickable ones. The
        // activity must not touch these views after unbind returns.
        target.scrollView = null;
        target.tvToolbarTitle = null;
        target.ivBack = null;
        target.ivCancel = null;
        target.tvCancel = null;
        target.tvContinue = null;
        target.bottomSheet = null;
        target.progressbar = null;
        target.tvEstimatedPrice = null;
        target.etFullNameSender = null;
        target.etMobNumberSender = null;
        target.etSenderAddress = null;
        target.llPickupDetails = null;
        target.etFullNameReceiver1 = null;
        target.etMobNumberReceiver1 = null;
        target.etAddressReceiver1 = null;
        target.llReceiverDetails1 = null;
        target.etFullNameReceiver2 = null;
        target.etMobNumberReceiver2 = null;
        target.etAddressReceiver2 = null;
        target.llReceiverDetails2 = null;
        target.etFullNameReceiver3 = null;
        target.etMobNumberReceiver3 = null;
        target.etAddressReceiver3 = null;
        target.llReceiverDetails3 = null;
        target.etFullNameReceiver4 = null;
        target.etMobNumberReceiver4 = null;
        target.etAddressReceiver4 = null;
        target.llReceiverDetails4 = null;
        target.tvEstimateDeliveryCharge = null;
        target.tvAdditionalCharges = null;
        target.tvTaxCharges = null;
        target.tvTotalAmount = null;
        target.tvApplyCoupon = null;
        target.rbCard = null;
        target.rbCash = null;
        target.rlDiscountAmount = null;
        target.tvDiscountAmount = null;
        target.rgPaymentMethod = null;
        target.tvAddAdditionalDetails = null;
        target.ivRave = null;
        target.ivPaystack = null;
        target.ivPhonebookD1 = null;
        target.ivPhonebookD2 = null;
        target.ivPhonebookD3 = null;
        target.ivPhonebookD4 = null;
        target.ivPhonebookPickup = null;
        target.tvAddParcelOne = null;
        target.tvAddParcelTwo = null;
        target.tvAddParcelThree = null;
        target.tvAddParcelFour = null;
        target.viewDetailsOne = null;
        target.viewDetailsTwo = null;
        target.viewDetailsThree = null;
        target.viewDetailsFour = null;
        target.rvOne = null;
        target.rvTwo = null;
        target.rvThree = null;
        target.rvFour = null;
        target.ivEditOne = null;
        target.ivEditTwo = null;
        target.ivEditThree = null;
        target.ivEditFour = null;
        target.tvDiscountName = null;
        target.ivCloseDiscount = null;
        target.rlDiscountView = null;
        target.tvWalletAmount = null;
        target.rlWalletView = null;
        target.llPaymentView = null;
        target.rlEstimatedDeliveryCharge = null;

        // Listeners are removed through this binder's own references, because the activity's
        // copies were nulled just above. Removing each anonymous listener drops its captured
        // reference to the activity, which a view that outlives the activity would otherwise keep
        // alive.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvContinueView.setOnClickListener(null);
        tvContinueView = null;
        tvEstimatedPriceView.setOnClickListener(null);
        tvEstimatedPriceView = null;
        tvApplyCouponView.setOnClickListener(null);
        tvApplyCouponView = null;
        rbCardView.setOnClickListener(null);
        rbCardView = null;
        rbCashView.setOnClickListener(null);
        rbCashView = null;
        tvAddAdditionalDetailsView.setOnClickListener(null);
        tvAddAdditionalDetailsView = null;
        ivRaveView.setOnClickListener(null);
        ivRaveView = null;
        ivPaystackView.setOnClickListener(null);
        ivPaystackView = null;
        ivPhonebookD1View.setOnClickListener(null);
        ivPhonebookD1View = null;
        ivPhonebookD2View.setOnClickListener(null);
        ivPhonebookD2View = null;
        ivPhonebookD3View.setOnClickListener(null);
        ivPhonebookD3View = null;
        ivPhonebookD4View.setOnClickListener(null);
        ivPhonebookD4View = null;
        ivPhonebookPickupView.setOnClickListener(null);
        ivPhonebookPickupView = null;
        tvAddParcelOneView.setOnClickListener(null);
        tvAddParcelOneView = null;
        tvAddParcelTwoView.setOnClickListener(null);
        tvAddParcelTwoView = null;
        tvAddParcelThreeView.setOnClickListener(null);
        tvAddParcelThreeView = null;
        tvAddParcelFourView.setOnClickListener(null);
        tvAddParcelFourView = null;
        ivEditOneView.setOnClickListener(null);
        ivEditOneView = null;
        ivEditTwoView.setOnClickListener(null);
        ivEditTwoView = null;
        ivEditThreeView.setOnClickListener(null);
        ivEditThreeView = null;
        ivEditFourView.setOnClickListener(null);
        ivEditFourView = null;
        ivCloseDiscountView.setOnClickListener(null);
        ivCloseDiscountView = null;
        // This is the final removal. The sequence mirrors the constructor's listener installs one
        // for one, so reordering either side is harmless but leaving one out is not.
        rlEstimatedDeliveryChargeView.setOnClickListener(null);
        rlEstimatedDeliveryChargeView = null;
    }
}
