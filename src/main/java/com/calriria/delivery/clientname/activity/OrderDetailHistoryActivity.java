/*
 * Shows the details of one past delivery journey and offers the actions its status allows. init
 * reads the journey id from the "journey_id" intent extra, prepares the horizontal image list,
 * applies the subscription-plan gates for the description and parcel-image sections, and then
 * requests the journey from the server through Retrofit. On a successful reply the callback stores
 * the response in orderDetailHistoryRes and fills in the sender, up to four drop-off points, the
 * images, the payment fields and the status label. setTripStatus then decides which of the cancel,
 * chat and live-tracking buttons appear, again filtered by the plan. The click handler reads the
 * stored response, the journey id, and the subscriptionPlanRes and sharedPref fields that this
 * class uses but does not declare, which come from BaseActivity.
 */
package com.calriria.delivery.clientname.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.adapter.orderhistoryImageAdapter.OrderHistoryImageAdapter;
import com.calriria.delivery.clientname.constant.ConstSubsPlan;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.models.CommonRes;
import com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryReqDto.OrderDetailHistoryReq;
import com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto.JouneyImage;
import com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto.OrderDetailHistoryInitRes;
import com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto.OrderDetailHistoryRes;
import com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto.ReceiverList;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DateUtil;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view field is bound by ButterKnife.bind in onCreate, so none of them may be touched before
 * that call.
 */
public class OrderDetailHistoryActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.tv_status)
    TextViewBold tvStatus;
    @BindView(R.id.tv_trip_id_value)
    TextViewBold tvTripId;
    @BindView(R.id.tv_date_value)
    TextViewBold tvDate;
    @BindView(R.id.tv_time_value)
    TextViewBold tvTime;
    @BindView(R.id.tv_pickup_pin_value)
    TextViewBold tvPickupPin;
    @BindView(R.id.rl_drop_1)
    RelativeLayout rlDrop1;
    @BindView(R.id.rl_drop_2)
    RelativeLayout rlDrop2;
    @BindView(R.id.rl_drop_3)
    RelativeLayout rlDrop3;
    @BindView(R.id.rl_drop_4)
    RelativeLayout rlDrop4;
    @BindView(R.id.tv_drop_point_address_one)
    TextViewBold tvDropAddressOne;
    @BindView(R.id.tv_drop_off_pin_1)
    TextViewBold tvDropOffPin1;
    @BindView(R.id.tv_contact_d1)
    TextView tvContactD1;
    @BindView(R.id.tv_name_d1)
    TextView tvNameD1;
    @BindView(R.id.tv_drop_off_pin_2)
    TextViewBold tvDropOffPin2;
    @BindView(R.id.tv_contact_d2)
    TextView tvContactD2;
    @BindView(R.id.tv_name_d2)
    TextView tvNameD2;
    @BindView(R.id.tv_drop_point_address_two)
    TextViewBold tvDropAddressTwo;
    @BindView(R.id.tv_drop_off_pin_3)
    TextViewBold tvDropOffPin3;
    @BindView(R.id.tv_contact_d3)
    TextView tvContactD3;
    @BindView(R.id.tv_name_d3)
    TextView tvNameD3;
    @BindView(R.id.tv_drop_point_address_three)
    TextViewBold tvDropAddressThree;
    @BindView(R.id.tv_drop_off_pin_4)
    TextViewBold tvDropOffPin4;
    @BindView(R.id.tv_contact_d4)
    TextView tvContactD4;
    @BindView(R.id.tv_name_d4)
    TextView tvNameD4;
    @BindView(R.id.tv_drop_point_address_four)
    TextViewBold tvDropAddressFour;

    @BindView(R.id.tv_receiver_contact_value)
    TextViewBold tvReceiverContact;
    @BindView(R.id.tv_pickup_point_address)
    TextViewBold tvPickupAddress;
    @BindView(R.id.tv_type_of_delivery_value)
    TextViewBold tvTypeOfDelivery;
    @BindView(R.id.tv_payment_type_value)
    TextViewBold tvPaymentType;
    @BindView(R.id.tv_payment_status_value)
    TextViewBold tvPaymentStatus;
    @BindView(R.id.tv_trip_amount_value)
    TextViewBold tvTripAmountValue;
    @BindView(R.id.tv_driver_juice_value)
    TextViewBold tvDriverJuice;
    @BindView(R.id.tv_receiver_name_value)
    TextViewBold tvReceiverName;
    @BindView(R.id.tv_night_surge_value)
    TextViewBold tvNightSurge;
    @BindView(R.id.tv_tolltax_amount_value)
    TextViewBold tvTolltaxAmount;
    @BindView(R.id.tv_discount_value)
    TextViewBold tvDiscount;
    @BindView(R.id.tv_distance_value)
    TextViewBold tvDistance;
    @BindView(R.id.tv_payment_from_value)
    TextViewBold tvPaymentFrom;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_chat_us)
    TextView tvChatUs;
    @BindView(R.id.tv_live_order_tracking)
    TextViewBold tvLiveOrderTracking;
    @BindView(R.id.tv_report_this_trip)
    TextViewBold tvReportThisTrip;
    @BindView(R.id.tv_description_value)
    TextViewMedium tvDescription;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    /**
     * Null until a successful detail response arrives, and then replaced by the response's image
     * list.
     */
    List<JouneyImage> journeyImages;
    OrderHistoryImageAdapter orderHistoryImageAdapter;
    /**
     * Set to this activity in init; it serves as the Context for the loader, the adapter, the
     * dialogs and the intents.
     */
    Context mContext;
    /**
     * Created once in init; isLoaderShow shows and dismisses this same instance around each
     * network call.
     */
    WhiteProgressDialog progressLoader;
    /**
     * Stays null until a successful detail response is handled; the chat and live-tracking click
     * branches read it.
     */
    OrderDetailHistoryRes orderDetailHistoryRes;
    /**
     * Journey id taken from the launching intent; it is sent in the detail request, the cancel
     * request and the report screen intent.
     */
    String sJourneyId;
    /**
     * Number of drop-off points reported by the server; setDropOffVisibility uses it to decide how
     * many drop-point layouts to show.
     */
    private int dropoffCount;
    @BindView(R.id.drop_point_layout_one)
    View viewDropOffOne;
    @BindView(R.id.drop_point_layout_two)
    View viewDropOffTwo;
    @BindView(R.id.drop_point_layout_three)
    View viewDropOffThree;
    @BindView(R.id.drop_point_layout_four)
    View viewDropOffFour;
    @BindView(R.id.tv_cancel)
    TextViewBold tvCancel;
    @BindView(R.id.description_layout)
    View llDescription;
    @BindView(R.id.rl_images)
    RelativeLayout rlImages;
    /**
     * Receivers from the last detail response; entries at index 0 to 3 fill the four drop-off
     * slots.
     */
    private List<ReceiverList> receiverList;


    /**
     * The layout must be set and bound before init runs, because init writes to bound views such
     * as tvToolbarTitle and rvImages.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_history);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // The extra is read as Serializable and cast to String, so a missing extra leaves
        // sJourneyId null, and that null then goes into the request.
        sJourneyId = (String) getIntent().getSerializableExtra("journey_id");
        mContext = this;
        tvToolbarTitle.setText(getString(R.string.order_detail_history));
        // The second constructor argument is passed through to WhiteProgressDialog unchanged.
        progressLoader = new WhiteProgressDialog(mContext, 0);

        // Runs before the API call because the response callback calls
        // orderHistoryImageAdapter.setData, which needs the adapter to exist.
        setRecyclerView();

        //Features plan setup
        setFeaturesPlanForDescription();
        // The plan gate shows or hides the whole rlImages section, while the response handler
        // separately toggles rvImages inside it depending on whether any images came back.
        setFeaturesPlanForParcelImage();

        //Call Api
        callOrderDetailHistoryApi();
    }

    private void setRecyclerView() {
        // Horizontal and not reversed, so the images scroll left to right in list order.
        rvImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // journeyImages is still null here; the real list reaches the adapter later through
        // setData in the detail callback.
        orderHistoryImageAdapter = new OrderHistoryImageAdapter(mContext, journeyImages);
        rvImages.setAdapter(orderHistoryImageAdapter);
    }

    /**
     * Sends the journey id, then fills every section of the screen from the reply.
     */
    private void callOrderDetailHistoryApi() {
        // Both callbacks dismiss the loader first, so it is closed whatever the outcome.
        isLoaderShow(true);
        OrderDetailHistoryReq orderDetailHistoryReq = new OrderDetailHistoryReq();
        orderDetailHistoryReq.setJourneyId(sJourneyId);
        // enqueue runs the request asynchronously, and Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so the callbacks can update views directly.
        Call<OrderDetailHistoryInitRes> call = ApiClient.getClient().create(ApiInterface.class).callOrderDetailHistoryApi(orderDetailHistoryReq);
        call.enqueue(new Callback<OrderDetailHistoryInitRes>() {
            @Override
            public void onResponse(Call<OrderDetailHistoryInitRes> call, Response<OrderDetailHistoryInitRes> response) {
                isLoaderShow(false);
                // isSuccessful only covers HTTP 2xx; whether the request worked at the application
                // level is decided by the body's status flag below.
                if (response.isSuccessful()) {
                    OrderDetailHistoryInitRes orderDetailHistoryInitRes = response.body();
                    if (orderDetailHistoryInitRes.getStatus()){
                        orderDetailHistoryRes = orderDetailHistoryInitRes.getResponse();
                        // The count drives the outer drop-point layouts, while the loop below
                        // reveals the inner rlDrop rows one by one from the list itself.
                        dropoffCount = orderDetailHistoryRes.getReceiverListCount();
                        setDropOffVisibility();
                        // The status comes back as a string and is parsed with Integer.parseInt,
                        // so it must hold a decimal integer such as "2" or "-3".
                        setTripStatus(Integer.parseInt(orderDetailHistoryRes.getJourneyStatus()));
                        tvTripId.setText(orderDetailHistoryRes.getJourneyId());
                        String createdDate = orderDetailHistoryRes.getCreatedAt();
                        // When the creation timestamp is null, the date and time views keep
                        // whatever text the layout gives them.
                        if (createdDate != null) {
                            // DateUtil.getSplitDate is called with selector 0 for the date view
                            // here and with selector 2 for the time view on the next line.
                            tvDate.setText("" + DateUtil.getSplitDate(createdDate, 0));
                            tvTime.setText(DateUtil.getSplitDate(orderDetailHistoryRes.getCreatedAt(), 2));
                        }

                        tvPickupPin.setText(orderDetailHistoryRes.getPickupPin());

                        // The views named for the receiver are filled from the sender object, and
                        // the pickup address also comes from the sender.
                        tvReceiverName.setText(orderDetailHistoryRes.getSender().getSenderName());
                        tvReceiverContact.setText(orderDetailHistoryRes.getSender().getSenderContact());
                        tvPickupAddress.setText(orderDetailHistoryRes.getSender().getSenderAddress());
                        receiverList = orderDetailHistoryRes.getReceiverList();
                        // Each index from 0 to 3 makes its row visible and fills its pin, address,
                        // name and contact. For example, a list of two receivers fills rows 1 and
                        // 2 and leaves rows 3 and 4 untouched. Entries from index 4 onward match
                        // no branch and are ignored.
                        for (int i = 0; i < receiverList.size(); i++) {
                            if (i == 0) {
                                rlDrop1.setVisibility(View.VISIBLE);
                                tvDropOffPin1.setText(receiverList.get(i).getDropOffPin());
                                tvDropAddressOne.setText(receiverList.get(i).getDropOffAddress());
                                tvNameD1.setText(receiverList.get(i).getReceiverName());
                                tvContactD1.setText(receiverList.get(i).getReceiverContact());
                            } else if (i == 1){
                                rlDrop2.setVisibility(View.VISIBLE);
                                tvDropOffPin2.setText(receiverList.get(i).getDropOffPin());
                                tvDropAddressTwo.setText(receiverList.get(i).getDropOffAddress());
                                tvNameD2.setText(receiverList.get(i).getReceiverName());
                                tvContactD2.setText(receiverList.get(i).getReceiverContact());
                            } else if (i == 2){
                                rlDrop3.setVisibility(View.VISIBLE);
                                tvDropOffPin3.setText(receiverList.get(i).getDropOffPin());
                                tvDropAddressThree.setText(receiverList.get(i).getDropOffAddress());
                                tvNameD3.setText(receiverList.get(i).getReceiverName());
                                tvContactD3.setText(receiverList.get(i).getReceiverContact());
                            } else if (i == 3){
                                rlDrop4.setVisibility(View.VISIBLE);
                                tvDropOffPin4.setText(receiverList.get(i).getDropOffPin());
                                tvDropAddressFour.setText(receiverList.get(i).getDropOffAddress());
                                tvNameD4.setText(receiverList.get(i).getReceiverName());
                                tvContactD4.setText(receiverList.get(i).getReceiverContact());
                            }
                        }
                        journeyImages = orderDetailHistoryRes.getJourneyImages();
                        // With a non-empty list, the adapter receives the new data; with an empty
                        // list, only the RecyclerView is hidden, and the enclosing rlImages keeps
                        // its plan-based visibility.
                        if (journeyImages.size() > 0) {
                            rvImages.setVisibility(View.VISIBLE);
                            orderHistoryImageAdapter.setData(journeyImages);
                        } else {
                            rvImages.setVisibility(View.GONE);
                        }
                        // TextUtils.isEmpty is true for both null and "", so a missing description
                        // hides the section even when the plan gate showed it. Nothing here makes
                        // the section visible again.
                        if(TextUtils.isEmpty(orderDetailHistoryRes.getDescription())){
                            llDescription.setVisibility(View.GONE);
                        }
                        // The text is set even when the section is hidden.
                        tvDescription.setText(orderDetailHistoryRes.getDescription());
                        tvTypeOfDelivery.setText(orderDetailHistoryRes.getDeliveryTypeName());
                        // The payment type and payment status arrive as numeric strings; each is
                        // parsed to an int and turned into display text by Utils.getPaymentType
                        // and Utils.getPaymentStatus.
                        tvPaymentType.setText(Utils.getPaymentType(Integer.parseInt(orderDetailHistoryRes.getPayment().getPaymentType())));
                        tvPaymentStatus.setText(Utils.getPaymentStatus(Integer.parseInt((orderDetailHistoryRes.getPayment().getPaymentStatus()))));
                        // The discount is shown as the niara_sign string, a space, and the raw
                        // amount, so a discount of "50" is shown as that sign followed by " 50".
                        tvDiscount.setText(getString(R.string.niara_sign) + " " + orderDetailHistoryRes.getPayment().getDiscountAmount());
                        // The final fare and the distance are shown exactly as the server sent
                        // them, with no prefix added.
                        tvTripAmountValue.setText(orderDetailHistoryRes.getPayment().getFinalFare());
                        tvDistance.setText(orderDetailHistoryRes.getDistance());
                    }else {
                        // When the application-level status is false, the server message is shown.
                        // The dialog keeps itself in the button's tag, so the click listener
                        // dismisses it through getTag() and then closes the screen.
                        DialogUtils.showErrorDialogWithIcon(mContext , orderDetailHistoryInitRes.getMessage() , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Dialog) v.getTag()).dismiss();
                                finish();
                            }
                        });

                    }

                } else {
                    // An HTTP error only shows and logs the status message; the screen stays open
                    // with its default content.
                    Toast.makeText(OrderDetailHistoryActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    Log.e("callOrderDetHistoryApi", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<OrderDetailHistoryInitRes> call, Throwable t) {
                // A network or conversion failure also leaves the screen open, after showing and
                // logging the exception message.
                isLoaderShow(false);
                Toast.makeText(OrderDetailHistoryActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("callOrderDetHistoryApi", ": onFailure " + t.getMessage());
            }
        });

    }

    /**
     * Shows the first dropoffCount of the four drop-point layouts and hides the rest. Every pass
     * of the loop takes the same branch, so the result equals a single pass. For example, a count
     * of 3 shows layouts one to three and hides four. A count of 0, a negative count or a count
     * above 4 matches no branch, and all four layouts keep their current visibility.
     */
    private void setDropOffVisibility() {
        for (int i = 1; i <= dropoffCount; i++) {
            if (dropoffCount == 1) {
                viewDropOffOne.setVisibility(View.VISIBLE);
                viewDropOffTwo.setVisibility(View.GONE);
                viewDropOffThree.setVisibility(View.GONE);
                viewDropOffFour.setVisibility(View.GONE);

            } else if (dropoffCount == 2) {
                viewDropOffOne.setVisibility(View.VISIBLE);
                viewDropOffTwo.setVisibility(View.VISIBLE);
                viewDropOffThree.setVisibility(View.GONE);
                viewDropOffFour.setVisibility(View.GONE);
            } else if (dropoffCount == 3) {
                viewDropOffOne.setVisibility(View.VISIBLE);
                viewDropOffTwo.setVisibility(View.VISIBLE);
                viewDropOffThree.setVisibility(View.VISIBLE);
                viewDropOffFour.setVisibility(View.GONE);
            } else if (dropoffCount == 4) {
                viewDropOffOne.setVisibility(View.VISIBLE);
                viewDropOffTwo.setVisibility(View.VISIBLE);
                viewDropOffThree.setVisibility(View.VISIBLE);
                viewDropOffFour.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * ButterKnife routes clicks on these five view ids to this method; the switch picks the action
     * by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_chat_us, R.id.tv_report_this_trip, R.id.tv_live_order_tracking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                // Cancelling needs confirmation. The dialog is kept in the clicked view's tag, and
                // the request is sent only after the dialog has been dismissed.
                DialogUtils.showYESNoDialogForWithClick(mContext, "Do you want cancel this journey?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Dialog) view.getTag()).dismiss();
                        callCancelJourney();
                    }
                });
                break;
                case R.id.tv_chat_us:
                // tvChatUs is made visible only inside setTripStatus, which runs after
                // orderDetailHistoryRes has been assigned. The driver details from that response
                // are passed to the chat screen.
                startActivity(new Intent(mContext, ChatActivity.class).putExtra(ConstVariables.ORDER_HISTORY_RES , orderDetailHistoryRes.getDriverDetails()));
                break;
            case R.id.tv_live_order_tracking:
                // The whole response object is passed as an extra, which requires it to be
                // Serializable or Parcelable.
                Intent intent = new Intent(mContext , LiveOrderTrackingFromGoogleActivity.class);
                intent.putExtra(ConstVariables.ORDER_HISTORY_RES, orderDetailHistoryRes);
                startActivity(intent);
                // Finishing here means that pressing back on the tracking screen does not return
                // to this screen.
                finish();
                break;
            case R.id.tv_report_this_trip:
                // The report screen receives only the journey id, so it can be opened before any
                // detail response has arrived.
                startActivity(new Intent(mContext, ReportActivity.class).putExtra(ConstVariables.JOURNEY_ID, sJourneyId));
                break;
        }
    }

    /**
     * Asks the server to cancel this journey, then closes the screen once any reply arrives.
     */
    private void callCancelJourney() {
        isLoaderShow(true);
        HashMap<String, String> map = new HashMap<>();
        // The user id is stored as an int in shared preferences and sent as its decimal string.
        map.put("user_id", String.valueOf(sharedPref.getInt("user_id")));
        map.put("journey_id", sJourneyId);
        // The reason text and the reason id are fixed values and are sent the same way on every
        // cancellation.
        map.put("cancel_reason", "Personal reason");
        map.put("cancellation_reason_id", "1");
        Call<CommonRes> call = ApiClient.getClient().create(ApiInterface.class).cancelJourney(map);
        call.enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                CommonRes cancelRes = response.body();
                isLoaderShow(false);
                // An unsuccessful response has no body; show the HTTP message instead
                String message = cancelRes != null ? cancelRes.getMessage() : response.message();
                Toast.makeText(OrderDetailHistoryActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                // The screen closes after any HTTP reply, whether the cancellation succeeded or
                // not; only a transport failure keeps it open.
                finish();
            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                // On failure the toast and the log entry are the only outcome, and the user can
                // try cancelling again.
                isLoaderShow(false);
                Toast.makeText(OrderDetailHistoryActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("callOrderDetHistoryApi", ": onFailure " + t.getMessage());

            }
        });
    }

    /**
     * First hides all three action buttons, so that only the buttons allowed by the current status
     * can reappear. Code 1 shows cancel with a green label. Code 2 shows cancel plus the
     * plan-gated tracking and chat buttons. Codes 3 and 4 show only the gated tracking and chat
     * buttons. Codes 5, 6, -4 and -3 only set the label. Any other code, for example 0 or -1, is
     * shown in red as cancelled.
     */
    private void setTripStatus(int iTripStatus) {
        tvLiveOrderTracking.setVisibility(View.GONE);
        tvChatUs.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        switch (iTripStatus) {
            case 1:
                tvStatus.setText(getString(R.string.pending));
                tvCancel.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(getResources().getColor(R.color.green));
                break;
            case 2:
                tvStatus.setText(getString(R.string.assigned));
                tvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCancel.setVisibility(View.VISIBLE);
                setFeaturesPlanLiveTracking();
                setFeaturePlanForInAppChatAndDeliveryCall();

                break;
            case 3:
                tvStatus.setText(getString(R.string.arrived));
                tvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                setFeaturesPlanLiveTracking();
                setFeaturePlanForInAppChatAndDeliveryCall();
                break;
            case 4:
                tvStatus.setText(getString(R.string.on_transit));
                tvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                setFeaturesPlanLiveTracking();
                setFeaturePlanForInAppChatAndDeliveryCall();
                break;
            case 5:
                tvStatus.setText(getString(R.string.delivered));
                tvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 6:
                tvStatus.setText(getString(R.string.collection_point));
                tvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case -4:
                tvStatus.setText(getString(R.string.amount_refunded));
                tvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case -3:
                tvStatus.setText(getString(R.string.no_driver_found));
                tvStatus.setTextColor(getResources().getColor(R.color.red));
                break;
            default:
                tvStatus.setText(getString(R.string.cancelled));
                tvStatus.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Shows or dismisses the single shared loader created in init.
     */
    void isLoaderShow(boolean isShow) {
        if (isShow) {
            progressLoader.show();
        } else {
            progressLoader.dismiss();
        }
    }

    /**
     * Each of plan types 1, 2 and 3 runs the same check: the button is shown only when the feature
     * lookup returns "101", compared without regard to case, and is hidden for any other result.
     * Any other plan type leaves the visibility that setTripStatus set, which is GONE.
     */
    private void setFeaturesPlanLiveTracking() {
        int planType = subscriptionPlanRes.getPlanType();
        switch (planType) {
            case 1:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.ETA_AND_LIVE_TRACKING, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    tvLiveOrderTracking.setVisibility(View.VISIBLE);
                } else {
                    tvLiveOrderTracking.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.ETA_AND_LIVE_TRACKING, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    tvLiveOrderTracking.setVisibility(View.VISIBLE);
                } else {
                    tvLiveOrderTracking.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.ETA_AND_LIVE_TRACKING, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    tvLiveOrderTracking.setVisibility(View.VISIBLE);
                } else {
                    tvLiveOrderTracking.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Uses the same plan check as live tracking, but for the description section. It runs in init,
     * before the response handler can hide an empty description. For plan types other than 1 to 3,
     * the section keeps its layout visibility.
     */
    private void setFeaturesPlanForDescription() {
        int planType = subscriptionPlanRes.getPlanType();
        switch (planType) {
            case 1:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.DELIVERY_INSTRUCTION_IN_ODER_DETAIL_HISTORY, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llDescription.setVisibility(View.VISIBLE);
                } else {
                    llDescription.setVisibility(View.GONE);

                }
                break;
            case 2:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.DELIVERY_INSTRUCTION_IN_ODER_DETAIL_HISTORY, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llDescription.setVisibility(View.VISIBLE);
                } else {
                    llDescription.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.DELIVERY_INSTRUCTION_IN_ODER_DETAIL_HISTORY, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llDescription.setVisibility(View.VISIBLE);
                } else {
                    llDescription.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Uses the same plan check for the parcel-image section. For plan types other than 1 to 3,
     * rlImages keeps its layout visibility, and only the inner RecyclerView is toggled later.
     */
    private void setFeaturesPlanForParcelImage() {
        int planType = subscriptionPlanRes.getPlanType();
        switch (planType) {
            case 1:

                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.PARCEL_IMAGE, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    rlImages.setVisibility(View.VISIBLE);
                } else {
                    rlImages.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.PARCEL_IMAGE, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    rlImages.setVisibility(View.VISIBLE);
                } else {
                    rlImages.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.PARCEL_IMAGE, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    rlImages.setVisibility(View.VISIBLE);
                } else {
                    rlImages.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Uses the same plan check for the chat button. It is called only from setTripStatus for
     * status codes 2 to 4, after the button has already been hidden, so any plan type other than 1
     * to 3 keeps it hidden.
     */
    private void setFeaturePlanForInAppChatAndDeliveryCall() {
        int planType = subscriptionPlanRes.getPlanType();
        switch (planType) {
            case 1:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.IN_APP_CHAT_AND_CALL_FOR_DELIVERY_ADDRESS, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    tvChatUs.setVisibility(View.VISIBLE);
                } else {
                    tvChatUs.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.IN_APP_CHAT_AND_CALL_FOR_DELIVERY_ADDRESS, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    tvChatUs.setVisibility(View.VISIBLE);
                } else {
                    tvChatUs.setVisibility(View.GONE);

                }
                break;
            case 3:
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.IN_APP_CHAT_AND_CALL_FOR_DELIVERY_ADDRESS, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    tvChatUs.setVisibility(View.VISIBLE);
                } else {
                    tvChatUs.setVisibility(View.GONE);

                }
                break;
        }
    }

}
