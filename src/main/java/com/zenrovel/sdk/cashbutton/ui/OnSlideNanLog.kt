/*
 * Formats the slide log line for a NaN offset, reporting it as replaced by 0, with alpha fixed at
 * 1.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class OnSlideNanLog(private val slideOffset: Float): () -> String {
    override fun invoke(): String {
        return "CashButtonLayout -> BehaviorBottomSheet -> bottomSheet -> onSlide -> { slideOffset:isNaN($slideOffset -> 0), alpha:1f }"
    }
}
