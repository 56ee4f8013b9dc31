/*
 * Defers a login request: invoking it calls CashButtonLayout.requestLoginFlow with the activity
 * and callback captured at construction.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.app.Activity
import com.zenrovel.sdk.cashbutton.ICashButtonCallback

internal class InitLoginFlowAction(
    private val activity: Activity,
    private val callback: ICashButtonCallback,
): () -> Unit {
    override fun invoke() {
        CashButtonLayout.requestLoginFlow(activity, callback)
    }
}
