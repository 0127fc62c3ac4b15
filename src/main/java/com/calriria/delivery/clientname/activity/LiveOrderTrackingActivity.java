/*
 * Shows where the driver of one order is, live, on a Mapbox map, with the order details passed in
 * through the Intent. init parses the pickup point and up to four drop-offs from
 * OrderDetailHistoryRes and subscribes to the driver through PubNubNetworkV4.
 * getOnlineDriversFromPubnub places a Handler in DeliveryHandler.hDriverHandler, and each message
 * it gets is a JSON string holding a state and a position. getStatus turns the state into a
 * toolbar title, markers and a Mapbox Directions route, and then the camera and the bike marker
 * follow the driver. The map arrives asynchronously in onMapReady, and until then every map update
 * is skipped.
 */
package com.calriria.delivery.clientname.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.maps.model.PolylineOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mapbox.android.core.permissions.PermissionsListener;
import com.mapbox.android.core.permissions.PermissionsManager;
import com.mapbox.directions.MapboxDirections;
import com.mapbox.directions.service.models.DirectionsResponse;
import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.directions.service.models.Waypoint;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.database.SharedPreference;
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

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Registers itself with the map as the ready, permission and camera-idle listener, so all map
 * callbacks land on this one instance and share its fields.
 */
public class LiveOrderTrackingActivity extends BaseActivity implements OnMapReadyCallback, PermissionsListener, MapboxMap.OnCameraIdleListener {

    @BindView(R.id.iv_current_location)
    ImageView ivCurrentLocation;

    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Every lifecycle callback of this screen is passed on to the MapView, from onCreate through
     * onDestroy, plus onSaveInstanceState and onLowMemory, as the Mapbox MapView needs.
     */
    @BindView(R.id.map_box)
    MapView mapView;
    @BindView(R.id.tv_driver_name)
    TextViewMedium tvDriverName;

    @BindView(R.id.tv_driver_contact_no)
    TextViewMedium tvDriverContactNo;

    LocationDao locationDao;
    Context mContext;

    /**
     * Holds the camera target after each camera movement ends, including the animations that
     * follow the driver.
     */
    private LatLng centerLatLng;


    /**
     * Reset to false in onCreate and set to true by setCameraOnMap.
     */
    private boolean isCamera;
    SharedPreference sharedPref;

    private String mDriverUuid;
    /**
     * All coordinates are parsed once in setDriverDetails. A receiver slot that the order does not
     * fill stays at 0.0; with two receivers, for example, slots Three and Four keep 0.0.
     */
    private double mPickupLat;
    private double mPickupLon;
    private double mDropOffLat;
    private double mDropOffLon;
    private double mDropOffLatOne;
    private double mDropOffLonOne;
    private double mDropOffLatTwo;
    private double mDropOffLonTwo;
    private double mDropOffLatThree;
    private double mDropOffLonThree;
    private double mDropOffLatFour;
    private double mDropOffLonFour;
    /**
     * Makes the ACCEPTED route request happen once per screen, while later ACCEPTED messages only
     * move the marker.
     */
    private boolean isPathDraw;
    private boolean isPathDrawStartRide;
    private int enteryCode = 0;
    private static boolean searchLocation;



    private OrderDetailHistoryRes orderDetailHistoryRes;
    private PermissionsManager permissionsManager;
    @BindView(R.id.iv_driver_image)
    RoundedImageView ivDriverImage;
    @BindView(R.id.ratings_driver)
    RatingBar ratingsDriver;

    /**
     * Each one holds the most recent marker setMarker added for that kind of point.
     */
    public static  Marker dropOffMarkerOne;
    public static  Marker dropOffMarkerTWO;
    public static  Marker dropOffMarkerThree;
    public static  Marker dropOffMarkerFour;
    public static  Marker pickUpMarker;
    public Marker markerDp1;
    public Marker markerPickup;
    private String refNumber;
    private MapboxMap mapboxMap;
    /**
     * polylineMapBox holds the last route added by drawRoute; mapboxMap.clear on a later state
     * change takes it off the map.
     */
    Polyline polylineGoogle, polylineMapBox;
    /**
     * Either null or a marker that is still on the map; every mapboxMap.clear in getStatus is
     * followed by setting this to null.
     */
    private Marker mDriverMarker;
    /** The handler this screen puts in DeliveryHandler; onDestroy lets go of it. */
    private Handler driverHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind before mapView is touched, because mapView is one of the bound
        // views.
        setContentView(R.layout.activity_live_order_tracking);
        ButterKnife.bind(this);
        // MapView.onCreate must run before getMapAsync, which init starts through setMapBox.
        mapView.onCreate(savedInstanceState);
        isCamera = false;
        // init runs before the handler is installed. Messages reach it through the main looper, so
        // none is handled before onCreate returns.
        init();
        getOnlineDriversFromPubnub();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    private void setMapBox() {
        mapView.getMapAsync(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

        if (mDriverUuid != null) {
            // Stops the driver updates that init subscribed to, using the same uuid.
            PubNubNetworkV4.unSubscribeDriver(mDriverUuid);
            mDriverMarker = null;
        }
        // The shared handler would keep this screen, unless a newer screen has put its own there.
        if (DeliveryHandler.hDriverHandler == driverHandler) DeliveryHandler.hDriverHandler = null;
    }

    private void init() {
        // mContext is used later for icons, toasts and the call action; it is this Activity.
        mContext = this;
        tvToolbarTitle.setText("Live Order Tracking");
        locationDao = LocationDao.getInstance();
        sharedPref = SharedPreference.getInstance(mContext);
        setMapBox();
        // The Intent must carry the order under ORDER_HISTORY_RES. Without it this is null, and
        // the next line throws a NullPointerException during onCreate.
        orderDetailHistoryRes = (OrderDetailHistoryRes) getIntent().getSerializableExtra(ConstVariables.ORDER_HISTORY_RES);
        mDriverUuid = orderDetailHistoryRes.getDriverDetails().getDrUuid();
        setDriverDetails();
        // When ConstVariables.UN_SUBSCIBE holds a channel group name, that group is dropped before
        // this screen subscribes to the single driver.
        if (!ConstVariables.UN_SUBSCIBE.equalsIgnoreCase("")) {
            PubNubNetworkV4.unSubscribeChannelGroup(ConstVariables.UN_SUBSCIBE);
        }
        if ((mDriverUuid != null)) {
            PubNubNetworkV4.subscribeDriver(mDriverUuid);
        } else {
            Log.e("else part", "called");
        }
    }

    private void setDriverDetails() {
        // Double.parseDouble throws on null or non-numeric text, so each of these coordinates must
        // be a valid number string, or onCreate fails.
        mPickupLat = Double.parseDouble(orderDetailHistoryRes.getPickupLat());
        mPickupLon = Double.parseDouble(orderDetailHistoryRes.getPickupLon());
        mDropOffLat = Double.parseDouble(orderDetailHistoryRes.getDropOffLat());
        mDropOffLon = Double.parseDouble(orderDetailHistoryRes.getDropOffLon());
        // Only the first four receivers are read, one per slot by index, and any later ones are
        // ignored. An empty list leaves all four slots at 0.0.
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

        if (orderDetailHistoryRes.getDriverDetails().getRating() != null) {
            // intValue drops the fraction, so a rating of 4.7 shows as 4 stars. A null rating
            // leaves the bar unchanged.
            ratingsDriver.setRating(orderDetailHistoryRes.getDriverDetails().getRating().intValue());
        }
        tvDriverContactNo.setText(orderDetailHistoryRes.getDriverDetails().getContact());
        refNumber = orderDetailHistoryRes.getReferenceNumber();
        // Picasso loads the image in the background and fills the view when it arrives.
        Picasso.get().load(orderDetailHistoryRes.getDriverDetails().getDriverImage()).into(ivDriverImage);
    }

    private void getOnlineDriversFromPubnub() {
        // The same handler goes into both the shared static slot and this field, so onDestroy can
        // tell by identity whether the slot still holds this screen's handler. The handler is
        // built on the main thread's looper, so its callback may update views directly.
        DeliveryHandler.hDriverHandler = driverHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The sender must put a String in obj; other types throw ClassCastException, which
                // is not caught. Malformed JSON is logged and the message is dropped, and
                // returning true marks the message as handled either way.
                String message = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    getDrivers(jsonObject);
                } catch (JSONException ex) {
                    Log.e("BikeUIHandler", ": handleMessage " + ex.getMessage());
                }
                return true;
            }
        });
    }

    private void getDrivers(JSONObject jsonObject) {
        jsonObject.optString("dr_uuid");
        // optString gives an empty string for a missing state, which no case in getStatus matches.
        // optDouble gives NaN for a missing lat or lon.
        String state = jsonObject.optString("state");
        double lat = jsonObject.optDouble("lat");
        double lon = jsonObject.optDouble("lon");
        Log.e("latitude", lat + "=" + lon);
        // The state is applied first, because a state change may clear the map and null
        // mDriverMarker. The camera step that follows then adds a fresh bike marker at the same
        // position.
        getStatus(state, lat, lon);
        loadLatLngMapforDriver(new LatLng(lat,lon));
    }

    private void loadLatLngMapforDriver(LatLng latLng) {
        if (mapboxMap != null && latLng != null) {
            // Zoom 15, bearing 180 and tilt 30 match setCameraOnMap. Every driver update moves the
            // camera again, so a user's panning lasts only until the next message.
            CameraPosition position = new CameraPosition.Builder().target(new LatLng(latLng)).zoom(15).bearing(180).tilt(30).build();
            mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
            setmDriverMarker(latLng);
            // Keeps the driver's last reported position.
            currentLatLng = latLng;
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
                // Uses the location stored in SharedPreference, not a live fix. Both values must
                // be non-empty, and each must parse as a double, or parseDouble throws.
                if (!TextUtils.isEmpty(sharedPref.getString(ConstVariables.CURRENT_LAT)) && !TextUtils.isEmpty(sharedPref.getString(ConstVariables.CURRENT_LON))) {
                    setCameraOnMap(new LatLng(Double.parseDouble(sharedPref.getString(ConstVariables.CURRENT_LAT)),
                            Double.parseDouble(sharedPref.getString(ConstVariables.CURRENT_LON))));
                }
                break;
            case R.id.tv_driver_contact_no:
                // Calls the driver's contact number from the order details, the same text shown in
                // the view.
                Utils.callToNumber(mContext, orderDetailHistoryRes.getDriverDetails().getContact());
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Handing the result to PermissionsManager is what makes it call onExplanationNeeded and
        // onPermissionResult on this listener.
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onExplanationNeeded(List<String> permissionsToExplain) {
        Toast.makeText(this, "permission explanation", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            // The style loaded in onMapReady is fetched again, so enableLocationComponent can be
            // retried, now that permission is granted. The compass is turned off only on this
            // path.
            mapboxMap.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(@NonNull Style style) {
                    mapboxMap.getUiSettings().setCompassEnabled(false);
                    enableLocationComponent(style);
                }
            });
        } else {
            Toast.makeText(this, "permission not granted", Toast.LENGTH_LONG).show();
            // Without location permission the tracking screen closes.
            finish();
        }
    }

    @Override
    public void onCameraIdle() {
        centerLatLng = mapboxMap.getCameraPosition().target;
        Log.e("onCameraIdle :", centerLatLng.getLatitude() + " / " + centerLatLng.getLongitude());
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        // One adapter serves every marker, so tapping any marker shows the order reference number.
        this.mapboxMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
        mapboxMap.getUiSettings().setAttributionEnabled(false);
        mapboxMap.getUiSettings().setLogoEnabled(false);

        // The location component needs a loaded Style, so it is enabled only from this callback.
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style style) {
                enableLocationComponent(style);

            }
        });

        // From here on each finished camera move updates centerLatLng.
        mapboxMap.addOnCameraIdleListener(this);
    }


    private void enableLocationComponent(Style style) {
// Check if permissions are enabled and if not request
        if (PermissionsManager.areLocationPermissionsGranted(this)) {

// Activate the MapboxMap LocationComponent to show user location

            LocationComponent locationComponent = mapboxMap.getLocationComponent();
            // Activation is bound to the style that was just loaded.
            locationComponent.activateLocationComponent(
                    LocationComponentActivationOptions.builder(this, style).build());

            // Returns without moving the camera when neither fine nor coarse location is granted.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            getCurrentLocation();
        } else {
            // The manager is created only when permission is missing; onRequestPermissionsResult
            // passes the result to it.
            permissionsManager = new PermissionsManager(this);
            permissionsManager.requestLocationPermissions(this);
        }
    }

    private void setCameraOnMap(LatLng latLng) {
        CameraPosition position = new CameraPosition.Builder().target(new LatLng(latLng)).zoom(15).bearing(180).tilt(30).build();
        // animateCamera on a null map would throw, so callers reach here only after onMapReady:
        // from getCurrentLocation on style load, or from the button.
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
        isCamera = true;
    }

    private void getCurrentLocation() {
        // Uses the same stored-coordinate rule as the current-location button, and does nothing
        // when either value is empty.
        if (!TextUtils.isEmpty(sharedPref.getString(ConstVariables.CURRENT_LAT)) && !TextUtils.isEmpty(sharedPref.getString(ConstVariables.CURRENT_LON))) {
            setCameraOnMap(new LatLng(Double.parseDouble(sharedPref.getString(ConstVariables.CURRENT_LAT)),
                    Double.parseDouble(sharedPref.getString(ConstVariables.CURRENT_LON))));
        }
    }

    private void getStatus(String state, double lat, double lon) {
        Log.e("status", state + "==");
        // A state that no case matches changes nothing here, and getDrivers still moves the camera
        // and marker. ONLINE closes the tracking screen.
        switch (state) {
            case "ONLINE":
                finish();
                break;
            case "ACCEPTED":
                if (!isPathDraw && mapboxMap != null) {
                    // Waypoint takes longitude first, the reverse of LatLng. This route runs from
                    // the driver's reported position to the pickup point. It is asked for a single
                    // time, when the map that it is drawn on is there.
                    getRoutes(new Waypoint(lon, lat), new Waypoint(mPickupLon, mPickupLat));
                    isPathDraw = true;
                }
                setmDriverMarker(new LatLng(lat, lon));
                tvToolbarTitle.setText("Delivery Accepted");
                break;
            case "REACHED_TO_PICKUP_POINT":
                tvToolbarTitle.setText("Arrive At Pickup Point");
                if (mapboxMap != null) {
                    // A marker removed by clear cannot be moved, so mDriverMarker is set to null,
                    // and setmDriverMarker adds a new bike marker instead.
                    mapboxMap.clear();
                    mDriverMarker = null;
                    setmDriverMarker(new LatLng(lat, lon));
                    Log.d("Marker", "Enter in Driver Marker");
                }

                    // setMarker returns by itself when there is no map, so this call needs no null
                    // check.
                    setMarker(new LatLng(mPickupLat, mPickupLon), PICK_UP);

                break;
            case "START_RIDE":
                tvToolbarTitle.setText("On Transit");
                // When this flag is false, each START_RIDE message clears the map, draws the
                // pickup and first drop-off markers, and asks for a route from the driver's
                // position to the first drop-off again.
                if (!isPathDrawStartRide) {
                    Log.e("start ride", "if called");
                    if (mapboxMap != null) {
                        mapboxMap.clear();
                                    mDriverMarker = null;
                        setMarker(new LatLng(mPickupLat, mPickupLon), PICK_UP);
                        setMarker(new LatLng(mDropOffLatOne, mDropOffLonOne), DROP_ONE);

                        getRoutes(new Waypoint(lon, lat), new Waypoint(mDropOffLonOne, mDropOffLatOne));
                    }
                }
                setmDriverMarker(new LatLng(lat, lon));
                break;
            // Each leg after the first routes from the previous drop-off to the next, not from the
            // driver. Every message in such a state clears the map and requests the route again.
            case "START_RIDE_2":
                tvToolbarTitle.setText("On Transit");
                Log.e("start ride", "if called");
                if (mapboxMap != null) {
                    mapboxMap.clear();
                                mDriverMarker = null;
                    setMarker(new LatLng(mDropOffLatOne, mDropOffLonOne), DROP_ONE);
                    setMarker(new LatLng(mDropOffLatTwo, mDropOffLonTwo), DROP_TWO);
                    getRoutes(new Waypoint(mDropOffLonOne, mDropOffLatOne), new Waypoint(mDropOffLonTwo, mDropOffLatTwo));
                }
                setmDriverMarker(new LatLng(lat, lon));
                break;
            // For example, START_RIDE_3 shows receivers two and three and routes from receiver
            // two's point to receiver three's point.
            case "START_RIDE_3":
                tvToolbarTitle.setText("On Transit");
                Log.e("start ride", "if called");
                if (mapboxMap != null) {
                    mapboxMap.clear();
                                mDriverMarker = null;
                    setMarker(new LatLng(mDropOffLatTwo, mDropOffLonTwo), DROP_TWO);
                    setMarker(new LatLng(mDropOffLatThree, mDropOffLonThree), DROP_THREE);
                    getRoutes(new Waypoint(mDropOffLonTwo, mDropOffLatTwo), new Waypoint(mDropOffLonThree, mDropOffLatThree));
                }
                setmDriverMarker(new LatLng(lat, lon));
                break;
            // With fewer than four receivers, slots Three and Four still hold 0.0, and those are
            // the coordinates used here.
            case "START_RIDE_4":
                tvToolbarTitle.setText("On Transit");
                Log.e("start ride", "if called");
                if (mapboxMap != null) {
                    mapboxMap.clear();
                                mDriverMarker = null;
                    setMarker(new LatLng(mDropOffLatThree, mDropOffLonThree), DROP_THREE);
                    setMarker(new LatLng(mDropOffLatFour, mDropOffLonFour), DROP_FOUR);
                    getRoutes(new Waypoint(mDropOffLonThree, mDropOffLatThree), new Waypoint(mDropOffLonFour, mDropOffLatFour));
                }
                setmDriverMarker(new LatLng(lat, lon));
                break;
            case "REACH_TO_DESTINATION":
                // Arrival and completion states change only the title; the markers and route stay
                // as they were.
                tvToolbarTitle.setText("REACH TO DESTINATION");

                break;
            case "COMPLETED":
                tvToolbarTitle.setText("COMPLETED");
                break;
        }
    }

    /**
     * Marker type codes for setMarker. Any other value adds nothing.
     */
    private final int PICK_UP = 1;
    private final int DROP_ONE = 2;
    private final int DROP_TWO = 3;
    private final int DROP_THREE = 4;
    private final int DROP_FOUR = 5;

    /**
     * Each call adds a new marker and overwrites the matching static field. Pickup uses the red
     * icon, and all drop-offs share one icon. Before onMapReady there is no map, and nothing is
     * added.
     */
    private void setMarker(LatLng location, int markerType) {
        if (mapboxMap == null) return;

        if (markerType == PICK_UP) {
            pickUpMarker = mapboxMap.addMarker(new MarkerOptions().position(location).icon(IconFactory.getInstance(mContext)
                    .fromResource(R.drawable.ic_marker_red)));
        } else if (markerType == DROP_ONE) {

            dropOffMarkerOne = mapboxMap.addMarker(new MarkerOptions().position(location).icon(IconFactory.getInstance(mContext)
                    .fromResource(R.drawable.ic_marker_save_address)));

        } else if (markerType == DROP_TWO) {

            dropOffMarkerTWO = mapboxMap.addMarker(new MarkerOptions().position(location).icon(IconFactory.getInstance(mContext)
                    .fromResource(R.drawable.ic_marker_save_address)));

        } else if (markerType == DROP_THREE) {
            dropOffMarkerThree = mapboxMap.addMarker(new MarkerOptions().position(location).icon(IconFactory.getInstance(mContext)
                    .fromResource(R.drawable.ic_marker_save_address)));

        } else if (markerType == DROP_FOUR) {
            dropOffMarkerFour = mapboxMap.addMarker(new MarkerOptions().position(location).icon(IconFactory.getInstance(mContext)
                    .fromResource(R.drawable.ic_marker_save_address)));

        }
    }

    /**
     * Written by loadLatLngMapforDriver with each driver position.
     */
    LatLng  currentLatLng =null;
    private void setmDriverMarker(LatLng location) {
        // Adds the bike marker when none is held, and moves the held one to each new position.
        // A state change that clears the map nulls mDriverMarker. Before onMapReady there is no
        // map, and the update is skipped.
        if (mapboxMap == null) return;
        if (mDriverMarker == null) {
            Log.e("marker", "null");

            mDriverMarker = mapboxMap.addMarker(new MarkerOptions().position(location).icon(IconFactory.getInstance(mContext)
                    .fromResource(R.drawable.ic_bike_marker)));

        } else {
            mDriverMarker.setPosition(location);
        }


    }


    /**
     * Builds a directions URL from two Google Maps LatLng values through MapUtils and fetches JSON
     * with AndroidNetworking. MapUtils.parse turns the response into routes, each a list of points
     * stored as "lat"/"lng" strings, and the routes go to setPolylines. Exceptions in parsing are
     * printed and dropped, and onError does nothing.
     */
    private void getDirectionPaths(com.google.android.gms.maps.model.LatLng sourceLatLng, com.google.android.gms.maps.model.LatLng destLatLng) {

        AndroidNetworking.get(MapUtils.getDirectionsUrl(sourceLatLng, destLatLng))
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            MapUtils parser = new MapUtils();

                            List<List<HashMap<String, String>>> routes = parser.parse(response);
                            setPolylines(routes);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                    }
                });
    }

    private void setPolylines(List<List<HashMap<String, String>>> routes) {
        // Takes the previous Google polyline off, if one is held, before the new routes are
        // handled.
        if (polylineGoogle != null) {
            polylineGoogle.remove();
        }
        // traversing through routes
        for (int i = 0; i < routes.size(); i++) {
            ArrayList<com.google.android.gms.maps.model.LatLng> points = new ArrayList<>();
            PolylineOptions polyLineOptions = new PolylineOptions();
            List<HashMap<String, String>> path = routes.get(i);

            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);

                // parseDouble throws if a point lacks "lat" or "lng"; the exception reaches the
                // catch in getDirectionPaths.
                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                com.google.android.gms.maps.model.LatLng position = new com.google.android.gms.maps.model.LatLng(lat, lng);

                points.add(position);
            }
            polyLineOptions.addAll(points);
            // Each route gets width 8 and the colorPrimary resource colour.
            polyLineOptions.width(8);
            polyLineOptions.color(getResources().getColor(R.color.colorPrimary));

        }

    }
    /**
     * Holds the first route of the latest successful Directions answer.
     */
    private DirectionsRoute currentRoute = null;

    private void getRoutes(Waypoint origin, Waypoint destination) {

        // Uses the token from the mapbox_access_token string resource and the driving profile. The
        // request runs in the background through enqueue, and the answer arrives in the callback.
        MapboxDirections client = new MapboxDirections.Builder()
                .setAccessToken(getString(R.string.mapbox_access_token))
                .setOrigin(origin)
                .setDestination(destination)
                .setProfile("mapbox.driving")
                .build();

        client.enqueue(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Response<DirectionsResponse> response, Retrofit retrofit) {
                // Only the first returned route is drawn. An error answer has no body.
                if (!response.isSuccess()) {
                    // An HTTP error from the Directions service is shown to the user with its
                    // status message.
                    Toast.makeText(mContext, "Error : " + response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getRoutes().size() > 0) {
                    currentRoute = response.body().getRoutes().get(0);
                    drawRoute(currentRoute);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network or parsing failures are shown in a toast as well, and no route is drawn.
                Toast.makeText(mContext, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void drawRoute(DirectionsRoute route) {
        // Waypoints hold longitude and latitude in the reverse order of LatLng, so each one is
        // swapped. For example, Waypoint(77.2, 28.6) becomes LatLng(28.6, 77.2).
        List<Waypoint> coordinates = route.getGeometry().getWaypoints();
        LatLng[] point = new LatLng[coordinates.size()];
        for (int i = 0; i < coordinates.size(); i++) {
            point[i] = new LatLng(coordinates.get(i).getLatitude(),
                    coordinates.get(i).getLongitude());
        }


        // Each call adds one more line of width 2, and earlier routes stay on the map until the
        // next mapboxMap.clear. The map must be ready; getStatus asks for routes only when
        // mapboxMap is not null.
        polylineMapBox = mapboxMap.addPolyline(new com.mapbox.mapboxsdk.annotations.PolylineOptions()
                .add(point)

                .color(Color.parseColor("#B30906")).width(2));


    }
    /**
     * One view is inflated and reused for every info window, so each call overwrites the same two
     * text fields.
     */
    private class CustomInfoWindowAdapter implements MapboxMap.InfoWindowAdapter {
        private final View view;

        public CustomInfoWindowAdapter() {
            // Inflated with no parent, because the map shows this view itself.
            this.view = getLayoutInflater().inflate(R.layout.info_window_layout, null);
        }

        @Override
        public View getInfoWindow(@NonNull Marker marker) {
            TextView tvRefNumber = view.findViewById(R.id.tv_refNumber);
            TextView tvETA = view.findViewById(R.id.tv_eta_number);
            // refNumber comes from setDriverDetails in onCreate, so it is set before any marker
            // can be tapped.
            tvRefNumber.setText(refNumber);

            // The ETA is a fixed text, not computed from the route.
            tvETA.setText("20 Mins");
            return view;
        }
    }

}
