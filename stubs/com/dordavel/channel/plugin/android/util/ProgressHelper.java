// Stand-in for the channel chat plugin's progress dialog (com.dordavel.channel.plugin.android.util.ProgressHelper), which the tree lacks.
package com.dordavel.channel.plugin.android.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public final class ProgressHelper {
    private ProgressHelper() {}

    @SuppressWarnings("deprecation")
    public static Dialog show(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
