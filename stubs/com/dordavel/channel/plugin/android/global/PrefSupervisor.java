// Stand-in for the channel chat plugin's preferences (com.dordavel.channel.plugin.android.global.PrefSupervisor),
// which the tree lacks: the chat options kept in the app's shared preferences.
package com.dordavel.channel.plugin.android.global;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefSupervisor {
    private PrefSupervisor() {}

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ch_plugin", Context.MODE_PRIVATE);
    }

    public static void setTranslateOption(Context context, boolean on) {
        prefs(context).edit().putBoolean("translate", on).apply();
    }

    public static boolean isEnabledTranslate(Context context) {
        return prefs(context).getBoolean("translate", true);
    }

    public static void setShowClosedChat(Context context, boolean on) {
        prefs(context).edit().putBoolean("showClosedChat", on).apply();
    }

    public static boolean isShowClosedChat(Context context) {
        return prefs(context).getBoolean("showClosedChat", false);
    }

    public static void setPushAlarm(Context context, boolean on) {
        prefs(context).edit().putBoolean("pushAlarm", on).apply();
    }

    public static boolean isEnabledPushAlarm(Context context) {
        return prefs(context).getBoolean("pushAlarm", true);
    }
}
