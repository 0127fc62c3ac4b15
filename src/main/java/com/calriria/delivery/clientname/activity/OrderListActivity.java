/*
 * Shows a paged list of OrderListRes rows for the user_id stored in SharedPreference. Each request
 * asks the order-list API for up to limit rows starting at offset, appends a kept answer to
 * orderList and hands that list to the adapter. onResume, which also follows onCreate, and
 * swipe-to-refresh restart from offset 0 with a fresh list, while scrolling to the last row asks
 * for the next page. The loading flag, the list captured by each request and the offset rollback
 * on failure allow only one scroll-triggered request at a time and drop answers that a reload has
 * outdated. Back navigation sets RESULT_OK when the launching intent asked for it.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.adapter.OrderListAdapter;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.interfaces.RetryOnOrderListListener;
import com.calriria.delivery.clientname.models.orderlist.orderlistReqDto.OrderListReq;
import com.calriria.delivery.clientname.models.orderlist.orderlistResDto.OrderListInitRes;
import com.calriria.delivery.clientname.models.orderlist.orderlistResDto.OrderListRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListActivity extends BaseActivity
        implements RetryOnOrderListListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_order_list)
    LinearLayout llLayout;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_no_response)
    TextViewBold tvNoResponse;
    @BindView(R.id.ll_loadmore)
    LinearLayout llLoadmore;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    Context mContext;
    /**
     * Read from the launching intent; when true, leaving by the back icon or by a back press sets
     * RESULT_OK so the caller can react.
     */
    private boolean isFromConfirmOrder = false;
    private LinearLayoutManager mLayoutManager;
    WhiteProgressDialog progressLoader;
    OrderListAdapter orderListAdapter;
    SharedPreference sharedPref;

    /**
     * Set only when a request ends, answered or failed. Scrolling can request another page only
     * while this is true, so one page request is in flight at a time. It starts false, so nothing
     * loads from scrolling until the first request ends.
     */
    private boolean loading;
    /**
     * Filled on each downward scroll from the layout manager and used only to test whether the
     * last row is in view.
     */
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    boolean isFromLoadMore, isDataExist = false, isFromOnCreate;
    ArrayList<OrderListRes> orderList;
    /**
     * Page size sent as the request limit; the scroll listener moves offset by a fixed 10, which
     * matches this size.
     */
    private int limit = 10;
    private int offset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Runs once from onCreate after ButterKnife has bound the views, so every bound field is set
     * before it is used; no request is sent here, because the first load comes from onResume.
     */
    private void init() {
        mContext = this;
        tvToolbarTitle.setText("Order List");
        sharedPref = SharedPreference.getInstance(mContext);
        progressLoader = new WhiteProgressDialog(mContext, ProgressBar.VISIBLE);
        orderList = new ArrayList<>();
        isFromOnCreate = true;
        swipeRefreshLayout.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(mContext);
        rvOrderList.setLayoutManager(mLayoutManager);
        orderListAdapter = new OrderListAdapter(mContext, orderList, this);
        rvOrderList.setAdapter(orderListAdapter);
        // An absent extra defaults to false, which gives a plain finish with no result.
        isFromConfirmOrder = getIntent().getBooleanExtra("isFromConfirmOrder", false);
        rvOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Upward scrolls (dy <= 0) and horizontal-only scrolls never trigger a page load.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // True once the last row is on screen; for example, 6 rows in view
                        // starting at position 4 of 10 gives 6 + 4 = 10 >= 10, so the next page is
                        // requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the call because onScrolled fires many times per
                            // gesture, and later events must not send duplicates.
                            loading = false;
                            // Load-more shows the footer row instead of the full-screen dialog,
                            // which callOrderListApi skips when isFromLoadMore is set.
                            llLoadmore.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);

                            // Moves to the next page: offset 0 becomes 10, which asks for rows 10
                            // to 19.
                            offset = offset + 10;
                            isFromLoadMore = true;
                            isFromOnCreate = false;

                            callOrderListApi();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the request from the current limit, offset and stored user_id, then handles the
     * answer asynchronously; Retrofit on Android runs these callbacks on the main thread, so they
     * can touch the views.
     */
    private void callOrderListApi() {
        if (!isFromLoadMore) {
            isLoaderShow(true);
        }
        OrderListReq orderListReq = new OrderListReq();
        orderListReq.setLimit("" + limit);
        orderListReq.setOffset("" + offset);
        orderListReq.setUserId(String.valueOf(sharedPref.getInt("user_id")));
        // The list this request fills. onResume and onRefresh swap in a new one, so the answer to
        // a request made before them is dropped.
        final ArrayList<OrderListRes> requestList = orderList;

        Call<OrderListInitRes> call = ApiClient.getClient().create(ApiInterface.class).callOrderListApi(orderListReq);
        call.enqueue(new Callback<OrderListInitRes>() {
            @Override
            public void onResponse(Call<OrderListInitRes> call, Response<OrderListInitRes> response) {
                // Returning here also leaves loading, the spinners and offset to the newer request
                // that replaced the list.
                if (requestList != orderList) return;
                // Re-armed for any response that is kept, successful or not, so scrolling can
                // request again.
                loading = true;
                llLoadmore.setVisibility(View.GONE);
                isLoaderShow(false);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (response.isSuccessful()) {
                    OrderListInitRes orderListInitRes = response.body();
                    // A true status means the page carries rows, which are appended; after pages
                    // at offsets 0 and 10 the list holds up to 20 rows.
                    if (orderListInitRes.getStatus()) {
                        orderList.addAll(orderListInitRes.getOrderList());
                        // The adapter gets the current list instance, because orderList is
                        // replaced on resume and refresh; an empty reload clears the old rows.
                        orderListAdapter.setOrderList(orderList);

                        // An empty page leaves the views as they were, so whatever list or message
                        // was shown before stays.
                        if (orderList.size() > 0) {
                            isDataExist = true;

                            rvOrderList.setVisibility(View.VISIBLE);
                            tvNoResponse.setVisibility(View.GONE);
                            tvNoResponse.setText("");
                        }
                    } else {
                        // With rows already shown, the list stays in view and the message goes
                        // only into the hidden text view; with no rows, the message replaces the
                        // list.
                        if (isDataExist) {
                            rvOrderList.setVisibility(View.VISIBLE);
                            tvNoResponse.setVisibility(View.GONE);
                            tvNoResponse.setText(orderListInitRes.getMessage());
                        } else {
                            rvOrderList.setVisibility(View.GONE);
                            tvNoResponse.setVisibility(View.VISIBLE);
                            tvNoResponse.setText(orderListInitRes.getMessage());
                        }
                    }
                } else {
                    // A page that failed gives its offset back, so the next scroll asks for it
                    // again.
                    if (isFromLoadMore) offset = offset - 10;
                    // An HTTP error is only logged, and the views keep their current state.
                    Log.e("callOrderListApi", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<OrderListInitRes> call, Throwable t) {
                if (requestList != orderList) return;
                // As for an HTTP error: scrolling can request again, and a failed page gives its
                // offset back.
                loading = true;
                llLoadmore.setVisibility(View.GONE);
                if (isFromLoadMore) offset = offset - 10;
                isLoaderShow(false);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                Log.e("callOrderListApi", ": onFailure " + t.getMessage());
            }
        });
    }

    /**
     * The generated binding routes clicks from both views here; only the back icon has a case, so
     * clicks on the list layout change nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_order_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (isFromConfirmOrder) {
                    Intent resultIntent = new Intent();
                    // -1 is Activity.RESULT_OK, and the empty intent carries no extras.
                    setResult(-1, resultIntent);
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void clickOnRetry(String strRetryLogin) {

    }

    /**
     * Dismissing checks that the dialog exists and is showing, so a dismiss before any show, or a
     * second dismiss, does nothing.
     */
    void isLoaderShow(boolean isShow) {
        if (isShow) {
            progressLoader.show();
        } else {
            if (progressLoader != null && progressLoader.isShowing()) {
                progressLoader.dismiss();
            }
        }
    }

    void isErrorShow(boolean isShow, String error) {

    }

    @Override
    public void onBackPressed() {
        // the result has to be set before the activity finishes
        if (isFromConfirmOrder) {
            Intent resultIntent = new Intent();
            setResult(-1, resultIntent);
        }
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so the list always reloads from
        // the first page; the new list instance marks any request still in flight as stale.
        orderList = new ArrayList<>();
        limit = 10;
        offset = 0;
        isFromLoadMore = false;
        isDataExist = false;
        callOrderListApi();
    }

    @Override
    public void onRefresh() {
        // This is the same reset as onResume; the swipe spinner stays on until the answer or the
        // failure clears it.
        orderList = new ArrayList<>();
        limit = 10;
        offset = 0;
        isFromLoadMore = false;
        isDataExist = false;
        callOrderListApi();
    }
}
