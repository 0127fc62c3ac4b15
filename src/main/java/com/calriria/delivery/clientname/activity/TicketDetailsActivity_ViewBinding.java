/*
 * Binds a TicketDetailsActivity to its layout. The constructor finds twelve required views under
 * the source root, casts each to its field's type and stores it in the activity. The back arrow
 * and the chat row are clickable, and both forward to the same onViewClicked, which tells them
 * apart by view id. unbind nulls every bound field, removes both click listeners and refuses a
 * second call.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

/**
 * The type Ticket details activity view binding.
 */
public class TicketDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value afterward marks the binding as released.
     */
    private TicketDetailsActivity target;

    /**
     * Back arrow, kept so unbind can remove its listener.
     */
    private View view7f0a0186;
    /**
     * Chat row, kept so unbind can remove its listener.
     */
    private View view7f0a02fa;

    public TicketDetailsActivity_ViewBinding(TicketDetailsActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public TicketDetailsActivity_ViewBinding(final TicketDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a0186 = view;
        // The debouncing listener ignores a tap that follows another too closely, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onViewClicked'");
        // Fails with a message naming rlChat if the view with this id is not a RelativeLayout.
        target.rlChat = Utils.castView(view, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
        view7f0a02fa = view;
        // The debounce limits how soon a second tap on the chat row can start
        // DiscussionSupportActivity again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Each of the following lookups also fails with an error naming its field if the id is
        // missing or of the wrong type, so the activity's fields are never left null after
        // binding.
        target.tvTicketId = Utils.findRequiredViewAsType(source, R.id.tv_ticket_id, "field 'tvTicketId'", TextView.class);
        target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_indus_name, "field 'tvIndustryType'", TextView.class);
        target.vpTicketImages = Utils.findRequiredViewAsType(source, R.id.vp_ticket_images, "field 'vpTicketImages'", ViewPager.class);
        target.tvIssueTypeName = Utils.findRequiredViewAsType(source, R.id.tv_issue_type_name, "field 'tvIssueTypeName'", TextView.class);
        target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
        target.tvTripId = Utils.findRequiredViewAsType(source, R.id.tv_trip_id, "field 'tvTripId'", TextView.class);
        target.rvTicketImage = Utils.findRequiredViewAsType(source, R.id.rv_ticket_img, "field 'rvTicketImage'", RecyclerView.class);
        target.tvDescriptionDetail = Utils.findRequiredViewAsType(source, R.id.tv_description_detail, "field 'tvDescriptionDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        TicketDetailsActivity target = this.target;
        // Rejects a repeated unbind; the target is copied to a local before the field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivBack = null;
        target.tvChat = null;
        target.rlChat = null;
        target.tvTicketId = null;
        target.tvIndustryType = null;
        target.vpTicketImages = null;
        target.tvIssueTypeName = null;
        target.tvSubjectName = null;
        target.tvTripId = null;
        target.rvTicketImage = null;
        target.tvDescriptionDetail = null;

        // The saved views are used here because the activity's fields were already nulled above.
        view7f0a0186.setOnClickListener(null);
        view7f0a0186 = null;
        view7f0a02fa.setOnClickListener(null);
        view7f0a02fa = null;
    }
}
