/*
 * Carries a failed request's type, status, server code and message, and turns them into what the
 * user sees: a dialog or a toast with the server's message or a common fallback text.
 */
package com.zenrovel.sdk.cashbutton.core.network

import android.app.Activity
import android.content.Context
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.extension.showToast

/**
 * A request that did not succeed: how it failed, the HTTP (or body) status, and the server's error
 * code ([errorTitle], e.g. "err_invalid_token") and message.
 */
class EnvelopeFailure(
    val failureType: Envelope.FailureType,
    failureMessage: String? = "",
    val errorCode: Int,
    errorTitle: String?
) {
    /** The server's error code, "" when it sent none. */
    val serverCode: String = errorTitle ?: ""

    /** The server's message for the user, "" when it sent none. */
    val serverMessage: String = failureMessage ?: ""

    /**
     * A one-line summary of all four values for logs; empty server fields show as blanks.
     */
    val rawValue: String
        get() = "{ type: $failureType, status: $errorCode, code: $serverCode, message: $serverMessage }"

    /** What the user is told: the server's message, or the common error text when it sent none. */
    internal fun message(context: Context): String =
        serverMessage.ifEmpty { context.getString(R.string.zenrovel_string_message_error_common) }
}

/**
 * Tells the user of the failure in a dialog; [dismiss] runs when it closes.
 */
fun EnvelopeFailure.showDialog(activity: Activity, dismiss: () -> Unit = {}) {
    // The listener is set before show and runs on any close of the dialog, not only on
    // confirmation.
    MessageDialogHelper.confirm(activity, message(activity)).apply {
        setOnDismissListener { dismiss() }
    }.show()
}

/**
 * Named showFailureDialog for Java, where it takes the failure as its first argument; onConfirmed
 * becomes the dismiss action.
 */
@JvmName("showFailureDialog")
fun showDialog(failure: EnvelopeFailure, context: Activity, onConfirmed: () -> Unit = {}) =
    failure.showDialog(context, dismiss = onConfirmed)

/** Tells the user of the failure in a toast. */
fun EnvelopeFailure.showToast(context: Context) {
    context.showToast(message(context))
}
