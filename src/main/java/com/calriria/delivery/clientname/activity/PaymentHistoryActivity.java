/*
 * Shows the wallet balance above a three-page pager of payment history lists (All, Debit, Credit),
 * with a row of tab headers above the pager. onCreate binds the views, then init fills the toolbar
 * title and the balance from SharedPreference, then setupViewPager installs the adapter and a page
 * listener. Header state is set from two paths: swiping fires onPageSelected, and tapping a header
 * calls onViewClicked, which moves the pager and restyles the headers itself. On both paths the
 * selected header gets the primary-colour background, white text and a visible triangle, and the
 * other two get the white background, primary-colour text and hidden triangles.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.fragments.AllFragment;
import com.calriria.delivery.clientname.fragments.CreditFragment;
import com.calriria.delivery.clientname.fragments.DebitFragment;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.ArrayList;
import java.util.List;

public class PaymentHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_all)
    TextViewBold tvAll;
    @BindView(R.id.iv_triangle_one)
    ImageView ivTriangleOne;
    @BindView(R.id.tv_debit)
    TextViewBold tvDebit;
    @BindView(R.id.iv_triangle_two)
    ImageView ivTriangleTwo;
    @BindView(R.id.tv_credit)
    TextViewBold tvCredit;
    @BindView(R.id.iv_triangle_three)
    ImageView ivTriangleThree;
    /**
     * The containers behind the three headers; their background drawable is what marks the
     * selected tab.
     */
    @BindView(R.id.ll_category_main_one)
    RelativeLayout rlAll;
    @BindView(R.id.ll_category_main_two)
    RelativeLayout rlDebit;
    @BindView(R.id.ll_category_main_three)
    RelativeLayout rlCredit;

    /**
     * Page indices 0, 1 and 2 map to All, Debit and Credit, following the order in which
     * setupViewPager adds the fragments.
     */
    @BindView(R.id.viewpager_payment_history)
    ViewPager mViewPager;

    @BindView(R.id.tv_wallet_balance)
    TextViewBold tvWalletBalance;
    /**
     * Holds this activity itself; it is set in init before sharedPref is fetched with it.
     */
    Context mContext;
    SharedPreference sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);
        // Binding has to come before init and setupViewPager, because both write into bound fields
        // that are null until this call.
        ButterKnife.bind(this);
        init();
        setupViewPager();
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText("Payment History");
        sharedPref = SharedPreference.getInstance(mContext);
        // The balance text is the niara_sign string, one space, then the stored wallet_amount
        // string, so a stored "1500" shows as the sign followed by " 1500".
        tvWalletBalance.setText(getString(R.string.niara_sign) + " " + sharedPref.getString("wallet_amount"));
    }

    private void setupViewPager() {

        // All three fragments are added before setAdapter, so getCount already returns 3 when the
        // pager first queries the adapter.
        OrderListFragmentPagerAdapter adapter = new OrderListFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AllFragment(), "All");
        adapter.addFragment(new DebitFragment(), "Debit");
        adapter.addFragment(new CreditFragment(), "Credit");
        mViewPager.setAdapter(adapter);
        // The listener is added only after this call, so nothing here restyles the headers for the
        // first page.
        mViewPager.setCurrentItem(0);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 or 1 falls into the Credit branch; with three pages,
                // that can only be position 2.
                if (position == 0) {
                    rlAll.setBackgroundResource(R.drawable.btn_rectangle_curve_primary_clr_five);
                    tvAll.setTextColor(getResources().getColor(R.color.white));
                    ivTriangleOne.setVisibility(View.VISIBLE);

                    rlDebit.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr_five);
                    tvDebit.setTextColor(getResources().getColor(R.color.colorPrimary));
                    ivTriangleTwo.setVisibility(View.GONE);

                    rlCredit.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr_five);
                    tvCredit.setTextColor(getResources().getColor(R.color.colorPrimary));
                    ivTriangleThree.setVisibility(View.GONE);
                } else if (position == 1) {
                    rlAll.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr_five);
                    tvAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                    ivTriangleOne.setVisibility(View.GONE);

                    rlDebit.setBackgroundResource(R.drawable.btn_rectangle_curve_primary_clr_five);
                    tvDebit.setTextColor(getResources().getColor(R.color.white));
                    ivTriangleTwo.setVisibility(View.VISIBLE);

                    rlCredit.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr_five);
                    tvCredit.setTextColor(getResources().getColor(R.color.colorPrimary));
                    ivTriangleThree.setVisibility(View.GONE);
                } else {
                    rlAll.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr_five);
                    tvAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                    ivTriangleOne.setVisibility(View.GONE);

                    rlDebit.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr_five);
                    tvDebit.setTextColor(getResources().getColor(R.color.colorPrimary));
                    ivTriangleTwo.setVisibility(View.GONE);

                    rlCredit.setBackgroundResource(R.drawable.btn_rectangle_curve_primary_clr_five);
                    tvCredit.setTextColor(getResources().getColor(R.color.white));
                    ivTriangleThree.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * A header tap moves the pager and also restyles the headers directly. When the page actually
     * changes, the pager then fires onPageSelected, which applies the same styles again, so each
     * case here must stay identical to the matching branch there.
     */
    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_debit, R.id.tv_credit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes this screen; no state is saved or returned.
                finish();

                break;
            case R.id.tv_all:
                mViewPager.setCurrentItem(0);
                rlAll.setBackgroundResource(R.drawable.btn_rectangle_curve_primary_clr_five);
                tvAll.setTextColor(getResources().getColor(R.color.white));
                ivTriangleOne.setVisibility(View.VISIBLE);

                rlDebit.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr_five);
                tvDebit.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivTriangleTwo.setVisibility(View.GONE);

                rlCredit.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr_five);
                tvCredit.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivTriangleThree.setVisibility(View.GONE);
                break;
            case R.id.tv_debit:
                mViewPager.setCurrentItem(1);
                rlAll.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr_five);
                tvAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivTriangleOne.setVisibility(View.GONE);

                rlDebit.setBackgroundResource(R.drawable.btn_rectangle_curve_primary_clr_five);
                tvDebit.setTextColor(getResources().getColor(R.color.white));
                ivTriangleTwo.setVisibility(View.VISIBLE);

                rlCredit.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr_five);
                tvCredit.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivTriangleThree.setVisibility(View.GONE);
                break;
            case R.id.tv_credit:
                mViewPager.setCurrentItem(2);
                rlAll.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr_five);
                tvAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivTriangleOne.setVisibility(View.GONE);

                rlDebit.setBackgroundResource(R.drawable.bg_rectangle_curved_white_clr_five);
                tvDebit.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivTriangleTwo.setVisibility(View.GONE);

                rlCredit.setBackgroundResource(R.drawable.btn_rectangle_curve_primary_clr_five);
                tvCredit.setTextColor(getResources().getColor(R.color.white));
                ivTriangleThree.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Keeps pages and titles in two parallel lists; addFragment appends to both at once, so index
     * i in each list refers to the same tab.
     */
    public class OrderListFragmentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private ArrayList<String> list;

        public OrderListFragmentPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            Log.e("fragmentCalled", position + "--");

            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Call this before the adapter is set on the pager; nothing here notifies the pager of
         * later additions.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }


    }
}
