/*
 * Runs the home map screen, where the user picks one pickup point and up to four drop points by
 * panning a Google map. The camera centre becomes the point being edited, and address text for it
 * arrives through a handler. Each confirmed point is written to the shared LocationDao and gets a
 * marker; each drop point also gets a route line, and the screen shows the summed distance. Each
 * time the camera settles, the nearest-driver API is queried, the stored points are redrawn and
 * bike markers are shown, and PubNub state messages reaching BikeUIHandler then add or remove
 * those markers. Location comes from a GoogleApiClient started in startTracking and from
 * LocationManager, whose positions and addresses reach static DeliveryHandler handlers installed
 * during init. The plan in subscriptionPlanRes gates drawer rows, multi-drop, address search and
 * the version check, and guests are sent to a demo screen for most actions.
 */
package com.calriria.delivery.clientname.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.navigation.NavigationView;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.permissions.PermissionsManager;
import com.mapbox.api.directions.v5.MapboxDirections;
import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.autoPlace.PlaceModel;
import com.calriria.delivery.clientname.constant.ConstSubsPlan;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.googlemapUtils.FetchLocationForGoogle;
import com.calriria.delivery.clientname.googlemapUtils.GpsConnectivity;
import com.calriria.delivery.clientname.googlemapUtils.LocationManager;
import com.calriria.delivery.clientname.googlemapUtils.SyncedMapFragment;
import com.calriria.delivery.clientname.models.CommonRes;
import com.calriria.delivery.clientname.models.LocationDao;
import com.calriria.delivery.clientname.models.forceUpdateRes.DeviceDetailsInitRes;
import com.calriria.delivery.clientname.models.forceupdateReq.DeviceDetails;
import com.calriria.delivery.clientname.models.forceupdateReq.DeviceDetailsReq;
import com.calriria.delivery.clientname.models.nearestDriverInitRes.Driver;
import com.calriria.delivery.clientname.models.nearestDriverInitRes.NearestDriverInitRes;
import com.calriria.delivery.clientname.models.nearestDriverInitRes.NearestDriverRes;
import com.calriria.delivery.clientname.models.notificationReq.RequestNotifications;
import com.calriria.delivery.clientname.models.responseNotifications.NotificationAllRes;
import com.calriria.delivery.clientname.models.userProfileRes.UserProfileInitRes;
import com.calriria.delivery.clientname.models.userProfileRes.UserProfileRes;
import com.calriria.delivery.clientname.models.walletRes.WalletInitRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.pubnub.PubNubNetworkV4;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.MapUtils;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.handler.DeliveryHandler;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;
import com.calriria.delivery.clientname.utility.uiUtility.UIUtility;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Serves as its own click, map-ready, Play Services connection, fused-location and camera-idle
 * listener. googleMap stays null until onMapReady stores it, and that callback also registers the
 * camera-idle listener that drives address lookup, driver queries and the choice of point to
 * store.
 */
public class GoogleMapActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, GoogleMap.OnCameraIdleListener {

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null before that call, so init and
     * everything after it must run once binding is done.
     */
    @BindView(R.id.iv_drawer_menu)
    ImageView ivDrawerMenu;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.iv_current_location)
    ImageView ivCurrentLocation;
    /**
     * The four minus icons also hold the flow state. The add button, the package button and the
     * address handler pick their slot by testing which icon is VISIBLE, from dp1 upward, and back
     * tests from dp4 downward. Earlier icons are set INVISIBLE rather than GONE, which keeps the
     * row layout while taking them out of these tests.
     */
    @BindView(R.id.iv_minus_dp1)
    ImageView ivMinusDp1;
    @BindView(R.id.iv_minus_dp2)
    ImageView ivMinusDp2;
    @BindView(R.id.iv_minus_dp3)
    ImageView ivMinusDp3;
    @BindView(R.id.iv_minus_dp4)
    ImageView ivMinusDp4;
    @BindView(R.id.btn_add_pickup_dropoff)
    TextView btnAddPickupDropOff;
    @BindView(R.id.ll_pickup)
    LinearLayout llPickup;
    /**
     * Pickup address text; addLocations and addPackageDetails refuse to confirm the pickup while
     * this text is empty, and the live address handler writes into it while no pickup is stored.
     */
    @BindView(R.id.tv_pickcup_address)
    TextViewMedium tvPickcupAddress;
    @BindView(R.id.tv_w3w_pickup_address)
    TextView tvW3wPickupAddress;
    @BindView(R.id.tv_w3w_address_dp1)
    TextView tvW3wAddressDp1;
    @BindView(R.id.tv_w3w_address_dp2)
    TextView tvW3wAddressDp2;
    @BindView(R.id.tv_w3w_address_dp3)
    TextView tvW3wAddressDp3;
    @BindView(R.id.tv_w3w_address_dp4)
    TextView tvW3wAddressDp4;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.tv_toolbar_title)
    TextViewMedium tvToolbarTitle;
    @BindView(R.id.tv_address_dp1)
    TextViewMedium tvAddressDp1;
    @BindView(R.id.tv_address_dp2)
    TextViewMedium tvAddressDp2;
    @BindView(R.id.tv_address_dp3)
    TextViewMedium tvAddressDp3;
    @BindView(R.id.tv_address_dp4)
    TextViewMedium tvAddressDp4;
    @BindView(R.id.ll_dp1)
    LinearLayout llDp1;
    @BindView(R.id.ll_dp2)
    LinearLayout llDp2;
    @BindView(R.id.ll_dp3)
    LinearLayout llDp3;
    @BindView(R.id.ll_dp4)
    LinearLayout llDp4;
    @BindView(R.id.ll_line_view_dp1)
    LinearLayout llLineViewDp1;
    @BindView(R.id.ll_line_view_dp2)
    LinearLayout llLineViewDp2;
    @BindView(R.id.ll_line_view_dp3)
    LinearLayout llLineViewDp3;
    @BindView(R.id.ll_line_view_dp4)
    LinearLayout llLineViewDp4;
    @BindView(R.id.ll_add_package)
    LinearLayout llAddPackage;
    @BindView(R.id.btn_add_package_detail)
    TextView btnAddPackageDetail;
    /**
     * Filled only by setEstimatedDistance from distanceInKM.
     */
    @BindView(R.id.tv_estimated_distance)
    TextViewBold tvEstimatedDistance;
    /**
     * Bell for the notification list; its visibility is set by the plan in
     * setFeaturesPlanForNotificationList, and taps go to NotificationActivity or, for guests, the
     * demo screen.
     */
    @BindView(R.id.fl_notification)
    FrameLayout flNotification;
    @BindView(R.id.tv_notification_count)
    TextView tvNotificationCount;
    /**
     * Drawer header views found in setDrawerView rather than bound by ButterKnife, so they exist
     * only after init. checkGuestLogin rewrites them on every resume, and callUserProfile can
     * overwrite them from the server.
     */
    CircleImageView cIv;
    TextView tvName, tvEmail;
    LinearLayout llHelp, llLogout, llLogin;

    /**
     * Pins for the confirmed points, held in static fields at class level. addMarkers replaces
     * them and removeMarkers takes them off the map.
     */
    public static Marker markerPickup, markerDp1, markerDp2, markerDp3, markerDp4;

    /**
     * Request codes for the place search screen, one per slot. onActivityResult maps each back to
     * its slot constant before filling the row.
     */
    private final int REQUEST_SELECT_PLACE_PICKUP = 100;
    private final int REQUEST_SELECT_PLACE_DROP_OFF_LOCATION1 = 101;
    private final int REQUEST_SELECT_PLACE_DROP_OFF_LOCATION2 = 102;
    private final int REQUEST_SELECT_PLACE_DROP_OFF_LOCATION3 = 103;
    private final int REQUEST_SELECT_PLACE_DROP_OFF_LOCATION4 = 104;
    /**
     * Slot ids shared by the add, remove, marker, route and distance methods. They differ from the
     * request codes so a switch on one set never matches the other.
     */
    private final int PICK_UP = 10;
    private final int DROP_POINT_1 = 11;
    private final int DROP_POINT_2 = 12;
    private final int DROP_POINT_3 = 13;
    private final int DROP_POINT_4 = 14;
    private DirectionsRoute currentRoute = null;
    /**
     * Channel group of the nearest driver response. The empty default means nothing is subscribed,
     * which onDestroy tests before unsubscribing.
     */
    private String vtUUid = "";
    /**
     * Driver bike markers keyed by driver uuid. setVehicleOnMap and getDrivers fill it, and it is
     * emptied whenever the map is cleared.
     */
    private HashMap<String, Marker> mapDriverMarkers = new HashMap<>();
    private MapboxDirections client;
    /**
     * Set by setFeaturesPlanForMultiDrop for the current plan type. If any one of them is true,
     * confirming dp1 opens the dp2 row; otherwise the add button disappears after the first drop
     * point.
     */
    private boolean isMultiDropForGold = false;
    private boolean isMultiDropForSilver, isMultiDropForBronz;
    /**
     * Request code and permission list used when a location row is tapped before fine location is
     * granted.
     */
    int PERMISSION_ALL = 1;
    String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Timing for the fused request built in onConnected: an update every 40 000 ms, never faster
     * than half that, 20 000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 40000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private LatLng latLngCenter;
    /**
     * Camera target from the last onCameraIdle. addLocations and addPackageDetails store this
     * value as the slot's coordinates, not the coordinates of a search result.
     */
    private LatLng centerLatLng;
    private LatLng pickupLatLng;
    private static final int REQUEST_CHECK_SETTINGS = 201;
    /**
     * Latest device position, written by the startup runnable in init, by onConnected and by
     * onLocationChanged.
     */
    private double currentLat;
    private double currentLon;
    /**
     * Becomes true once loadLatLngOnMap has centred the map. After that onConnected no longer
     * recentres, and onLocationChanged no longer stops LocationManager updates.
     */
    private boolean searchLocation;
    /**
     * Becomes true on the first setCameraOnMap. From then on, live location messages only update
     * prefs and leave the camera where the user put it.
     */
    private boolean isCamera;
    /**
     * Route length in metres over the confirmed drop legs; distanceInKM is the same value divided
     * by 1000 and is what the estimate label shows.
     */
    private double TotalDistance;
    private double RemainDistance;
    private double distanceInKM;
    private PermissionsManager permissionsManager;
    private LocationEngine locationEngine;
    Context mContext;
    private GoogleMap googleMap;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private boolean requestingLocationUpdates;
    private Marker markerDriver;
    LocationDao locationDao;
    private long DEFAULT_INTERVAL_IN_MILLISECONDS = 1000 * 1;
    private long DEFAULT_MAX_WAIT_TIME = DEFAULT_INTERVAL_IN_MILLISECONDS * 5;
    /**
     * Filled by makeGridOverLay: the zoom at the moment of the call and, only above zoom 19, the
     * corners of the visible region.
     */
    float zoomLevel = 0;
    LatLng mapNorthEast, mapSouthWest;
    private static final String ICON_ID_BIKE_MARKER = "bike";
    private final HashMap<String, Marker> driverMarkers = new HashMap<>();
    LocationManager locationManager;
    /**
     * Static flag. checkPermission sets it to "true" on a grant, and checkHandler empties it when
     * the rationale path is taken.
     */
    private static String permission = "";
    /**
     * Same number as REQUEST_SELECT_PLACE_PICKUP, but permission results and activity results come
     * back through separate callbacks, so the two values cannot collide.
     */
    private int PERMISSION_REQUEST_CODE_LOCATION = 100;
    /**
     * Lets the live address handler write into the pickup row. A search pickup or a location
     * update clears it, and every onCameraIdle sets it again.
     */
    boolean isForCurrentAddress = true;
    SharedPreference sharedPref;
    private boolean isShowHelpView;
    private String sProfileImage = "";
    /**
     * Last route length in metres received for each drop leg. The value stays after its point is
     * removed, but setDistance adds a leg only while the DAO still holds that point.
     */
    private double distanceDP1, distanceDP2, distanceDP3, distanceDP4;
    SymbolManager symbolManager;
    private UserProfileRes userProfileRes;

    /**
     * Order matters here: views are bound before init touches them, and init creates sharedPref,
     * which the final log line reads. startTracking runs last, so onConnected and
     * onLocationChanged find sharedPref and locationManager already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map);
        ButterKnife.bind(this);
        // Replaces the main thread's StrictMode policy with one that permits all operations, so
        // disk or network work done on this thread raises no StrictMode penalty.
        if (Build.VERSION.SDK_INT >= 19) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        init();
        startTracking();
        // Logs the stored user image URL; sharedPref is non-null at this point only because init
        // created it.
        Log.e("userImage", sharedPref.getString("user_image"));
    }

    /**
     * On each resume, asks for device location settings under REQUEST_CHECK_SETTINGS and refreshes
     * the drawer header. checkGuestLogin also restarts the LocationManager updates that onPause
     * stops.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GpsConnectivity.displayLocationSettingsRequest(this, REQUEST_CHECK_SETTINGS);
        checkGuestLogin();

    }

    /**
     * Pairs with the startLocationUpdates call at the end of checkGuestLogin, so updates run only
     * while the screen is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        locationManager.stopLocationUpdates();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a subscription made by setVehicleOnMap is undone; the empty default skips the call.
        if (!vtUUid.equalsIgnoreCase(""))
            PubNubNetworkV4.unSubscribeChannelGroup(vtUUid);
        // The location client that startTracking connected ends with the screen, and with it the
        // updates that onConnected requested.
        if (googleApiClient != null) {
            if (googleApiClient.isConnected())
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
        // Matches the registration at the end of init.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mGoHomeReceiver);
    }

    /**
     * Builds all shared state before any callback can use it. Context, DAO and prefs come first,
     * then the permission check, the map request and LocationManager, then a one-time read of the
     * last position after 1 s. After that come the static handlers, the plan flags, a reset of
     * stored points and the drawer. Guests skip the wallet and notification requests.
     */
    private void init() {
        mContext = this;
        locationDao = LocationDao.getInstance();
        sharedPref = SharedPreference.getInstance(mContext);
        tvToolbarTitle.setText(R.string.select_location);
        // Asks for fine location if it is missing; the rest of init continues without waiting for
        // the answer.
        checkLocationPermision();
        // Only requests the map; googleMap is set later in onMapReady.
        initMap();
        // LocationManager is built with this activity and then started. onPause and
        // checkGuestLogin stop and restart it across the screen's lifetime.
        locationManager = new LocationManager(this);
        locationManager.buildGoogleClientAndStartUpdates(this);

        // Runs once, one second after init has started LocationManager. A null last location
        // leaves currentLat, currentLon and the stored prefs as they were.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Location location = locationManager.getLastKnowLocatioin();
                Log.e("landing_screen", "handler_call");
                if (location != null) {
                    currentLat = location.getLatitude();
                    currentLon = location.getLongitude();
                    // Coordinates are saved as strings, which iv_current_location later parses
                    // back into doubles to recentre the map.
                    GoogleMapActivity.this.sharedPref.putString(ConstVariables.CURRENT_LAT, currentLat + "");
                    GoogleMapActivity.this.sharedPref.putString(ConstVariables.CURRENT_LON, currentLon + "");
                    FetchLocationForGoogle.convertLocation(GoogleMapActivity.this.getApplicationContext(), currentLat, currentLon);
                }
            }
        }, 1000);
        // Installs the location, address and driver handlers before any of their messages are
        // expected.
        getCurrentLocation();

        // The package button stays hidden until addLocations confirms a pickup, and removing dp1
        // hides it again.
        btnAddPackageDetail.setVisibility(View.GONE);

        // Must run before the first drop point is confirmed, because addLocations reads the
        // multi-drop flags at that point.
        setFeaturesPlanForMultiDrop();
        // Drops points left in the shared LocationDao by an earlier screen, so the flow starts at
        // the pickup slot with no stored coordinates.
        resetLocationData();
        setDrawerView();
        // All rows start tappable. addLocations makes a confirmed row untappable, and
        // removeLocations makes it tappable again.
        llPickup.setClickable(true);
        llDp1.setClickable(true);
        llDp2.setClickable(true);
        llDp3.setClickable(true);
        llDp4.setClickable(true);
        // The wallet and notification requests need a user id, so guests skip them and the bell
        // badge is never filled.
        if (!Utils.isFromGuest(mContext)) {
            callGetWalletApi();
            getNotificationsList();
        }
        // Ride-complete events from elsewhere in the app reach mGoHomeReceiver under this action
        // name, until onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mGoHomeReceiver, new IntentFilter("custom-event-name"));
    }

    /**
     * Looks up the header rows and sends all their clicks to onClick, then applies the plan rules.
     * The version check also starts from here, so it runs once per onCreate rather than on each
     * resume.
     */
    private void setDrawerView() {
        // Every drawer row lives in header view 0 of the navigation view, so each lookup goes
        // through that one view.
        View headerLayout = navView.getHeaderView(0);
        cIv = headerLayout.findViewById(R.id.iv_user);
        tvName = headerLayout.findViewById(R.id.tv_name);
        tvEmail = headerLayout.findViewById(R.id.tv_email);
        LinearLayout llScanQr, llPaymentWallet, llOrderTracking, llRefferEarn, llSettings, llRateUs, llChangePlan, llSupport, llLegal, llAbout, llFare;
        RelativeLayout rlHelpView;
        llScanQr = headerLayout.findViewById(R.id.ll_scan_qr);
        llPaymentWallet = headerLayout.findViewById(R.id.ll_payment_wallet);
        llOrderTracking = headerLayout.findViewById(R.id.ll_order_tracking);
        llRefferEarn = headerLayout.findViewById(R.id.ll_reffer_earn);
        llSettings = headerLayout.findViewById(R.id.ll_settings);
        llRateUs = headerLayout.findViewById(R.id.ll_rate_us);
        llChangePlan = headerLayout.findViewById(R.id.ll_change_plan);
        llHelp = headerLayout.findViewById(R.id.ll_help);
        llSupport = headerLayout.findViewById(R.id.ll_support);
        llLegal = headerLayout.findViewById(R.id.ll_legal);
        llAbout = headerLayout.findViewById(R.id.ll_about);
        llFare = headerLayout.findViewById(R.id.ll_fare);
        llLogout = headerLayout.findViewById(R.id.ll_logout);
        llLogin = headerLayout.findViewById(R.id.ll_login);
        rlHelpView = headerLayout.findViewById(R.id.rl_help_view);
        // The toolbar menu icon shares onClick with the drawer rows, which is why onClick also
        // handles iv_drawer_menu.
        ivDrawerMenu.setOnClickListener(this);
        llScanQr.setOnClickListener(this);
        llPaymentWallet.setOnClickListener(this);
        llOrderTracking.setOnClickListener(this);
        llRefferEarn.setOnClickListener(this);
        llSettings.setOnClickListener(this);
        llRateUs.setOnClickListener(this);
        llSupport.setOnClickListener(this);
        llLegal.setOnClickListener(this);
        llAbout.setOnClickListener(this);
        llFare.setOnClickListener(this);
        llLogout.setOnClickListener(this);
        llLogin.setOnClickListener(this);
        rlHelpView.setOnClickListener(this);
        llChangePlan.setOnClickListener(this);


        // Starts callForceUpdateApi when the plan allows it; the other calls show or hide drawer
        // rows and the notification bell.
        setFeaturesPlanForForceUpdate();
        setFeaturesPlanForOrderListAnDetails(llOrderTracking);
        setFeaturesPlanForPaymentWallet(llPaymentWallet);
        setFeaturesPlanForSetting(llSettings);
        setFeaturesPlanForRateUs(llRateUs);
        setFeaturesPlanForNotificationList();

    }

    /**
     * Refreshes the header from prefs on every resume. Guests see the guest label and the login
     * row; others see their stored name, email and picture, with the logout row set by the plan.
     * In both cases LocationManager updates restart at the end.
     */
    private void checkGuestLogin() {
        if (Utils.isFromGuest(mContext)) {

            llLogout.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);

            tvName.setText(mContext.getString(R.string.guest));
            tvEmail.setText("");

        } else {

            tvName.setText(sharedPref.getString("user_name"));
            tvEmail.setText(sharedPref.getString("user_email"));

            llLogin.setVisibility(View.GONE);

            setFeaturesPlanForLogout(llLogout);
            // An empty stored image URL leaves cIv showing whatever image it already has.
            if (!TextUtils.isEmpty(sharedPref.getString("user_image"))) {
                Log.e("userImage", sharedPref.getString("user_image"));
                Picasso.get().load(sharedPref.getString("user_image")).into(cIv);
            }
        }
        locationManager.startLocationUpdates();

    }


    /**
     * Handles the menu icon and the drawer rows. Every row closes the drawer first. Most rows send
     * guests to GuestDemoActivity instead of their screen; help, change plan and login open for
     * everyone, and scan QR only closes the drawer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_drawer_menu:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.ll_scan_qr:
                drawerLayout.closeDrawers();
                break;
            case R.id.ll_payment_wallet:
                drawerLayout.closeDrawers();
                if (Utils.isFromGuest(GoogleMapActivity.this))
                    callGuestLogin();
                else
                    startActivity(new Intent(mContext, PaymentWalletActivity.class));
                break;
            case R.id.ll_order_tracking:
                drawerLayout.closeDrawers();
                if (Utils.isFromGuest(GoogleMapActivity.this))
                    callGuestLogin();
                else
                    startActivity(new Intent(mContext, OrderListActivity.class));
                break;
            case R.id.ll_reffer_earn:
                drawerLayout.closeDrawers();
                if (Utils.isFromGuest(GoogleMapActivity.this))
                    callGuestLogin();
                else
                    startActivity(new Intent(mContext, RefferalCodeActivity.class));
                break;
            case R.id.ll_settings:
                drawerLayout.closeDrawers();
                if (Utils.isFromGuest(GoogleMapActivity.this))
                    callGuestLogin();
                else
                    startActivity(new Intent(mContext, SettingsActivity.class));
                break;
            case R.id.ll_rate_us:
                drawerLayout.closeDrawers();
                if (Utils.isFromGuest(GoogleMapActivity.this))
                    callGuestLogin();
                else
                    startActivity(new Intent(mContext, RateUsActivity.class));
                break;
            case R.id.rl_help_view:
                drawerLayout.closeDrawers();
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.ll_support:
                drawerLayout.closeDrawers();
                if (Utils.isFromGuest(GoogleMapActivity.this))
                    callGuestLogin();
                else
                    startActivity(new Intent(mContext, SupportViewPager.class));
                break;
            case R.id.ll_legal:
                drawerLayout.closeDrawers();
                if (Utils.isFromGuest(GoogleMapActivity.this))
                    callGuestLogin();
                else
                    startActivity(new Intent(mContext, LegalActivity.class));
                break;
            case R.id.ll_about:
                drawerLayout.closeDrawers();
                if (Utils.isFromGuest(GoogleMapActivity.this))
                    callGuestLogin();
                else
                    startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.ll_change_plan:
                drawerLayout.closeDrawers();
                startActivity(new Intent(mContext, ChangePlanActivity.class));
                break;
            case R.id.ll_logout:
                drawerLayout.closeDrawers();
                // The confirm listener gets the dialog as the clicked view's tag. It dismisses the
                // dialog and shows the loader before the request, and callLogOutApi hides the
                // loader on every outcome.
                DialogUtils.showYESNoDialog(this, getResources().getString(R.string.logout_message), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog = (Dialog) v.getTag();
                        dialog.dismiss();
                        isLoaderShow(true);
                        callLogOutApi();
                    }
                });
                break;
            case R.id.ll_login:
                drawerLayout.closeDrawers();
                // finish() removes this screen, so back from the login screen does not return to
                // the map.
                startActivity(new Intent(mContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
        }
    }

    /**
     * Posts the stored user id. Only a successful response with a true status clears local data
     * and returns to login; any other answer only shows its message in a toast.
     */
    private void callLogOutApi() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("user_id", sharedPref.getInt("user_id"));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.logoutApi(map).enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                isLoaderShow(false);
                CommonRes commonRes = response.body();
                if (response.isSuccessful()) {
                    if (commonRes.getStatus()) {
                        // The subscription plan is read before clearData and written back
                        // afterwards, so it survives logout while every other stored value is
                        // wiped.
                        String tempSubPlan = GoogleMapActivity.this.sharedPref.getString("subscription_plan_res");
                        GoogleMapActivity.this.sharedPref.clearData();
                        GoogleMapActivity.this.sharedPref.putString("subscription_plan_res", tempSubPlan);
                        Intent intent = new Intent(GoogleMapActivity.this.mContext, LoginActivity.class);
                        // These flags start login as the root of a new task, so back from login
                        // cannot reach screens left over from the session.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mContext, commonRes.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                isLoaderShow(false);
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows or hides the progress bar. The calls in this class that show it hide it again in both
     * onResponse and onFailure.
     */
    void isLoaderShow(boolean isLoader) {
        if (isLoader)
            progressbar.setVisibility(View.VISIBLE);
        else
            progressbar.setVisibility(View.GONE);
    }

    /**
     * Stores this activity's handlers in static DeliveryHandler fields, so location, address and
     * driver messages posted elsewhere reach this screen. Each assignment replaces the previous
     * one, so messages go to the screen that ran this most recently.
     */
    private void getCurrentLocation() {
        DeliveryHandler.liveLocationHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // Messages are ignored until onMapReady has set googleMap. Each position is saved
                // to prefs, but the camera follows only the first one, because setCameraOnMap sets
                // isCamera.
                if (googleMap != null && msg != null) {
                    Location location = (Location) msg.obj;
                    sharedPref.putString(ConstVariables.CURRENT_LAT, "" + location.getLatitude());
                    sharedPref.putString(ConstVariables.CURRENT_LON, "" + location.getLongitude());
                    if (!isCamera)
                        setCameraOnMap(location.getLatitude(), location.getLongitude());
                }
                return true;
            }
        });
        DeliveryHandler.liveAddressHandlerFromGoogle = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // An empty or null address is only logged.
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    String address = (String) msg.obj;
                    Log.e("liveAddressHandler", " : " + address);
                    // the address goes to the point that is currently being picked
                    if (locationDao.getPickupLatLng() == null) {
                        // While no pickup is stored, the address goes to the pickup row, unless a
                        // search pickup or a location update has cleared isForCurrentAddress since
                        // the camera last settled.
                        if (isForCurrentAddress) {
                            llPickup.setClickable(true);
                            tvPickcupAddress.setText(address);
                        }
                    } else if (ivMinusDp1.getVisibility() == View.VISIBLE) {
                        // Once a pickup is stored, the address goes to the drop row whose minus
                        // icon is visible.
                        tvAddressDp1.setText(address);
                    } else if (ivMinusDp2.getVisibility() == View.VISIBLE) {
                        tvAddressDp2.setText(address);
                    } else if (ivMinusDp3.getVisibility() == View.VISIBLE) {
                        tvAddressDp3.setText(address);
                    } else if (ivMinusDp4.getVisibility() == View.VISIBLE && btnAddPickupDropOff.getVisibility() == View.VISIBLE) {
                        // dp4 is written only while the add button is still showing. Confirming
                        // dp4 hides the button, so later addresses leave that row's text alone.
                        tvAddressDp4.setText(address);
                    }
                } else {
                    Log.e("liveAddressHandler : ", "address not found");
                }
                return true;
            }
        });
        // Installs the third handler, the one for driver state messages.
        getOnlineDriversFromPubnub();
    }

    /**
     * Animates to zoom 16 over 150 ms. When the camera settles, onCameraIdle makes this position
     * the new centre, which is how a searched place becomes the point that addLocations stores.
     */
    private void setCameraOnMap(double lat, double lon) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 16), 150, null);
        isCamera = true;
    }

    /**
     * Handles the map screen controls, which ButterKnife wires up at bind time.
     */
    @OnClick({R.id.iv_current_location, R.id.iv_minus_dp1, R.id.iv_minus_dp2, R.id.iv_minus_dp3, R.id.iv_minus_dp4, R.id.btn_add_pickup_dropoff,
            R.id.ll_pickup, R.id.ll_dp1, R.id.ll_dp2, R.id.ll_dp3, R.id.ll_dp4, R.id.btn_add_package_detail, R.id.fl_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_current_location:
                // Recentres on the position saved in prefs; until one has been saved, the tap does
                // nothing.
                if (!TextUtils.isEmpty(sharedPref.getString(ConstVariables.CURRENT_LAT)) && !TextUtils.isEmpty(sharedPref.getString(ConstVariables.CURRENT_LON)))
                    setCameraOnMap(Double.parseDouble(sharedPref.getString(ConstVariables.CURRENT_LAT)), Double.parseDouble(sharedPref.getString(ConstVariables.CURRENT_LON)));
                break;
            case R.id.iv_minus_dp1:
                removeLocations(DROP_POINT_1);
                break;
            case R.id.iv_minus_dp2:
                removeLocations(DROP_POINT_2);
                break;
            case R.id.iv_minus_dp3:
                removeLocations(DROP_POINT_3);
                break;
            case R.id.iv_minus_dp4:
                removeLocations(DROP_POINT_4);
                break;
            case R.id.btn_add_pickup_dropoff:
                // Confirms the slot in progress: the pickup while none is stored, otherwise the
                // drop slot whose minus icon is visible. Example: with the pickup and dp1
                // confirmed and multi-drop on, ivMinusDp2 is visible, so the tap confirms dp2.
                if (locationDao.getPickupLatLng() == null) {
                    addLocations(PICK_UP);
                } else if (ivMinusDp1.getVisibility() == View.VISIBLE) {
                    addLocations(DROP_POINT_1);
                } else if (ivMinusDp2.getVisibility() == View.VISIBLE) {
                    addLocations(DROP_POINT_2);
                } else if (ivMinusDp3.getVisibility() == View.VISIBLE) {
                    addLocations(DROP_POINT_3);
                } else if (ivMinusDp4.getVisibility() == View.VISIBLE) {
                    addLocations(DROP_POINT_4);
                }
                break;
            case R.id.ll_pickup:
                // A row opens address search only while fine location is granted. Without it the
                // tap only asks for the permission, and the user must tap again after granting.
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
                } else
                    setFeaturesPlanForSearchAddress(PICK_UP);
                break;
            case R.id.ll_dp1:
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
                } else
                    setFeaturesPlanForSearchAddress(DROP_POINT_1);
                break;
            case R.id.ll_dp2:
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
                } else
                    setFeaturesPlanForSearchAddress(DROP_POINT_2);
                break;
            case R.id.ll_dp3:
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
                } else
                    setFeaturesPlanForSearchAddress(DROP_POINT_3);
                break;
            case R.id.ll_dp4:
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
                } else
                    setFeaturesPlanForSearchAddress(DROP_POINT_4);
                break;
            case R.id.btn_add_package_detail:
                // The button is disabled for 3 s, so a quick second tap cannot confirm the point
                // and open the order screen twice.
                btnAddPackageDetail.setEnabled(false);
                final Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        btnAddPackageDetail.setEnabled(true);
                    }
                };
                handler.postDelayed(r, 3000);
                // Picks the slot the same way the add button does, but a drop point confirmed here
                // goes straight on to OrderDetailsActivity.
                if (locationDao.getPickupLatLng() == null) {
                    addPackageDetails(PICK_UP);
                } else if (ivMinusDp1.getVisibility() == View.VISIBLE) {
                    addPackageDetails(DROP_POINT_1);
                } else if (ivMinusDp2.getVisibility() == View.VISIBLE) {
                    addPackageDetails(DROP_POINT_2);
                } else if (ivMinusDp3.getVisibility() == View.VISIBLE) {
                    addPackageDetails(DROP_POINT_3);
                } else if (ivMinusDp4.getVisibility() == View.VISIBLE) {
                    addPackageDetails(DROP_POINT_4);
                }
                break;
            case R.id.fl_notification:
                if (Utils.isFromGuest(this))
                    callGuestLogin();
                else
                    startActivity(new Intent(this, NotificationActivity.class));
                break;
        }
    }

    /**
     * Called on each camera idle with the new centre as strings. Only the first entry of the
     * returned list is drawn, so an empty list, a false status or a failure leaves the current
     * driver markers in place.
     */
    private void callNearestDriverApi(String lat, String lon) {
        isLoaderShow(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lon", lon);
        // Sends the client id from ConstVariables along with the coordinates.
        map.put("client_id", ConstVariables.C_ID);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.nearestDriver(map).enqueue(new Callback<NearestDriverInitRes>() {
            @Override
            public void onResponse(Call<NearestDriverInitRes> call, Response<NearestDriverInitRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    NearestDriverInitRes nearestDriverInitRes = response.body();
                    if (nearestDriverInitRes.getStatus()) {
                        ArrayList<NearestDriverRes> driverResArrayList = nearestDriverInitRes.getNearestDriverList();
                        if (driverResArrayList.size() > 0) {
                            setVehicleOnMap(driverResArrayList.get(0));
                        }
                    } else {
                        Log.e("Nearest_driver", " onResponse : " + nearestDriverInitRes.getMessage());
                    }
                } else {
                    Log.e("Nearest_driver", " onResponse : " + response.message());

                }
            }

            @Override
            public void onFailure(Call<NearestDriverInitRes> call, Throwable t) {
                isLoaderShow(false);
                Log.e("Nearest_driver", " onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Guests get the demo screen. Others open SearchPlaceFromGoogle for a result, using the
     * request code of the slot; only the pickup search passes isForPickup.
     */
    private void moveToAddressSelection(int point) {
        if (Utils.isFromGuest(mContext))
            callGuestLogin();
        else {
            switch (point) {
                case PICK_UP:
                    startActivityForResult(new Intent(mContext, SearchPlaceFromGoogle.class).putExtra("isForPickup", 1), REQUEST_SELECT_PLACE_PICKUP);
                    break;
                case DROP_POINT_1:
                    startActivityForResult(new Intent(mContext, SearchPlaceFromGoogle.class), REQUEST_SELECT_PLACE_DROP_OFF_LOCATION1);
                    break;
                case DROP_POINT_2:
                    startActivityForResult(new Intent(mContext, SearchPlaceFromGoogle.class), REQUEST_SELECT_PLACE_DROP_OFF_LOCATION2);
                    break;
                case DROP_POINT_3:
                    startActivityForResult(new Intent(mContext, SearchPlaceFromGoogle.class), REQUEST_SELECT_PLACE_DROP_OFF_LOCATION3);
                    break;
                case DROP_POINT_4:
                    startActivityForResult(new Intent(mContext, SearchPlaceFromGoogle.class), REQUEST_SELECT_PLACE_DROP_OFF_LOCATION4);
                    break;
            }
        }
    }


    /**
     * Confirms a slot from the camera centre and the row's address text, replaces its pin, and
     * opens the next row. An empty address text only shows a toast and stores nothing.
     */
    private void addLocations(int point) {
        switch (point) {
            case PICK_UP:
                if (!TextUtils.isEmpty(tvPickcupAddress.getText().toString())) {
                    // Locks the pickup row and shows the package button. The add button now reads
                    // as adding a drop-off, and dp1 becomes the slot in progress.
                    llPickup.setClickable(false);
                    btnAddPackageDetail.setVisibility(View.VISIBLE);
                    // Any pin from an earlier confirm of this slot is removed first, so confirming
                    // again replaces it.
                    removeMarkers(PICK_UP);
                    locationDao.setPickupLatLng(centerLatLng);
                    locationDao.setPickupAddress(tvPickcupAddress.getText().toString());
                    llDp1.setVisibility(View.VISIBLE);
                    llLineViewDp1.setVisibility(View.VISIBLE);
                    btnAddPickupDropOff.setText(getString(R.string.add_drop_off));
                    ivMinusDp1.setVisibility(View.VISIBLE);
                    addMarkers(PICK_UP, locationDao.getPickupLatLng());

                } else {
                    Toast.makeText(mContext, getString(R.string.select_pickup_location), Toast.LENGTH_SHORT).show();
                }
                break;
            case DROP_POINT_1:
                if (!TextUtils.isEmpty(tvAddressDp1.getText().toString())) {
                    llDp1.setClickable(false);
                    removeMarkers(DROP_POINT_1);
                    locationDao.setDropOffLatLng1(centerLatLng);
                    locationDao.setDropAddress1(tvAddressDp1.getText().toString());
                    // addMarkers also requests the route from the pickup to this point; when it
                    // arrives, it draws the leg and sets dp1's distance.
                    addMarkers(DROP_POINT_1, locationDao.getDropOffLatLng1());

                    // Without multi-drop in the plan, the add button disappears after one drop
                    // point. With it, the dp2 row opens and the minus icon moves there, so the add
                    // button, the address handler and back now work on dp2.
                    if (isMultiDropForBronz || isMultiDropForSilver || isMultiDropForGold) {
                        llDp2.setVisibility(View.VISIBLE);
                        llLineViewDp2.setVisibility(View.VISIBLE);
                        ivMinusDp1.setVisibility(View.INVISIBLE);
                        ivMinusDp2.setVisibility(View.VISIBLE);
                    } else
                        btnAddPickupDropOff.setVisibility(View.GONE);
                } else {
                    Toast.makeText(mContext, getString(R.string.select_dropoff_location), Toast.LENGTH_SHORT).show();
                }
                break;
            case DROP_POINT_2:
                if (!TextUtils.isEmpty(tvAddressDp2.getText().toString())) {
                    llDp2.setClickable(false);
                    removeMarkers(DROP_POINT_2);
                    locationDao.setDropOffLatLng2(centerLatLng);
                    locationDao.setDropAddress2(tvAddressDp2.getText().toString());
                    llDp3.setVisibility(View.VISIBLE);
                    llLineViewDp3.setVisibility(View.VISIBLE);
                    ivMinusDp2.setVisibility(View.INVISIBLE);
                    ivMinusDp3.setVisibility(View.VISIBLE);
                    addMarkers(DROP_POINT_2, locationDao.getDropOffLatLng2());
                } else {
                    Toast.makeText(mContext, getString(R.string.select_dropoff_location), Toast.LENGTH_SHORT).show();
                }
                break;
            case DROP_POINT_3:
                if (!TextUtils.isEmpty(tvAddressDp3.getText().toString())) {
                    llDp3.setClickable(false);
                    removeMarkers(DROP_POINT_3);
                    locationDao.setDropOffLatLng3(centerLatLng);
                    locationDao.setDropAddress3(tvAddressDp3.getText().toString());
                    llDp4.setVisibility(View.VISIBLE);
                    llLineViewDp4.setVisibility(View.VISIBLE);
                    ivMinusDp3.setVisibility(View.INVISIBLE);
                    ivMinusDp4.setVisibility(View.VISIBLE);
                    addMarkers(DROP_POINT_3, locationDao.getDropOffLatLng3());
                } else {
                    Toast.makeText(mContext, getString(R.string.select_dropoff_location), Toast.LENGTH_SHORT).show();
                }
                break;
            case DROP_POINT_4:
                if (!TextUtils.isEmpty(tvAddressDp4.getText().toString())) {
                    llDp4.setClickable(false);
                    removeMarkers(DROP_POINT_4);
                    locationDao.setDropOffLatLng4(centerLatLng);
                    locationDao.setDropAddress4(tvAddressDp4.getText().toString());
                    // dp4 is the last slot, so its minus icon stays visible and the add button is
                    // hidden; removing dp4 shows the button again.
                    ivMinusDp4.setVisibility(View.VISIBLE);
                    btnAddPickupDropOff.setVisibility(View.GONE);
                    addMarkers(DROP_POINT_4, locationDao.getDropOffLatLng4());
                } else {
                    Toast.makeText(mContext, getString(R.string.select_dropoff_location), Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * Stores a slot like addLocations, but for drop points it opens no next row and goes on to the
     * order details screen after storing. An empty address only shows a toast.
     */
    private void addPackageDetails(int point) {
        switch (point) {
            case PICK_UP:
                if (!TextUtils.isEmpty(tvPickcupAddress.getText().toString())) {
                    removeMarkers(PICK_UP);
                    // For the pickup it advances to dp1 as addLocations does, but leaves the
                    // pickup row tappable and the package button as it was.
                    locationDao.setPickupLatLng(centerLatLng);
                    locationDao.setPickupAddress(tvPickcupAddress.getText().toString());
                    llDp1.setVisibility(View.VISIBLE);
                    llLineViewDp1.setVisibility(View.VISIBLE);
                    btnAddPickupDropOff.setText(getString(R.string.add_drop_off));
                    ivMinusDp1.setVisibility(View.VISIBLE);
                    addMarkers(PICK_UP, locationDao.getPickupLatLng());
                } else {
                    Toast.makeText(mContext, getString(R.string.select_pickup_location), Toast.LENGTH_SHORT).show();
                }
                break;
            case DROP_POINT_1:
                if (!TextUtils.isEmpty(tvAddressDp1.getText().toString())) {
                    removeMarkers(DROP_POINT_1);
                    locationDao.setDropOffLatLng1(centerLatLng);
                    locationDao.setDropAddress1(tvAddressDp1.getText().toString());
                    addMarkers(DROP_POINT_1, locationDao.getDropOffLatLng1());
                    moveToOrderDetails();
                } else {
                    Toast.makeText(mContext, getString(R.string.select_dropoff_location), Toast.LENGTH_SHORT).show();
                }
                break;
            case DROP_POINT_2:
                if (!TextUtils.isEmpty(tvAddressDp2.getText().toString())) {
                    removeMarkers(DROP_POINT_2);
                    locationDao.setDropOffLatLng2(centerLatLng);
                    locationDao.setDropAddress2(tvAddressDp2.getText().toString());
                    addMarkers(DROP_POINT_2, locationDao.getDropOffLatLng2());
                    moveToOrderDetails();
                } else {
                    Toast.makeText(mContext, getString(R.string.select_dropoff_location), Toast.LENGTH_SHORT).show();
                }
                break;
            case DROP_POINT_3:
                if (!TextUtils.isEmpty(tvAddressDp3.getText().toString())) {
                    removeMarkers(DROP_POINT_3);
                    locationDao.setDropOffLatLng3(centerLatLng);
                    locationDao.setDropAddress3(tvAddressDp3.getText().toString());
                    addMarkers(DROP_POINT_3, locationDao.getDropOffLatLng3());
                    moveToOrderDetails();
                } else {
                    Toast.makeText(mContext, getString(R.string.select_dropoff_location), Toast.LENGTH_SHORT).show();
                }
                break;
            case DROP_POINT_4:
                if (!TextUtils.isEmpty(tvAddressDp4.getText().toString())) {
                    removeMarkers(DROP_POINT_4);
                    locationDao.setDropOffLatLng4(centerLatLng);
                    locationDao.setDropAddress4(tvAddressDp4.getText().toString());
                    btnAddPickupDropOff.setVisibility(View.GONE);
                    addMarkers(DROP_POINT_4, locationDao.getDropOffLatLng4());
                    moveToOrderDetails();
                } else {
                    Toast.makeText(mContext, getString(R.string.select_dropoff_location), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Undoes a slot. It clears the slot's pin and line, its stored point, address, name and
     * mobile, hides its row, and gives the minus icon back to the previous slot so that slot is in
     * progress again.
     */
    private void removeLocations(int point) {
        switch (point) {
            case DROP_POINT_1:
                llPickup.setClickable(true);
                llDp1.setClickable(true);
                removeMarkers(DROP_POINT_1);
                locationDao.setDropOffLatLng1(null);
                tvAddressDp1.setText("");
                locationDao.setDropAddress1("");
                locationDao.setDropOffName1("");
                locationDao.setDropMobile1("");
                llDp1.setVisibility(View.GONE);
                llLineViewDp1.setVisibility(View.GONE);
                ivMinusDp1.setVisibility(View.INVISIBLE);
                // Removing dp1 also clears the stored pickup, so the flow returns to choosing a
                // pickup and the package button is hidden again.
                locationDao.setPickupLatLng(null);
                locationDao.setPickupAddress("");
                btnAddPickupDropOff.setVisibility(View.VISIBLE);
                btnAddPackageDetail.setVisibility(View.GONE);
                break;
            case DROP_POINT_2:
                // The previous row becomes tappable again along with this one, since it is once
                // more the slot being edited.
                llDp1.setClickable(true);
                llDp2.setClickable(true);
                removeMarkers(DROP_POINT_2);
                locationDao.setDropOffLatLng2(null);
                tvAddressDp2.setText("");
                locationDao.setDropAddress2("");
                locationDao.setDropOffName2("");
                locationDao.setDropMobile2("");
                llDp2.setVisibility(View.GONE);
                llLineViewDp2.setVisibility(View.GONE);
                ivMinusDp2.setVisibility(View.INVISIBLE);
                ivMinusDp1.setVisibility(View.VISIBLE);

                break;
            case DROP_POINT_3:
                llDp2.setClickable(true);
                llDp3.setClickable(true);
                removeMarkers(DROP_POINT_3);
                locationDao.setDropOffLatLng3(null);
                locationDao.setDropAddress3("");
                tvAddressDp3.setText("");
                locationDao.setDropOffName3("");
                locationDao.setDropMobile3("");
                llDp3.setVisibility(View.GONE);
                llLineViewDp3.setVisibility(View.GONE);
                ivMinusDp3.setVisibility(View.INVISIBLE);
                ivMinusDp2.setVisibility(View.VISIBLE);
                break;
            case DROP_POINT_4:
                // The add button hidden when dp4 was confirmed comes back, so dp4 can be chosen
                // again.
                btnAddPickupDropOff.setVisibility(View.VISIBLE);
                llDp3.setClickable(true);
                llDp4.setClickable(true);
                llDp4.setVisibility(View.GONE);
                llLineViewDp4.setVisibility(View.GONE);

                removeMarkers(DROP_POINT_4);
                locationDao.setDropOffLatLng4(null);
                locationDao.setDropAddress4("");
                tvAddressDp4.setText("");
                locationDao.setDropOffName4("");
                locationDao.setDropMobile4("");
                ivMinusDp4.setVisibility(View.INVISIBLE);
                ivMinusDp3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Adds an ic_marker_red pin at the point and, for each drop point, requests the route from the
     * previous stored point: dp1 from the pickup, and each later drop from the one before it. The
     * previous point must already be stored in the DAO.
     */
    private void addMarkers(int point, LatLng latLng) {
        switch (point) {
            case PICK_UP:
                // Anchor 0.45, 1 places the bottom of the image, slightly left of its centre, on
                // the point.
                markerPickup = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_red)).
                        anchor(0.45f, 1f).position(latLng));
                break;
            case DROP_POINT_1:
                markerDp1 = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_red)).
                        anchor(0.45f, 1f).position(latLng));
                getDirectionPathNew(new LatLng(locationDao.getPickupLatLng().latitude, locationDao.getPickupLatLng().longitude), new LatLng(locationDao.getDropOffLatLng1().latitude, locationDao.getDropOffLatLng1().longitude), DROP_POINT_1);
                break;
            case DROP_POINT_2:
                markerDp2 = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_red)).
                        anchor(0.45f, 1f).position(latLng));
                getDirectionPathNew(new LatLng(locationDao.getDropOffLatLng1().latitude, locationDao.getDropOffLatLng1().longitude), new LatLng(locationDao.getDropOffLatLng2().latitude, locationDao.getDropOffLatLng2().longitude), DROP_POINT_2);
                break;
            case DROP_POINT_3:
                markerDp3 = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_red)).
                        anchor(0.45f, 1f).position(latLng));
                getDirectionPathNew(new LatLng(locationDao.getDropOffLatLng2().latitude, locationDao.getDropOffLatLng2().longitude), new LatLng(locationDao.getDropOffLatLng3().latitude, locationDao.getDropOffLatLng3().longitude), DROP_POINT_3);
                break;
            case DROP_POINT_4:
                markerDp4 = googleMap.addMarker(new MarkerOptions().flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_red)).
                        anchor(0.45f, 1f).position(latLng));
                getDirectionPathNew(new LatLng(locationDao.getDropOffLatLng3().latitude, locationDao.getDropOffLatLng3().longitude), new LatLng(locationDao.getDropOffLatLng4().latitude, locationDao.getDropOffLatLng4().longitude), DROP_POINT_4);
                break;
        }
    }

    /**
     * For a drop point, the pin and line are removed only when both exist, and only then is the
     * leg's distance subtracted. Example: legs of 2500 m and 1200 m give 3700 m; removing dp2
     * leaves 2500 m, shown as 2.5 Km. If the leg's line has not been drawn, neither the pin nor
     * the total changes. The label is refreshed in every case.
     */
    private void removeMarkers(int point) {
        switch (point) {
            case PICK_UP:
                if (markerPickup != null)
                    markerPickup.remove();
                break;
            case DROP_POINT_1:
                if (markerDp1 != null && polylineD1 != null) {
                    markerDp1.remove();
                    polylineD1.remove();
                    TotalDistance -= distanceDP1;
                    distanceInKM = TotalDistance / 1000;
                }
                break;
            case DROP_POINT_2:
                if (markerDp2 != null && polylineD2 != null) {
                    markerDp2.remove();
                    polylineD2.remove();
                    TotalDistance -= distanceDP2;
                    distanceInKM = TotalDistance / 1000;
                }
                break;
            case DROP_POINT_3:
                if (markerDp3 != null && polylineD3 != null) {
                    markerDp3.remove();
                    polylineD3.remove();
                    TotalDistance -= distanceDP3;
                    distanceInKM = TotalDistance / 1000;
                }
                break;
            case DROP_POINT_4:
                if (markerDp4 != null && polylineD4 != null) {
                    markerDp4.remove();
                    polylineD4.remove();
                    TotalDistance -= distanceDP4;
                    distanceInKM = TotalDistance / 1000;
                }
                break;
        }
        setEstimatedDistance();
    }

    /**
     * Back undoes the latest slot, found by testing which minus icon is visible from dp4 down.
     * Only when none is visible does back close the screen.
     */
    private void manageAddressSates() {
        if (ivMinusDp4.getVisibility() == View.VISIBLE) {
            removeLocations(DROP_POINT_4);
        } else if (ivMinusDp3.getVisibility() == View.VISIBLE) {
            removeLocations(DROP_POINT_3);
        } else if (ivMinusDp2.getVisibility() == View.VISIBLE) {
            removeLocations(DROP_POINT_2);
        } else if (ivMinusDp1.getVisibility() == View.VISIBLE) {
            removeLocations(DROP_POINT_1);
        } else {
            finish();
        }
    }

    /**
     * super is not called, so back leaves the screen only through finish in manageAddressSates.
     */
    @Override
    public void onBackPressed() {
        manageAddressSates();
    }

    private void moveToOrderDetails() {
        startActivity(new Intent(mContext, OrderDetailsActivity.class));
    }

    /**
     * Guests land here in place of any screen that needs an account.
     */
    private void callGuestLogin() {
        startActivity(new Intent(mContext, GuestDemoActivity.class));
    }

    private void showToastMessage(String message) {
        Timber.e("Error: " + message);
        Toast.makeText(mContext, "Error: " + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Subscribes to the nearest driver's channel group and records it for onDestroy and in
     * ConstVariables.UN_SUBSCIBE. It then rebuilds the map: stored points first, then a bike
     * marker for each listed driver, keyed by uuid.
     */
    private void setVehicleOnMap(NearestDriverRes nearestDriverRes) {
        vtUUid = nearestDriverRes.getVtUuid();
        Log.e("vtUUid_vehicle : ", vtUUid);
        PubNubNetworkV4.subscribeChannelGroup(vtUUid);
        ConstVariables.UN_SUBSCIBE = vtUUid;
        if (googleMap != null) {
            // clear() removes every marker and route line on the map, so the driver markers kept
            // by uuid are dropped too. The stored pickup and drop points are drawn again right
            // after, and each addMarkers call for a drop point requests its route again.
            googleMap.clear();
            mapDriverMarkers.clear();
            // Only points still stored are redrawn, in flow order. Each drop point's route starts
            // from the point before it, so that point has to be stored already.
            if (locationDao.getPickupLatLng() != null)
                addMarkers(PICK_UP, locationDao.getPickupLatLng());
            if (locationDao.getDropOffLatLng1() != null)
                addMarkers(DROP_POINT_1, locationDao.getDropOffLatLng1());
            if (locationDao.getDropOffLatLng2() != null)
                addMarkers(DROP_POINT_2, locationDao.getDropOffLatLng2());
            if (locationDao.getDropOffLatLng3() != null)
                addMarkers(DROP_POINT_3, locationDao.getDropOffLatLng3());
            if (locationDao.getDropOffLatLng4() != null)
                addMarkers(DROP_POINT_4, locationDao.getDropOffLatLng4());

            if (googleMap != null) {
                ArrayList<LatLng> symbolOptionArrayList = new ArrayList<>();
                ArrayList<Driver> driverArrayList = nearestDriverRes.getDriversList();
                for (int i = 0; i < driverArrayList.size(); i++) {
                    // Driver coordinates arrive as strings and are parsed to doubles here.
                    LatLng latLng = new LatLng(Double.parseDouble(driverArrayList.get(i).getLat()), Double.parseDouble(driverArrayList.get(i).getLon()));

                    markerDriver = googleMap.addMarker(new MarkerOptions().position(latLng).
                            icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bike_marker)));
                    // Keyed by driver uuid, so a later state message for the same driver in
                    // getDrivers can find this marker and remove it.
                    mapDriverMarkers.put(driverArrayList.get(i).getDrUuid(), markerDriver);
                }
            }
        }
    }

    /**
     * Installs the static handler that receives driver state messages as JSON text; text that is
     * not valid JSON is logged and skipped.
     */
    private void getOnlineDriversFromPubnub() {
        DeliveryHandler.BikeUIHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {

                String source = (String) msg.obj;
                try {

                    JSONObject dataObject = new JSONObject(source);
                    getDrivers(dataObject);

                } catch (JSONException e) {
                    Log.e("BikeUIHandler", ": handleMessage " + e.getMessage());
                }
                return true;
            }
        });
    }


    /**
     * An ONLINE message adds a bike marker only for a uuid that has none, so a driver already on
     * the map is not moved. Any other state removes that driver's marker if there is one; a
     * missing state reads as an empty string, so it counts as not online.
     */
    private void getDrivers(JSONObject dataObject) {
        String drUuid = dataObject.optString("dr_uuid");
        String status = dataObject.optString("state");
        double lat = dataObject.optDouble("lat");
        double lon = dataObject.optDouble("lon");
        Log.e("MapActivity", "drivers_count" + mapDriverMarkers.size() + "===" + lat + "==" + lon);

        if (status.equalsIgnoreCase("ONLINE")) {

            markerDriver = mapDriverMarkers.get(drUuid);
            if (markerDriver == null) {
                Marker markerDriver = googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bike_marker)));
                mapDriverMarkers.put(drUuid, markerDriver);
            }

        } else {
            Marker markerChild = mapDriverMarkers.get(drUuid);
            if (markerChild != null) {
                mapDriverMarkers.remove(drUuid);
                markerChild.remove();
            }
        }
    }

    /**
     * Hides the keyboard left by the search screen, then fills the slot that matches the request
     * code. Cancelled or unknown results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UIUtility.hideSoftKeyboard(mContext, getCurrentFocus());
        switch (requestCode) {
            case REQUEST_SELECT_PLACE_PICKUP:
                if (resultCode == Activity.RESULT_OK) {
                    PlaceModel placeModel = data.getParcelableExtra("placeModel");
                    setAddressDataFromSearch(PICK_UP, placeModel);
                }
                break;
            case REQUEST_SELECT_PLACE_DROP_OFF_LOCATION1:
                if (resultCode == Activity.RESULT_OK) {
                    PlaceModel placeModel = data.getParcelableExtra("placeModel");
                    setAddressDataFromSearch(DROP_POINT_1, placeModel);
                }
                break;
            case REQUEST_SELECT_PLACE_DROP_OFF_LOCATION2:
                if (resultCode == Activity.RESULT_OK) {
                    PlaceModel placeModel = data.getParcelableExtra("placeModel");
                    setAddressDataFromSearch(DROP_POINT_2, placeModel);
                }
                break;
            case REQUEST_SELECT_PLACE_DROP_OFF_LOCATION3:
                if (resultCode == Activity.RESULT_OK) {
                    PlaceModel placeModel = data.getParcelableExtra("placeModel");
                    setAddressDataFromSearch(DROP_POINT_3, placeModel);
                }
                break;
            case REQUEST_SELECT_PLACE_DROP_OFF_LOCATION4:
                if (resultCode == Activity.RESULT_OK) {
                    PlaceModel placeModel = data.getParcelableExtra("placeModel");
                    setAddressDataFromSearch(DROP_POINT_4, placeModel);
                }
                break;
        }
    }

    /**
     * Fills the slot's address text and the DAO name and mobile from the chosen place, then moves
     * the camera there. The coordinates are stored only when the slot is confirmed, and they are
     * taken from the camera centre at that time.
     */
    private void setAddressDataFromSearch(int point, PlaceModel placeModel) {
        switch (point) {
            case PICK_UP:
                tvPickcupAddress.setText(placeModel.getAddress());
                locationDao.setPickupMobile(placeModel.getContactNo());
                locationDao.setPickupName(placeModel.getName());
                // Keeps the live address handler from overwriting the searched pickup address
                // until the camera next settles and onCameraIdle sets the flag again.
                isForCurrentAddress = false;
                break;
            case DROP_POINT_1:
                tvAddressDp1.setText(placeModel.getAddress());
                locationDao.setDropMobile1(placeModel.getContactNo());
                locationDao.setDropOffName1(placeModel.getName());
                break;
            case DROP_POINT_2:
                tvAddressDp2.setText(placeModel.getAddress());
                locationDao.setDropMobile2(placeModel.getContactNo());
                locationDao.setDropOffName2(placeModel.getName());
                break;
            case DROP_POINT_3:
                tvAddressDp3.setText(placeModel.getAddress());
                locationDao.setDropMobile3(placeModel.getContactNo());
                locationDao.setDropOffName3(placeModel.getName());
                break;
            case DROP_POINT_4:
                tvAddressDp4.setText(placeModel.getAddress());
                locationDao.setDropMobile4(placeModel.getContactNo());
                locationDao.setDropOffName4(placeModel.getName());
                break;
        }
        // Moving the camera here ends in onCameraIdle, which makes this place the centre that the
        // next confirm stores.
        setCameraOnMap(placeModel.getLat(), placeModel.getLon());
    }

    /**
     * Saves the wallet amount as text in prefs. A false status stores "0", and a failed call
     * leaves the earlier value in place.
     */
    private void callGetWalletApi() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("user_id", sharedPref.getInt("user_id"));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callGetWallet(map).enqueue(new Callback<WalletInitRes>() {
            @Override
            public void onResponse(Call<WalletInitRes> call, Response<WalletInitRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    WalletInitRes walletInitRes = response.body();
                    if (walletInitRes.getStatus()) {
                        sharedPref.putString("wallet_amount", walletInitRes.getWalletRes().getWalletAmount());
                    } else {
                        sharedPref.putString("wallet_amount", "0");
                        Log.e("callGetWalletApi", " : onResponse " + walletInitRes.getMessage());
                    }
                } else {
                    Log.e("callGetWalletApi", " : onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<WalletInitRes> call, Throwable t) {
                isLoaderShow(false);
                Log.e("callGetWalletApi", " : onFailure " + t.getMessage());
            }
        });
    }

    /**
     * Clears only the stored coordinates. Names, mobiles and addresses stay in the DAO until a
     * slot is removed or setAllDropOffNameMobileinDao runs.
     */
    private void resetLocationData() {
        locationDao.setPickupLatLng(null);
        locationDao.setDropOffLatLng1(null);
        locationDao.setDropOffLatLng2(null);
        locationDao.setDropOffLatLng3(null);
        locationDao.setDropOffLatLng4(null);
    }

    /**
     * Shows the total in km as a raw double; for example, 3700 m gives "Estimated Distance 3.7
     * Km". A total of zero or below hides the label.
     */
    private void setEstimatedDistance() {
        if (distanceInKM > 0) {
            tvEstimatedDistance.setVisibility(View.VISIBLE);
            tvEstimatedDistance.setText("Estimated Distance " + distanceInKM + " Km");
        } else
            tvEstimatedDistance.setVisibility(View.GONE);
    }

    /**
     * All three plan types run the same test, and search opens only when the feature check returns
     * "101". Any other answer, or a plan type outside 1 to 3, makes the row tap do nothing.
     */
    private void setFeaturesPlanForSearchAddress(int point) {
        switch (subscriptionPlanRes.getPlanType()) {
            case 1://bronz
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.HOME_WITH_MAP_WITH_DRAG_DROP_PIN_AND_SEARCH, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    moveToAddressSelection(point);
                }

                break;
            case 2://silver
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.HOME_WITH_MAP_WITH_DRAG_DROP_PIN_AND_SEARCH, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    moveToAddressSelection(point);
                }
                break;
            case 3://gold
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.HOME_WITH_MAP_WITH_DRAG_DROP_PIN_AND_SEARCH, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    moveToAddressSelection(point);
                }
                break;
        }
    }


    /**
     * Sets only the flag for the current plan type. Nothing in this class sets the flags back to
     * false, so they hold for the life of the screen.
     */
    private void setFeaturesPlanForMultiDrop() {
        switch (subscriptionPlanRes.getPlanType()) {
            case 1://bronz
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.MULTIDROP, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    isMultiDropForBronz = true;
                }

                break;
            case 2://silver
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.MULTIDROP, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    isMultiDropForSilver = true;
                }
                break;
            case 3://gold
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.MULTIDROP, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    isMultiDropForGold = true;
                }
                break;
        }
    }

    /**
     * Shows the order tracking row only when the feature check returns "101", with the same test
     * for all three plan types. Any other plan type leaves the row as the layout defines it.
     */
    private void setFeaturesPlanForOrderListAnDetails(LinearLayout llOrderTracking) {
        switch (subscriptionPlanRes.getPlanType()) {
            case 1://bronze
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.ORDERLIST_DETAILS, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llOrderTracking.setVisibility(View.VISIBLE);
                } else {
                    llOrderTracking.setVisibility(View.GONE);
                }

                break;
            case 2://silver
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.ORDERLIST_DETAILS, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llOrderTracking.setVisibility(View.VISIBLE);
                } else {
                    llOrderTracking.setVisibility(View.GONE);
                }
                break;
            case 3://gold
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.ORDERLIST_DETAILS, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llOrderTracking.setVisibility(View.VISIBLE);
                } else {
                    llOrderTracking.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Same rule for the settings row: visible only when the check returns "101".
     */
    private void setFeaturesPlanForSetting(LinearLayout llSettings) {
        switch (subscriptionPlanRes.getPlanType()) {
            case 1://bronze
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.SETTING, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llSettings.setVisibility(View.VISIBLE);
                } else {
                    llSettings.setVisibility(View.GONE);
                }
                break;
            case 2://silver
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.SETTING, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llSettings.setVisibility(View.VISIBLE);
                } else {
                    llSettings.setVisibility(View.GONE);
                }
                break;
            case 3://gold
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.SETTING, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llSettings.setVisibility(View.VISIBLE);
                } else {
                    llSettings.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Same rule for the payment and wallet row.
     */
    private void setFeaturesPlanForPaymentWallet(LinearLayout llPaymentWallet) {
        switch (subscriptionPlanRes.getPlanType()) {
            case 1://bronze
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.PAYMENT_AND_WALLET, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llPaymentWallet.setVisibility(View.VISIBLE);
                } else {
                    llPaymentWallet.setVisibility(View.GONE);
                }
                break;
            case 2://silver
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.PAYMENT_AND_WALLET, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llPaymentWallet.setVisibility(View.VISIBLE);
                } else {
                    llPaymentWallet.setVisibility(View.GONE);
                }
                break;
            case 3://gold
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.PAYMENT_AND_WALLET, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llPaymentWallet.setVisibility(View.VISIBLE);
                } else {
                    llPaymentWallet.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Same rule for the rate-us row.
     */
    private void setFeaturesPlanForRateUs(LinearLayout llRateUs) {
        switch (subscriptionPlanRes.getPlanType()) {
            case 1://bronze
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.RATE_US, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llRateUs.setVisibility(View.VISIBLE);
                } else {
                    llRateUs.setVisibility(View.GONE);
                }
                break;
            case 2://silver
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.RATE_US, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llRateUs.setVisibility(View.VISIBLE);
                } else {
                    llRateUs.setVisibility(View.GONE);
                }
                break;
            case 3://gold
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.RATE_US, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llRateUs.setVisibility(View.VISIBLE);
                } else {
                    llRateUs.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Same rule for the row that is passed in, checked against RAFFER_AND_EARN.
     */
    private void setFeaturesPlanForRafferAndEarn(LinearLayout rRafferAndEarn) {
        switch (subscriptionPlanRes.getPlanType()) {
            case 1://bronz
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.RAFFER_AND_EARN, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    rRafferAndEarn.setVisibility(View.VISIBLE);
                } else {
                    rRafferAndEarn.setVisibility(View.GONE);
                }
                break;
            case 2://silver
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.RAFFER_AND_EARN, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    rRafferAndEarn.setVisibility(View.VISIBLE);
                } else {
                    rRafferAndEarn.setVisibility(View.GONE);
                }
                break;
            case 3://gold
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.RAFFER_AND_EARN, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    rRafferAndEarn.setVisibility(View.VISIBLE);
                } else {
                    rRafferAndEarn.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Same rule for the logout row; checkGuestLogin applies it on each resume for signed-in users
     * only.
     */
    private void setFeaturesPlanForLogout(LinearLayout llLogout) {
        switch (subscriptionPlanRes.getPlanType()) {
            case 1://bronz
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.LOGOUT, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llLogout.setVisibility(View.VISIBLE);
                } else {
                    llLogout.setVisibility(View.GONE);
                }
                break;
            case 2://silver
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.LOGOUT, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llLogout.setVisibility(View.VISIBLE);
                } else {
                    llLogout.setVisibility(View.GONE);
                }
                break;
            case 3://gold
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.LOGOUT, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    llLogout.setVisibility(View.VISIBLE);
                } else {
                    llLogout.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Runs callForceUpdateApi only when the plan includes the version-check feature.
     */
    private void setFeaturesPlanForForceUpdate() {
        switch (subscriptionPlanRes.getPlanType()) {
            case 1://bronz
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.APP_VERSION_AND_FORCE_AND_OPTIONAL_UPDATE, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    callForceUpdateApi();
                }
                break;
            case 2://silver
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.APP_VERSION_AND_FORCE_AND_OPTIONAL_UPDATE, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    callForceUpdateApi();
                }
                break;
            case 3://gold
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.APP_VERSION_AND_FORCE_AND_OPTIONAL_UPDATE, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    callForceUpdateApi();
                }
                break;

        }
    }

    /**
     * Same rule for the notification bell on the map screen.
     */
    private void setFeaturesPlanForNotificationList() {
        switch (subscriptionPlanRes.getPlanType()) {
            case 1://bronz
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.BELL_NOTIFICATION_LIST, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    flNotification.setVisibility(View.VISIBLE);
                } else {
                    flNotification.setVisibility(View.GONE);
                }
                break;
            case 2://silver
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.BELL_NOTIFICATION_LIST, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    flNotification.setVisibility(View.VISIBLE);
                } else {
                    flNotification.setVisibility(View.GONE);
                }
                break;
            case 3://gold
                if (ConstSubsPlan.isFeatureIsActive(ConstSubsPlan.BELL_NOTIFICATION_LIST, subscriptionPlanRes).equalsIgnoreCase("101")) {
                    flNotification.setVisibility(View.VISIBLE);
                } else {
                    flNotification.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Sends the app version, the platform and user type fields, and the device brand, model,
     * Android ID, stored user id and SDK level. Failures and unsuccessful responses show nothing.
     */
    private void callForceUpdateApi() {
        String android_id = Settings.Secure.getString(GoogleMapActivity.this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        DeviceDetailsReq deviceDetailsReq = new DeviceDetailsReq();
        deviceDetailsReq.setAppVersion(Utils.getPackgeName(mContext));
        deviceDetailsReq.setPlatformType("1");
        deviceDetailsReq.setUserType("1");

        DeviceDetails deviceDetails = new DeviceDetails();
        deviceDetails.setBrand(Build.BRAND);
        deviceDetails.setDeviceName(Build.MODEL);
        deviceDetails.setUniqueId(android_id);
        deviceDetails.setUserId(String.valueOf(sharedPref.getInt("user_id")));
        // The OS version field is the SDK level number, not a release name.
        deviceDetails.setOsVersion("" + Build.VERSION.SDK_INT);
        Log.e("code name", Build.VERSION.CODENAME + "==");
        deviceDetailsReq.setDeviceDetails(deviceDetails);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        apiInterface.getAppUpdate(deviceDetailsReq).enqueue(new Callback<DeviceDetailsInitRes>() {
            @Override
            public void onResponse(Call<DeviceDetailsInitRes> call, Response<DeviceDetailsInitRes> response) {
                if (!response.isSuccessful()) return;
                // "101" from the server means a dialog should be shown at all. Any other value, a
                // false status or an error answer shows nothing.
                if (response.body().getStatus() && response.body().getDetailsRes().getShowDailog().equalsIgnoreCase("101")) {
                    // "801" marks a forced update, anything else an optional one
                    if (response.body().getDetailsRes().getAppCode().equalsIgnoreCase("801")) {
                        DialogUtils.showForceFullyAppUpdateDialog(mContext, response.body().getMessage(), response.body().getDetailsRes().getDescription(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.redirectToPlayStore(mContext);
                            }
                        });
                    } else {
                        DialogUtils.showSoftAppUpdateDialog(mContext, response.body().getMessage(), response.body().getDetailsRes().getDescription(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Dialog dialog = (Dialog) v.getTag();
                                        dialog.dismiss();
                                        Utils.redirectToPlayStore(mContext);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Dialog dialog = (Dialog) v.getTag();
                                        dialog.dismiss();
                                    }
                                }
                        );
                    }
                }

                // The log runs whether or not a dialog was shown.
                Log.e("response", response.code() + "==" + response.body());
            }

            @Override
            public void onFailure(Call<DeviceDetailsInitRes> call, Throwable t) {
            }
        });
    }

    /**
     * Hides the badge, then asks for the first 10 unread notifications. The badge returns only for
     * a true status with a count above 0, so a count of zero or any failure leaves it hidden.
     */
    public void getNotificationsList() {
        tvNotificationCount.setVisibility(View.GONE);
        RequestNotifications requestNotifications = new RequestNotifications();
        requestNotifications.setLimit(10);
        requestNotifications.setOffset(0);
        requestNotifications.setUserId(sharedPref.getInt("user_id"));
        requestNotifications.setRead(false);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getNotifications(requestNotifications).enqueue(new Callback<NotificationAllRes>() {
            @Override
            public void onResponse(Call<NotificationAllRes> call, Response<NotificationAllRes> response) {
                if (response.isSuccessful()) {
                    NotificationAllRes res = response.body();
                    if (res.getStatus()) {
                        int totalCount = res.getNotificationRes().getNotificationCount();
                        if (totalCount > 0) {
                            tvNotificationCount.setVisibility(View.VISIBLE);
                            tvNotificationCount.setText("" + totalCount);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationAllRes> call, Throwable t) {
                Log.e("error", t.getMessage());
            }
        });
    }

    /**
     * Opens the driver feedback screen with the driver name, journey id and driver id from the
     * broadcast, unless this screen is already finishing.
     */
    public BroadcastReceiver mGoHomeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("MapActivity", "broadcast" + intent.getStringExtra("driverName"));
            String driverName = intent.getStringExtra("driverName");
            String driverContact = intent.getStringExtra("driverContact");
            String refNumber = intent.getStringExtra("refNumber");
            String journeyId = intent.getStringExtra("journey_id");
            String driverId = intent.getStringExtra("driver_id");
            if (!GoogleMapActivity.this.isFinishing()) {
                Intent feedbackIntent = new Intent(GoogleMapActivity.this, FeedbackDriverActivity.class);
                feedbackIntent.putExtra("driverName", driverName);
                feedbackIntent.putExtra("journey_id", journeyId);
                feedbackIntent.putExtra("driver_id", driverId);
                startActivity(feedbackIntent);

            }


        }
    };

    //check permissions from array
    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns false at the first permission that is not granted; a null context or null list
        // counts as granted.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Blanks the contact name and mobile for the pickup and all four drops, leaving coordinates
     * and addresses in place.
     */
    public void setAllDropOffNameMobileinDao() {
        locationDao.setPickupName("");
        locationDao.setPickupMobile("");

        locationDao.setDropOffName1("");
        locationDao.setDropMobile1("");

        locationDao.setDropOffName2("");
        locationDao.setDropMobile2("");

        locationDao.setDropOffName3("");
        locationDao.setDropMobile3("");

        locationDao.setDropOffName4("");
        locationDao.setDropMobile4("");
    }

    /**
     * Runs from init and asks for fine location only when it is not granted; when Android asks for
     * a rationale, only a toast appears.
     */
    private void checkLocationPermision() {
        boolean result = checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext(), this);
        if (result) {
            Utils.showLog("Location", "checkPermissiontrue");
        } else {
            Utils.showLog("Location:", "checkPermission false");
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, PERMISSION_REQUEST_CODE_LOCATION, getApplicationContext(), this);
        }
    }

    /**
     * Besides returning the check result, records a grant in the static permission flag.
     */
    public static boolean checkPermission(final String strPermission, final Context context, final Activity activity) {
        int result = ContextCompat.checkSelfPermission(context, strPermission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            Utils.showLog("Location:", "checkPermission true");
            permission = "true";
            return true;
        } else {
            Utils.showLog("Location:", "checkPermission false");
            return false;
        }
    }

    /**
     * When Android says a rationale should be shown, only a toast appears and no request is made.
     * Otherwise the system permission dialog is requested with perCode.
     */
    public static void requestPermission(final String strPermission, final int perCode, final Context context, final Activity activity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, strPermission)) {
            Utils.showLog("requestPermission:", "requestPermission true");
            Utils.showToast(context, "GPS permission allows us to access location data. Please allow in App Settings for additional functionality.");
            checkHandler();
        } else {
            Utils.showLog("requestPermission:", "requestPermission false");
            ActivityCompat.requestPermissions(activity, new String[]{strPermission}, perCode);
        }
    }

    private static void checkHandler() {
        permission = "";
    }

    /**
     * Map fragment from the layout, typed as SyncedMapFragment.
     */
    private SyncedMapFragment mapFragment;
    /**
     * The map arrives asynchronously in onMapReady; until then googleMap stays null.
     */
    private void initMap() {
        mapFragment = (SyncedMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

    /**
     * Handles a ride completion left in the static completeRide bundle. It opens driver feedback
     * with the name, journey id and driver id, then clears the bundle so the same completion opens
     * feedback only once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.d("AppState", " : " + completeRide);

        if (completeRide != null) {
            Log.e("notification", completeRide.getString("driverName"));
            String driverName = completeRide.getString("driverName");
            String contact = completeRide.getString("driverContact");
            String refNumber = completeRide.getString("refNumber");
            String journeyId = completeRide.getString("journey_id");
            String driverId = completeRide.getString("driver_id");
            Intent in = new Intent(GoogleMapActivity.this, FeedbackDriverActivity.class);
            in.putExtra("driverName", driverName);
            in.putExtra("journey_id", journeyId);
            in.putExtra("driver_id", driverId);
            startActivity(in);

            completeRide = null;
        }

    }

    /**
     * Read and cleared by onStart.
     */
    public static Bundle completeRide;


    /**
     * From here on, every camera move ends in onCameraIdle, which drives address lookup, driver
     * queries and the choice of point to store.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        this.googleMap = map;
        googleMap.setOnCameraIdleListener(this);
    }

    /**
     * Builds the fused request (40 s interval, 20 s fastest, high accuracy) and subscribes only if
     * fine or coarse location is granted; with neither it returns without updates. A known last
     * location recentres the map unless loadLatLngOnMap has already centred it.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);

        // The last location can be null, for example right after location is turned on; then only
        // the subscription above takes effect.
        Location location =
                LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location != null) {
            Utils.showLog("lastLocation", location.getLatitude() + "==");
            currentLat = location.getLatitude();
            currentLon = location.getLongitude();
            if (!searchLocation) {
                loadLatLngOnMap(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Connects the GoogleApiClient only when Play Services report SUCCESS. Otherwise onConnected
     * never runs, no fused updates arrive, and position comes only through LocationManager.
     */
    private void startTracking() {
        Utils.showLog("startTracking", "call");
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            // A freshly built client is neither connected nor connecting, so connect runs here.
            if (!googleApiClient.isConnected() || !googleApiClient.isConnecting()) {
                googleApiClient.connect();
            }
        } else {
            Utils.showLog("location", "unable to connect to google play services.");
        }
    }

    /**
     * Centres at zoom 16 and marks the map as centred, so later connections leave the camera
     * alone. It then records zoom and bounds through makeGridOverLay.
     */
    private void loadLatLngOnMap(LatLng latLng) {
        if (googleMap != null && latLng != null) {
            Log.e("loadLatLngMap ", "called " + searchLocation + " " + latLng.longitude);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16), 150, null);
            searchLocation = true;
            makeGridOverLay();

        } else {
            Log.e("loadLatLngMap ", "failed");
        }
    }

    /**
     * Same as loadLatLngOnMap but without the makeGridOverLay step.
     */
    private void loadPickupDropOffOnMap(LatLng latLng) {
        if (googleMap != null && latLng != null) {
            Log.e("loadLatLngMap ", "called " + searchLocation + " " + latLng.longitude);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16), 150, null);
            searchLocation = true;

        } else {
            Log.e("loadLatLngMap ", "failed");
        }
    }

    /**
     * Saves each position to prefs and blocks the pickup address handler until the camera next
     * settles. While the map has not been centred, a position with a non-zero latitude stops
     * LocationManager updates.
     */
    @Override
    public void onLocationChanged(Location location) {

        currentLat = location.getLatitude();
        currentLon = location.getLongitude();
        sharedPref.putString(ConstVariables.CURRENT_LAT, currentLat + "");
        sharedPref.putString(ConstVariables.CURRENT_LON, currentLon + "");
        isForCurrentAddress = false;
        Log.e("onLocationChanged ", "called");
        if (!searchLocation && location.getLatitude() != 0.0) {
            locationManager.stopLocationUpdates();
        }
    }

    /**
     * Without fine or coarse permission, it asks for both instead; with either one granted, it
     * removes the fused updates while the client is connected.
     */
    private void stopLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(GoogleMapActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSION_REQUEST_CODE_LOCATION);
            return;
        }
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    googleApiClient, this);
        }
    }

    /**
     * Fetches a directions JSON for one leg and, on success, draws it and records its length. Any
     * exception while parsing or drawing is printed, and the leg keeps its previous line and
     * distance. Network errors are only logged. In this class it is called only for drop point
     * slots.
     */
    private void getDirectionPathNew(final LatLng origin, final LatLng destination, final int fromWhickPoint) {
        AndroidNetworking.get(MapUtils.getDirectionsUrl(origin, destination))
                .setTag("test")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("DirectionPathResponse", "On Success " + response.toString() + "====");
                        if (response != null) {
                            try {
                                MapUtils mapUtils = new MapUtils();
                                List<List<HashMap<String, String>>> routes = mapUtils.parse(response);
                                setPolylinesNew(routes, fromWhickPoint);
                                // The leg length is routes[0].legs[0].distance.value, in metres as
                                // setDistance expects. It runs after drawing, so an error while
                                // drawing also skips it.
                                setDistance(fromWhickPoint, response.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONObject("distance").getDouble("value"));

                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        Log.e("DirectionPathResponse", "On Error" + error.toString() + "====");
                    }
                });

    }

    /**
     * Removes the slot's previous line, builds options from the parsed points, and keeps the new
     * line in the slot's field so removeMarkers and the next route can remove it. Each pass over
     * the routes starts a fresh PolylineOptions, so the line drawn holds the last route in the
     * list.
     */
    private void setPolylinesNew(List<List<HashMap<String, String>>> result, int slot) {
        PolylineOptions lineOptions = null;
        switch (slot) {
            case PICK_UP:
                if (pickupPolyline != null)
                    pickupPolyline.remove();
                break;
            case DROP_POINT_1:
                if (polylineD1 != null)
                    polylineD1.remove();
                break;
            case DROP_POINT_2:
                if (polylineD2 != null)
                    polylineD2.remove();
                break;
            case DROP_POINT_3:
                if (polylineD3 != null)
                    polylineD3.remove();
                break;
            case DROP_POINT_4:
                if (polylineD4 != null)
                    polylineD4.remove();
                break;
        }
        // Traversing through all the routes
        for (int i = 0; i < result.size(); i++) {
            ArrayList<LatLng> points = new ArrayList<LatLng>();
            lineOptions = new PolylineOptions();
            List<HashMap<String, String>> path = result.get(i);
            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);
                // Each point is read from its "lat" and "lng" string entries and parsed to
                // doubles.
                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);
                points.add(position);
            }
            lineOptions.addAll(points);
            lineOptions.width(8);
            lineOptions.color(getResources().getColor(R.color.colorPrimary));
        }
        // The new line goes into the same slot field that was cleared above, so each slot keeps
        // one line reference.
        switch (slot) {
            case PICK_UP:
                pickupPolyline = googleMap.addPolyline(lineOptions);
                break;
            case DROP_POINT_1:
                polylineD1 = googleMap.addPolyline(lineOptions);
                break;
            case DROP_POINT_2:
                polylineD2 = googleMap.addPolyline(lineOptions);
                break;
            case DROP_POINT_3:
                polylineD3 = googleMap.addPolyline(lineOptions);
                break;
            case DROP_POINT_4:
                polylineD4 = googleMap.addPolyline(lineOptions);
                break;
        }
    }

    /**
     * One route line per slot, null until that slot's first route has been drawn.
     */
    Polyline pickupPolyline, polylineD1, polylineD2, polylineD3, polylineD4;

    /**
     * Keeps the route length (metres) of a drop point's leg; the estimate is the sum over the drop
     * points still set, so a route requested again replaces its leg.
     */
    private void setDistance(int point, double distance) {
        if (point == DROP_POINT_1) distanceDP1 = distance;
        else if (point == DROP_POINT_2) distanceDP2 = distance;
        else if (point == DROP_POINT_3) distanceDP3 = distance;
        else if (point == DROP_POINT_4) distanceDP4 = distance;
        TotalDistance = (locationDao.getDropOffLatLng1() != null ? distanceDP1 : 0) + (locationDao.getDropOffLatLng2() != null ? distanceDP2 : 0)
                + (locationDao.getDropOffLatLng3() != null ? distanceDP3 : 0) + (locationDao.getDropOffLatLng4() != null ? distanceDP4 : 0);
        // Example: with dp1 at 2500 m and dp2 at 1200 m both still set, the total is 3700 m and
        // distanceInKM is 3.7.
        distanceInKM = TotalDistance / 1000;
        setEstimatedDistance();
    }

    /**
     * Reads the current zoom and, only above 19, stores the north-east and south-west corners of
     * the visible region in mapNorthEast and mapSouthWest.
     */
    void makeGridOverLay() {
        zoomLevel = googleMap.getCameraPosition().zoom;
        Log.e("zoomLevel ", "" + zoomLevel);

        if (zoomLevel > 19) {
            LatLngBounds tempLatLngBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
            mapNorthEast = tempLatLngBounds.northeast;
            mapSouthWest = tempLatLngBounds.southwest;
            Log.e("south_west_latlng ", mapSouthWest.latitude + " " + mapSouthWest.longitude);
            Log.e("north_east_latlng ", mapNorthEast.latitude + " " + mapNorthEast.longitude);
        }
    }

    /**
     * Runs every time the camera settles. It re-enables pickup address updates, records the centre
     * as the point to store, asks for the nearest drivers there, and 150 ms later passes the
     * centre on for address lookup.
     */
    @Override
    public void onCameraIdle() {
        isForCurrentAddress = true;
        Log.e("camera_listners: ", "called" + googleMap.getCameraPosition().target);
        centerLatLng = googleMap.getCameraPosition().target;
        if (centerLatLng != null) {
            callNearestDriverApi(String.valueOf(centerLatLng.latitude), String.valueOf(centerLatLng.longitude));
            // The runnable reads centerLatLng when it runs, so if the camera settles again within
            // 150 ms, the newer centre is looked up.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FetchLocationForGoogle.convertLocation(mContext, centerLatLng.latitude, centerLatLng.longitude);
                }
            }, 150);
        }

    }

    /**
     * Fetches the profile for the stored user id and writes the name, email and picture into the
     * drawer header; a false status or a failure is only logged.
     */
    private void callUserProfile() {
        isLoaderShow(true);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("user_id", sharedPref.getInt("user_id"));

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.callUserProfile(map).enqueue(new Callback<UserProfileInitRes>() {
            @Override
            public void onResponse(Call<UserProfileInitRes> call, Response<UserProfileInitRes> response) {
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    UserProfileInitRes userProfileInitRes = response.body();
                    if (userProfileInitRes.getStatus()) {
                        userProfileRes = userProfileInitRes.getUserProfileRes();
                        tvName.setText(userProfileRes.getName());
                        tvEmail.setText(userProfileRes.getEmailId());
                        // The image URL is kept in sProfileImage, and an empty one leaves the
                        // header picture unchanged.
                        sProfileImage = userProfileRes.getImage();
                        if (!TextUtils.isEmpty(sProfileImage))
                            Picasso.get().load(sProfileImage).into(cIv);
                    } else {
                        Log.e("getUserProfile", " : onResponse " + userProfileInitRes.getMessage());
                    }
                } else {
                    Log.e("getUserProfile", " : onResponse " + response.message());
                }

            }

            @Override
            public void onFailure(Call<UserProfileInitRes> call, Throwable t) {
                isLoaderShow(false);
                Log.e("getUserProfile", " : onFailure " + t.getMessage());
            }
        });
    }

    private void removeDistance(int dp1) {
    }

}
