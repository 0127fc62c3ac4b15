/*
 * Shows the signed-in user's notifications in a RecyclerView and loads them page by page. init
 * wires the adapter and a scroll listener, then asks for the first page at offset 0. Each response
 * appends to notificationList, which the adapter was also given, and turns loading back on only
 * when the page had rows. The scroll listener then asks for the next page once the last row is on
 * screen. Tapping a row comes back through onClickNoti, which opens the message as plain text in a
 * dialog.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.adapter.NotificationAdapter;
import com.calriria.delivery.clientname.interfaces.OnClickNotificationListener;
import com.calriria.delivery.clientname.models.notificationReq.RequestNotifications;
import com.calriria.delivery.clientname.models.responseNotifications.NotificationAllRes;
import com.calriria.delivery.clientname.models.responseNotifications.Notifications;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's notifications in pages of 10; scrolling to the bottom appends the next page.
 * The list is asked for with read set, so the unread count on the home screen clears.
 */
public class NotificationActivity extends BaseActivity implements OnClickNotificationListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.rv_notifications)
    RecyclerView rvNotifications;
    @BindView(R.id.tv_no_notification)
    TextView tvNoNotification;

    /**
     * Kept so the anonymous listeners can reach the activity as a Context.
     */
    Context mContext;
    /**
     * Shown only for the first page; later pages load without it.
     */
    WhiteProgressDialog progressLoader;
    NotificationAdapter notificationAdapter;
    /**
     * Grows with each page and is never cleared, so each new page appears below the earlier ones.
     */
    ArrayList<Notifications> notificationList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * True while another page may be asked for; false while a request is out or when the last
     * page came back empty.
     */
    private boolean loading;
    /**
     * Page size. offset advances by this amount before each further request, giving offsets 0, 10,
     * 20 and so on.
     */
    private int limit = 10;
    private int offset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText(getString(R.string.scr_notifications));
        progressLoader = new WhiteProgressDialog(mContext, 0);
        mLayoutManager = new LinearLayoutManager(mContext);
        rvNotifications.setLayoutManager(mLayoutManager);
        notificationAdapter = new NotificationAdapter(mContext, notificationList, this);
        rvNotifications.setAdapter(notificationAdapter);
        rvNotifications.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on downward scrolls once the last row is reached. For example, with 10
                // rows, 6 attached children and the first visible row at index 4, 6 + 4 >= 10
                // triggers a request.
                if (dy > 0 && loading
                        && mLayoutManager.getChildCount() + mLayoutManager.findFirstVisibleItemPosition() >= mLayoutManager.getItemCount()) {
                    // Cleared before the request so further scroll events cannot ask for the same
                    // page twice; the response sets it again only if that page had rows.
                    loading = false;
                    offset = offset + limit;
                    callNotificationApi();
                }
            }
        });
        // Only this first request shows the loader.
        isLoaderShow(true);
        callNotificationApi();
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onClickNoti(Notifications notification) {
        // Html.fromHtml strips the markup so the dialog shows plain text.
        DialogUtils.showOkDialogWithDismiss(mContext, Html.fromHtml(notification.getMessage()).toString());
    }

    private void callNotificationApi() {
        RequestNotifications requestNotifications = new RequestNotifications();
        requestNotifications.setLimit(limit);
        requestNotifications.setOffset(offset);
        // The user id comes from sharedPref, which this class inherits.
        requestNotifications.setUserId(sharedPref.getInt("user_id"));
        requestNotifications.setRead(true);

        ApiClient.getClient().create(ApiInterface.class).getNotifications(requestNotifications).enqueue(new Callback<NotificationAllRes>() {
            @Override
            public void onResponse(Call<NotificationAllRes> call, Response<NotificationAllRes> response) {
                // Hidden on every outcome. For later pages the loader was never shown, and
                // isLoaderShow then skips the dismiss.
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    NotificationAllRes res = response.body();
                    // An empty or missing page means no more data: loading stays false and
                    // scrolling stops asking for pages.
                    if (res.getStatus() && res.getNotificationRes().getNotificationsRes() != null
                            && !res.getNotificationRes().getNotificationsRes().isEmpty()) {
                        notificationList.addAll(res.getNotificationRes().getNotificationsRes());
                        // The whole accumulated list is passed each time, not just the new page.
                        notificationAdapter.setData(notificationList);
                        loading = true;
                    }
                    // Runs even when the page was empty, so an empty first response shows the
                    // no-notifications text and a later empty page keeps the list visible.
                    if (notificationList.isEmpty()) {
                        rvNotifications.setVisibility(View.GONE);
                        tvNoNotification.setVisibility(View.VISIBLE);
                    } else {
                        rvNotifications.setVisibility(View.VISIBLE);
                        tvNoNotification.setVisibility(View.GONE);
                    }
                } else {
                    // An HTTP error is only logged; loading stays false, so scrolling requests no
                    // further pages.
                    Log.e("getNotifications", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<NotificationAllRes> call, Throwable t) {
                isLoaderShow(false);
                // A failed call also leaves loading false, so scrolling does not retry, and offset
                // has already moved past the page that failed.
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Dismisses only when the dialog is showing, so calling it with false when nothing is shown
     * does nothing.
     */
    void isLoaderShow(boolean isShow) {
        if (isShow)
            progressLoader.show();
        else if (progressLoader.isShowing())
            progressLoader.dismiss();
    }
}
