/*
 * Supplies the fixed log line for the bottom sheet reaching its expanded state.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object OnStateExpandedLog: () -> String {
    override fun invoke(): String {
        return "CashButtonLayout -> BehaviorBottomSheet -> bottomSheet -> STATE_EXPANDED"
    }
}
