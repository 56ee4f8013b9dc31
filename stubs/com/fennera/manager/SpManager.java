// Stand-in for the fennera ad SDK's preferences (com.fennera.manager.SpManager), which the tree lacks: the SDK's values in the app's shared
// preferences; a missing text is empty, a missing dim amount negative.
package com.fennera.manager;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpManager {
    private SpManager() {}

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("fennera", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void setLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static float getFloat(Context context) {
        return prefs(context).getFloat("Key.DIM_AMOUNT", -1f);
    }
}
