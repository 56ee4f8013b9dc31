// Stand-in for the fennera ad SDK's common helpers (com.fennera.sdk.CommonUtils), which the tree lacks. The ad server is not rebuilt: an ad request
// answers no fill. The rest is local: request parameters, a bitmap's average colour (white means a blank image), price
// formatting, URL parameters, the per-site frequency record and the stored shortcut-ad list.
package com.fennera.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.fennera.manager.SpManager;
import com.fennera.sdk.callback.iFenneraCommonAdCallback;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class CommonUtils {
    private CommonUtils() {}

    public static Map<String, String> getDefaultParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("au_id", SpManager.getString(context, "Key.AUID"));
        params.put("os", "android");
        params.put("osv", Build.VERSION.RELEASE);
        params.put("app", context.getPackageName());
        return params;
    }

    public static void loadAdData(Context context, String unitId, Map<String, String> params, boolean test, int imageSizeLimit,
                           boolean cacheOnly, final iFenneraCommonAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoadedFenneraAdData(false, null, "No fill"));
    }

    public static int setPalette(Bitmap bitmap) {
        long r = 0;
        long g = 0;
        long b = 0;
        int stepX = Math.max(1, bitmap.getWidth() / 16);
        int stepY = Math.max(1, bitmap.getHeight() / 16);
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x += stepX) {
            for (int y = 0; y < bitmap.getHeight(); y += stepY) {
                int pixel = bitmap.getPixel(x, y);
                r += (pixel >> 16) & 0xFF;
                g += (pixel >> 8) & 0xFF;
                b += pixel & 0xFF;
                count++;
            }
        }
        if (count == 0) {
            return 0xFFFFFF;
        }
        return (int) ((r / count) << 16 | (g / count) << 8 | (b / count));
    }

    public static String getCommaNumeric(String number) {
        try {
            return NumberFormat.getIntegerInstance(Locale.US).format(Long.parseLong(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String getParameter(String url, String name) {
        return url == null ? null : Uri.parse(url).getQueryParameter(name);
    }

    public static void setApFrequency(Context context, String siteCode) {
        SpManager.setLong(context, "Key.AP_FREQUENCY_" + siteCode, System.currentTimeMillis());
    }

    public static String getBaconList(Context context) {
        return SpManager.getString(context, "Key.BACON_URL_LIST_DATA");
    }
}
