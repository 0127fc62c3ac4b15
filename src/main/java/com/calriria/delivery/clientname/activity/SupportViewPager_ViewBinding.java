/*
 * Wires a SupportViewPager screen to its layout. The constructor looks up each required view under
 * the source root and stores it in the matching field of the target. It also gives the back arrow
 * and the two tab labels a debouncing click listener that forwards to target.onViewClicked. unbind
 * reverses this by nulling the target's fields and detaching the three listeners, and it may run
 * only once.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

/**
 * The type Support view pager view binding.
 */
public class SupportViewPager_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private SupportViewPager target;

    /**
     * Kept so unbind can remove the back arrow's click listener after the target's fields are
     * cleared; the two fields below do the same for the tickets and FAQ labels.
     */
    private View view7f0a0186;
    private View view7f0a046d;
    private View view7f0a040f;

    public SupportViewPager_ViewBinding(SupportViewPager target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found; the activity must have called setContentView before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SupportViewPager_ViewBinding(final SupportViewPager target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
        // A required lookup fails with an error naming the quoted field and method if the layout
        // lacks this id, so a layout change that drops the view shows up here rather than as a
        // null field later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a0186 = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The tickets and FAQ labels share onViewClicked with the back arrow, so that method must
        // tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_tickets, "field 'tvTickets' and method 'onViewClicked'");
        target.tvTickets = Utils.castView(view, R.id.tv_tickets, "field 'tvTickets'", TextViewBold.class);
        view7f0a046d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivTriangleOne = Utils.findRequiredViewAsType(source, R.id.iv_triangle_one, "field 'ivTriangleOne'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_faq, "field 'tvFAQ' and method 'onViewClicked'");
        target.tvFAQ = Utils.castView(view, R.id.tv_faq, "field 'tvFAQ'", TextViewBold.class);
        view7f0a040f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivTriangleTwo = Utils.findRequiredViewAsType(source, R.id.iv_triangle_two, "field 'ivTriangleTwo'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_support, "field 'mViewPager'", ViewPager.class);
        target.rlTickets = Utils.findRequiredViewAsType(source, R.id.ll_category_main_one, "field 'rlTickets'", RelativeLayout.class);
        target.rlFAQ = Utils.findRequiredViewAsType(source, R.id.ll_category_main_two, "field 'rlFAQ'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SupportViewPager target = this.target;
        // Guards against a second unbind; the field is read into a local before it is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivBack = null;
        target.tvTickets = null;
        target.ivTriangleOne = null;
        target.tvFAQ = null;
        target.ivTriangleTwo = null;
        target.mViewPager = null;
        target.rlTickets = null;
        target.rlFAQ = null;

        // The saved views are used here because the target's fields were nulled above; removing
        // the listeners stops a later click from reaching the released screen.
        view7f0a0186.setOnClickListener(null);
        view7f0a0186 = null;
        view7f0a046d.setOnClickListener(null);
        view7f0a046d = null;
        view7f0a040f.setOnClickListener(null);
        view7f0a040f = null;
    }
}
