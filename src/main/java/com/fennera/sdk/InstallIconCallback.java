/*
 * Completion callback for the full-size image request of a bacon ad in showAdData, made while the
 * dialog is hidden. On success it posts InstallIconRunnable to a new Handler, so the white-image
 * check and the show happen on a later turn of the calling thread's looper. On error it reports no
 * image, dismisses, and for bacon ads records the title and site URL in BaconDB.
 */
package com.fennera.sdk;

import android.os.Handler;
import android.widget.ImageView;

import core.image.ImageCallback;

import com.fennera.db.BaconDB;

public class InstallIconCallback implements ImageCallback {
    public final InterstitialDialog dialog;
    public final ImageView imageView;
    public final String title;
    public final String siteUrl;
    public final boolean bacon;

    public InstallIconCallback(InterstitialDialog dialog, ImageView imageView, String siteTitle, String siteUrl, boolean bacon) {
        this.dialog = dialog;
        this.imageView = imageView;
        this.title = siteTitle;
        this.siteUrl = siteUrl;
        this.bacon = bacon;
    }

    @Override
    public void onSuccess() {
        try {
            InstallIconRunnable mRunnable = new InstallIconRunnable(this);
            // new Handler() binds to the current thread's Looper and throws on a thread that has
            // none. The catch then reports no image and dismisses the dialog.
            Handler mHandler = new Handler();
            mHandler.post(mRunnable);
        } catch (Exception e) {
            e.printStackTrace();
            if (dialog.adCallback != null) {
                dialog.adCallback.onLoadedAdInfo(false, "No Image");
            }
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (dialog.adCallback != null) {
            dialog.adCallback.onLoadedAdInfo(false, "No Image");
        }
        dialog.dismiss();

        if (bacon) {
            BaconDB baconDB = new BaconDB(dialog.context);
            baconDB.insertInstallIcon(title, siteUrl);
        }
    }
}
