/*
 * Handles closing the popup ad. It stores the current time under a SharedPreferences key, reports
 * the choice to the activity's resultReceiver, and then dismisses the activity. When both hide
 * flags are on, the key is per ad unit and campaign; otherwise it is per ad unit only.
 */
package io.adrop.ads

import android.content.Context
import android.os.Bundle

import io.adrop.ads.popupAd.AdropPopupAdActivity

class PopupDismissHandler(private val activity: AdropPopupAdActivity) : () -> Unit {
    override fun invoke() {
        val opts2 = activity.currentOptions()
        // Both flags must be true. A null options object or a null useHideForToday fails the
        // comparison with true, and control falls to the unit-wide branch.
        if (opts2?.useHideForToday?.and(opts2.useHideThisAdForToday) == true) {
            val opts = activity.currentOptions()
            if (opts?.useHideForToday?.and(opts.useHideThisAdForToday) == true) {
                val sel = activity.currentPosition()
                // A negative position means no creative is selected, so this branch then stores
                // and sends nothing.
                if (sel >= 0) {
                    // Modulo wraps the position into range: position 5 with 3 creatives picks
                    // index 2. The list must be non-empty here, because a size of zero makes the
                    // modulo throw.
                    val campaignId = activity.creatives.let { it[sel % it.size] }.cpId
                    val prefs = activity.getSharedPreferences("io.adrop.ads", Context.MODE_PRIVATE)
                    // Unit and campaign are joined by an underscore, e.g. unit "u1" and campaign
                    // "c9" give "u1_c9".
                    val key = activity.adUnitId + "_" + campaignId
                    val now = System.currentTimeMillis()
                    prefs.edit()
                        .putLong(("adrop_popup_ad_never_show_campaign_again_today" + key), now)
                        .commit()
                    val b = Bundle().apply {
                        // 4006 is sent for the per-campaign case together with the campaign id,
                        // and 4005 for the per-unit case below.
                        putInt("Adrop_popup_Ad_Action", 4006)
                        putString("popup_ad_campaign_id", campaignId)
                        putString("popup_ad_tx_id", activity.creatives.let { it[sel % it.size] }
                            .id)
                    }
                    val rr = activity.resultReceiver
                    // Result code 1004 is shared with PopupImpressionAction. A null receiver skips
                    // the report.
                    rr?.send(1004, b)
                }
            }
        } else if (activity.adUnitId.length > 0) {
            val prefs = activity.getSharedPreferences("io.adrop.ads", Context.MODE_PRIVATE)
            val unit = activity.adUnitId
            val now = System.currentTimeMillis()
            // The unit-level key is the prefix followed directly by the unit id, with no
            // separator.
            prefs.edit()
                .putLong(("adrop_popup_ad_never_show_again_today" + unit), now)
                .commit()
            // The time is stored even when no creative is selected; only the report depends on the
            // position.
            val sel = activity.currentPosition()
            if (sel >= 0) {
                val b = Bundle().apply {
                    putInt("Adrop_popup_Ad_Action", 4005)
                    putString("popup_ad_tx_id", activity.creatives.let { it[sel % it.size] }.id)
                }
                val rr = activity.resultReceiver
                rr?.send(1004, b)
            }
        }
        // Dismissal follows any write and report, and it also happens when neither branch ran.
        activity.dismiss()
    }
}
