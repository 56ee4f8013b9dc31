// Stand-in for the dorretec/mz banner SDK's location hookup (com.adsdk.android.LocationHelper), which the tree lacks: the manager and listener of the location
// updates a banner asked for, which the banner removes when it stops.
package com.adsdk.android;

import android.location.LocationListener;
import android.location.LocationManager;

public final class LocationHelper {
    public static LocationManager manager;
    public static LocationListener listener;

    private LocationHelper() {}
}
