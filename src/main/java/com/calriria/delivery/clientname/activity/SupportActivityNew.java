/*
 * Builds a support screen whose ViewPager holds a TicketsFragment page and an FAQFragment page.
 * They come from an inner FragmentPagerAdapter that keeps fragments and titles in two parallel
 * lists. init styles the TabLayout's internal strip with white dividers, and setupViewPager fills
 * the adapter and attaches the one pager to both a PagerSlidingTabStrip and the TabLayout, so both
 * tab rows follow the current page. This class assigns fromPostQueries only its initial false, so
 * both back paths here end in finish().
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.fragments.FAQFragment;
import com.calriria.delivery.clientname.fragments.TicketsFragment;
import com.calriria.delivery.clientname.utility.PagerSlidingTabStrip;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.ArrayList;
import java.util.List;

//New SupportActivity with PagerSlidingTabStrip
public class SupportActivityNew extends AppCompatActivity {
    @BindView(R.id.viewpager_support)
    ViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    Context mContext;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    /**
     * fromPostQueries keeps its initial false here because nothing in this class reads the intent
     * extras.
     */
    private WhiteProgressDialog progressDialog;

    boolean fromPostQueries = false;
    String text = "Support";
    @BindView(R.id.pst_order_history)
    PagerSlidingTabStrip pstOrderHistory;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_new);
        ButterKnife.bind(this);
        init();
        setupViewPager();
    }

    private void init() {
        mContext = SupportActivityNew.this;
        tvToolbarTitle.setText("Support");
        // With only two pages, a limit of 3 keeps both fragments alive once created instead of
        // rebuilding them on swipes.
        mViewPager.setOffscreenPageLimit(3);

        //add divider in mTabLayout.
        LinearLayout List_Tabtitle = (LinearLayout) mTabLayout.getChildAt(0);
        // Child 0 of a TabLayout is the LinearLayout that holds its tab views. SHOW_DIVIDER_MIDDLE
        // draws dividers only between tabs, so the two tabs here get one.
        List_Tabtitle.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // The 1x1 size gives the shape an intrinsic width, so the divider is drawn 1 pixel wide;
        // the padding of 20 insets it at top and bottom.
        drawable.setSize(1, 1);
        List_Tabtitle.setDividerPadding(20);
        List_Tabtitle.setDividerDrawable(drawable);
    }

    private void setupViewPager() {
        // Insertion order sets page index: Tickets is page 0 and FAQ is page 1.
        OrderListFragmentPagerAdapter adapter = new OrderListFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TicketsFragment(), "Tickets");
        adapter.addFragment(new FAQFragment(), "FAQ");
        mViewPager.setAdapter(adapter);
        pstOrderHistory.setViewPager(mViewPager);
        // setupWithViewPager builds the TabLayout's tabs from getPageTitle, giving "Tickets" and
        // "FAQ".
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * mFragmentList and mFragmentTitleList are parallel: index i in each describes page i, and
     * addFragment is the only place either grows.
     */
    public class OrderListFragmentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private ArrayList<String> list;

        public OrderListFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.e("fragmentCalled", position + "--");
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Both addFragment calls in setupViewPager run before setAdapter, so the pager reads a
            // count of 2 from the start.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            if (fromPostQueries) {
                Intent intent = new Intent(SupportActivityNew.this, GoogleMapActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else
                finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, then the same branch as the back arrow.
        super.onBackPressed();
        if (fromPostQueries) {
            Intent intent = new Intent(SupportActivityNew.this, GoogleMapActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else
            finish();
    }
}
