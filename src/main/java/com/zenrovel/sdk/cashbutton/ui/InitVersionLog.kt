/*
 * Supplies a fixed SDK version log line as a shared lambda object with no state.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object InitVersionLog: () -> String {
    override fun invoke(): String {
        return "CashButton#SDK { versionName:1.2.2, versionCode: 23 }"
    }
}
