package com.fenretro.hruat.Home;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Gets one location fix: updates are asked from GPS and network, whichever are enabled, and the
 * first fix that arrives goes to LocationResult.gotLocation on the main thread; then the updates
 * are removed. If no fix has come after TIMEOUT, the newer last known location is given instead,
 * when there is one.
 */
public class MyLocation {

    private static final long TIMEOUT = 20000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationManager lm;
    private LocationResult locationResult;
    private boolean delivered;

    /**
     * Returns false when neither GPS nor network is enabled (or location is not permitted);
     * nothing is delivered then.
     */
    public boolean getLocation(Context context, LocationResult result) {
        locationResult = result;
        delivered = false;
        lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps_enabled && !network_enabled) {
            return false;
        }

        try {
            if (gps_enabled) {
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
            }
            if (network_enabled) {
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            lm.removeUpdates(locationListener);
            return false;
        }
        handler.postDelayed(lastKnownLocation, TIMEOUT);
        return true;
    }

    private void deliver(Location location) {
        if (delivered) {
            return;
        }
        delivered = true;
        handler.removeCallbacks(lastKnownLocation);
        lm.removeUpdates(locationListener);
        locationResult.gotLocation(location);
    }

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    // With no last known location, the updates stay on until the first fix comes.
    private final Runnable lastKnownLocation = new Runnable() {
        @Override
        public void run() {
            Location gps_loc = null;
            Location net_loc = null;
            try {
                gps_loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                net_loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (SecurityException e) {
                return;
            }
            if (gps_loc != null && (net_loc == null || gps_loc.getTime() >= net_loc.getTime())) {
                deliver(gps_loc);
            } else if (net_loc != null) {
                deliver(net_loc);
            }
        }
    };

    public static abstract class LocationResult {
        public abstract void gotLocation(Location location);
    }
}
