/*
 * Supplies constant message text saying both popup dialogs were dismissed on destroy.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object ActivityDestroyedMessage : () -> String {
    override fun invoke() = "ActivityEventCallbacks -> onDestroyed { cashBoxGuidePopupDialog:dismiss, notificationSettingPopupDialog: dismiss }"
}
