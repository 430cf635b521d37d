/*
 * Stateless helpers behind one shared instance: an inclusive coordinate range check, a runtime
 * permission check, and the sign-in URL read from the settings store, which CompassSettings.init
 * must have opened.
 */
package com.calvebex.travelsafely.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import app.core.CompassSettings;

public final class TravelSafely {
    private static final TravelSafely instance = new TravelSafely();

    public static TravelSafely getInstance() {
        return instance;
    }

    public static boolean isValidLatLong(double lat, double lon) {
        // Both ends count as valid, so (90, 180) passes while (95, 10) fails on latitude.
        return lat >= -90 && lat <= 90 && lon >= -180 && lon <= 180;
    }

    public final boolean checkPermission(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The sign-in server's URL, from the setting AuthUrl, or AuthUrlDev when devOn is 1. */
    public final String getURL(int devOn) {
        return CompassSettings.prefs.getString(devOn == 1 ? "AuthUrlDev" : "AuthUrl", "");
    }
}
