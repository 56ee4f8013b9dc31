// Stand-in for the BuzzAd SDK's analytics entry (com.zenvitec.buzzad.benefit.BenefitBI), which the
// tree does not hold: its BI server can't be had, so events are logged locally and nothing is sent.
package com.zenvitec.buzzad.benefit

import com.zenvitec.lib.BuzzLog

object BenefitBI {
    @JvmStatic
    @JvmOverloads
    fun trackEvent(unitId: String, type: String, name: String, extras: Map<String, Any>? = null) {
        BuzzLog.d("BenefitBI", "$unitId $type/$name ${extras ?: ""}")
    }
}
