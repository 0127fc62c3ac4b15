/*
 * Shows a support screen whose ViewPager is paired with a TabLayout of custom tab views inflated
 * from item_support, one per title in listTab. onCreate calls init twice. The first pass runs
 * while listTab is still empty and only sets the title and reads the is_from_report extra. The
 * second pass, after "Ticket" and "FAQ" are added and the pager is wired, builds the tabs. Swipes
 * select tabs through TabLayoutOnPageChangeListener, and tab callbacks move the pager and restyle
 * the tab views, so the highlight follows both. The back arrow and the back key use
 * fromPostQueries to choose between opening GoogleMapActivity in a cleared task and finishing.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.ArrayList;
import java.util.List;

public class SupportActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    Context mContext;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    private WhiteProgressDialog progressDialog;
    /**
     * Tab titles in display order. Its size is also the page count given to Pager, so tabs and
     * pages only line up if it is filled before Pager is built and before the second init call.
     */
    List<String> listTab = new ArrayList<>();
    /**
     * tvCategoryName and ivTriangle are overwritten by every init pass and every tab callback, so
     * they only point at the views of the tab styled last.
     */
    TextView tvCategoryName;
    ImageView ivTriangle;
    /**
     * Chooses the back destination in onViewClicked and onBackPressed.
     */
    boolean fromPostQueries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        ButterKnife.bind(this);
        // listTab is still empty here, so this pass adds no tabs and only sets the context, the
        // title and fromPostQueries.
        init();
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        listTab.add("Ticket");
        listTab.add("FAQ");
        // The page count comes from listTab.size(), which is 2 at this point.
        Pager pager = new Pager(getSupportFragmentManager(), listTab.size());
        mViewPager.setAdapter(pager);
        // Moves the tab selection when the user swipes; onTabSelected handles the other direction.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // listTab now holds "Ticket" and "FAQ", so this call adds one custom tab per entry.
        init();
        // Registered only after the tabs exist, so the first added tab becomes selected without
        // reaching onTabSelected; init styles index 0 as selected itself.
        mTabLayout.addOnTabSelectedListener(this);
    }

    private void init() {
        mContext = SupportActivity.this;
        tvToolbarTitle.setText("Support");
        // getBoolean returns false for an absent key, so the flag stays false unless the extra is
        // present and true.
        if (getIntent().getExtras() != null)
            fromPostQueries = getIntent().getExtras().getBoolean("is_from_report");
        // Runs zero times on the first call and twice on the second, once per title.
        for (int i = 0; i < listTab.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(SupportActivity.this);
            // Inflated without a parent; setCustomView below attaches it to the tab.
            RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.item_support, null);
            RelativeLayout rlCategory = (RelativeLayout) view.findViewById(R.id.ll_category_main);
            tvCategoryName = (TextView) view.findViewById(R.id.tv_category);
            ivTriangle = (ImageView) view.findViewById(R.id.iv_triangle);
            // Index 0 gets the selected look (primary background, white text, triangle shown) and
            // every other index gets the unselected look, matching what the tab callbacks apply
            // later.
            if (i == 0) {
                ivTriangle.setVisibility(View.VISIBLE);
                rlCategory.setBackgroundDrawable(ContextCompat.getDrawable(SupportActivity.this, R.drawable.btn_rectangle_curve_primary_clr));
                tvCategoryName.setTextColor(getResources().getColor(R.color.white));
            } else {
                rlCategory.setBackgroundDrawable(ContextCompat.getDrawable(SupportActivity.this, R.drawable.bg_rectangle_curved_white_clr));
                tvCategoryName.setTextColor(getResources().getColor(R.color.black));
                ivTriangle.setVisibility(View.GONE);
            }
            tvCategoryName.setText(listTab.get(i));
            tab.setCustomView(view);
            mTabLayout.addTab(tab);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position equals page index, so tapping the FAQ tab at position 1 shows page 1.
        mViewPager.setCurrentItem(tab.getPosition());
        View view = tab.getCustomView();
        LayoutInflater inflater = LayoutInflater.from(SupportActivity.this);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_support, null);
        // Children are looked up in the tab's own custom view set in init, so the restyling
        // appears on screen.
        RelativeLayout rlCategory = (RelativeLayout) view.findViewById(R.id.ll_category_main);
        tvCategoryName = (TextView) view.findViewById(R.id.tv_category);
        ivTriangle = (ImageView) view.findViewById(R.id.iv_triangle);
        rlCategory.setBackgroundDrawable(ContextCompat.getDrawable(SupportActivity.this, R.drawable.btn_rectangle_curve_primary_clr));
        tvCategoryName.setTextColor(getResources().getColor(R.color.white));
        ivTriangle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Reverses onTabSelected for the tab losing selection: white background, black text,
        // triangle hidden.
        View view = tab.getCustomView();
        LayoutInflater inflater = LayoutInflater.from(SupportActivity.this);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_support, null);
        RelativeLayout rlCategory = (RelativeLayout) view.findViewById(R.id.ll_category_main);
        tvCategoryName = (TextView) view.findViewById(R.id.tv_category);
        ivTriangle = (ImageView) view.findViewById(R.id.iv_triangle);
        rlCategory.setBackgroundDrawable(ContextCompat.getDrawable(SupportActivity.this, R.drawable.bg_rectangle_curved_white_clr));
        tvCategoryName.setTextColor(getResources().getColor(R.color.black));
        ivTriangle.setVisibility(View.GONE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Bound to iv_back through SupportActivity_ViewBinding. With fromPostQueries true,
     * GoogleMapActivity starts with NEW_TASK, CLEAR_TOP and CLEAR_TASK, which clears the current
     * task so the map screen becomes its root. Otherwise this screen just finishes.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            if (fromPostQueries) {
                Intent intent = new Intent(SupportActivity.this, GoogleMapActivity.class);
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
            Intent intent = new Intent(SupportActivity.this, GoogleMapActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else
            finish();
    }
}
