/*
 * Shows the project's stored building location as latitude, longitude, altitude and timestamp
 * texts plus a map marker, and lets the user replace it with the device's current position or edit
 * the altitude. The host activity supplies the project through onAttach. The Play services client
 * built in onCreate connects in onResume, and its onConnected callback fetches the child map,
 * whose ready callback draws the building marker and then starts location updates. Each location
 * update may move the camera and enables the current-location buttons. Display-only mode hides
 * both editing controls, centres the map on the building and does not follow the device.
 */
package com.draletor.autotest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.draletor.lib.DETNativeWrapper;
import com.draletor.lib.det.DETProjectView;
import com.draletor.lib.teccommon.types.FlowUnits;
import com.draletor.teccommon.AppLog;
import com.draletor.teccommon.DialogBuilders;
import com.draletor.teccommon.TECAddress;
import com.draletor.teccommon.TECUiUtils;
import com.draletor.teccommon.TECUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;
import java.util.Objects;

/**
 * A fragment for showing details of the target building's location.
 */
public class LocationDetailFragment extends Fragment {

    public static final String NAME =
            LocationDetailFragment.class.getName();

    /**
     * The same key is used in the arguments bundle and in saved instance state, so onCreateView
     * reads the mode from whichever of the two is present.
     */
    private static final String ARG_DISPLAY_ONLY = "displayOnly";

    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the
     * fine-location request made in getDeviceLocation.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    /**
     * Zoom level used for every camera move in this fragment, both automatic and button-driven.
     */
    private static final int DEFAULT_MAP_ZOOM = 15;

    /**
     * The host activity cast in onAttach, so it is set before onCreateView asks it for the
     * project.
     */
    private ProjectProvider mProjectProvider;
    /**
     * Fetched again on each onCreateView, so it is null before the first view is created; every
     * read and write of the building location goes through it.
     */
    private DETProjectView mProject;

    private View mRootView;
    private Button mUseCurrentLocationButton;
    private ImageButton mShowCurrentLocationButton;
    private ImageButton mShowBuildingLocationButton;

    /**
     * Null until the map-ready callback sets it; the button handlers and updateBuildingLocation
     * check for null, while getDeviceLocation and updateCurrentLocation run only after
     * initializeMap has set it.
     */
    private GoogleMap mMap;
    /**
     * High-accuracy fixes requested every 5000 ms, that is every 5 seconds, and passed to the
     * fused provider in getDeviceLocation.
     */
    private LocationRequest mLocationRequest =
            new LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(5000);
    /**
     * Created in onCreate, connected in onResume, disconnected in onPause and set to null in
     * onDestroy after auto-management stops.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Latest fix from the location listener, or null before the first one; the use and show
     * current-location handlers both return early while it is null.
     */
    private Location mCurrentLocation;
    /**
     * Set only by updateBuildingLocation, so it stays null while the project holds no location and
     * the show-building handler then does nothing.
     */
    private LatLng mBuildingLatLng;
    /**
     * Bound to the main looper, so address results are delivered on the UI thread and the
     * display-only camera move can be posted after map setup.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set to true once the permission is seen as granted and never set back to false in this
     * class.
     */
    private boolean mLocationPermissionGranted;

    /**
     * When true, the altitude edit and use-current-location controls are hidden and the camera
     * does not follow device fixes.
     */
    private boolean mDisplayOnly;

    /**
     * The framework recreates fragments through this constructor, so the display mode has to
     * travel in the arguments bundle.
     */
    public LocationDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LocationDetailFragment.
     */
    public static LocationDetailFragment newInstance(boolean displayOnly) {

        // Passing the flag as an argument rather than a field lets it survive recreation by the
        // framework.
        LocationDetailFragment fragment = new LocationDetailFragment();

        Bundle args = new Bundle();
        args.putBoolean(ARG_DISPLAY_ONLY, displayOnly);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        try {
            // Fails at attach time if the host cannot supply a project, and the rethrown message
            // names the offending context.
            mProjectProvider = (ProjectProvider)context;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString() +
                    " must implement ProjectProvider");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // enableAutoManage ties the client to the activity, and an activity can auto-manage only
        // one client per id, which is why onDestroy calls stopAutoManage before a new instance
        // builds its own client.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .enableAutoManage(getActivity(), new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult result) {
                        AppLog.warning("Play services connection failed: %s", result);
                    }
                })
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    public void onConnected(@Nullable Bundle bundle) {
                        // onConnected can arrive after the fragment has paused; the check skips
                        // map and location setup then, and the next onResume reconnects, which
                        // leads back here.
                        if (isResumed()) {
                            getMapAsync();
                        }
                    }

                    public void onConnectionSuspended(int cause) {
                    }
                })
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Runs before any handler that touches mProject, because all of them are reached only
        // through this view.
        mProject = mProjectProvider.getProject();

        // Saved state takes precedence over the arguments; if neither holds the key, mDisplayOnly
        // keeps its default of false.
        if (savedInstanceState != null) {

            mDisplayOnly =
                    savedInstanceState.getBoolean(ARG_DISPLAY_ONLY);
        }
        else {

            Bundle args = getArguments();

            if (args != null) {

                mDisplayOnly = args.getBoolean(ARG_DISPLAY_ONLY);
            }
        }

        mRootView = inflater.inflate(
                R.layout.fragment_location_detail, container, false);

        ImageView editAltitudeButton =
                (ImageView)mRootView.findViewById(R.id.altitude_edit);

        if (mDisplayOnly) {
            editAltitudeButton.setVisibility(View.GONE);
        }
        else {
            editAltitudeButton.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            onEditAltitude();
                        }
                    });
        }

        mUseCurrentLocationButton =
                (Button)mRootView.findViewById(R.id.use_current_location_button);

        // Stays disabled until updateCurrentLocation sees a fix with accuracy under 100 m.
        mUseCurrentLocationButton.setEnabled(false);
        if (mDisplayOnly) {
            mUseCurrentLocationButton.setVisibility(View.GONE);
        }
        else {
            mUseCurrentLocationButton.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            onUseCurrentLocation();
                        }
                    });
        }

        mShowCurrentLocationButton =
                (ImageButton)mRootView.findViewById(R.id.current_location);

        // Enabled together with the use button once a sufficiently accurate fix arrives.
        mShowCurrentLocationButton.setEnabled(false);
        mShowCurrentLocationButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        onShowCurrentLocation();
                    }
                });

        mShowBuildingLocationButton =
                (ImageButton)mRootView.findViewById(R.id.building_location);

        // Enabled by updateBuildingLocation once the project holds a location to show.
        mShowBuildingLocationButton.setEnabled(false);
        mShowBuildingLocationButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        onShowBuildingLocation();
                    }
                });

        // The texts need no map, which never arrives without Play services; the marker follows
        // in initializeMap when it does.
        if (mProject.getBuildingLocationTimestamp() > 0) {

            // A timestamp above zero is the only test for a stored location; at zero the texts
            // keep their layout defaults and the show-building button stays disabled.
            updateBuildingLocation();
        }

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // A fresh map fragment is placed in map_container each time the view is created, and
        // getMapAsync later looks it up by that same container id.
        SupportMapFragment mapFrag =
                new SupportMapFragment();

        getChildFragmentManager().beginTransaction()
                .replace(R.id.map_container, mapFrag)
                .commit();
    }

    @Override
    public void onPause() {

        super.onPause();

        // The onResume connect restarts the chain from onConnected through getMapAsync to the
        // location request.
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // Keeps the display mode across recreation without relying on the arguments.
        outState.putBoolean(ARG_DISPLAY_ONLY, mDisplayOnly);
    }

    @Override
    public void onResume() {

        super.onResume();

        mGoogleApiClient.connect();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        mGoogleApiClient.stopAutoManage(getActivity());
        // Releases the activity's auto-manage slot so that a later instance can register its own
        // client.
        mGoogleApiClient = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // The grant is accepted only when the request code matches, the first permission is fine
        // location and its result is PERMISSION_GRANTED; a denial leaves the flag unchanged and
        // nothing is asked again until getDeviceLocation runs next.
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {

            if (permissions.length > 0 &&
                    Objects.equals(permissions[0],
                            Manifest.permission.ACCESS_FINE_LOCATION)) {

                if ((grantResults.length > 0) &&
                        (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    mLocationPermissionGranted = true;
                    // The request is made only from getDeviceLocation, which runs after
                    // initializeMap, so mMap is already set; this call now passes the permission
                    // check and starts the updates.
                    getDeviceLocation();
                }
            }
        }
    }

    void onEditAltitude() {

        // The project's flow units decide whether the dialog bounds and range message are given in
        // feet or in meters.
        FlowUnits units = mProject.getFlowUnits();

        DialogBuilders.IntegerInputBuilder builder =
                new DialogBuilders.IntegerInputBuilder(getContext());

        // The starting value is truncated to an int, so 123.9 shows as 123; confirming stores the
        // entered value and refreshes both the texts and the marker.
        builder.setTitle(R.string.location_detail_edit_altitude_dialog_title)
                .setValue((int)mProject.getBuildingAltitude())
                .setDefault(0)
                .setOnOkListener(
                        new DialogBuilders.OnOkListener<Integer>() {
                            @Override
                            public void onOk(Integer value) {

                                mProject.setBuildingAltitude(value.intValue());
                                updateBuildingLocation();
                            }
                        });

        // Only FLOWUNITS_CFM uses the feet bounds; every other unit uses the meter bounds.
        if (units == FlowUnits.FLOWUNITS_CFM) {

            builder.setMinMax(DETNativeWrapper.getALTITUDE_FEET_MIN(),
                            DETNativeWrapper.getALTITUDE_FEET_MAX())
                    .setMessage(DETUiHelpers.getAltitudeRangeText(
                            DETNativeWrapper.getALTITUDE_FEET_MIN(),
                            DETNativeWrapper.getALTITUDE_FEET_MAX(),
                            units));
        }
        else {

            builder.setMinMax(DETNativeWrapper.getALTITUDE_METERS_MIN(),
                            DETNativeWrapper.getALTITUDE_METERS_MAX())
                    .setMessage(DETUiHelpers.getAltitudeRangeText(
                            DETNativeWrapper.getALTITUDE_METERS_MIN(),
                            DETNativeWrapper.getALTITUDE_METERS_MAX(),
                            units));
        }

        builder.show();
    }

    void onUseCurrentLocation() {

        if (mCurrentLocation != null) {

            // Defaults to the altitude already stored, read in meters, and is replaced below only
            // when the fix reports good vertical accuracy.
            double buildingAltitude = mProject.getBuildingAltitudeMeters();

            // Determine whether it is safe to use the location's altitude.
            // getVerticalAccuracyMeters() requires API 26.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) &&
                    mCurrentLocation.hasVerticalAccuracy() &&
                    (mCurrentLocation.getVerticalAccuracyMeters() < 50.0f)) {

                // For example, a vertical accuracy of 12 m takes the GPS altitude, while 80 m, a
                // missing accuracy value or a device below API 26 keeps the stored altitude.
                buildingAltitude = mCurrentLocation.getAltitude();
            }

            // Coordinates are applied and saved before the address lookup starts, so they persist
            // even if the lookup fails or the address dialog is cancelled.
            mProject.applyBuildingLocation(
                    mCurrentLocation.getLatitude(),
                    mCurrentLocation.getLongitude(),
                    buildingAltitude);
            mProject.save();

            // Asynchronously update the address if available.
            FetchAddressIntentService.startFetchAddressAction(
                    getContext(),
                    mCurrentLocation,
                    new ResultReceiver(mHandler) {

                        @Override
                        protected void onReceiveResult(int resultCode, Bundle resultData) {

                            // Only SUCCESS_RESULT goes on to the dialog. The isAdded() check is
                            // needed because the result can arrive after the fragment has been
                            // detached, and getString() and getContext() would then fail.
                            if ((resultCode != FetchAddressIntentService.SUCCESS_RESULT) ||
                                    !isAdded()) {

                                return;
                            }

                            // The key must match the one FetchAddressIntentService stores the
                            // Address under; if no Address is found there, no dialog is shown.
                            Address addressData =
                                    resultData.getParcelable("com.draletor.autotest.result.ADDRESS_DATA_KEY");

                            if (addressData == null) {

                                return;
                            }

                            StringBuilder msgBuilder =
                                    new StringBuilder(
                                            getString(R.string.location_detail_use_address_dialog_message));

                            // Components the parsed address lacks come back null and are skipped
                            // in both the message and the confirm handler; for example, with only
                            // a city and a zip the message lists those two, and confirming sets
                            // just city and zip, leaving address 1 and state unchanged.
                            final TECAddress address =
                                    TECAddress.parse(addressData);

                            final String address1 =
                                    address.getComponent(TECAddress.Component.ADDRESS_1);
                            if (address1 != null) {
                                msgBuilder.append(
                                        getString(
                                                R.string.location_detail_use_address_address_1_format,
                                                address1));
                            }

                            final String city =
                                    address.getComponent(TECAddress.Component.CITY);
                            if (city != null) {
                                msgBuilder.append(
                                        getString(
                                                R.string.location_detail_use_address_city_format,
                                                city));
                            }

                            final String state =
                                    address.getComponent(TECAddress.Component.STATE);
                            if (state != null) {
                                msgBuilder.append(
                                        getString(
                                                R.string.location_detail_use_address_state_format,
                                                state));
                            }

                            final String zip =
                                    address.getComponent(TECAddress.Component.ZIP);
                            if (zip != null) {
                                msgBuilder.append(
                                        getString(
                                                R.string.location_detail_use_address_zip_format,
                                                zip));
                            }

                            msgBuilder.append(
                                    getString(
                                            R.string.location_detail_use_address_dialog_message_confirmation));

                            final AlertDialog.Builder dlgBuilder =
                                    new AlertDialog.Builder(getContext());

                            // The dialog cannot be dismissed by tapping outside it; the cancel
                            // button has no listener and only closes the dialog.
                            dlgBuilder.setTitle(R.string.location_detail_use_address_dialog_title)
                                    .setMessage(msgBuilder.toString())
                                    .setPositiveButton(R.string.location_detail_use_this_address_button_title, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            if (address1 != null) {

                                                mProject.setBuildingAddress1(address1);
                                            }
                                            if (city != null) {

                                                mProject.setBuildingCity(city);
                                            }
                                            if (state != null) {

                                                mProject.setBuildingState(state);
                                            }
                                            if (zip != null) {

                                                mProject.setBuildingZip(zip);
                                            }

                                            // The project is saved here only when the user
                                            // accepts; cancelling leaves the address fields as
                                            // they were.
                                            mProject.save();
                                        }
                                    })
                                    .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                                    .setCancelable(false);

                            TECUiUtils.addKeyHandlers(dlgBuilder.show());
                        }
                    });

            // Runs right after the lookup starts, not when its result arrives, so the texts and
            // marker show the new coordinates at once.
            updateBuildingLocation();
        }
    }

    void onShowCurrentLocation() {

        // Needs both a fix and a ready map; the button is also kept disabled until an accurate fix
        // has arrived.
        if ((mCurrentLocation != null) && (mMap != null)) {

            mMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            new LatLng(mCurrentLocation.getLatitude(),
                                    mCurrentLocation.getLongitude()),
                            DEFAULT_MAP_ZOOM));
        }
    }

    void onShowBuildingLocation() {

        if ((mBuildingLatLng != null) && (mMap != null)) {

            mMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            mBuildingLatLng,
                            DEFAULT_MAP_ZOOM));
        }
    }

    /**
     * Reached from onConnected, so the map and location updates wait for the Play services
     * connection.
     */
    private void getMapAsync() {

        SupportMapFragment mapFrag =
                (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.map_container);

        mapFrag.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {

                initializeMap(map);
            }
        });
    }

    /**
     * The building is drawn before location updates start; in normal mode the first fix then moves
     * the camera, and in display-only mode the posted building move does.
     */
    private void initializeMap(GoogleMap map) {

        mMap = map;

        initializeBuildingLocation();
        getDeviceLocation();
    }

    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {

        // If the permission is missing, the request is made and the flag keeps its previous value,
        // so on a first run the updates are started later from onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(
                getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {

            mLocationPermissionGranted = true;
        }
        else {

            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
            // Asked through the fragment, so the result comes to its onRequestPermissionsResult.
            requestPermissions(perms, PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }

        if (mLocationPermissionGranted) {

            // The built-in my-location button is hidden because the fragment provides its own
            // show-current-location button.
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);

            // The listener receives fixes at about the request's 5 second interval and passes each
            // one to updateCurrentLocation.
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {

                            updateCurrentLocation(location);
                        }
                    });
        }
    }

    private void updateCurrentLocation(Location location) {

        // In normal mode the camera moves only on the first fix or when the new fix is more than
        // 100 m from the previous one; for example, drifting 30 m leaves the camera alone, while a
        // 150 m jump recentres it.
        if (!mDisplayOnly) {

            if ((mCurrentLocation == null) ||
                    (mCurrentLocation.distanceTo(location) > 100.0f)) {

                mMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                new LatLng(
                                        location.getLatitude(),
                                        location.getLongitude()),
                                DEFAULT_MAP_ZOOM));
            }
        }

        // Every fix is stored regardless of its accuracy, so once the buttons are enabled they act
        // on the latest fix even if it is less accurate.
        mCurrentLocation = location;

        // getAccuracy is a horizontal radius in meters; for example, 40 m enables the buttons and
        // 150 m does not, and nothing here disables them again.
        if (mCurrentLocation.getAccuracy() < 100.0f) {

            mUseCurrentLocationButton.setEnabled(true);
            mShowCurrentLocationButton.setEnabled(true);
        }
    }

    private void initializeBuildingLocation() {

        // Uses the same timestamp test as onCreateView, this time with the map set, so the marker
        // is drawn now.
        if (mProject.getBuildingLocationTimestamp() > 0) {

            updateBuildingLocation();

            if (mDisplayOnly) {

                // Posting defers the camera move to a later main-thread message instead of running
                // it inside the map-ready callback.
                mHandler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                onShowBuildingLocation();
                            }
                        });
            }
        }
    }

    /**
     * Precondition: mRootView is inflated. Once mMap is set, the map is cleared, so the building
     * marker is the only marker left afterwards; without a map (no Play services) only the texts
     * change, and initializeMap adds the marker when the map arrives.
     */
    private void updateBuildingLocation() {

        // Enabled here because every caller has just set or confirmed a building location in the
        // project.
        mShowBuildingLocationButton.setEnabled(true);

        // Cached for the show-building button; the texts show six decimals in the default locale,
        // so 45.1234567 appears as 45.123457, or as 45,123457 where a comma is the decimal
        // separator, and the altitude is truncated to an int.
        mBuildingLatLng =
                new LatLng(mProject.getBuildingLatitude(), mProject.getBuildingLongitude());

        ((TextView)mRootView.findViewById(R.id.latitude_value)).setText(
                String.format(Locale.getDefault(), "%.6f", mProject.getBuildingLatitude()));
        ((TextView)mRootView.findViewById(R.id.longitude_value)).setText(
                String.format(Locale.getDefault(), "%.6f", mProject.getBuildingLongitude()));

        ((TextView)mRootView.findViewById(R.id.altitude_value)).setText(
                DETUiHelpers.getAltitudeValueText(
                        (int)mProject.getBuildingAltitude(),
                        mProject.getFlowUnits()));

        ((TextView)mRootView.findViewById(R.id.timestamp_value)).setText(
                TECUtils.getTimestampString(
                        mProject.getBuildingLocationTimestamp()));

        // Without a map only the texts are refreshed.
        if (mMap == null) {
            return;
        }

        // The marker title is formatted from a string resource with the project id.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(mBuildingLatLng)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        TECUiUtils.getBitmapFromDrawable(
                                getContext(),
                                R.drawable.ic_location_pin,
                                R.color.borderless_button_color)))
                .title(getString(R.string.location_detail_building_marker_title_format,
                        mProject.getProjectId()));

        // Clearing first removes any earlier building marker, so repeated calls leave exactly one.
        mMap.clear();
        mMap.addMarker(markerOptions);
    }
}
