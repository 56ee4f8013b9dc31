// Stand-in for ExoPlayer 2's Util (com.google.android.exoplayer2.util.Util), as the channel chat plugin carries it repackaged (not served on
// Maven Central): the user agent "name/version (Linux;Android release)".
package com.dordavel.com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {
    private Util() {}

    public static String getUserAgent(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        // Lacks the ExoPlayerLib suffix that ExoPlayer appends after the closing bracket.
        return applicationName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
