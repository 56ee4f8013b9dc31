/*
 * Runs after a bacon full-size image loads: it treats a white bitmap drawable as a missing image
 * and dismisses, and otherwise shows the hidden dialog through callSuperShowAgain and records the
 * title and site URL in BaconDB.
 */
package com.fennera.sdk;

import android.graphics.drawable.BitmapDrawable;

import com.fennera.db.BaconDB;

public class InstallIconRunnable implements Runnable {
    public final InstallIconCallback parent;

    public InstallIconRunnable(InstallIconCallback callback) {
        this.parent = callback;
    }

    @Override
    public void run() {
        if (parent.imageView.getDrawable() != null) {
            // a fully white image counts as missing
            int palette = CommonUtils.setPalette(((BitmapDrawable) parent.imageView.getDrawable()).getBitmap());
            if (palette == 16777215) {
                if (parent.dialog.adCallback != null) {
                    parent.dialog.adCallback.onLoadedAdInfo(false, "No Image");
                }
                parent.dialog.dismiss();

                return;
            }
        }

        InterstitialDialog.callSuperShowAgain(parent.dialog);

        // The install record is written only after the dialog is shown. The white-image early
        // return skips it.
        BaconDB baconDB = new BaconDB(parent.dialog.context);
        baconDB.insertInstallIcon(parent.title, parent.siteUrl);
    }
}
