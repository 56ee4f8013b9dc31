/*
 * Gives each journey state its integer code. from matches on value, so 3 yields
 * COMPLETED_NOT_REWARDED and 0 yields NONE.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

/**
 * Where the user stands with an offerwall campaign, as the server's "journeyState" code.
 */
enum class OfferwallJourneyType(val value: Int) {
    NONE(0),
    PARTICIPATE(1),
    COMPLETED_REWARDED(2),
    COMPLETED_NOT_REWARDED(3),
    COMPLETED_FAILED(4);

    companion object {
        /** An unknown code counts as no journey. */
        fun from(value: Int): OfferwallJourneyType = values().firstOrNull { it.value == value } ?: NONE
    }
}
