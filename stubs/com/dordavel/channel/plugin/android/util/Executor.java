// Stand-in for the channel chat plugin's link and call helpers (com.dordavel.channel.plugin.android.util.Executor), which the tree lacks.
package com.dordavel.channel.plugin.android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dordavel.channel.plugin.android.enumerate.LinkType;

public final class Executor {
    private Executor() {}

    public static boolean canCall(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static void executeLinkAction(Context context, String target, LinkType type) {
        if (target == null) {
            return;
        }
        Uri uri;
        switch (type) {
            case EMAIL:
                uri = Uri.parse("mailto:" + target);
                break;
            case PHONE:
                uri = Uri.parse("tel:" + target);
                break;
            default:
                uri = Uri.parse(target);
                break;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
