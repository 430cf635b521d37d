/*
 * Stand-in for Play services' LocationServices, whose real client needs the Google Play services
 * app that no machine here has. It hands on to FusedLocationProviderClient's stand-in beside it.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
