/*
 * Produces, on each call, message text embedding the given exception's string form.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class BindNicknameErrorMessage(private val e: java.lang.Exception) : () -> String {
    override fun invoke() = "CashButtonLayout -> bindNickname -> { Exception: $e }"
}
