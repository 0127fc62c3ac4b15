/*
 * Shows a two-page ViewPager with TicketsFragment at page 0 and FAQFragment at page 1. It uses two
 * header views from the layout instead of a TabLayout. The highlight is kept in step from two
 * sides: tapping tv_tickets or tv_faq sets the page and restyles both headers, and the page-change
 * listener restyles them after swipes. The selected header gets the primary background, white text
 * and a visible triangle; the other gets a white background, coloured text and a hidden triangle.
 * The is_from_report extra, read into fromPostQueries, decides whether back opens
 * GoogleMapActivity in a cleared task or just finishes.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.fragments.FAQFragment;
import com.calriria.delivery.clientname.fragments.TicketsFragment;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.ArrayList;
import java.util.List;

//Support screen with tickets and FAQ pages
public class SupportViewPager extends AppCompatActivity {
    @BindView(R.id.viewpager_support)
    ViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    Context mContext;
    @BindView(R.id.tv_tickets)
    TextViewBold tvTickets;
    @BindView(R.id.tv_faq)
    TextViewBold tvFAQ;
    /**
     * False unless the launching intent carries is_from_report set to true.
     */
    boolean fromPostQueries;
    @BindView(R.id.iv_triangle_one)
    ImageView ivTriangleOne;
    @BindView(R.id.iv_triangle_two)
    ImageView ivTriangleTwo;
    @BindView(R.id.ll_category_main_one)
    RelativeLayout rlTickets;
    @BindView(R.id.ll_category_main_two)
    RelativeLayout rlFAQ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_view_pager);
        ButterKnife.bind(this);
        init();
        setupViewPager();
    }

    private void init() {
        mContext = SupportViewPager.this;
        tvToolbarTitle.setText("Support");
        if (getIntent().getExtras() != null)
            fromPostQueries = getIntent().getExtras().getBoolean("is_from_report");
    }

    private void setupViewPager() {
        OrderListFragmentPagerAdapter adapter = new OrderListFragmentPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes the indexes that onPageSelected and onViewClicked rely on: 0 for
        // Tickets, 1 for FAQ.
        adapter.addFragment(new TicketsFragment(), "Tickets");
        adapter.addFragment(new FAQFragment(), "FAQ");
        mViewPager.setAdapter(adapter);
        // The listener is added only after this call, so no onPageSelected runs for the first
        // page; the headers start with whatever look the layout gives them.
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // Selected header: primary-coloured background, white text, triangle shown.
                    // The other header's text goes back to colorPrimary here, while the else
                    // branch gives Tickets textColorPrimary.
                    rlTickets.setBackgroundResource(R.drawable.btn_rectangle_curve_primary_clr);
                    tvTickets.setTextColor(getResources().getColor(R.color.white));
                    ivTriangleOne.setVisibility(View.VISIBLE);
                    rlFAQ.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr);
                    tvFAQ.setTextColor(getResources().getColor(R.color.colorPrimary));
                    ivTriangleTwo.setVisibility(View.GONE);
                } else {
                    // Example: swiping to page 1 gives FAQ the primary background, white text and
                    // triangle two, while Tickets turns white with textColorPrimary text and loses
                    // triangle one.
                    rlFAQ.setBackgroundResource(R.drawable.btn_rectangle_curve_primary_clr);
                    tvFAQ.setTextColor(getResources().getColor(R.color.white));
                    ivTriangleTwo.setVisibility(View.VISIBLE);
                    rlTickets.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr);
                    tvTickets.setTextColor(getResources().getColor(R.color.textColorPrimary));
                    ivTriangleOne.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Same parallel-list adapter as in SupportActivityNew: index i in both lists describes page i,
     * and getCount is 2 once setupViewPager has run.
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
            // Reached only when the manager has no fragment for this position yet; an index of 2
            // or more throws IndexOutOfBoundsException.
            Log.e("fragmentCalled", position + "--");
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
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

    @OnClick({R.id.iv_back, R.id.tv_faq, R.id.tv_tickets})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tickets:
                mViewPager.setCurrentItem(0);
                rlTickets.setBackgroundResource(R.drawable.btn_rectangle_curve_primary_clr);
                tvTickets.setTextColor(getResources().getColor(R.color.white));
                ivTriangleOne.setVisibility(View.VISIBLE);
                rlFAQ.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr);
                tvFAQ.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivTriangleTwo.setVisibility(View.GONE);
                break;
            case R.id.tv_faq:
                mViewPager.setCurrentItem(1);
                rlFAQ.setBackgroundResource(R.drawable.btn_rectangle_curve_primary_clr);
                tvFAQ.setTextColor(getResources().getColor(R.color.white));
                ivTriangleTwo.setVisibility(View.VISIBLE);
                rlTickets.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr);
                tvTickets.setTextColor(getResources().getColor(R.color.textColorPrimary));
                ivTriangleOne.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                // With fromPostQueries true, CLEAR_TASK with NEW_TASK replaces the whole task so
                // GoogleMapActivity becomes its root; otherwise this screen just finishes.
                if (fromPostQueries) {
                    Intent intent = new Intent(SupportViewPager.this, GoogleMapActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else
                    finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, then the same choice as the iv_back case in onViewClicked.
        super.onBackPressed();
        if (fromPostQueries) {
            Intent intent = new Intent(SupportViewPager.this, GoogleMapActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else
            finish();
    }
}
