/*
 * Shows a customer a live map of one delivery: the order in the launching intent supplies the
 * driver, the pickup point and up to four drop-off points, and the driver's uuid is subscribed
 * through PubNubNetworkV4. Messages posted to the Handler placed in DeliveryHandler.hDriverHandler
 * carry JSON text, which getDrivers reads for state and position. getStatus then redraws the
 * markers and route for the current leg, and loadLatLngMapforDriver moves the camera to the
 * driver. Routes come from an asynchronous directions request whose parsed points setPolylines
 * turns into a single polyline. Device fixes, while location updates run, are cached in
 * SharedPreference and place a red marker when the map becomes ready or the location button is
 * pressed.
 */
package com.calriria.delivery.clientname.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mapbox.android.core.permissions.PermissionsManager;
import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.googlemapUtils.GpsConnectivity;
import com.calriria.delivery.clientname.googlemapUtils.SyncedMapFragment;
import com.calriria.delivery.clientname.models.LocationDao;
import com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto.OrderDetailHistoryRes;
import com.calriria.delivery.clientname.pubnub.PubNubNetworkV4;
import com.calriria.delivery.clientname.utility.MapUtils;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.handler.DeliveryHandler;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own map-ready, API-client and location callback; onMapReady comes from
 * SyncedMapFragment.getMapAsync in initMap, while onConnected and onLocationChanged come through
 * googleApiClient.
 */
public class LiveOrderTrackingFromGoogleActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Static, so each marker outlives the activity and is shared by every instance of it;
     * setCameraOnMap keeps at most one currMarker by removing the old one first, while setMarker
     * only replaces the field.
     */
    public static Marker currMarker;
    public static Marker pickUpMarker;
    public static Marker dropOffMarkerOne;
    public static Marker dropOffMarkerTWO;
    public static Marker dropOffMarkerThree;
    public static Marker dropOffMarkerFour;
    /**
     * Set true once a driver position has moved the camera, and set false on every onPause; while
     * false, onLocationChanged stops device updates after the first fix with a non-zero latitude.
     */
    private static boolean searchLocation = false;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.iv_driver_image)
    RoundedImageView ivDriverImage;
    @BindView(R.id.tv_driver_name)
    TextViewMedium tvDriverName;
    @BindView(R.id.tv_driver_contact_no)
    TextViewMedium tvDriverContactNo;
    @BindView(R.id.ratings_driver)
    RatingBar ratingsDriver;
    @BindView(R.id.iv_current_location)
    ImageView ivCurrentLocation;
    /**
     * Null until onMapReady; setMarker, setCameraOnMap and setPolylines call it without a check,
     * so they must only run after the map is ready.
     */
    private GoogleMap googleMap;
    Context mContext;
    /**
     * polyline holds the route most recently drawn by setPolylines, which removes it before
     * drawing the next one.
     */
    Polyline polyline, atPickupPolyline, dropPolyline1, dropPolyline2, dropPolyline3, dropPolyline4, pickupPolyline;

    /**
     * Returns true only when the permission is already granted, and requests nothing itself; with
     * fine location denied, checkLocationPermision goes on to requestPermission.
     */
    public static boolean checkPermission(final String permission, final Context context, Activity current_activity) {
        if (ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED) {
            Utils.showLog("Location:", "checkPermission true");
            return true;
        }
        Utils.showLog("Location:", "checkPermission false");
        return false;
    }

    /**
     * When the platform says a rationale should be shown, only a toast appears and no request is
     * made; otherwise the system permission dialog opens with the given request code.
     */
    public static void requestPermission(final String permission, int requestCode, final Context context, Activity current_activity) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(current_activity, permission)) {
            Utils.showLog("requestPermission:", "requestPermission true");
            Utils.showToast(context, "GPS permission allows us to access location data. Please allow in App Settings for additional functionality.");
        } else {
            Utils.showLog("requestPermission:", "requestPermission false");
            ActivityCompat.requestPermissions(current_activity, new String[]{permission}, requestCode);
        }
    }

    SharedPreference sharedPref;
    private PermissionsManager permissionsManager;
    private String mDriverUuid;
    private OrderDetailHistoryRes orderDetailHistoryRes;
    /**
     * Filled by setDriverDetails from the order; slots for receivers the order lacks keep 0.0, so
     * with two receivers the Three and Four coordinates stay 0.0.
     */
    private double mPickupLat, mPickupLon, mDropOffLat, mDropOffLon, mDropOffLatOne, mDropOffLonOne, mDropOffLatTwo,
            mDropOffLonTwo, mDropOffLatThree, mDropOffLonThree, mDropOffLatFour, mDropOffLonFour;
    /**
     * The bike marker; set to null whenever googleMap.clear() removes it, so that setmDriverMarker
     * adds a fresh one.
     */
    private Marker mDriverMarker;
    /** The handler this screen puts in DeliveryHandler; onDestroy lets go of it. */
    private Handler driverHandler;
    /**
     * Shown in the info window of every marker.
     */
    private String refNumber;
    private LatLng centerLatLng;
    /**
     * While these stay false, each ACCEPTED or START_RIDE update requests its route again.
     */
    private boolean isPathDrawStartRide;
    private boolean isPathDraw;
    private int enteryCode = 0;
    LocationDao locationDao;
    private LocationRequest locationRequest;
    private GoogleApiClient googleApiClient;
    private double currentLat, currentLon;

    /**
     * Marker kinds for setMarker; AT_PICK_UP matches no branch there, so passing it adds nothing.
     */
    private final int AT_PICK_UP = 10;
    private final int PICK_UP = 1;
    private final int DROP_ONE = 2;
    private final int DROP_TWO = 3;
    private final int DROP_THREE = 4;
    private final int DROP_FOUR = 5;
    /**
     * Device fixes arrive about every 40000 ms, and no faster than every 20000 ms, which is half
     * of that.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 40000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Request code passed to GpsConnectivity on every onResume.
     */
    private static final int REQUEST_CHECK_SETTINGS = 201;

    /**
     * Last driver position the camera moved to, written in loadLatLngMapforDriver.
     */
    com.google.android.gms.maps.model.LatLng currentLatLng = null;

    private SyncedMapFragment mapFragment;

    private DirectionsRoute currentRoute = null;
    private int PERMISSION_REQUEST_CODE_LOCATION = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_order_tracking_from_google);
        ButterKnife.bind(this);
        // isCamera starts false for each new screen; setCameraOnMap sets it true.
        isCamera = false;
        // init runs first because it fills the order, drop-off and driver fields that getStatus
        // reads for each driver update.
        init();
        // From here on, messages posted to DeliveryHandler.hDriverHandler update this screen's
        // map.
        getOnlineDriversFromPubnub();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.showLog("on resume", "called");
        // Runs on every resume, including a return from the settings dialog, so the settings check
        // repeats each time.
        GpsConnectivity.displayLocationSettingsRequest(LiveOrderTrackingFromGoogleActivity.this, REQUEST_CHECK_SETTINGS);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // After a return to the screen, the next device fix stops location updates again unless a
        // driver position arrives first.
        searchLocation = false;
        Utils.showLog("on pause", "called");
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
        // The driver's channel stays subscribed only while this screen lives; mDriverMarker is
        // dropped along with it.
        if (mDriverUuid != null) {
            PubNubNetworkV4.unSubscribeDriver(mDriverUuid);
            mDriverMarker = null;
        }
        // The shared handler would keep this screen, unless a newer screen has put its own there.
        if (DeliveryHandler.hDriverHandler == driverHandler) DeliveryHandler.hDriverHandler = null;
    }

    private void init() {
        mContext = LiveOrderTrackingFromGoogleActivity.this;


        tvToolbarTitle.setText("Live Order Tracking");
        locationDao = LocationDao.getInstance();
        sharedPref = SharedPreference.getInstance(mContext);
        // Map loading starts before the order is read; onMapReady may come later, so driver
        // updates arriving earlier skip the map work that is guarded by null checks.
        initMap();

        // A denied permission does not stop the screen; cached coordinates and driver updates
        // still draw.
        checkLocationPermision();
        // The launching intent must carry the order under ORDER_HISTORY_RES, since the next line
        // dereferences it.
        orderDetailHistoryRes = (OrderDetailHistoryRes) getIntent().getSerializableExtra(ConstVariables.ORDER_HISTORY_RES);
        mDriverUuid = orderDetailHistoryRes.getDriverDetails().getDrUuid();
        setDriverDetails();
        // When a channel-group name is stored, that group is unsubscribed before the driver is
        // subscribed.
        if (!ConstVariables.UN_SUBSCIBE.equalsIgnoreCase("")) {
            PubNubNetworkV4.unSubscribeChannelGroup(ConstVariables.UN_SUBSCIBE);
        }
        // Without a driver uuid no channel is joined and the map receives no driver positions;
        // onDestroy makes the same check before unsubscribing.
        if (mDriverUuid != null) {
            PubNubNetworkV4.subscribeDriver(mDriverUuid);
        } else {
            Log.e("else part", "called");
        }
    }

    private void checkLocationPermision() {
        if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext(), LiveOrderTrackingFromGoogleActivity.this)) {
            Utils.showLog("Location", "checkPermissiontrue");
        } else {
            Utils.showLog("Location:", "checkPermission false");
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                    PERMISSION_REQUEST_CODE_LOCATION, getApplicationContext(), LiveOrderTrackingFromGoogleActivity.this);
        }
    }

    private void initMap() {
        mapFragment = (SyncedMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called back on this activity once the map exists.
        mapFragment.getMapAsync(this);
    }

    private void setDriverDetails() {
        // parseDouble throws on non-numeric or null coordinate strings, so the order must carry
        // all four pickup and drop-off values.
        mPickupLat = Double.parseDouble(orderDetailHistoryRes.getPickupLat());
        mPickupLon = Double.parseDouble(orderDetailHistoryRes.getPickupLon());
        mDropOffLat = Double.parseDouble(orderDetailHistoryRes.getDropOffLat());
        mDropOffLon = Double.parseDouble(orderDetailHistoryRes.getDropOffLon());

        // Up to four receivers, each with its own drop-off point
        for (int i = 0; i < orderDetailHistoryRes.getReceiverList().size(); i++) {
            if (i == 0) {
                mDropOffLatOne = Double.parseDouble(orderDetailHistoryRes.getReceiverList().get(i).getDropOffLat());
                mDropOffLonOne = Double.parseDouble(orderDetailHistoryRes.getReceiverList().get(i).getDropOffLon());
            } else if (i == 1) {
                mDropOffLatTwo = Double.parseDouble(orderDetailHistoryRes.getReceiverList().get(i).getDropOffLat());
                mDropOffLonTwo = Double.parseDouble(orderDetailHistoryRes.getReceiverList().get(i).getDropOffLon());
            } else if (i == 2) {
                mDropOffLatThree = Double.parseDouble(orderDetailHistoryRes.getReceiverList().get(i).getDropOffLat());
                mDropOffLonThree = Double.parseDouble(orderDetailHistoryRes.getReceiverList().get(i).getDropOffLon());
            } else if (i == 3) {
                mDropOffLatFour = Double.parseDouble(orderDetailHistoryRes.getReceiverList().get(i).getDropOffLat());
                mDropOffLonFour = Double.parseDouble(orderDetailHistoryRes.getReceiverList().get(i).getDropOffLon());
            }
        }

        tvDriverName.setText(orderDetailHistoryRes.getDriverDetails().getDriverName());
        // The rating is optional; when present it is truncated to a whole number, so 4.7 shows
        // four stars.
        if (orderDetailHistoryRes.getDriverDetails().getRating() != null) {
            ratingsDriver.setRating(orderDetailHistoryRes.getDriverDetails().getRating().intValue());
        }
        tvDriverContactNo.setText(orderDetailHistoryRes.getDriverDetails().getContact());
        refNumber = orderDetailHistoryRes.getReferenceNumber();
        // Picasso loads the driver photo asynchronously into the rounded image view.
        Picasso.get().load(orderDetailHistoryRes.getDriverDetails().getDriverImage()).into(ivDriverImage);

    }

    private void getOnlineDriversFromPubnub() {
        // Assigned to the shared slot and the field in one step, so onDestroy can compare the two
        // and release only its own handler.
        DeliveryHandler.hDriverHandler = driverHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // Senders must put the JSON text in msg.obj as a String; any other type throws
                // ClassCastException here, outside the catch.
                String message = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(message);
                    getDrivers(json);

                } catch (JSONException je) {
                    Log.e("BikeUIHandler", ": handleMessage " + je.getMessage());
                }
                // Returning true marks the message as consumed by this callback.
                return true;
            }
        });
    }

    /**
     * Order matters: getStatus may clear the map and null mDriverMarker, and then
     * loadLatLngMapforDriver places or moves the bike. optString gives "" for a missing state,
     * which matches no case in getStatus.
     */
    private void getDrivers(JSONObject json) {
        json.optString("dr_uuid");
        String driverStatus = json.optString("state");
        // optDouble gives NaN when lat or lon is missing.
        final double latitude = json.optDouble("lat");
        final double longitude = json.optDouble("lon");
        Log.e("latitude", latitude + "=" + longitude);
        getStatus(driverStatus, latitude, longitude);
        loadLatLngMapforDriver(new com.google.android.gms.maps.model.LatLng(latitude, longitude));
    }

    private void loadLatLngMapforDriver(com.google.android.gms.maps.model.LatLng driverLatLng) {
        if (googleMap != null && driverLatLng != null) {
            // Zoom 16 with a 150 ms animation, so every driver update recentres the camera on the
            // driver.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(driverLatLng, 16), 150, null);
            setmDriverMarker(driverLatLng);
            currentLatLng = driverLatLng;
            // Tells onLocationChanged that driver tracking is active, so device updates are kept
            // running.
            searchLocation = true;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_current_location, R.id.tv_driver_contact_no})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_current_location:
                // Uses the coordinates that onLocationChanged last cached; with none stored, the
                // button does nothing.
                if (!TextUtils.isEmpty(sharedPref.getString(ConstVariables.CURRENT_LAT)) && !TextUtils.isEmpty(sharedPref.getString(ConstVariables.CURRENT_LON))) {
                    setCameraOnMap(Double.parseDouble(sharedPref.getString(ConstVariables.CURRENT_LAT)), Double.parseDouble(sharedPref.getString(ConstVariables.CURRENT_LON)));
                }

                break;
            case R.id.tv_driver_contact_no:
                // Dials the same contact number that is shown in the driver panel.
                Utils.callToNumber(mContext, orderDetailHistoryRes.getDriverDetails().getContact());
                break;
        }
    }


    @Override
    public void onMapReady(GoogleMap map) {
        Log.e("onMapReady", "called");
        googleMap = map;
        // One adapter supplies the window for every marker on the map.
        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());

        // As soon as the map exists, places the red marker on the cached device position, if there
        // is one.
        getCurrentLocation();
    }

    private void setCameraOnMap(double currentLat, double currentLon) {
        // Removing the old marker first keeps a single current-location marker, even across
        // activity instances, because currMarker is static.
        if (currMarker != null) {
            currMarker.remove();
        }
        // anchor(0.45f, 1) puts the position at the icon's bottom edge, slightly left of centre.
        currMarker = googleMap.addMarker(new MarkerOptions()
                .flat(false)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_marker_red))
                .anchor(0.45f, 1)
                .position(new com.google.android.gms.maps.model.LatLng(currentLat, currentLon)));

        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(currentLat, currentLon), 16), 150, null);
        isCamera = true;
    }

    private boolean isCamera;

    /**
     * Both cached strings must be non-empty, or nothing is drawn.
     */
    private void getCurrentLocation() {
        if (!TextUtils.isEmpty(sharedPref.getString(ConstVariables.CURRENT_LAT))
                && !TextUtils.isEmpty(sharedPref.getString(ConstVariables.CURRENT_LON))) {
            setCameraOnMap(Double.parseDouble(sharedPref.getString(ConstVariables.CURRENT_LAT)),
                    Double.parseDouble(sharedPref.getString(ConstVariables.CURRENT_LON)));
        }
    }

    /**
     * Maps each driver state to a toolbar title and a map view. ACCEPTED routes the driver to the
     * pickup, START_RIDE routes the pickup to the first drop-off, and START_RIDE_2 to _4 show the
     * leg between consecutive drop-offs, so START_RIDE_3 runs from drop two to drop three. States
     * not listed leave the screen unchanged.
     */
    private void getStatus(String driverStatus, double latitude, double longitude) {
        Log.e("status", driverStatus + "==");
        // Switching on a null String would throw, but getDrivers passes the result of optString,
        // which is never null.
        switch (driverStatus) {
            case "ACCEPTED":
                // While isPathDraw is false, each ACCEPTED update requests the route again,
                // starting from the driver's latest position.
                if (!isPathDraw) {
                    getDirectionPaths(new com.google.android.gms.maps.model.LatLng(latitude, longitude), new com.google.android.gms.maps.model.LatLng(mPickupLat, mPickupLon));
                }
                setmDriverMarker(new com.google.android.gms.maps.model.LatLng(latitude, longitude));
                tvToolbarTitle.setText("Delivery Accepted");
                break;
            case "REACHED_TO_PICKUP_POINT":
                tvToolbarTitle.setText("Arrive At Pickup Point");

                if (googleMap != null) {
                    // clear() removes every marker and polyline, so the driver and pickup markers
                    // are rebuilt right after it.
                    googleMap.clear();
                    // Nulled because clear() removed the bike; setmDriverMarker then adds a new
                    // marker instead of moving the removed one.
                    mDriverMarker = null;
                    setmDriverMarker(new com.google.android.gms.maps.model.LatLng(latitude, longitude));
                    setMarker(new com.google.android.gms.maps.model.LatLng(mPickupLat, mPickupLon), PICK_UP);
                    Log.d("Marker", "Enter in Driver Marker");
                }
                break;
            case "START_RIDE":
                tvToolbarTitle.setText("On Transit");

                if (!isPathDrawStartRide) {
                    Log.e("start ride", "if called");
                    if (googleMap != null) {
                        googleMap.clear();
                        mDriverMarker = null;
                        setMarker(new com.google.android.gms.maps.model.LatLng(mPickupLat, mPickupLon), PICK_UP);
                        setMarker(new com.google.android.gms.maps.model.LatLng(mDropOffLatOne, mDropOffLonOne), DROP_ONE);
                        // The route ends at the order-level drop-off point, while the marker above
                        // uses the first receiver's coordinates.
                        getDirectionPaths(new com.google.android.gms.maps.model.LatLng(mPickupLat, mPickupLon), new com.google.android.gms.maps.model.LatLng(mDropOffLat, mDropOffLon));
                    }

                }
                // Runs whether or not the map was cleared, so the bike follows every START_RIDE
                // update.
                setmDriverMarker(new com.google.android.gms.maps.model.LatLng(latitude, longitude));
                break;
            case "START_RIDE_2":
                tvToolbarTitle.setText("On Transit");

                Log.e("start ride", "if called");
                if (googleMap != null) {
                    // No guard flag here, so each START_RIDE_2 update clears the map, rebuilds the
                    // leg and requests its route again.
                    googleMap.clear();
                    mDriverMarker = null;

                    setMarker(new com.google.android.gms.maps.model.LatLng(mDropOffLatOne, mDropOffLonOne), DROP_ONE);
                    setMarker(new com.google.android.gms.maps.model.LatLng(mDropOffLatTwo, mDropOffLonTwo), DROP_TWO);
                    getDirectionPaths(new com.google.android.gms.maps.model.LatLng(mDropOffLatOne, mDropOffLonOne),
                            new com.google.android.gms.maps.model.LatLng(mDropOffLatTwo, mDropOffLonTwo));

                }
                setmDriverMarker(new com.google.android.gms.maps.model.LatLng(latitude, longitude));

                break;
            case "START_RIDE_3":
                tvToolbarTitle.setText("On Transit");

                Log.e("start ride", "if called");
                if (googleMap != null) {
                    googleMap.clear();
                    mDriverMarker = null;


                    setMarker(new com.google.android.gms.maps.model.LatLng(mDropOffLatTwo, mDropOffLonTwo), DROP_TWO);
                    setMarker(new com.google.android.gms.maps.model.LatLng(mDropOffLatThree, mDropOffLonThree), DROP_THREE);
                    getDirectionPaths(new com.google.android.gms.maps.model.LatLng(mDropOffLatTwo, mDropOffLonTwo),
                            new com.google.android.gms.maps.model.LatLng(mDropOffLatThree, mDropOffLonThree));
                }
                setmDriverMarker(new com.google.android.gms.maps.model.LatLng(latitude, longitude));
                break;
            case "START_RIDE_4":
                tvToolbarTitle.setText("On Transit");

                Log.e("start ride", "if called");
                if (googleMap != null) {
                    googleMap.clear();
                    mDriverMarker = null;

                    setMarker(new com.google.android.gms.maps.model.LatLng(mDropOffLatThree, mDropOffLonThree), DROP_THREE);
                    setMarker(new com.google.android.gms.maps.model.LatLng(mDropOffLatFour, mDropOffLonFour), DROP_FOUR);
                    getDirectionPaths(new com.google.android.gms.maps.model.LatLng(mDropOffLatThree, mDropOffLonThree),
                            new com.google.android.gms.maps.model.LatLng(mDropOffLatFour, mDropOffLonFour));

                }
                setmDriverMarker(new com.google.android.gms.maps.model.LatLng(latitude, longitude));

                break;
            // Only the title changes; the markers and route of the last leg stay on the map.
            case "REACH_TO_DESTINATION":
                tvToolbarTitle.setText("REACH TO DESTINATION");
                break;
            case "COMPLETED":
                tvToolbarTitle.setText("COMPLETED");
                break;
            case "ONLINE":
                // An ONLINE state closes the tracking screen.
                finish();
                break;

        }
    }

    /**
     * Adds one marker of the given kind and stores it in the matching static field; the pickup and
     * drops two and four use ic_marker, and drops one and three use ic_marker_red.
     */
    private void setMarker(com.google.android.gms.maps.model.LatLng latLng, int markerType) {
        if (markerType == PICK_UP) {
            // Dropping the reference does not take the old marker off the map; the getStatus
            // callers clear the map before calling this.
            if (pickUpMarker != null) {
                pickUpMarker = null;
            }
            pickUpMarker = googleMap.addMarker(new MarkerOptions()
                    .flat(false)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_marker))
                    .anchor(0.45f, 1)
                    .position(latLng));
        } else if (markerType == DROP_ONE) {
            if (dropOffMarkerOne != null) {
                dropOffMarkerOne = null;
            }
            dropOffMarkerOne = googleMap.addMarker(new MarkerOptions()
                    .flat(false)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_marker_red))
                    .anchor(0.45f, 1)
                    .position(latLng));
        } else if (markerType == DROP_TWO) {
            if (dropOffMarkerTWO != null) {
                dropOffMarkerTWO = null;
            }
            dropOffMarkerTWO = googleMap.addMarker(new MarkerOptions()
                    .flat(false)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_marker))
                    .anchor(0.45f, 1)
                    .position(latLng));
        } else if (markerType == DROP_THREE) {
            if (dropOffMarkerThree != null) {
                dropOffMarkerThree = null;
            }
            dropOffMarkerThree = googleMap.addMarker(new MarkerOptions()
                    .flat(false)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_marker_red))
                    .anchor(0.45f, 1)
                    .position(latLng));
        } else if (markerType == DROP_FOUR) {
            if (dropOffMarkerFour != null) {
                dropOffMarkerFour = null;
            }
            dropOffMarkerFour = googleMap.addMarker(new MarkerOptions()
                    .flat(false)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_marker))
                    .anchor(0.45f, 1)
                    .position(latLng));
        }

    }

    /**
     * Adds the bike marker when none exists, and moves the existing one to each new position. The
     * googleMap.clear() branches in getStatus and onDestroy reset mDriverMarker so a new one is
     * placed. Before onMapReady there is no map, and the update is skipped.
     */
    private void setmDriverMarker(com.google.android.gms.maps.model.LatLng latLng) {
        if (googleMap == null) return;
        if (mDriverMarker == null) {
            Log.e("marker", "null");
            mDriverMarker = googleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bike_marker)));
        } else {
            mDriverMarker.setPosition(latLng);
        }
    }

    /**
     * Requests directions from origin to destination using the URL that MapUtils builds; the line
     * is drawn only when the response arrives, and a failure leaves the map unchanged.
     */
    private void getDirectionPaths(com.google.android.gms.maps.model.LatLng origin, com.google.android.gms.maps.model.LatLng desitination) {

        AndroidNetworking.get(MapUtils.getDirectionsUrl(origin, desitination))
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("DirectionPathResponse", "On Success " + response.toString() + "====");
                        MapUtils parser = null;
                        try {
                            parser = new MapUtils();
                            // The parser yields routes as lists of points, each point a map
                            // holding "lat" and "lng" strings.
                            List<List<HashMap<String, String>>> routes = parser.parse(response);
                            setPolylines(routes);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Failed requests are only logged, so the previous route stays.
                        Log.e("DirectionPathResponse", "On Error" + anError.toString() + "====");
                    }
                });
    }

    /**
     * Removes the previous route, then builds options for each route; every pass replaces
     * lineOptions, so only the last route is drawn. With two routes returned, the second one
     * becomes the polyline.
     */
    private void setPolylines(List<List<HashMap<String, String>>> result) {
        if (polyline != null) {
            polyline.remove();
        }

        ArrayList<com.google.android.gms.maps.model.LatLng> points = null;
        PolylineOptions lineOptions = null;

        for (int i = 0; i < result.size(); i++) {
            points = new ArrayList<com.google.android.gms.maps.model.LatLng>();
            lineOptions = new PolylineOptions();

            // Fetching i-th route
            List<HashMap<String, String>> path = result.get(i);

            // Fetching all the points in i-th route
            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);

                // A string such as "12.97" parses to 12.97; each point map needs both keys.
                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                com.google.android.gms.maps.model.LatLng position = new com.google.android.gms.maps.model.LatLng(lat, lng);
                points.add(position);
            }

            lineOptions.addAll(points);
            // 8 pixels wide, in the app's primary colour.
            lineOptions.width(8);
            lineOptions.color(getResources().getColor(R.color.colorPrimary));
        }

        polyline = googleMap.addPolyline(lineOptions);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Asks for a fix every 40000 ms, at most every 20000 ms, with high accuracy.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // With neither fine nor coarse permission granted, no updates are requested.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The fixes are delivered to this activity's onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

        // Each fix is cached as text for getCurrentLocation and the location button; "" + 12.5
        // stores "12.5".
        currentLat = location.getLatitude();
        currentLon = location.getLongitude();
        sharedPref.putString(ConstVariables.CURRENT_LAT, "" + currentLat);
        sharedPref.putString(ConstVariables.CURRENT_LON, "" + currentLon);
        // While no driver position has arrived since the last onPause, the first fix with a
        // non-zero latitude ends updates; a fix at latitude 0.0 keeps them running.
        if (!searchLocation) {
            if (location.getLatitude() != 0.0) {
                if (googleApiClient.isConnected()) {
                    stopLocationUpdates();
                }
            }
        }
    }

    /**
     * If neither permission is granted, asks for both and returns with the updates still
     * registered.
     */
    private void stopLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE_LOCATION);
            return;
        }
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

    /**
     * A single view is inflated once and refilled for each marker, so every window shows the same
     * reference number and the fixed "20 Mins" text.
     */
    private class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        private View view;

        public CustomInfoWindowAdapter() {
            view = getLayoutInflater().inflate(R.layout.info_window_layout, null);
        }

        @Override
        public View getInfoWindow(Marker marker) {

            com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
            TextView tv_refNumber = view.findViewById(R.id.tv_refNumber);
            TextView tv_etaNumber = view.findViewById(R.id.tv_eta_number);
            tv_refNumber.setText(refNumber);
            tv_etaNumber.setText("20 Mins");
            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // The map consults this only when getInfoWindow returns null, which it does not do
            // here.
            return null;
        }
    }

}
