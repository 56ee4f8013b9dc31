/*
 * Groups nullable string settings for four surfaces, with each nested class holding one string per
 * slot named in its fields.
 */
package com.zenrovel.sdk.cashbutton.core.entity.settings

/**
 * No field has a default, so callers must pass every value. Any surface may be null, so readers
 * must check before use.
 */
data class ADPlacementSetting(
    val inApp: InApp?,
    val cashButton: CashButton?,
    val cashTicket: CashTicket?,
    val cashBox: CashBox?,
) {
    data class InApp(
        val linearSSP: String?,
        val linearNative: String?,
        val cpcReward: String?,
    )

    data class CashButton(
        val popupSSP: String?,
        val popupNative: String?,
    )

    /**
     * CashTicket and CashBox declare the same eight fields but remain separate types, so one
     * cannot be passed where the other is expected.
     */
    data class CashTicket(
        val popupSSP: String?,
        val popupNative: String?,
        val linearSSP: String?,
        val interstitialOpenVideo: String?,
        val interstitialOpenSSP: String?,
        val interstitialOpenNative: String?,
        val interstitialCloseSSP: String?,
        val interstitialCloseNative: String?,
    )
    data class CashBox(
        val popupSSP: String?,
        val popupNative: String?,
        val linearSSP: String?,
        val interstitialOpenVideo: String?,
        val interstitialOpenSSP: String?,
        val interstitialOpenNative: String?,
        val interstitialCloseSSP: String?,
        val interstitialCloseNative: String?,
    )
}
