// Stand-in for the channel chat plugin's resource helper (com.dordavel.channel.plugin.android.util.ResUtils), which the tree lacks: a text key such
// as "ch.settings.save" is the string resource ch_settings_save; the plugin's context is the application
// ChannelIO was initialized with.
package com.dordavel.channel.plugin.android.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dordavel.channel.plugin.android.ChannelIO;

public final class ResUtils {
    private ResUtils() {}

    public static String getString(String key) {
        return getString(ChannelIO.getApplication(), key);
    }

    public static String getString(Context context, String key) {
        if (key == null || context == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(key.replace('.', '_'), "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }

    public static String getUnknown() {
        return getString("ch.unknown");
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(ChannelIO.getApplication(), colorRes);
    }

    public static int getDimen(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
