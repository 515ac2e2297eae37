package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location client (its positioning needs AMap's servers): one fix taken from
 * Android's LocationManager, GPS first, then the network provider, reported on the main thread.
 * Like the real client it cannot be created before the user has agreed to the privacy terms.
 */
public class AMapLocationClient {

    private static boolean agreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
        if (!agreed) {
            throw new Exception("隐私合规：用户未同意隐私政策");
        }
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean contained) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
        agreed = agree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Takes one fix after the caller returns; stopLocation cancels a fix not yet reported. */
    public void startLocation() {
        handler.post(this::report);
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Stops and lets go of the listener; the client is not used again. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        Location fix = null;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(fix));
        }
    }
}
