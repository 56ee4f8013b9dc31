// Stand-in for the fennera ad SDK's helpers (com.fennera.manager.Utils), which the tree lacks: sizes, network and package checks, the stored
// shortcut-ad list (a JSON array), opening a link in a browser, and the impression and shortcut logs sent with
// FenneraHttpService (nothing is done with their answers).
package com.fennera.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.TypedValue;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class Utils {
    private static final Random RANDOM = new Random();
    private static final FenneraHttpService.Callback IGNORE = new FenneraHttpService.Callback() {
        @Override
        public void onResponse(String body) {
            LogPrint.d("log sent");
        }

        @Override
        public void onFailure(Exception e) {
            LogPrint.d("log not sent: " + e);
        }
    };

    private Utils() {}

    public static int convertDpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnectNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getBaconCount(String baconList) {
        try {
            return baconList == null || baconList.isEmpty() ? 0 : new JSONArray(baconList).length();
        } catch (JSONException e) {
            return 0;
        }
    }

    public static String getRandomBacon(String baconList) {
        try {
            JSONArray list = new JSONArray(baconList);
            return list.length() == 0 ? null : list.getJSONObject(RANDOM.nextInt(list.length())).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static void getBrowserPackageName(Context context, String url, boolean shortcut) {
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            LogPrint.d("no browser for " + url);
        }
    }

    public static void sendAdImpression(Context context, String viewUrl, String viewKey, String target, int count) {
        Map<String, String> params = new HashMap<>();
        params.put("increaseViewKey", viewKey);
        params.put("target", target);
        params.put("count", String.valueOf(count));
        FenneraHttpService.get(context, viewUrl.startsWith("http") ? viewUrl : "https://" + viewUrl, params).execute(IGNORE);
    }

    public static void getBaconInfo(Context context, String infoUrl, String logUrl, String siteUrl, String userId, String siteCode) {
        Map<String, String> params = new HashMap<>();
        params.put("site_url", siteUrl);
        params.put("user_id", userId);
        params.put("site_code", siteCode);
        params.put("au_id", SpManager.getString(context, "Key.AUID"));
        FenneraHttpService.get(context, logUrl, params).execute(IGNORE);
    }
}
