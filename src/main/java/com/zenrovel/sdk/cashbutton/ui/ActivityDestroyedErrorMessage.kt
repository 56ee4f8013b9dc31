/*
 * Builds message text that embeds the given exception's string form.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class ActivityDestroyedErrorMessage(private val error: Exception) : () -> String {
    override fun invoke() = "ActivityEventCallbacks -> onDestroyed -> Exception { $error }"
}
