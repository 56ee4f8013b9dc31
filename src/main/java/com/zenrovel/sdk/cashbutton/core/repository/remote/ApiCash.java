/*
 * Cash endpoints. Each static method builds a BEARER Envelope with version "1.0.0", no extra
 * headers, and a body holding appID from CashButtonConfig and userID from AppConstants, both read
 * at call time. It then enqueues the Envelope with its response class. /cash/button is called with
 * both GET and POST, and each is parsed as ResCoinBalance. postUse adds the amount and its details
 * next to the same two fields.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashBalance;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashHistory;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashUse;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCoinBalance;
import com.zenrovel.sdk.cashbutton.core.network.Envelope;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ApiCash {
    public static final ApiCash INSTANCE = new ApiCash();

    /**
     * Sends the same appID and userID pair as the other cash calls and parses the answer as
     * ResCashBalance.
     */
    public static final void getBalance(IEnvelopeCallback<? super ResCashBalance> callback) {
        new Envelope(Envelope.MethodType.GET, "/cash/balance", "1.0.0", Envelope.AuthorizationType.BEARER, null, MapsKt.hashMapOf(
                new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair("userID", AppConstants.Account.INSTANCE.getUserID()))).enqueue(ResCashBalance.class, callback);
    }

    /**
     * Same path, body and response type as postButton; only the HTTP method differs.
     */
    public static final void getButton(IEnvelopeCallback<? super ResCoinBalance> callback) {
        new Envelope(Envelope.MethodType.GET, "/cash/button", "1.0.0", Envelope.AuthorizationType.BEARER, null, MapsKt.hashMapOf(
                new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair("userID", AppConstants.Account.INSTANCE.getUserID()))).enqueue(ResCoinBalance.class, callback);
    }

    /**
     * Sends only appID and userID; no other arguments are passed.
     */
    public static final void getHistory(IEnvelopeCallback<? super ResCashHistory> callback) {
        new Envelope(Envelope.MethodType.GET, "/cash/history", "1.0.0", Envelope.AuthorizationType.BEARER, null, MapsKt.hashMapOf(
                new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair("userID", AppConstants.Account.INSTANCE.getUserID()))).enqueue(ResCashHistory.class, callback);
    }

    /**
     * The POST counterpart of getButton, sharing its path, body and ResCoinBalance response type.
     */
    public static final void postButton(IEnvelopeCallback<? super ResCoinBalance> callback) {
        new Envelope(Envelope.MethodType.POST, "/cash/button", "1.0.0", Envelope.AuthorizationType.BEARER, null, MapsKt.hashMapOf(
                new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair("userID", AppConstants.Account.INSTANCE.getUserID()))).enqueue(ResCoinBalance.class, callback);
    }

    /**
     * cash and subType are boxed to Integer in the Object-valued body map, next to the String
     * desc, which is sent under the key "description".
     */
    public static final void postUse(
            int cash,
            int subType,
            String desc,
            IEnvelopeCallback<? super ResCashUse> callback) {
        new Envelope(Envelope.MethodType.POST, "/cash/use", "1.0.0", Envelope.AuthorizationType.BEARER, null, MapsKt.hashMapOf(
                new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair("cash", cash),
                new Pair("subType", subType),
                new Pair("description", desc))).enqueue(ResCashUse.class, callback);
    }
}
