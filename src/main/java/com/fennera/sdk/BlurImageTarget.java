/*
 * Receives the unblurred image asked for by BlurImageCallback and, for bacon ads, is the step that
 * brings back the dialog that showAdData hid with callSuperHideAgain. If the view already holds a
 * bitmap drawable whose palette value is white, the ad is reported as having no image and the
 * dialog is dismissed instead of shown. Any exception on this path is handled the same way. A
 * failed load also reports no image, records the title and site URL in BaconDB for bacon ads, and
 * dismisses.
 */
package com.fennera.sdk;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import core.image.ImageTarget;

import com.imaging.ImageLoader;
import com.fennera.db.BaconDB;

public class BlurImageTarget implements ImageTarget {
    public final BlurImageCallback parent;

    public BlurImageTarget(BlurImageCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onLoaded(Bitmap bitmap, ImageLoader.LoadedFrom loadedFrom) {
        try {
            // Non-bacon dialogs were already shown by showAdData before loading began, so for them
            // only the bitmap is set.
            if (parent.bacon) {
                // The cast below assumes a BitmapDrawable. Any other drawable type throws into the
                // catch, which reports no image and dismisses.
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
                // Calls Dialog.show directly; the dialog's own overridden show() would instead
                // reload and render ad data.
                InterstitialDialog.callSuperShow(parent.dialog);
            }

            parent.imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            if (parent.dialog.adCallback != null) {
                parent.dialog.adCallback.onLoadedAdInfo(false, "No Image");
            }
            parent.dialog.dismiss();
        }
    }

    @Override
    public void onFailed(Exception e, Drawable placeHolderDrawable) {
        if (parent.dialog.adCallback != null) {
            parent.dialog.adCallback.onLoadedAdInfo(false, "No Image");
        }

        if (parent.bacon) {
            BaconDB baconDB = new BaconDB(parent.dialog.context);
            baconDB.insertInstallIcon(parent.title, parent.siteUrl);
        }
        parent.dialog.dismiss();
    }

    @Override
    public void onPrepare(Drawable errorDrawable) {

    }
}
