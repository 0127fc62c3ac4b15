/*
 * Connects a TermAndConditionActivity to its views. The constructor finds the title, back arrow
 * and HTML view under the source root and stores them in the activity. Back-arrow clicks go
 * through a debouncing listener to onViewClicked. unbind clears those fields and the listener, and
 * throws if called a second time.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * The type Term and condition activity view binding.
 */
public class TermAndConditionActivity_ViewBinding implements Unbinder {
    private TermAndConditionActivity target;

    /**
     * Held only so unbind can detach the back arrow's listener after the target's fields are
     * cleared.
     */
    private View view7f0a0186;

    public TermAndConditionActivity_ViewBinding(TermAndConditionActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public TermAndConditionActivity_ViewBinding(final TermAndConditionActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
        // Fails with a message naming ivBack and onViewClicked if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a0186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.htmlTextView = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'htmlTextView'", HtmlTextView.class);
    }

    @Override
    public void unbind() {
        TermAndConditionActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivBack = null;
        target.htmlTextView = null;

        view7f0a0186.setOnClickListener(null);
        view7f0a0186 = null;
    }
}
