/*
 * Linear ad loader result: onLoadSuccess with the ad view, else onLoadFailed.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.loader.linear;

import android.view.View;

public interface ILinearADCallback {
    void onLoadSuccess(View adView);

    void onLoadFailed();
}
