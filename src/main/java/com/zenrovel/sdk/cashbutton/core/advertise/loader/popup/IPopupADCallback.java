/*
 * Popup ad loader result: onLoadSuccess with the ad view, else onLoadFailed.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.loader.popup;

import android.view.View;

public interface IPopupADCallback {
    void onLoadSuccess(View adView);

    void onLoadFailed();
}
