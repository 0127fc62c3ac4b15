/*
 * Shows a Mapbox map that follows a delivery driver's live state updates and the device's own
 * location. onCreate binds the views, starts loading the map asynchronously, and places a Handler
 * in DeliveryHandler.hDriverHandler. Each message it gets is a JSON string that getDrivers reads
 * into a state and a position, passes to getStatus, and then uses to move the camera onto the
 * driver. When the map style loads, enableLocationComponent either activates the location
 * component and places a second Handler in DeliveryHandler.liveLocationHandler for Location
 * messages, or asks for permission and tries again from onPermissionResult. getStatus sets the
 * toolbar title, the driver, pickup and drop-off markers and, through getDirectionPaths and
 * setPolylines, a route line; driver messages can come before onMapReady, so the map helpers check
 * mapboxMap for null.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.models.LocationDao;
import com.calriria.delivery.clientname.utility.MapUtils;
import com.calriria.delivery.clientname.utility.handler.DeliveryHandler;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class OldLiveOrderTracking extends BaseActivity implements OnMapReadyCallback, PermissionsListener, MapboxMap.OnCameraIdleListener {
    /**
     * Flag value that setMarker treats as a pickup marker; any other value, such as the 2 that
     * getStatus passes, makes a drop-off marker.
     */
    private final int PICK_UP = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.map_box)
    MapView mapView;
    Context mContext;
    LocationDao locationDao;
    SharedPreference sharedPref;
    Polyline polyline;
    private MapboxMap mapboxMap;
    private PermissionsManager permissionsManager;
    /**
     * origin is set to the device position from the first location message only.
     */
    Waypoint origin, destination;
    /**
     * False until setCameraOnMap runs on the first location message; after that, location messages
     * only update the location component and the stored coordinates.
     */
    private boolean isCamera;
    /**
     * Target of the camera each time it stops moving, kept by onCameraIdle.
     */
    private LatLng centerLatLng;
    private HashMap<String, Marker> mapDriverMarkers = new HashMap<String, Marker>();
    public Marker markerDriver;
    public Marker markerPickup;
    /**
     * Static, so every instance of this screen shares them; setMarker replaces them without
     * removing the marker each one held before.
     */
    public static Marker pickUpMarker, dropOffMarker;
    private Marker mDriverMarker;
    /** The handlers this screen puts in DeliveryHandler; onDestroy lets go of them. */
    private Handler driverHandler, locationHandler;

    /**
     * Set true each time loadLatLngMap moves the camera and reset to false in onStop.
     */
    private static boolean searchLocation;

    /**
     * First route of the last successful Mapbox Directions answer.
     */
    private DirectionsRoute currentRoute = null;
    private String mDriverUuid;
    /**
     * Read by getStatus: while one is false, each matching state update with known points requests
     * a new route.
     */
    private boolean isPathDraw, isPathDrawStartRide;

    /** Nothing gives this screen its order's points, so these stay null and what needs them is skipped. */
    private Double mPickupLat, mPickupLon;
    private Double mDropOffLat, mDropOffLon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_live_order_tracking);
        ButterKnife.bind(this);
        // MapView has to be handed every activity lifecycle call, and onCreate with the saved
        // state has to come before getMapAsync, which init calls.
        mapView.onCreate(savedInstanceState);
        // init runs before the driver handler is placed, since driver messages use mContext, the
        // toolbar view and the map fields.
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
        // Cleared here so a later instance starts with it false, as the field is static.
        searchLocation = false;

    }

    private void setMapBox() {
        // Returns at once; the map arrives later in onMapReady.
        mapView.getMapAsync(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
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
        // The shared handlers would keep this screen and run on its destroyed map. Those that a
        // newer screen has put in their place stay.
        if (DeliveryHandler.hDriverHandler == driverHandler) DeliveryHandler.hDriverHandler = null;
        if (DeliveryHandler.liveLocationHandler == locationHandler) DeliveryHandler.liveLocationHandler = null;
    }


    private void init() {
        mContext = OldLiveOrderTracking.this;
        tvToolbarTitle.setText("Live Order Tracking");
        locationDao = LocationDao.getInstance();
        // sharedPref has to be set before any location message arrives, since the location handler
        // writes the current coordinates into it.
        sharedPref = SharedPreference.getInstance(mContext);
        setMapBox();
        ConstVariables.UN_SUBSCIBE.equalsIgnoreCase("");
        if (mDriverUuid == null) {
            Log.e("else part", "called");
        }

        setDriverData();
    }

    private void setDriverData() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only requests made by enableLocationComponent go through permissionsManager, which then
        // calls back onExplanationNeeded or onPermissionResult on this screen.
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onExplanationNeeded(List<String> permissionsToExplain) {
        Toast.makeText(this, "permission explanation", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionResult(boolean granted) {
        // On a grant, enableLocationComponent runs again with the loaded style, and this time its
        // permission check passes.
        if (granted) {
            mapboxMap.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(@NonNull Style style) {
                    enableLocationComponent(style);
                }
            });
        } else {
            Toast.makeText(this, "permission not granted", Toast.LENGTH_LONG).show();
            // Without location permission the screen closes.
            finish();
        }
    }

    @Override
    public void onCameraIdle() {
        // The listener is registered in onMapReady, so this only runs once a map exists.
        centerLatLng = mapboxMap.getCameraPosition().target;
    }


    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        // Stored before the style loads, since the handlers and marker helpers test this field to
        // know whether a map exists.
        this.mapboxMap = mapboxMap;
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11",
                new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(@NonNull Style style) {
                        enableLocationComponent(style);
                    }
                });
        mapboxMap.addOnCameraIdleListener(this);
    }

    @SuppressWarnings({"MissingPermission"})
    private void enableLocationComponent(@NonNull Style loadedMapStyle) {
// Check if permissions are enabled and if not request
        if (PermissionsManager.areLocationPermissionsGranted(this)) {

// Activate the location component with the loaded style
            mapboxMap.getLocationComponent().activateLocationComponent(LocationComponentActivationOptions.builder(this, loadedMapStyle).build());

            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                getCurrentLocation();
            }
        } else {
            permissionsManager = new PermissionsManager(this);
            permissionsManager.requestLocationPermissions(this);
        }
    }

    private void setCameraOnMap(double latitude, double longitude) {
        // Zoom 15, bearing 180 so the map is turned with south at the top, and a 30 degree tilt.
        CameraPosition newCameraPosition = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(15).bearing(180).tilt(30).build();
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition));
        // Marks the camera as placed so the location handler moves it only once.
        isCamera = true;
    }

    /**
     * Each message's obj has to be a Location. Every message pushes the fix into the location
     * component and stores it in shared preferences as text, for example latitude 12.5 saved as
     * "12.5". Only the first one, while isCamera is false, also adds a marker, moves the camera
     * and sets origin.
     */
    private void getCurrentLocation() {
        DeliveryHandler.liveLocationHandler = locationHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (mapboxMap != null && msg != null) {
                    Location location = (Location) msg.obj;
                    mapboxMap.getLocationComponent().forceLocationUpdate(location);
                    sharedPref.putString(ConstVariables.CURRENT_LAT, "" + location.getLatitude());
                    sharedPref.putString(ConstVariables.CURRENT_LON, "" + location.getLongitude());
                    if (!isCamera) {
                        markerPickup = mapboxMap.addMarker(new MarkerOptions().position(new LatLng(location)).icon(IconFactory.getInstance(mContext).fromResource(R.drawable.ic_marker)));
                        setCameraOnMap(location.getLatitude(), location.getLongitude());
                        // Waypoint takes longitude first, the reverse of LatLng.
                        origin = new Waypoint(location.getLongitude(), location.getLatitude());
                    }
                }
                return true;
            }
        });
    }

    private void getOnlineDriversFromPubnub() {
        // Each message's obj has to be a JSON string; text that is not a JSON object is logged and
        // dropped. Returning true marks the message handled.
        DeliveryHandler.hDriverHandler = driverHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                String responseMsg = (String) msg.obj;
                try {
                    JSONObject jobj = new JSONObject(responseMsg);
                    getDrivers(jobj);
                } catch (JSONException e) {
                    Log.e("BikeUIHandler", ": handleMessage " + e.getMessage());
                }
                return true;
            }
        });
    }

    private void getDrivers(JSONObject jData) {
        // optString yields an empty string for a missing key, and optDouble yields NaN for a
        // missing or non-numeric lat or lon.
        String driverId = jData.optString("dr_uuid");
        String status = jData.optString("state");
        double lat = jData.optDouble("lat");
        double lon = jData.optDouble("lon");
        Log.e("latitude", lat + "=" + lon);

        // The state is handled before the camera moves; finish for ONLINE returns normally, so
        // loadLatLngMap still runs after it.
        getStatus(status, lat, lon);


        loadLatLngMap(new LatLng(lat, lon));
    }

    private void loadLatLngMap(LatLng latLng) {
        // Unlike setCameraOnMap this leaves isCamera alone, so every driver message moves the
        // camera back onto the driver.
        if (null != mapboxMap && null != latLng) {
            CameraPosition newCameraPosition = new CameraPosition.Builder().target(new LatLng(latLng)).zoom(15).bearing(180).tilt(30).build();
            mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(newCameraPosition));
            searchLocation = true;
        }
    }

    private void getStatus(String status, double lat, double lon) {
        Log.e("status", status + "==");
        // Matching is exact and case-sensitive; any other state, including the empty string for a
        // missing key, changes nothing.
        switch (status) {
            case "ONLINE":
                // An ONLINE state closes this screen.
                finish();
                break;
            case "ACCEPTED":
                if (!isPathDraw && mPickupLat != null) {
                    // Requests the route from the driver to the pickup point while isPathDraw is
                    // false, once the pickup point is known.
                    getDirectionPaths(new com.google.android.gms.maps.model.LatLng(lat, lon), new com.google.android.gms.maps.model.LatLng(mPickupLat, mPickupLon));
                }
                // The driver marker is added on the first ACCEPTED update once the map exists, and
                // moved on later ones.
                setmDriverMarker(new LatLng(lat, lon));

                tvToolbarTitle.setText("Delivery Accepted");
                break;
            case "REACHED_TO_PICKUP_POINT":
                tvToolbarTitle.setText("Arrive At Pickup Point");
                if (null != mapboxMap) {
                    // clear removes every marker and line, so mDriverMarker is reset and
                    // setmDriverMarker adds a new marker rather than moving a removed one.
                    mapboxMap.clear();
                    mDriverMarker = null;
                    setmDriverMarker(new LatLng(lat, lon));
                }
                if (mPickupLat != null) setMarker(new LatLng(mPickupLat, mPickupLon), PICK_UP);
                break;
            case "START_RIDE":

                tvToolbarTitle.setText("On Transit");
                // Redraws the pickup and drop-off markers and requests the pickup-to-drop-off
                // route while isPathDrawStartRide is false, once both points are known.
                if (!isPathDrawStartRide && mPickupLat != null && mDropOffLat != null) {
                    Log.e("start ride", "if called");
                    if (null != mapboxMap) {
                        mapboxMap.clear();
                        mDriverMarker = null;
                        setMarker(new LatLng(mPickupLat, mPickupLon), PICK_UP);
                        // Any flag other than PICK_UP makes a drop-off marker.
                        setMarker(new LatLng(mDropOffLat, mDropOffLon), 2);
                        getDirectionPaths(new com.google.android.gms.maps.model.LatLng(mPickupLat, mPickupLon), new com.google.android.gms.maps.model.LatLng(mDropOffLat, mDropOffLon));
                    }
                }
                // Runs on every START_RIDE update, whether or not the route was redrawn.
                setmDriverMarker(new LatLng(lat, lon));
                break;
            case "REACH_TO_DESTINATION":
                // The last two states only change the title; markers and lines stay as they were.
                tvToolbarTitle.setText("REACH TO DESTINATION");
                break;
            case "COMPLETED":
                tvToolbarTitle.setText("COMPLETED");
                break;

        }
    }

    /**
     * All three marker kinds use the same drawable. Only the field that keeps the marker differs.
     * Before onMapReady there is no map, and nothing is added.
     */
    private void setMarker(LatLng latLng, int flag) {
        if (mapboxMap == null) return;
        if (flag == PICK_UP) {
            pickUpMarker = mapboxMap.addMarker(new MarkerOptions().position(latLng).icon(IconFactory.getInstance(mContext).fromResource(R.drawable.ic_marker)));

        } else {
            dropOffMarker = mapboxMap.addMarker(new MarkerOptions().position(latLng).icon(IconFactory.getInstance(mContext).fromResource(R.drawable.ic_marker)));

        }
    }

    /**
     * A null marker is added at latLng, once the map is there; an existing one is moved to it.
     */
    private void setmDriverMarker(LatLng latLng) {
        if (mapboxMap == null) return;
        if (mDriverMarker == null) {
            Log.e("marker", "null");
            mDriverMarker = mapboxMap.addMarker(new MarkerOptions().position(latLng).icon(IconFactory.getInstance(mContext).fromResource(R.drawable.ic_marker)));
        } else {
            mDriverMarker.setPosition(latLng);
        }
    }

    /**
     * Asks the Mapbox Directions API for a driving route and draws only the first route. An empty
     * route list draws nothing, and a failure or an error answer shows its message in a toast.
     */
    private void getRoutesByMapbox(Waypoint origin, Waypoint destination) {
        // Uses the access token from the string resources and the driving profile; the request
        // runs asynchronously and its answer arrives in the Callback below.
        MapboxDirections client = new MapboxDirections.Builder()
                .setAccessToken(getString(R.string.mapbox_access_token))
                .setOrigin(origin)
                .setDestination(destination)
                .setProfile("mapbox.driving")
                .build();

        client.enqueue(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Response<DirectionsResponse> response, Retrofit retrofit) {
                if (!response.isSuccess()) {
                    // A non-success HTTP answer shows its status message.
                    Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getRoutes().size() > 0) {
                    currentRoute = response.body().getRoutes().get(0);
                    drawRouteByMapBox(currentRoute);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies each waypoint of the route geometry, in order, into a Mapbox LatLng array and draws
     * them as one line of width 2; polyline keeps it so setPolylines can remove it later.
     */
    private void drawRouteByMapBox(DirectionsRoute directionsRoute) {
        List<Waypoint> fullWaypoint = directionsRoute.getGeometry().getWaypoints();
        com.mapbox.mapboxsdk.geometry.LatLng[] waypoints = new com.mapbox.mapboxsdk.geometry.LatLng[fullWaypoint.size()];
        for (int i = 0; i < fullWaypoint.size(); i++) {
            waypoints[i] = new com.mapbox.mapboxsdk.geometry.LatLng(fullWaypoint.get(i).getLatitude(), fullWaypoint.get(i).getLongitude());

        }
        polyline = mapboxMap.addPolyline(new PolylineOptions().add(waypoints).color(Color.parseColor("#120453")).width(2));
    }

    /**
     * Takes Google Maps LatLng values because that is what MapUtils.getDirectionsUrl is called
     * with. The answer is parsed by MapUtils.parse into paths of "lat"/"lng" string maps and drawn
     * by setPolylines. Any exception in parsing or drawing is printed and dropped, and onError
     * ignores network errors without touching the map.
     */
    private void getDirectionPaths(final com.google.android.gms.maps.model.LatLng sourceLatLng, final com.google.android.gms.maps.model.LatLng destLatLng) {

        // The "test" tag lets AndroidNetworking cancel this request by tag; IMMEDIATE is the
        // library's highest priority.
        AndroidNetworking.get(MapUtils.getDirectionsUrl(sourceLatLng, destLatLng)).setTag("test").setPriority(Priority.IMMEDIATE).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(final JSONObject jObj) {
                try {
                    List<List<HashMap<String, String>>> routes = new MapUtils().parse(jObj);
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

    /**
     * Draws one line per path, width 8 in the primary colour. polyline is overwritten on each
     * pass, so with two paths only the second is removed by the next call. A missing or
     * non-numeric "lat" or "lng" throws out of here into the catch in getDirectionPaths, and lines
     * from earlier paths stay drawn.
     */
    private void setPolylines(List<List<HashMap<String, String>>> result) {
        // Removes the line drawn last (here or by drawRouteByMapBox) before the new paths are drawn.
        if (polyline != null) {
            polyline.remove();
        }

        for (int i = 0; i < result.size(); i++) {
            ArrayList<LatLng> points = new ArrayList<>();
            PolylineOptions lineOptions = new PolylineOptions();
            List<HashMap<String, String>> path = result.get(i);

            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);

                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);

                points.add(position);
            }
            lineOptions.addAll(points);
            lineOptions.width(8);
            lineOptions.color(getResources().getColor(R.color.colorPrimary));
            polyline = mapboxMap.addPolyline(lineOptions);
        }


    }


}
