/*
 * Success response with no payload: makeBody ignores the body text, so nothing is parsed or
 * stored.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response;

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess;

public final class ResVoid extends EnvelopeSuccess {
    @Override // com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
    public void makeBody(String body) {
    }
}
