/*
 * A one-method callback that carries the back-press decision from the floating button to the host.
 */
package com.zenrovel.sdk.cashbutton;

/**
 * Told by CashButtonLayout.onBackPressed whether the host may go on with the back press (true) or
 * the floating button used it (false).
 */
public interface ICashButtonBackPressedListener {
    void onBackPressed(boolean isBackAllowed);
}
