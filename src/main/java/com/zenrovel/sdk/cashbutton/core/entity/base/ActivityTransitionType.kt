/*
 * The only value, NONE, passes zero for both and so turns off both animations.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * The enter and exit animations a screen passes to overridePendingTransition; 0 means none.
 */
enum class ActivityTransitionType(val value: Pair<Int, Int>) {
    NONE(Pair(0, 0))
}
