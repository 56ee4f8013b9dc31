/*
 * Receives a request's outcome: a failure, or the parsed response.
 */
package com.zenrovel.sdk.cashbutton.core.network;

import org.json.JSONException;

public interface IEnvelopeCallback<T extends EnvelopeSuccess> {
    void onFailure(EnvelopeFailure failure);

    void onSuccess(T response) throws JSONException;
}
