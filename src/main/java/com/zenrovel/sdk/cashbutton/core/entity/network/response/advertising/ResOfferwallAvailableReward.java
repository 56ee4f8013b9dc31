/*
 * Success response holding one integer, the total available reward, which makeBody fills in from
 * the response body text.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising;

import com.zenrovel.sdk.cashbutton.core.extension.JSONExtensionKt;
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess;

import org.json.JSONObject;

public final class ResOfferwallAvailableReward extends EnvelopeSuccess {
    public int totalAvailableReward;

    public final int getTotalAvailableReward() {
        return this.totalAvailableReward;
    }

    @Override // com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
    public void makeBody(String body) throws Exception {
        // A malformed body throws from the JSONObject constructor and escapes makeBody; 0 is
        // passed as the fallback for the key.
        this.totalAvailableReward = JSONExtensionKt.toIntValue(new JSONObject(body), "totalAvailableReward", 0);
    }
}
