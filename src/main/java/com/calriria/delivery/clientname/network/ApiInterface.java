/*
 * Declares the Retrofit calls the app makes to its backend, plus two geocoding lookups. Each
 * method returns an unstarted Call, and nothing is sent until the caller runs execute or enqueue.
 * The JSON reply is turned into the named response type by the converter of the Retrofit that
 * creates the interface. Paths without a scheme resolve against that Retrofit's base URL, and
 * nearly every endpoint is a POST whose body is whatever object the caller passes.
 */
package com.calriria.delivery.clientname.network;

import com.mapbox.api.geocoding.v5.models.GeocodingResponse;
import com.calriria.delivery.clientname.models.CommonRes;
import com.calriria.delivery.clientname.models.RatetoDriver.RatetoDriverReq.RatetoDriverRequest;
import com.calriria.delivery.clientname.models.WalletToAccountRes;
import com.calriria.delivery.clientname.models.WalletToWalletRes;
import com.calriria.delivery.clientname.models.addressResDto.AllAddressRes;
import com.calriria.delivery.clientname.models.changeMobileNo.ChangeMobileNoInitResponse;
import com.calriria.delivery.clientname.models.changePassword.ChangePasswordInitRes;
import com.calriria.delivery.clientname.models.coupons.couponsResDto.CouponsInitRes;
import com.calriria.delivery.clientname.models.createTransactionResDto.CreateTransactionInitRes;
import com.calriria.delivery.clientname.models.discounts.getDiscountResDto.GetDiscountInitRes;
import com.calriria.delivery.clientname.models.discussion.DiscussionInitRes;
import com.calriria.delivery.clientname.models.discussion.creatediscussion.CreateDiscussionInitRes;
import com.calriria.delivery.clientname.models.faq.FaqInitRes;
import com.calriria.delivery.clientname.models.faq.FaqRequest;
import com.calriria.delivery.clientname.models.farelist.farelistResDto.QuatationInitRes;
import com.calriria.delivery.clientname.models.forceUpdateRes.DeviceDetailsInitRes;
import com.calriria.delivery.clientname.models.forceupdateReq.DeviceDetailsReq;
import com.calriria.delivery.clientname.models.helpResponse.HelpInitRes;
import com.calriria.delivery.clientname.models.journey.journeyReqDto.JournetReq;
import com.calriria.delivery.clientname.models.journey.journeyResDto.JourneyInitRes;
import com.calriria.delivery.clientname.models.journeyId.JourneyIdInitRes;
import com.calriria.delivery.clientname.models.loginRes.LoginInitRes;
import com.calriria.delivery.clientname.models.nearestDriverInitRes.NearestDriverInitRes;
import com.calriria.delivery.clientname.models.notificationReq.RequestNotifications;
import com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto.OrderDetailHistoryInitRes;
import com.calriria.delivery.clientname.models.orderlist.orderlistResDto.OrderListInitRes;
import com.calriria.delivery.clientname.models.paymentHistory.PaymentHistoryInitRes;
import com.calriria.delivery.clientname.models.rateus.RateUsInitRes;
import com.calriria.delivery.clientname.models.report.ReportResponse;
import com.calriria.delivery.clientname.models.responseIssueType.ResponseIssueType;
import com.calriria.delivery.clientname.models.responseNotifications.NotificationAllRes;
import com.calriria.delivery.clientname.models.signupRes.SignupInitRes;
import com.calriria.delivery.clientname.models.subscriptionResDto.SubsriptionPlanInitRes;
import com.calriria.delivery.clientname.models.tickets.TicketDetails.TicketDetailsInitRes;
import com.calriria.delivery.clientname.models.tickets.TicketInitRes;
import com.calriria.delivery.clientname.models.transactions.TransactionsInitRes;
import com.calriria.delivery.clientname.models.userProfileRes.UserProfileInitRes;
import com.calriria.delivery.clientname.models.verifyOtpForChangeNumberResDto.VerifyOtpChangeNoInitRes;
import com.calriria.delivery.clientname.models.verifyOtpRes.VerifyOtpInitRes;
import com.calriria.delivery.clientname.models.walletRes.WalletInitRes;
import com.calriria.delivery.clientname.utility.location.geocodeRes.GeocodingRes;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiInterface {

    /**
     * The body is typed Object, so any object or map the converter can serialize is accepted. The
     * JSON field names come entirely from what the caller passes, and nothing here checks them.
     */
    @POST("User/Signin")
    Call<LoginInitRes> loginApi(@Body Object object);

    @POST("User/Registration")
    Call<SignupInitRes> signupApi(@Body Object object);

    /**
     * registerContact, verifyOtp and verifyNumber all decode into VerifyOtpInitRes, so a change to
     * that type affects all three calls.
     */
    @POST("User/Signin/addContactNumberToUser")
    Call<VerifyOtpInitRes> registerContact(@Body Object object);

    @POST("User/Signin/numberChange")
    Call<ChangeMobileNoInitResponse> callChangeMobileNo(@Body Object object);

    @POST("User/Signin/verifyOtp")
    Call<VerifyOtpInitRes> verifyOtp(@Body Object object);

    /**
     * This verification decodes into its own type, VerifyOtpChangeNoInitRes, unlike verifyOtp,
     * even though both sit under User/Signin.
     */
    @POST("User/Signin/verifyOtpForChangeContact")
    Call<VerifyOtpChangeNoInitRes> verifyOtpForChangeNumber(@Body Object object);

    /**
     * CommonRes is shared by resendOtp, resetPassword, callMaxLoadApi, cancelJourney, logoutApi,
     * callUpdateProfile, callAddToWallet and callRateToDriver, so a change to it reaches every one
     * of those replies.
     */
    @POST("User/Signin/resendOtp")
    Call<CommonRes> resendOtp(@Body Object object);

    @POST("User/Signin/resetPassword")
    Call<CommonRes> resetPassword(@Body Object object);

    /**
     * Unlike most calls the body is typed, so the JSON shape follows the JournetReq fields as the
     * converter serializes them.
     */
    @POST("User/Journey/requestJourneyNew")
    Call<JourneyInitRes> crateJourney(@Body JournetReq journetReq);

    @POST("User/Journey/checkVehicleParcelMaxLoad")
    Call<CommonRes> callMaxLoadApi(@Body Object object);

    @POST("User/Journey/cancel")
    Call<CommonRes> cancelJourney(@Body Object object);

    @POST("Utility/Payment/createOnlineTransaction")
    Call<CreateTransactionInitRes> callCreateTransactionApi(@Body Object object);

    @POST("User/Signin/logout")
    Call<CommonRes> logoutApi(@Body Object object);

    @POST("User/Signin/getUser")
    Call<UserProfileInitRes> callUserProfile(@Body Object object);

    @POST("User/Journey/quotationNew")
    Call<QuatationInitRes> callQuotationApi(@Body Object object);

    @POST("User/Journey/ratingToApp")
    Call<RateUsInitRes> callRateUs(@Body Object object);

    @POST("User/Journey/getDiscount")
    Call<GetDiscountInitRes> callGetDiscountApi(@Body Object object);

    @POST("User/Signin/verifyNumber")
    Call<VerifyOtpInitRes> verifyNumber(@Body Object object);


    @POST("Admin/Page/getAllPages")
    Call<HelpInitRes> callHelpUsApi();

    /**
     * Returns the raw ResponseBody without conversion, so the caller must read and close it;
     * leaving it open holds the connection.
     */
    @POST("Admin/User/GoogleAPICall")
    Call<ResponseBody> callGoogleCountApi(@Body Object object);

    @POST("User/Journey/userJourneyNew")
    Call<OrderListInitRes> callOrderListApi(@Body Object object);

    @POST("User/Journey/getJourneyNew")
    Call<OrderDetailHistoryInitRes> callOrderDetailHistoryApi(@Body Object object);

    @POST("User/Signin/changePassword")
    Call<ChangePasswordInitRes> callChangePassword(@Body Object object);

    @POST("User/Signin/updateUserProfile")
    Call<CommonRes> callUpdateProfile(@Body Object object);

    @POST("Utility/Payment/addTowallet")
    Call<CommonRes> callAddToWallet(@Body Object object);

    @POST("User/Journey/userTransactions")
    Call<TransactionsInitRes> callTransactions(@Body Object object);

    /**
     * getWallet and getWalletTransactions share the User/Wallet prefix but decode into different
     * types, WalletInitRes and PaymentHistoryInitRes.
     */
    @POST("User/Wallet/getWallet")
    Call<WalletInitRes> callGetWallet(@Body Object object);

    @POST("User/Payment/transferWalletAmount")
    Call<WalletToWalletRes> callWalletToWalletRes(@Body Object object);

    @POST("User/Wallet/getWalletTransactions")
    Call<PaymentHistoryInitRes> callPaymentHistory(@Body Object object);

    @POST("Utility/Payment/withdrawWallet")
    Call<WalletToAccountRes> callWalletToAccountRes(@Body Object object);

    /**
     * Typed body, so the rating request is serialized from RatetoDriverRequest fields, while the
     * reply is the shared CommonRes.
     */
    @POST("User/Journey/ratingToDriver")
    Call<CommonRes> callRateToDriver(@Body RatetoDriverRequest ratetoDriverRequest);

    /**
     * The helpdesk calls share this User/v2 prefix and are relative like the others, so a base URL
     * change moves them too.
     */
    @POST("User/v2/helpdesk/Helpdesk_issue_type/listIssueType")
    Call<ResponseIssueType> getIssueType(@Body Object object);

    @POST("User/v2/helpdesk/Helpdesk_user/createTicket")
    Call<ReportResponse> callReport(@Body Object object);

    @POST("User/v2/helpdesk/Helpdesk_user/getJournies")
    Call<JourneyIdInitRes> callJourneyId(@Body Object object);

    @POST("User/v2/helpdesk/Helpdesk_user/listTickets")
    Call<TicketInitRes> callTicketList(@Body Object object);

    @POST("User/v2/helpdesk/Helpdesk_user/ticketDetails")
    Call<TicketDetailsInitRes> callTicketDetails(@Body Object object);

    @POST("User/Journey/journeyPreviousAddressHistory")
    Call<AllAddressRes> callSaveAddressApi(@Body Object object);

    @POST("User/v2/helpdesk/Helpdesk_user/createDiscussionFromUser")
    Call<CreateDiscussionInitRes> callCreateDiscussion(@Body Object object);

    @POST("User/v2/helpdesk/Helpdesk_user/discussionList")
    Call<DiscussionInitRes> callGetAllDiscussionList(@Body Object object);

    @POST("User/Journey/nearestDriver")
    Call<NearestDriverInitRes> nearestDriver(@Body Object object);

    /**
     * Like callHelpUsApi it takes no body, so the request carries nothing beyond the headers the
     * client adds.
     */
    @POST("User/v2/Discount/allDiscounts")
    Call<CouponsInitRes> callCouponsDiscountApi();

    @POST("User/v2/Faq/getQuestionAnswers")
    Call<FaqInitRes> callFaqQuestionAns(@Body FaqRequest object);

    @POST("Saas/Subscriptions_packages/subscriptionsList")
    Call<SubsriptionPlanInitRes> callSubscriptionPlan(@Body Object object);

    /**
     * Notifications and the app version check use typed bodies, RequestNotifications and
     * DeviceDetailsReq, so their JSON follows those classes' fields.
     */
    @POST("Notification/notificationList")
    Call<NotificationAllRes> getNotifications(@Body RequestNotifications requestNotifications);

    @POST("Utility/Appdata/appVersion")
    Call<DeviceDetailsInitRes> getAppUpdate(@Body DeviceDetailsReq deviceDetailsReq);



    /**
     * An absolute URL here overrides the base URL, so the call goes straight to the Mapbox
     * geocoding service. When the interface comes from ApiClient's Retrofit, its interceptors,
     * including the header and the 403 handling, still apply to this request. Longitude comes
     * first: with longitude 3.38 and latitude 6.52 the path becomes mapbox.places/3.38,6.52.json.
     */
    @GET("https://api.mapbox.com/geocoding/v5/mapbox.places/{lon},{lat}.json?access_token=YOUR_MAPBOX_ACCESS_TOKEN")
    Call<GeocodingRes> geocodeApi(@Path("lon") String longitude,
                                  @Path("lat") String latitude
    );

    /**
     * The search text fills one path segment and Retrofit percent-encodes it, so spaces become %20
     * and a slash is encoded rather than splitting the path. The reply uses the Mapbox library's
     * GeocodingResponse instead of the app's own GeocodingRes.
     */
    @GET("https://api.mapbox.com/geocoding/v5/mapbox.places/{searchText}.json?access_token=YOUR_MAPBOX_ACCESS_TOKEN")
    Call<GeocodingResponse> autoCompleteApi(@Path("searchText") String searchText

    );

}
