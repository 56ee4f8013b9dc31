/*
 * Adds no fields of its own, and makeBody leaves the response text unread.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess

/** The user's reward inquiries; no screen of the SDK reads them yet, so the body is not parsed. */
class ResContactRewardList : EnvelopeSuccess() {
    override fun makeBody(responseValue: String) {
    }
}
