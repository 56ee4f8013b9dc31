// Stand-in for the channel chat plugin's toast helper (com.dordavel.channel.plugin.android.util.UIUtils), which the tree lacks.
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.widget.Toast;

public final class UIUtils {
    private UIUtils() {}

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
