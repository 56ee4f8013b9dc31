/*
 * Builds MessageDialog instances through one wrapper, event, which turns a plain block into a
 * button handler. The Int overloads resolve a string resource and delegate to the CharSequence
 * forms, so every dialog ends in the same two builders. Only requestSuggestion calls show itself.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import android.content.DialogInterface
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog

/**
 * The SDK's message dialogs: [confirm] has one button that closes it, [determine] a positive and a
 * negative one, each closing it before its block runs. Each returns the dialog unshown, so a caller
 * can add a subject before show().
 */
internal object MessageDialogHelper {

    /**
     * Dismissing first means the dialog is already closed when block runs, even if block opens
     * another dialog or throws.
     */
    private fun event(block: () -> Unit) = object : MessageDialog.IDialogEvent {
        override fun onCallback(dialog: DialogInterface) {
            dialog.dismiss()
            block()
        }
    }

    /**
     * The confirm button closes the dialog and then runs onConfirmed, which does nothing by
     * default.
     */
    fun confirm(context: Activity, message: CharSequence, onConfirmed: () -> Unit = {}): MessageDialog =
        MessageDialog.create(context)
            .message(message)
            .positive(textID = R.string.zenrovel_string_button_confirm, event = event(onConfirmed))

    fun confirm(context: Activity, message: Int, onConfirmed: () -> Unit = {}): MessageDialog =
        confirm(context, context.getString(message), onConfirmed)

    /**
     * The button texts default to the confirm and cancel strings. With every default left in
     * place, either button just closes the dialog.
     */
    fun determine(
        activity: Activity,
        message: CharSequence,
        positive: Int = R.string.zenrovel_string_button_confirm,
        negative: Int = R.string.zenrovel_string_button_cancel,
        positiveBlock: () -> Unit = {},
        negativeBlock: () -> Unit = {}
    ): MessageDialog = MessageDialog.create(activity)
        .message(message)
        .positive(textID = positive, event = event(positiveBlock))
        .negative(textID = negative, event = event(negativeBlock))

    fun determine(
        activity: Activity,
        message: Int,
        positive: Int = R.string.zenrovel_string_button_confirm,
        negative: Int = R.string.zenrovel_string_button_cancel,
        positiveBlock: () -> Unit = {},
        negativeBlock: () -> Unit = {}
    ): MessageDialog = determine(activity, activity.getString(message), positive, negative, positiveBlock, negativeBlock)

    /** A determine dialog by position: the message and what its positive button does. */
    fun determine(activity: Activity, message: Int, positiveBlock: () -> Unit): MessageDialog =
        determine(activity, activity.getString(message), positiveBlock = positiveBlock)

    /** Chat support could not start: tells the user to try again later. */
    fun requestSuggestion(activity: Activity) {
        // Shows at once, with a confirm button that only closes the dialog.
        confirm(activity, R.string.zenrovel_string_message_suggestion_unavailable).show()
    }
}
