/*
 * Reports a popup ad outcome: oSuccess with its view, or onFailure.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.popup;

import android.view.View;

public interface IPopupADCoordinatorCallback {
    void oSuccess(View view);

    void onFailure();
}
