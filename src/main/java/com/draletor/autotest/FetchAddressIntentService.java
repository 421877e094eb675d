package com.draletor.autotest;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.draletor.teccommon.AppLog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class FetchAddressIntentService extends IntentService {
    private static final String ACTION_FETCH_ADDRESS = "com.draletor.autotest.action.FETCH_ADDRESS";

    private static final String EXTRA_PARAM_LOCATION = "com.draletor.autotest.extra.LOCATION";
    private static final String EXTRA_PARAM_RECEIVER = "com.draletor.autotest.extra.RECEIVER";

    /**
     * Result codes passed to the caller's ResultReceiver. On success the Address is stored in the
     * bundle under ADDRESS_DATA_KEY.
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;
    public static final String ADDRESS_DATA_KEY = "com.draletor.autotest.result.ADDRESS_DATA_KEY";

    /**
     * Overwritten for each request. IntentService handles one intent at a time on its worker
     * thread, so this always holds the current request's receiver.
     */
    protected ResultReceiver mResultReceiver;

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    /**
     * Starts this service to fetch the address for the given location. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startFetchAddressAction(Context context, Location location, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, FetchAddressIntentService.class);
        intent.setAction(ACTION_FETCH_ADDRESS);
        intent.putExtra(EXTRA_PARAM_LOCATION, location);
        intent.putExtra(EXTRA_PARAM_RECEIVER, resultReceiver);
        context.startService(intent);
    }

    /**
     * Runs on the worker thread. A null intent or any other action is ignored, and no result is
     * sent.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_FETCH_ADDRESS.equals(action)) {
                mResultReceiver = intent.getParcelableExtra(EXTRA_PARAM_RECEIVER);
                final Location location = intent.getParcelableExtra(EXTRA_PARAM_LOCATION);
                handleFetchAddress(location);
            }
        }
    }

    /**
     * Handle a request to fetch location data.
     */
    private void handleFetchAddress(Location location) {
        // location must be non-null, because getLatitude is called on it unguarded.
        AppLog.info("Fetching address for location: %s", location);
       
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try {
            // Blocking lookup asking for at most one address.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        }
        catch (IOException ioException) {
            // Catch network or other I/O problems.
            AppLog.info(ioException, "Address service not available");
        }
        catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            AppLog.warning(illegalArgumentException, "Invalid location %s", location);
        }

        // Handle case where no address was found.
        if (addresses == null || addresses.size() == 0) {
            // Sent with null resultData on I/O failure, on invalid coordinates, or when nothing
            // matched. Receivers must handle a null bundle for FAILURE_RESULT.
            mResultReceiver.send(FAILURE_RESULT, null);
        } else {
            Address address = addresses.get(0);
            Bundle bundle = new Bundle();
            bundle.putParcelable(ADDRESS_DATA_KEY, address);
            mResultReceiver.send(SUCCESS_RESULT, bundle);
        }
        
    }


}
