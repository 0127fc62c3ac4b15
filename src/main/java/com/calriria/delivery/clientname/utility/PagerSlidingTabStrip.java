/*
 * A horizontal scroll view holds one LinearLayout, and setViewPager fills it with a TextView for
 * each adapter page. Taps go from a tab to the pager, and page changes come back through a
 * listener that recolours every tab, which keeps strip and pager in step both ways. The tabs are
 * built only inside setViewPager, so a later change in the adapter's count shows only after
 * another call.
 */
package com.calriria.delivery.clientname.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.calriria.delivery.clientname.R;

/**
 * A row of tab titles for a ViewPager: one title per page (the adapter's getPageTitle), a tap
 * selects that page, and the title of the current page is shown selected.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager pager;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the scroll view's width, so weighted tabs that fit can share
        // that width.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per page of the pager's adapter, which must be set before this call.
     */
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        tabsContainer.removeAllViews();
        // 12 dp in pixels: on an xhdpi screen (density 2.0) this is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // A final copy of i for the click listener, because an anonymous class captures only
            // final or effectively final locals.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share: four tabs on a 360 px strip get
            // 90 px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Added, not replaced: each call of setViewPager registers one more listener on the pager.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        // Colours the tabs for the page already showing, because onPageSelected fires only on a
        // later change.
        showSelected(pager.getCurrentItem());
    }

    private void showSelected(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The cast holds because setViewPager puts only TextViews into the container.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // At most one tab matches; a position outside the tab range leaves every tab
            // unselected.
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setBackgroundColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.white));
            tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.black));
        }
    }
}
