// Stand-in for Vungle's native ad presenter (com.vungle.ads.internal.presenter.NativeAdPresenter):
// no Vungle ad is shown in this build, so no presenter is made. The app's merged dialog listener
// (app/web/DialogClickListener, kinds other than 0) hands it its dialog's button presses.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public final class NativeAdPresenter {
    private NativeAdPresenter() {
    }

    /** A button of the presenter's dialog was pressed: the dialog closes. */
    public static void a(NativeAdPresenter presenter, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
