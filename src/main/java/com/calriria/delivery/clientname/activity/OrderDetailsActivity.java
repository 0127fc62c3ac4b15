/*
 * Gathers everything needed to place a delivery order for the pickup and drops held in
 * LocationDao, then checks the order, takes payment and submits it. init fills the sender and
 * receiver fields, hides the parts the plan leaves out and asks the server for a quotation.
 * onResume redraws each drop's parcels from the shared static dataset. Continue runs validation
 * and then the load check. Cash and wallet orders go straight to journey creation, while card
 * orders open a sheet where a gateway is chosen, a server transaction is created, and Rave or
 * Paystack charges the card before the journey is created. getJourneyReq builds one request from
 * the current fields for every one of these calls, and each new quotation resets any coupon.
 */
package com.calriria.delivery.clientname.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Charge;

import com.craftman.cardform.Card;
import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;
import com.flutterwave.raveandroid.rave_java_commons.Meta;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.adapter.ParcelDetailAdapter;
import com.calriria.delivery.clientname.adapter.PickupImageAapter;
import com.calriria.delivery.clientname.adapter.contactAdapter.ContactAdapter;
import com.calriria.delivery.clientname.adapter.contactAdapter.SenderContactAdapter;
import com.calriria.delivery.clientname.constant.ConstSubsPlan;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.interfaces.DeleteImageClickListner;
import com.calriria.delivery.clientname.interfaces.contactListener.ReceiverContactListener;
import com.calriria.delivery.clientname.interfaces.contactListener.SenderContactListener;
import com.calriria.delivery.clientname.models.CommonRes;
import com.calriria.delivery.clientname.models.Contact;
import com.calriria.delivery.clientname.models.LocationDao;
import com.calriria.delivery.clientname.models.UserImageModel;
import com.calriria.delivery.clientname.models.createTransactionResDto.CreateTransactionInitRes;
import com.calriria.delivery.clientname.models.createTransactionResDto.CreateTransactionRes;
import com.calriria.delivery.clientname.models.farelist.farelistResDto.QuatationInitRes;
import com.calriria.delivery.clientname.models.farelist.farelistResDto.QuatationRes;
import com.calriria.delivery.clientname.models.journey.journeyReqDto.DropOff;
import com.calriria.delivery.clientname.models.journey.journeyReqDto.JournetReq;
import com.calriria.delivery.clientname.models.journey.journeyReqDto.Parcel;
import com.calriria.delivery.clientname.models.journey.journeyReqDto.Pickup;
import com.calriria.delivery.clientname.models.journey.journeyReqDto.Sender;
import com.calriria.delivery.clientname.models.journey.journeyResDto.JourneyInitRes;
import com.calriria.delivery.clientname.models.parcelModels.ParcelData;
import com.calriria.delivery.clientname.models.parcelModels.ParcelDataList;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.ValidationUtils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.uiUtility.UIUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Order details of the pickup and drops held in LocationDao: sender and receivers (typed or picked
 * from the phonebook), parcels per drop, additional details, the quotation with an optional
 * coupon, the payment method, and on Continue the load check and the journey request.
 */
public class OrderDetailsActivity extends BaseActivity implements SenderContactListener, ReceiverContactListener, DeleteImageClickListner {

    /**
     * Parcels of each drop by drop number 1 to 4. AddParcelDetailActivity edits the entry of its
     * index. Kept across visits while the order is being put together, cleared once the journey
     * is created.
     */
    public static HashMap<Integer, ParcelDataList> dataset = new HashMap<>();

    /**
     * The bound fields are filled by ButterKnife.bind in onCreate before init reads any of them;
     * each id must be present in activity_order_details.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_continue)
    TextViewBold tvContinue;
    /**
     * The sheet with the card gateway choices and the cancel controls. It is shown only for card
     * orders that pass the load check.
     */
    @BindView(R.id.bottom_alert)
    ConstraintLayout bottomSheet;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_estimated_price)
    TextViewBold tvEstimatedPrice;
    @BindView(R.id.et_full_name_sender)
    EditText etFullNameSender;
    @BindView(R.id.et_mob_number_sender)
    EditText etMobNumberSender;
    @BindView(R.id.et_sender_address)
    EditText etSenderAddress;
    @BindView(R.id.ll_pickup_details)
    LinearLayout llPickupDetails;
    @BindView(R.id.et_full_name_receiver_1)
    EditText etFullNameReceiver1;
    @BindView(R.id.et_mob_number_receiver_1)
    EditText etMobNumberReceiver1;
    @BindView(R.id.et_address_receiver_1)
    EditText etAddressReceiver1;
    @BindView(R.id.ll_receiver_details_1)
    LinearLayout llReceiverDetails1;
    @BindView(R.id.et_full_name_receiver_2)
    EditText etFullNameReceiver2;
    @BindView(R.id.et_mob_number_receiver_2)
    EditText etMobNumberReceiver2;
    @BindView(R.id.et_address_receiver_2)
    EditText etAddressReceiver2;
    @BindView(R.id.ll_receiver_details_2)
    LinearLayout llReceiverDetails2;
    @BindView(R.id.et_full_name_receiver_3)
    EditText etFullNameReceiver3;
    @BindView(R.id.et_mob_number_receiver_3)
    EditText etMobNumberReceiver3;
    @BindView(R.id.et_address_receiver_3)
    EditText etAddressReceiver3;
    @BindView(R.id.ll_receiver_details_3)
    LinearLayout llReceiverDetails3;
    @BindView(R.id.et_full_name_receiver_4)
    EditText etFullNameReceiver4;
    @BindView(R.id.et_mob_number_receiver_4)
    EditText etMobNumberReceiver4;
    @BindView(R.id.et_address_receiver_4)
    EditText etAddressReceiver4;
    @BindView(R.id.ll_receiver_details_4)
    LinearLayout llReceiverDetails4;
    @BindView(R.id.tv_estimate_delivery_charge)
    TextViewBold tvEstimateDeliveryCharge;
    @BindView(R.id.tv_additional_charges)
    TextViewBold tvAdditionalCharges;
    @BindView(R.id.tv_tax_charges)
    TextViewBold tvTaxCharges;
    @BindView(R.id.tv_total_amount)
    TextViewBold tvTotalAmount;
    @BindView(R.id.tv_apply_coupon)
    TextViewBold tvApplyCoupon;
    @BindView(R.id.rb_card)
    RadioButton rbCard;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    @BindView(R.id.rl_discount_amount)
    RelativeLayout rlDiscountAmount;
    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @BindView(R.id.rg_paymentMethod)
    RadioGroup rgPaymentMethod;
    @BindView(R.id.tv_add_additional_details)
    TextViewBold tvAddAdditionalDetails;
    @BindView(R.id.iv_rave)
    ImageView ivRave;
    @BindView(R.id.iv_paystack)
    ImageView ivPaystack;
    @BindView(R.id.iv_phonebook_d1)
    ImageView ivPhonebookD1;
    @BindView(R.id.iv_phonebook_d2)
    ImageView ivPhonebookD2;
    @BindView(R.id.iv_phonebook_d3)
    ImageView ivPhonebookD3;
    @BindView(R.id.iv_phonebook_d4)
    ImageView ivPhonebookD4;
    @BindView(R.id.iv_phonebook_pickup)
    ImageView ivPhonebookPickup;
    @BindView(R.id.tv_add_parcel_one)
    TextViewBold tvAddParcelOne;
    @BindView(R.id.tv_add_parcel_two)
    TextViewBold tvAddParcelTwo;
    @BindView(R.id.tv_add_parcel_three)
    TextViewBold tvAddParcelThree;
    @BindView(R.id.tv_add_parcel_four)
    TextViewBold tvAddParcelFour;
    @BindView(R.id.first_parcel_details)
    View viewDetailsOne;
    @BindView(R.id.second_parcel_details)
    View viewDetailsTwo;
    @BindView(R.id.third_parcel_details)
    View viewDetailsThree;
    @BindView(R.id.fourth_parcel_details)
    View viewDetailsFour;
    /**
     * The parcel list of each drop. setParcelData gives it a new adapter on every resume.
     */
    @BindView(R.id.rv_parcel_detail_one)
    RecyclerView rvOne;
    @BindView(R.id.rv_parcel_detail_two)
    RecyclerView rvTwo;
    @BindView(R.id.rv_parcel_detail_three)
    RecyclerView rvThree;
    @BindView(R.id.rv_parcel_detail_four)
    RecyclerView rvFour;
    @BindView(R.id.iv_edit_one)
    ImageView ivEditOne;
    @BindView(R.id.iv_edit_two)
    ImageView ivEditTwo;
    @BindView(R.id.iv_edit_three)
    ImageView ivEditThree;
    @BindView(R.id.iv_edit_four)
    ImageView ivEditFour;
    @BindView(R.id.tv_discount_name)
    TextViewBold tvDiscountName;
    @BindView(R.id.iv_close_discount)
    ImageView ivCloseDiscount;
    @BindView(R.id.rl_discount_view)
    RelativeLayout rlDiscountView;
    @BindView(R.id.tv_wallet_amount)
    TextViewBold tvWalletAmount;
    @BindView(R.id.rl_wallet_view)
    RelativeLayout rlWalletView;
    @BindView(R.id.ll_payment_view)
    LinearLayout llPaymentView;
    @BindView(R.id.rl_estimated_delivery_charge)
    RelativeLayout rlEstimatedDeliveryCharge;

    /**
     * Request codes for the screens and permission requests started here; onActivityResult and
     * onRequestPermissionsResult dispatch by them. The contact range 310 to 314 and the permission
     * range 320 to 324 do not overlap these codes or each other.
     */
    private static final int REQ_CODE_COUPON = 301;
    private static final int REQ_PICK_IMAGE = 302;
    private static final int ADD_CARD_REQ_CODE = 55;
    /**
     * Phonebook requests are REQ_PICK_CONTACT plus the slot: 0 the sender, 1 to 4 the receivers.
     */
    private static final int REQ_PICK_CONTACT = 310;
    /**
     * Permission requests use this plus the slot, so a grant for 320 to 324 maps back to slot 0 to
     * 4 and resumes that slot's pick.
     */
    private static final int REQ_CONTACTS_PERMISSION = 320;

    Context mContext;
    WhiteProgressDialog progressLoader;
    LocationDao locationDao;
    BottomSheetBehavior bottomSheetBehavior;
    RadioButton rbWallet;
    /**
     * The latest quotation from the server, null until the first request succeeds.
     * setQuatationData overwrites its final fare with the discounted total, and the payment calls
     * charge that amount.
     */
    private QuatationRes quatationRes;
    /**
     * The coupon returned by CouponsActivity. Its name is sent with the journey and its amount is
     * taken off the total. removeDiscount resets both, and every new quotation calls
     * removeDiscount.
     */
    private String discountName = "";
    private int discountAmount = 0;
    /**
     * "1" cash, "2" card, "4" wallet (ConstVariables); empty until one is picked.
     */
    private String paymentType = "";
    /**
     * Additional details saved from the dialog. getJourneyReq sends them with every request,
     * including the quotation request.
     */
    private String description = "", estimatedValue = "";
    private boolean isInsured = false;
    /**
     * Picked photos and their base64 JPEG forms, added and removed at the same positions so that
     * deleteIv can drop one index from both lists.
     */
    private ArrayList<UserImageModel> imageList = new ArrayList<>();
    private ArrayList<String> imageBase64List = new ArrayList<>();
    private PickupImageAapter pickupImageAapter;
    /**
     * Lists a contact's numbers when there is more than one. contact dismisses it once a number is
     * picked.
     */
    private Dialog contactDialog;
    /**
     * Card payment: "1" Rave, "2" Paystack, and what the chosen gateway returned.
     */
    private String paymentGateway = "", accessCode = "", publishKey, encryptionKey, transKey, transactionId;
    /**
     * Passed unchanged to Rave's onStagingEnv.
     */
    private boolean isProduction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Binding must come before init, which reads the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText(getString(R.string.ord_title));
        progressLoader = new WhiteProgressDialog(mContext, 0);
        locationDao = LocationDao.getInstance();
        // Gives drops 1 to 4 a list if they have none, so later dataset.get calls for those drops
        // return non-null. Lists from an earlier visit, and parcels already added, are kept.
        for (int i = 1; i <= 4; i++) {
            if (!dataset.containsKey(i))
                dataset.put(i, new ParcelDataList());
        }
        rvOne.setLayoutManager(new LinearLayoutManager(mContext));
        rvTwo.setLayoutManager(new LinearLayoutManager(mContext));
        rvThree.setLayoutManager(new LinearLayoutManager(mContext));
        rvFour.setLayoutManager(new LinearLayoutManager(mContext));
        // rb_wallet is found here because it is not bound. setFeaturesPlan reads it later in init,
        // so this lookup has to come first.
        rbWallet = findViewById(R.id.rb_wallet);
        rbWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        // Shows the wallet balance stored in shared preferences, prefixed with the currency sign.
        tvWalletAmount.setText(getString(R.string.niara_sign) + " " + sharedPref.getString(ConstVariables.WALLET_AMOUNT));
        // Hidden until the wallet is chosen as the payment method; see setPaymentType.
        rlWalletView.setVisibility(View.GONE);
        setLocationData();
        setFeaturesPlan();
        setBottomPaymentBar();
        // Resets the coupon rows. Its call to setQuatationData returns at once, because no
        // quotation exists yet.
        removeDiscount();
        // The first quotation request uses the fields just filled. Until it succeeds, Continue
        // stops at the quotation check in validation.
        callQuotationApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AddParcelDetailActivity writes into dataset, so the parcel lists are redrawn on return.
        setParcelData(1, rvOne, viewDetailsOne, tvAddParcelOne);
        setParcelData(2, rvTwo, viewDetailsTwo, tvAddParcelTwo);
        setParcelData(3, rvThree, viewDetailsThree, tvAddParcelThree);
        setParcelData(4, rvFour, viewDetailsFour, tvAddParcelFour);
    }

    /**
     * Sender from the pickup (or the signed-in user), one receiver block per drop that is set.
     */
    private void setLocationData() {
        // The pickup's name and mobile are used when they are not empty; otherwise the signed-in
        // user's stored name and contact are used.
        etFullNameSender.setText(!TextUtils.isEmpty(locationDao.getPickupName()) ? locationDao.getPickupName() : sharedPref.getString(ConstVariables.USER_NAME));
        etMobNumberSender.setText(!TextUtils.isEmpty(locationDao.getPickupMobile()) ? locationDao.getPickupMobile() : sharedPref.getString(ConstVariables.USER_CONTACT));
        etSenderAddress.setText(locationDao.getPickupAddress());
        // A drop counts as set when its LatLng is not null. addDropOff applies the same test, so
        // the request and the visible sections agree.
        setReceiver(locationDao.getDropOffLatLng1() != null, llReceiverDetails1, etFullNameReceiver1, etMobNumberReceiver1, etAddressReceiver1,
                locationDao.getDropOffName1(), locationDao.getDropMobile1(), locationDao.getDropAddress1());
        setReceiver(locationDao.getDropOffLatLng2() != null, llReceiverDetails2, etFullNameReceiver2, etMobNumberReceiver2, etAddressReceiver2,
                locationDao.getDropOffName2(), locationDao.getDropMobile2(), locationDao.getDropAddress2());
        setReceiver(locationDao.getDropOffLatLng3() != null, llReceiverDetails3, etFullNameReceiver3, etMobNumberReceiver3, etAddressReceiver3,
                locationDao.getDropOffName3(), locationDao.getDropMobile3(), locationDao.getDropAddress3());
        setReceiver(locationDao.getDropOffLatLng4() != null, llReceiverDetails4, etFullNameReceiver4, etMobNumberReceiver4, etAddressReceiver4,
                locationDao.getDropOffName4(), locationDao.getDropMobile4(), locationDao.getDropAddress4());
    }

    /**
     * Shows or hides one receiver section. Hidden sections keep whatever text they had, and
     * validation skips them because of their visibility.
     */
    private void setReceiver(boolean isSet, LinearLayout layout, EditText etName, EditText etMobile, EditText etAddress,
                             String name, String mobile, String address) {
        layout.setVisibility(isSet ? View.VISIBLE : View.GONE);
        if (isSet) {
            etName.setText(name);
            etMobile.setText(mobile);
            etAddress.setText(address);
        }
    }

    /**
     * Shows either the drop's parcel list or its add link, never both. Example: drop 2 with two
     * parcels shows viewDetailsTwo and hides tvAddParcelTwo; with none it does the opposite.
     */
    private void setParcelData(int drop, RecyclerView recyclerView, View detailsView, View addView) {
        List<ParcelData> parcels = getParcels(dataset.get(drop));
        recyclerView.setAdapter(new ParcelDetailAdapter(mContext, parcels));
        detailsView.setVisibility(parcels.isEmpty() ? View.GONE : View.VISIBLE);
        addView.setVisibility(parcels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Collects a drop's five parcel slots in order and skips the null ones. Example: only slots
     * one and three set gives a list of two. parcelDataList must not be null; init creates a list
     * for drops 1 to 4.
     */
    private List<ParcelData> getParcels(ParcelDataList parcelDataList) {
        List<ParcelData> parcels = new ArrayList<>();
        ParcelData[] all = {parcelDataList.getParcelDataOne(), parcelDataList.getParcelDataTwo(), parcelDataList.getParcelDataThree(),
                parcelDataList.getParcelDataFour(), parcelDataList.getParcelDataFive()};
        for (ParcelData parcelData : all) {
            if (parcelData != null)
                parcels.add(parcelData);
        }
        return parcels;
    }

    /**
     * A feature counts as active only when the plan check returns "101", compared ignoring case.
     * Any other result hides the feature.
     */
    private boolean isFeatureActive(String featureId) {
        return ConstSubsPlan.isFeatureIsActive(featureId, subscriptionPlanRes).equalsIgnoreCase("101");
    }

    /**
     * Parts of the screen that the plan leaves out are hidden.
     */
    private void setFeaturesPlan() {
        // One flag controls every phonebook icon, the pickup's and all four drops'.
        int phonebook = isFeatureActive(ConstSubsPlan.ADDRESS_BOOK_FOR_CONTACT) ? View.VISIBLE : View.GONE;
        ivPhonebookPickup.setVisibility(phonebook);
        ivPhonebookD1.setVisibility(phonebook);
        ivPhonebookD2.setVisibility(phonebook);
        ivPhonebookD3.setVisibility(phonebook);
        ivPhonebookD4.setVisibility(phonebook);
        tvApplyCoupon.setVisibility(isFeatureActive(ConstSubsPlan.PROMOCODE) ? View.VISIBLE : View.GONE);
        rbCash.setVisibility(isFeatureActive(ConstSubsPlan.CASH_PAYMENT) ? View.VISIBLE : View.GONE);
        rbCard.setVisibility(isFeatureActive(ConstSubsPlan.CARD_PAYMENT) ? View.VISIBLE : View.GONE);
        rbWallet.setVisibility(isFeatureActive(ConstSubsPlan.WALLET_PAYMENT) ? View.VISIBLE : View.GONE);
    }

    /**
     * The card gateway sheet is hidden (peek height 0) until a card order is continued.
     */
    private void setBottomPaymentBar() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // With a peek height of 0, the collapsed state is entirely off screen, so this class uses
        // STATE_COLLAPSED to mean hidden.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Handles every bound tap, plus rb_wallet's, which init routes here by hand. Adding a
     * clickable view needs both its id in this list and a case below.
     */
    @OnClick({R.id.iv_back, R.id.iv_cancel, R.id.tv_cancel, R.id.tv_continue, R.id.tv_estimated_price, R.id.tv_apply_coupon, R.id.rb_card,
            R.id.rb_cash, R.id.tv_add_additional_details, R.id.iv_rave, R.id.iv_paystack, R.id.iv_phonebook_d1, R.id.iv_phonebook_d2,
            R.id.iv_phonebook_d3, R.id.iv_phonebook_d4, R.id.iv_phonebook_pickup, R.id.tv_add_parcel_one, R.id.tv_add_parcel_two,
            R.id.tv_add_parcel_three, R.id.tv_add_parcel_four, R.id.iv_edit_one, R.id.iv_edit_two, R.id.iv_edit_three, R.id.iv_edit_four,
            R.id.iv_close_discount, R.id.rl_estimated_delivery_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cancel:
            case R.id.tv_cancel:
                // Cancel only hides the gateway sheet. The order and the chosen payment type stay
                // as they are.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_continue:
                // The keyboard is hidden before validation, which may scroll to a field and focus
                // it.
                UIUtility.hideSoftKeyboard(mContext, getCurrentFocus());
                // Only a complete form reaches the load check. Payment or journey creation follows
                // from its response.
                if (validation())
                    callMaxLoadApi();
                break;
            case R.id.tv_estimated_price:
            case R.id.rl_estimated_delivery_charge:
                // The fare breakdown opens only once a quotation exists. Taps before that do
                // nothing.
                if (quatationRes != null)
                    startActivity(new Intent(mContext, FareListActivity.class).putExtra(ConstVariables.QUATATION_RES, quatationRes));
                break;
            case R.id.tv_apply_coupon:
                // Coupons are offered against the current quotation. The chosen one comes back
                // under REQ_CODE_COUPON and is applied by setDiscount.
                if (quatationRes != null)
                    startActivityForResult(new Intent(mContext, CouponsActivity.class).putExtra(ConstVariables.QUATATION_RES, quatationRes), REQ_CODE_COUPON);
                break;
            case R.id.iv_close_discount:
                removeDiscount();
                break;
            case R.id.rb_cash:
                setPaymentType(ConstVariables.PAYMENT_TYPE_CASH);
                break;
            case R.id.rb_card:
                setPaymentType(ConstVariables.PAYMENT_TYPE_CARD);
                break;
            case R.id.rb_wallet:
                setPaymentType(ConstVariables.PAYMENT_TYPE_WALLET);
                break;
            case R.id.tv_add_additional_details:
                showAdditionalDetailsDialog();
                break;
            case R.id.iv_rave:
                // The gateway is stored before the transaction call. That call sends it as
                // platformType and uses it to choose between Rave and Paystack.
                paymentGateway = ConstVariables.PAYMENT_GATEWAY_RAVE;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                callCreateTransactionApi();
                break;
            case R.id.iv_paystack:
                paymentGateway = ConstVariables.PAYMENT_GATEWAY_PAYSTACK;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                callCreateTransactionApi();
                break;
            case R.id.iv_phonebook_pickup:
                // Slot 0 is the sender and slots 1 to 4 are the receivers, the same numbering that
                // getNameField and the other field getters use.
                pickContact(0);
                break;
            case R.id.iv_phonebook_d1:
                pickContact(1);
                break;
            case R.id.iv_phonebook_d2:
                pickContact(2);
                break;
            case R.id.iv_phonebook_d3:
                pickContact(3);
                break;
            case R.id.iv_phonebook_d4:
                pickContact(4);
                break;
            case R.id.tv_add_parcel_one:
            case R.id.iv_edit_one:
                moveToAddParcel(1);
                break;
            case R.id.tv_add_parcel_two:
            case R.id.iv_edit_two:
                moveToAddParcel(2);
                break;
            case R.id.tv_add_parcel_three:
            case R.id.iv_edit_three:
                moveToAddParcel(3);
                break;
            case R.id.tv_add_parcel_four:
            case R.id.iv_edit_four:
                moveToAddParcel(4);
                break;
        }
    }

    private void moveToAddParcel(int drop) {
        // The drop number is handed over through the static index, not an intent extra.
        // AddParcelDetailActivity edits dataset at that index, and onResume here redraws the
        // result.
        AddParcelDetailActivity.index = drop;
        startActivity(new Intent(mContext, AddParcelDetailActivity.class));
    }

    /**
     * The wallet balance is shown while the wallet is the chosen payment.
     */
    private void setPaymentType(String type) {
        // paymentType controls the card branch in callMaxLoadApi and the payment fields in
        // getJourneyReq.
        paymentType = type;
        rlWalletView.setVisibility(ConstVariables.PAYMENT_TYPE_WALLET.equals(type) ? View.VISIBLE : View.GONE);
    }

    // ---------------------------------------------------------------- fare and coupon

    private void setQuatationData() {
        // Does nothing before the first quotation. Afterwards it splits the total into delivery,
        // additional and tax rows and writes the discounted total back into quatationRes.
        if (quatationRes == null)
            return;
        // Insurance counts only while the saved details have it checked; otherwise its cost is 0.
        double insuranceCost = isInsured ? quatationRes.getInsuranceCost() : 0;
        // Tax is what remains of the total after delivery, extra pay and any insurance. Example:
        // total 1200, delivery 900, extra 100 and insurance 50 give tax 150.
        double tax = money(quatationRes.getTotalFare() - quatationRes.getDeliveryFare() - quatationRes.getExtraPay() - insuranceCost);
        tvEstimateDeliveryCharge.setText(getString(R.string.niara_sign) + " " + quatationRes.getDeliveryFare());
        tvAdditionalCharges.setText(getString(R.string.niara_sign) + " " + money(quatationRes.getExtraPay() + insuranceCost));
        tvTaxCharges.setText(getString(R.string.niara_sign) + " " + tax);
        // Example: a total of 1200 with a 200 coupon gives a final fare of 1000. With no coupon
        // the final fare equals the total.
        quatationRes.setFinalFare(money(quatationRes.getTotalFare() - discountAmount));
        tvTotalAmount.setText(getString(R.string.niara_sign) + " " + quatationRes.getFinalFare());
        tvEstimatedPrice.setText(getString(R.string.ord_estimated_price, getString(R.string.niara_sign) + " " + quatationRes.getFinalFare()));
    }

    /** An amount that this screen adds or subtracts, rounded to two decimals as the quotation's own read. */
    private static double money(double amount) {
        // Rounds to the nearest hundredth. Example: 7.456 times 100 is 745.6, which rounds to 746
        // and gives 7.46.
        return Math.round(amount * 100) / 100.0;
    }

    /**
     * Shows the coupon rows and hides the apply link, so only one coupon is applied at a time,
     * then recomputes the totals with the new amount.
     */
    private void setDiscount(String name, int amount) {
        discountName = name;
        discountAmount = amount;
        tvDiscountName.setText(name);
        tvDiscountAmount.setText("- " + getString(R.string.niara_sign) + " " + amount);
        rlDiscountView.setVisibility(View.VISIBLE);
        rlDiscountAmount.setVisibility(View.VISIBLE);
        tvApplyCoupon.setVisibility(View.GONE);
        setQuatationData();
    }

    private void removeDiscount() {
        // Returns to no coupon. The apply link comes back only if the plan allows promocodes, as
        // in setFeaturesPlan.
        discountName = "";
        discountAmount = 0;
        rlDiscountView.setVisibility(View.GONE);
        rlDiscountAmount.setVisibility(View.GONE);
        tvApplyCoupon.setVisibility(isFeatureActive(ConstSubsPlan.PROMOCODE) ? View.VISIBLE : View.GONE);
        setQuatationData();
    }

    // ---------------------------------------------------------------- additional details

    /**
     * Description, photos, estimated value and insurance of the parcels. Saving them asks for a
     * new quotation, since insurance changes the fare.
     */
    private void showAdditionalDetailsDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_order_additional_details);
        final EditText etDescription = dialog.findViewById(R.id.et_ord_description);
        final EditText etEstimatedValue = dialog.findViewById(R.id.et_ord_estimated_value);
        final CheckBox cbInsurance = dialog.findViewById(R.id.cb_ord_insurance);
        RecyclerView rvPhotos = dialog.findViewById(R.id.rv_ord_photos);
        // The fields start from the last saved values. Closing the dialog without saving leaves
        // those values unchanged.
        etDescription.setText(description);
        etEstimatedValue.setText(estimatedValue);
        cbInsurance.setChecked(isInsured);
        rvPhotos.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Creates a new adapter over the same imageList each time the dialog opens. The field
        // keeps the latest adapter so that onActivityResult and deleteIv can refresh the open
        // dialog.
        pickupImageAapter = new PickupImageAapter(mContext, imageList, this);
        rvPhotos.setAdapter(pickupImageAapter);
        dialog.findViewById(R.id.ll_ord_description).setVisibility(isFeatureActive(ConstSubsPlan.PICKUP_DELIVERY_INSTRUCTION) ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.ll_ord_photos).setVisibility(isFeatureActive(ConstSubsPlan.ADD_PHOTO) ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.ll_ord_insurance).setVisibility(isFeatureActive(ConstSubsPlan.OPTIONAL_INSURANCE) ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.tv_ord_add_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked image comes back under REQ_PICK_IMAGE and is added to both image
                // lists there.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQ_PICK_IMAGE);
            }
        });
        dialog.findViewById(R.id.tv_ord_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Insurance needs an estimated value. Until one is entered, the dialog stays open
                // and nothing is saved.
                if (cbInsurance.isChecked() && etEstimatedValue.getText().toString().trim().isEmpty()) {
                    etEstimatedValue.setError(getString(R.string.ord_enter_estimated_value));
                    return;
                }
                description = etDescription.getText().toString().trim();
                estimatedValue = etEstimatedValue.getText().toString().trim();
                isInsured = cbInsurance.isChecked();
                dialog.dismiss();
                // Insurance and the details change the fare, so a new quotation is requested. Its
                // arrival also clears any coupon.
                callQuotationApi();
            }
        });
        dialog.show();
    }

    @Override
    public void deleteIv(int position) {
        // Removes the same position from both lists to keep them aligned. position must be valid
        // in both.
        imageList.remove(position);
        imageBase64List.remove(position);
        pickupImageAapter.setData(imageList);
    }

    // ---------------------------------------------------------------- phonebook

    private void pickContact(int slot) {
        // Without contact permission, the slot travels in the permission request code and the pick
        // restarts once permission is granted. With permission, the slot travels in the pick
        // request code.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQ_CONTACTS_PERMISSION + slot);
            return;
        }
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQ_PICK_CONTACT + slot);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 320 to 324 with a grant restart the pick. A denial does nothing.
        if (requestCode >= REQ_CONTACTS_PERMISSION && requestCode <= REQ_CONTACTS_PERMISSION + 4
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            pickContact(requestCode - REQ_CONTACTS_PERMISSION);
    }

    /**
     * Fills the slot's name with the contact's, and its mobile with the contact's only number; a
     * contact with several numbers lists them to choose from.
     */
    private void setContact(Uri contactUri, int slot) {
        String contactId = "", name = "";
        // Reads the id and display name of the picked contact. If no row is found, both stay
        // empty.
        Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            }
            cursor.close();
        }
        ArrayList<Contact> numbers = new ArrayList<>();
        // Gets every phone row of that contact id and pairs each number with its type label, using
        // the custom label when the type calls for it.
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
        if (phones != null) {
            while (phones.moveToNext()) {
                int type = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                String label = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                numbers.add(new Contact(ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), type, label).toString(),
                        phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))));
            }
            phones.close();
        }
        // The name is filled in even when no number is found.
        getNameField(slot).setText(name);
        if (numbers.isEmpty()) {
            Toast.makeText(mContext, getString(R.string.ord_no_number), Toast.LENGTH_SHORT).show();
        } else if (numbers.size() == 1) {
            contact(numbers.get(0).getNumber(), slot);
        } else {
            contactDialog = new Dialog(mContext);
            contactDialog.setContentView(R.layout.dialog_order_contact_numbers);
            ListView listView = contactDialog.findViewById(R.id.lv_ord_numbers);
            // The sender and the receivers use different adapters, which report the chosen number
            // back through the sender or receiver listener together with the slot.
            if (slot == 0)
                listView.setAdapter(new SenderContactAdapter(mContext, R.layout.item_contact, numbers, this, slot));
            else
                listView.setAdapter(new ContactAdapter(mContext, R.layout.item_contact, numbers, this, slot));
            contactDialog.show();
        }
    }

    /**
     * The picked number goes to slot position: 0 the sender, 1 to 4 the receivers. Spaces and
     * dashes of the phonebook are dropped.
     */
    @Override
    public void contact(String number, int position) {
        if (contactDialog != null && contactDialog.isShowing())
            contactDialog.dismiss();
        // Only digits and plus signs are kept. Example: "(0) 12-34" becomes "01234".
        getMobileField(position).setText(number.replaceAll("[^0-9+]", ""));
    }

    /**
     * These four getters map slots to views, and contact, validation and request building all
     * share them. Slots 1 to 4 give the receivers; any other value gives the sender or pickup.
     */
    private EditText getNameField(int slot) {
        switch (slot) {
            case 1:
                return etFullNameReceiver1;
            case 2:
                return etFullNameReceiver2;
            case 3:
                return etFullNameReceiver3;
            case 4:
                return etFullNameReceiver4;
            default:
                return etFullNameSender;
        }
    }

    private EditText getMobileField(int slot) {
        switch (slot) {
            case 1:
                return etMobNumberReceiver1;
            case 2:
                return etMobNumberReceiver2;
            case 3:
                return etMobNumberReceiver3;
            case 4:
                return etMobNumberReceiver4;
            default:
                return etMobNumberSender;
        }
    }

    private EditText getAddressField(int slot) {
        switch (slot) {
            case 1:
                return etAddressReceiver1;
            case 2:
                return etAddressReceiver2;
            case 3:
                return etAddressReceiver3;
            case 4:
                return etAddressReceiver4;
            default:
                return etSenderAddress;
        }
    }

    private LinearLayout getSection(int slot) {
        switch (slot) {
            case 1:
                return llReceiverDetails1;
            case 2:
                return llReceiverDetails2;
            case 3:
                return llReceiverDetails3;
            case 4:
                return llReceiverDetails4;
            default:
                // Validation scrolls here when a sender field is missing.
                return llPickupDetails;
        }
    }

    // ---------------------------------------------------------------- results

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches by request code: coupon, photo, the contact range 310 to 314, the Paystack
        // card, and Rave.
        if (requestCode == REQ_CODE_COUPON) {
            // The discount name and amount come from the result's extras; a missing amount counts
            // as 0.
            if (resultCode == RESULT_OK && data != null)
                setDiscount(data.getStringExtra(ConstVariables.DISCOUNT_NAME), data.getIntExtra(ConstVariables.DISCOUNT_AMOUNT, 0));
        } else if (requestCode == REQ_PICK_IMAGE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                try {
                    // The bitmap is stored for display, and as base64 JPEG for the request. A read
                    // failure is logged and the dialog is not refreshed.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    imageList.add(new UserImageModel(bitmap, false));
                    imageBase64List.add(Utils.toBase64Jpeg(bitmap));
                    if (pickupImageAapter != null)
                        pickupImageAapter.setData(imageList);
                } catch (Exception e) {
                    Log.e("pickImage", " : " + e.getMessage());
                }
            }
        } else if (requestCode >= REQ_PICK_CONTACT && requestCode <= REQ_PICK_CONTACT + 4) {
            // The slot is recovered from the request code. Example: 312 fills receiver 2.
            if (resultCode == RESULT_OK && data != null && data.getData() != null)
                setContact(data.getData(), requestCode - REQ_PICK_CONTACT);
        } else if (requestCode == ADD_CARD_REQ_CODE) {
            // The card entered in AddCardActivity is charged through Paystack.
            if (resultCode == Activity.RESULT_OK)
                addCardInfoByPaystack((Card) data.getSerializableExtra("card"));
        } else if (requestCode == 4199) {
            // Rave's result: only a success creates the journey; error and cancel leave the order
            // unpaid and say so.
            if (data != null) {
                String message = data.getStringExtra("response");
                if (resultCode == RavePayActivity.RESULT_SUCCESS) {
                    callCreateJourneyApi();
                } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                    Log.e("rave", resultCode + "====" + message);
                    Toast.makeText(mContext, getString(R.string.ord_payment_failed), Toast.LENGTH_SHORT).show();
                } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {
                    Toast.makeText(mContext, getString(R.string.ord_payment_cancelled), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // ---------------------------------------------------------------- validation and request

    /**
     * Sender, every shown receiver with at least one parcel, and a payment method are required.
     * The first gap is shown at its field and the screen scrolls to its section.
     */
    private boolean validation() {
        // The sender is checked first. Receivers follow in slot order, and the first gap found
        // stops the check.
        if (!checkContact(0))
            return false;
        for (int slot = 1; slot <= 4; slot++) {
            // Drops that setReceiver hid are skipped.
            if (getSection(slot).getVisibility() != View.VISIBLE)
                continue;
            if (!checkContact(slot))
                return false;
            // Example: if drop 2 is shown with no parcels, the screen scrolls to its section and
            // the message names drop 2.
            if (getParcels(dataset.get(slot)).isEmpty()) {
                scrollView.smoothScrollTo(0, getSection(slot).getTop());
                Toast.makeText(mContext, getString(R.string.ord_add_parcel_for, slot), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (TextUtils.isEmpty(paymentType)) {
            scrollView.smoothScrollTo(0, llPaymentView.getTop());
            Toast.makeText(mContext, getString(R.string.ord_select_payment), Toast.LENGTH_SHORT).show();
            return false;
        }
        // With no quotation yet, Continue requests one again and stops. The user taps Continue
        // once it arrives.
        if (quatationRes == null) {
            Toast.makeText(mContext, getString(R.string.ord_no_quotation), Toast.LENGTH_SHORT).show();
            callQuotationApi();
            return false;
        }
        return true;
    }

    private boolean checkContact(int slot) {
        // Checks name, mobile, mobile format and address in that order, stopping at the first
        // failure.
        if (getNameField(slot).getText().toString().trim().isEmpty())
            return showFieldError(slot, getNameField(slot), getString(R.string.ord_enter_name));
        if (getMobileField(slot).getText().toString().trim().isEmpty())
            return showFieldError(slot, getMobileField(slot), getString(R.string.ord_enter_mobile));
        if (!ValidationUtils.isValidMobile(getMobileField(slot).getText().toString().trim()))
            return showFieldError(slot, getMobileField(slot), getString(R.string.ord_invalid_mobile));
        if (getAddressField(slot).getText().toString().trim().isEmpty())
            return showFieldError(slot, getAddressField(slot), getString(R.string.ord_enter_address));
        return true;
    }

    /**
     * Returns false so callers can return its result directly.
     */
    private boolean showFieldError(int slot, EditText editText, String message) {
        scrollView.smoothScrollTo(0, getSection(slot).getTop());
        editText.setError(message);
        editText.requestFocus();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * One request body serves the load check, the quotation and the journey: sender, pickup,
     * each set drop with its receiver and parcels, the additional details and the payment.
     */
    private JournetReq getJourneyReq() {
        JournetReq journetReq = new JournetReq();
        // The user id is stored as an int and sent as text.
        journetReq.setUserId(String.valueOf(sharedPref.getInt(ConstVariables.USER_ID)));
        journetReq.setVehicleTypeId(ConstVariables.VEHICLE_TYPE_ID);
        journetReq.setTypeDeliveryId(ConstVariables.DELIVERY_TYPE_ID);
        journetReq.setPlatformType(ConstVariables.PLATFORM_TYPE);
        journetReq.setSender(new Sender(etFullNameSender.getText().toString().trim(), etMobNumberSender.getText().toString().trim()));
        // The pickup LatLng is read without a null check, so it must be set in LocationDao before
        // this screen runs.
        journetReq.setPickup(new Pickup(etSenderAddress.getText().toString().trim(),
                String.valueOf(locationDao.getPickupLatLng().latitude), String.valueOf(locationDao.getPickupLatLng().longitude)));
        addDropOff(journetReq, 1, locationDao.getDropOffLatLng1(), locationDao.getDropAddress1());
        addDropOff(journetReq, 2, locationDao.getDropOffLatLng2(), locationDao.getDropAddress2());
        addDropOff(journetReq, 3, locationDao.getDropOffLatLng3(), locationDao.getDropAddress3());
        addDropOff(journetReq, 4, locationDao.getDropOffLatLng4(), locationDao.getDropAddress4());
        journetReq.setDescription(description);
        journetReq.setImagesList(imageBase64List);
        // Flags are sent as "1" or "0" strings.
        journetReq.setIsInsured(isInsured ? "1" : "0");
        journetReq.setParcelEstimatedValue(estimatedValue);
        // Invoicing is not offered on this screen; both invoice fields are sent as zero.
        journetReq.setIsInvoice("0");
        journetReq.setInvoiceAmount("0");
        journetReq.setDiscountName(discountName);
        journetReq.setPaymentType(paymentType);
        journetReq.setIsPaymentFromWallet(ConstVariables.PAYMENT_TYPE_WALLET.equals(paymentType) ? "1" : "0");
        // The gateway and transaction id are sent only with card orders. transactionId is set
        // after the transaction call succeeds.
        if (ConstVariables.PAYMENT_TYPE_CARD.equals(paymentType)) {
            journetReq.setPaymentGateway(paymentGateway);
            journetReq.setTransactionId(transactionId);
        }
        return journetReq;
    }

    private void addDropOff(JournetReq journetReq, int slot, com.google.android.gms.maps.model.LatLng latLng, String dropAddress) {
        // Unset drops add nothing, so the list holds the set drops in order 1 to 4 with the gaps
        // closed. The stored drop address and the edited address field are both sent.
        if (latLng == null)
            return;
        ArrayList<Parcel> parcels = new ArrayList<>();
        for (ParcelData parcelData : getParcels(dataset.get(slot))) {
            // Each parcel goes out as its type, item name and quantity.
            parcels.add(new Parcel(parcelData.getType(), parcelData.getItemName(), parcelData.getQuantity()));
        }
        journetReq.getDropOffList().add(new DropOff(dropAddress, getAddressField(slot).getText().toString().trim(),
                String.valueOf(latLng.latitude), String.valueOf(latLng.longitude), getMobileField(slot).getText().toString().trim(),
                getNameField(slot).getText().toString().trim(), "0", "0", "", parcels));
    }

    private void callQuotationApi() {
        // Requests the fare for the current form and replaces quatationRes. setQuatationData then
        // runs through removeDiscount.
        isLoaderShow(true);
        ApiClient.getClient().create(ApiInterface.class).callQuotationApi(getJourneyReq()).enqueue(new Callback<QuatationInitRes>() {
            @Override
            public void onResponse(Call<QuatationInitRes> call, Response<QuatationInitRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    QuatationInitRes res = response.body();
                    // A false status shows the server's message and keeps the previous quotation,
                    // if there is one.
                    if (res.getStatus()) {
                        quatationRes = res.getResponse();
                        // A discount was worked out on the previous fare, so it is dropped.
                        removeDiscount();
                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, res.getMessage());
                    }
                } else {
                    Log.e("callQuotationApi", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<QuatationInitRes> call, Throwable t) {
                isLoaderShow(false);
                // On failure quatationRes is left unchanged, so validation keeps stopping at its
                // null check until a request succeeds.
                Log.e("callQuotationApi", ": onFailure " + t.getMessage());
            }
        });
    }

    /**
     * The vehicle must carry all parcels of the order; only then is the order paid and sent.
     */
    private void callMaxLoadApi() {
        isLoaderShow(true);
        ApiClient.getClient().create(ApiInterface.class).callMaxLoadApi(getJourneyReq()).enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    CommonRes res = response.body();
                    if (res.getStatus()) {
                        // Card orders open the gateway sheet and are sent only after payment. Cash
                        // and wallet orders are sent now.
                        if (ConstVariables.PAYMENT_TYPE_CARD.equals(paymentType))
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        else
                            callCreateJourneyApi();
                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, res.getMessage());
                    }
                } else {
                    Log.e("callMaxLoadApi", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                isLoaderShow(false);
                Log.e("callMaxLoadApi", ": onFailure " + t.getMessage());
            }
        });
    }

    private void callCreateJourneyApi() {
        isLoaderShow(true);
        ApiClient.getClient().create(ApiInterface.class).crateJourney(getJourneyReq()).enqueue(new Callback<JourneyInitRes>() {
            @Override
            public void onResponse(Call<JourneyInitRes> call, Response<JourneyInitRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    JourneyInitRes res = response.body();
                    if (res.getStatus()) {
                        // The order is placed: its parcels are not carried into the next one.
                        dataset.clear();
                        startActivity(new Intent(mContext, OrderConfirmationActivity.class)
                                .putExtra(ConstVariables.CONFIRM_JOURNEY_RES, res.getResponse()));
                        // The order screen is closed behind the confirmation screen.
                        finish();
                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, res.getMessage());
                    }
                } else {
                    Log.e("crateJourney", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<JourneyInitRes> call, Throwable t) {
                isLoaderShow(false);
                Log.e("crateJourney", ": onFailure " + t.getMessage());
            }
        });
    }

    // ---------------------------------------------------------------- card payment

    /**
     * Creates the server-side transaction for the order's fare and starts the chosen gateway.
     */
    private void callCreateTransactionApi() {
        isLoaderShow(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(sharedPref.getInt(ConstVariables.USER_ID)));
        // The amount is the discounted final fare from setQuatationData. The sheet opens only
        // after validation has made sure a quotation exists.
        map.put("amount", String.valueOf(quatationRes.getFinalFare()));
        map.put("user_type", "1");
        map.put("request_for", "1");
        // The gateway code chosen on the sheet is sent as platformType.
        map.put("platformType", paymentGateway);
        map.put("email", sharedPref.getString(ConstVariables.USER_EMAIL));
        map.put("os_type", "1");
        ApiClient.getClient().create(ApiInterface.class).callCreateTransactionApi(map).enqueue(new Callback<CreateTransactionInitRes>() {
            @Override
            public void onResponse(Call<CreateTransactionInitRes> call, Response<CreateTransactionInitRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    CreateTransactionInitRes res = response.body();
                    if (res.getStatus()) {
                        CreateTransactionRes transactionRes = res.getCreateTransactionRes();
                        // The keys and references for the gateway come from this response.
                        // ravePayment and addCardInfoByPaystack read them.
                        publishKey = transactionRes.getPublicKey();
                        encryptionKey = transactionRes.getEncryptionKey();
                        transKey = transactionRes.getTxRef();
                        transactionId = transactionRes.getTransactionId();
                        // onStagingEnv takes the opposite of the production flag.
                        isProduction = !transactionRes.isProduction();
                        // accessCode keeps its previous value when the response has no Paystack
                        // part.
                        if (transactionRes.getPayStackRes() != null)
                            accessCode = transactionRes.getPayStackRes().getAccessCode();
                        if (paymentGateway.equalsIgnoreCase(ConstVariables.PAYMENT_GATEWAY_RAVE))
                            ravePayment();
                        else
                            startActivityForResult(new Intent(mContext, AddCardActivity.class), ADD_CARD_REQ_CODE);
                    } else {
                        DialogUtils.showOkDialogWithDismiss(mContext, res.getMessage());
                    }
                } else {
                    Log.e("create_transaction", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<CreateTransactionInitRes> call, Throwable t) {
                isLoaderShow(false);
                Log.e("create_transaction", ": onFailure " + t.getMessage());
            }
        });
    }

    private void ravePayment() {
        List<Meta> metaData = new ArrayList<>();
        metaData.add(new Meta("rave_escrow_tx", "1"));
        // Starts Rave's payment screen for the final fare in NGN, offering both account and card
        // payment, with the server's keys and reference. The result comes back to
        // onActivityResult.
        new RaveUiManager(this)
                .setAmount(quatationRes.getFinalFare())
                .setCountry("NG")
                .setCurrency("NGN")
                .setEmail(sharedPref.getString(ConstVariables.USER_EMAIL))
                .setfName(sharedPref.getString(ConstVariables.USER_NAME))
                .setlName("")
                .setNarration(getString(R.string.ord_title))
                .setPublicKey(publishKey)
                .setEncryptionKey(encryptionKey)
                .setTxRef(transKey)
                .setMeta(metaData)
                .acceptAccountPayments(true)
                .acceptCardPayments(true)
                .onStagingEnv(isProduction)
                .initialize();
    }

    /**
     * Converts the card form's card into a Paystack card and rejects it if Paystack's own check
     * fails. Otherwise it charges the card with the transaction's access code.
     */
    private void addCardInfoByPaystack(Card card) {
        co.paystack.android.model.Card paystackCard = new co.paystack.android.model.Card(card.getNumber(),
                card.getExpMonth(), card.getExpYear(), card.getCVC());
        if (!paystackCard.isValid()) {
            Toast.makeText(mContext, getString(R.string.ord_card_not_valid), Toast.LENGTH_SHORT).show();
            return;
        }
        Charge charge = new Charge();
        charge.setCard(paystackCard);
        charge.setCurrency("NGN");
        charge.setTransactionCharge(0);
        // The final fare is cast to int, which drops any fraction: 1000.75 becomes 1000.
        charge.setAmount((int) quatationRes.getFinalFare());
        charge.setEmail(sharedPref.getString(ConstVariables.USER_EMAIL));
        charge.setAccessCode(accessCode);
        // The public key from the transaction call is set before chargeCard.
        PaystackSdk.setPublicKey(publishKey);
        PaystackSdk.chargeCard(this, charge, new Paystack.TransactionCallback() {
            @Override
            public void onSuccess(Transaction transaction) {
                // Only a successful charge creates the journey. On error a message is shown and
                // the order stays on screen.
                callCreateJourneyApi();
            }

            @Override
            public void beforeValidate(Transaction transaction) {
            }

            @Override
            public void onError(Throwable error, Transaction transaction) {
                Toast.makeText(mContext, getString(R.string.ord_payment_failed) + " " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every API call here shows the loader when it starts and hides it in both of its callbacks.
     */
    void isLoaderShow(boolean isShow) {
        if (isShow) progressLoader.show();
        else progressLoader.dismiss();
    }
}
