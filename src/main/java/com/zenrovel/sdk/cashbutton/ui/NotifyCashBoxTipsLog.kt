/*
 * Formats four tip-visibility flags into one multi-line log message. Because it is a () -> String,
 * it can be passed wherever such a function is taken, and the text is built only when invoked.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class NotifyCashBoxTipsLog(
    private val tipCashBoxVisible: Boolean,
    private val tipCashBoxShow: Boolean,
    private val tipNotify: Boolean,
    private val useCashBox: Boolean
) : () -> String {
    /**
     * trimIndent strips the shared leading whitespace after the flag values are filled into the
     * raw string.
     */
    override fun invoke() =
        """CashButtonLayout -> showNotifyCashBoxTips -> {
                    "avt_cp_base_ly_bubble_cash_box_notify_tips": ${tipCashBoxVisible},
                    "PrefRepository.Tips.showCashBoxTips: $tipCashBoxShow,
                    "avt_cp_base_ly_bubble_notify_tips.isVisible": $tipNotify,
                    "AppConstants.Setting.CashBox.useCashBox": ${useCashBox}
                }
            """.trimIndent()
}
