// Stand-in for the AMap location SDK (a device service): the client reads the last known fix from Android's LocationManager instead of AMap's positioning.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * startLocation takes the last known location of the GPS, network or passive provider (the first
 * that has one) and hands it to the listener on the main thread. Without a fix, or without the
 * location permission, the listener is not called.
 */
public class AMapLocationClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private Runnable pending;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener locationListener) {
        listener = locationListener;
    }

    /** The options are not used: the fix is always the last known one. */
    public void setLocationOption(AMapLocationClientOption locationOption) {
    }

    public void startLocation() {
        stopLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        for (String provider : PROVIDERS) {
            try {
                fix = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                fix = null;
            }
            if (fix != null) {
                break;
            }
        }
        if (fix == null || listener == null) {
            return;
        }
        final AMapLocation location = new AMapLocation(fix);
        final AMapLocationListener target = listener;
        pending = new Runnable() {
            @Override
            public void run() {
                target.onLocationChanged(location);
            }
        };
        handler.post(pending);
    }

    /** Stops locating and lets go of the listener. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** Drops a fix that has not been delivered yet. */
    public void stopLocation() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
