/*
 * Callback handed the ready CashButtonLayout through its single onSuccess method.
 */
package com.zenrovel.sdk.cashbutton;

import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout;

public interface ICashButtonCallback {
    void onSuccess(CashButtonLayout layout);
}
