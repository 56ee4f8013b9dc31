// Stand-in for the privito SDK's device facts (com.privito.sdk.device.DeviceData), which the tree lacks: an
// installation id kept in the app's preferences, the screen size and the locale.
package com.privito.sdk.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.UUID;

public final class DeviceData {
    public static final class Uuid {
        public final String value;
        public final String type;

        Uuid(String value, String type) {
            this.value = value;
            this.type = type;
        }
    }

    public static final class LocaleInfo {
        public final String country;
        public final String language;

        LocaleInfo(Locale locale) {
            this.country = locale.getCountry();
            this.language = locale.getLanguage();
        }
    }

    private static DeviceData instance;

    private final Context context;
    private final Uuid uuid;

    private DeviceData(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences prefs = this.context.getSharedPreferences("privito_device", Context.MODE_PRIVATE);
        String id = prefs.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", id).apply();
        }
        this.uuid = new Uuid(id, "installation");
    }

    public static synchronized DeviceData getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceData(context);
        }
        return instance;
    }

    public Uuid getUuid() {
        return uuid;
    }

    public Point getScreenSize() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public LocaleInfo getLocaleInfo() {
        return new LocaleInfo(Locale.getDefault());
    }
}
