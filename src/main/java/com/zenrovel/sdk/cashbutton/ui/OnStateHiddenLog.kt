/*
 * Supplies the fixed log line for the bottom sheet reaching its hidden state.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object OnStateHiddenLog: () -> String {
    override fun invoke(): String {
        return "CashButtonLayout -> BehaviorBottomSheet -> bottomSheet -> STATE_HIDDEN"
    }
}
