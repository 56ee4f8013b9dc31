/*
 * Reports a linear ad outcome: oSuccess with its view, or onFailure.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.linear;

import android.view.View;

public interface ILinearADCoordinatorCallback {
    void oSuccess(View view);

    void onFailure();
}
