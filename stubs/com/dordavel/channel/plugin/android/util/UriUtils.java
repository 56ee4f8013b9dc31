// Stand-in for the channel chat plugin's URI helpers (com.dordavel.channel.plugin.android.util.UriUtils), which the tree lacks: an intent: link's
// fallback is its browser_fallback_url, else its package's store page.
package com.dordavel.channel.plugin.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class UriUtils {
    private UriUtils() {}

    public static boolean isIntentUri(String url) {
        return url != null && url.startsWith("intent:");
    }

    public static boolean doFallBack(Activity activity, Intent intent) {
        if (intent == null) {
            return false;
        }
        String fallback = intent.getStringExtra("browser_fallback_url");
        if (fallback == null && intent.getPackage() != null) {
            fallback = "market://details?id=" + intent.getPackage();
        }
        if (fallback == null) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallback)));
        } catch (Exception ignored) {
        }
        return true;
    }
}
