/*
 * Fetches event information with one bearer-authorized GET to "/client/event" at version "1.0.0".
 * It sends the app ID and the user ID from AppConstants.Account and hands the parsed ResEvent to
 * the callback passed in.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.client.ResEvent;
import com.zenrovel.sdk.cashbutton.core.network.Envelope;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback;

import java.util.HashMap;

import kotlin.Pair;

import lib.collections.MapUtils;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * [GET]
     * 이벤트 정보 내려받기
     */
    public static final void getEvent(IEnvelopeCallback<? super ResEvent> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String api = "/client/event";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // The user ID here comes from AppConstants.Account rather than PrefRepository.Account as
        // in ApiCashBox; if those two ever hold different values, the two classes' requests name
        // different users.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", AppConstants.Account.INSTANCE.getUserID())
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResEvent.class, callback);
    }
}
