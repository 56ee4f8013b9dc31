/*
 * Formats a bottom sheet slide log line whose alpha is offset plus one, so -1 logs 0 and 0 logs 1.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class OnSlideLog(private val slideOffset: Float): () -> String {
    override fun invoke(): String {
        return "CashButtonLayout -> BehaviorBottomSheet -> bottomSheet -> onSlide -> { slideOffset:$slideOffset, alpha:${slideOffset + 1} }"
    }
}
