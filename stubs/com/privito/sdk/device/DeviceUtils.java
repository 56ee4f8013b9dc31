// Stand-in for the privito SDK's device helpers (com.privito.sdk.device.DeviceUtils), which the tree lacks:
// the app's version name and the kind of the active network connection.
package com.privito.sdk.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class DeviceUtils {
    public enum ConnectionType {
        NONE,
        WIFI,
        MOBILE,
        OTHER
    }

    private DeviceUtils() {}

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static ConnectionType getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return ConnectionType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return ConnectionType.WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return ConnectionType.MOBILE;
        }
        return ConnectionType.OTHER;
    }
}
