/*
 * Supplies the fixed log message that the forbidden login failure branch in LoginFlowCallback
 * logs.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object LoginForbiddenLog:() -> String {
    override fun invoke(): String {
        return "requestLoginFlow -> onFailure -> FORBIDDEN -> return"
    }
}
