// Stand-in for the dorretec/mz banner SDK's helpers (com.adsdk.android.SdkUtils), which the tree lacks: colour text to #RRGGBB/#AARRGGBB, network state.
package com.adsdk.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class SdkUtils {
    private SdkUtils() {}

    public static String toHexColor(String color) {
        String value = color.trim();
        if (value.startsWith("#")) {
            return value;
        }
        if (value.startsWith("0x") || value.startsWith("0X")) {
            value = value.substring(2);
        }
        return "#" + value;
    }

    @SuppressWarnings("deprecation")
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isOnline(context);
    }
}
