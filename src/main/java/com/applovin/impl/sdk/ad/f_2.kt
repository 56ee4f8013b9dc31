package com.applovin.impl.sdk.ad

import com.syrorel.shakeit.core.consent.ConsentCallback

/**
 * The app's consent callbacks that the optimizer merged here, chosen by [kind]. Kind 14: the
 * mission screen's consent gathering, which only refreshes the stored consent (the consent
 * manager keeps it) before the mission banner asks for it; the status needs nothing more.
 */
class f_2(val kind: Int) : ConsentCallback {
    override fun onResult(consentStatus: String?) {
        when (kind) {
            14 -> Unit
        }
    }
}
