/*
 * Sends the two cash-box requests: a lookup of the registered user and a use of the cash box. Each
 * method builds an Envelope from an HTTP method, a path, API version "1.0.0", bearer authorization
 * and a query map, then enqueues it with the response class and the caller's callback. Both calls
 * read the app ID from CashButtonConfig and the user ID from PrefRepository.Account when they are
 * called, so those must be set first. Results come back only through the callback, and nothing is
 * returned or stored here.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUse;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUser;
import com.zenrovel.sdk.cashbutton.core.network.Envelope;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback;
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository;

import java.util.HashMap;

import kotlin.Pair;

import lib.collections.MapUtils;

public final class ApiCashBox {
    /**
     * Singleton handle for the class; every method is static, so callers can reach them through
     * the class or through this instance.
     */
    public static final ApiCashBox INSTANCE = new ApiCashBox();

    /**
     * [GET]
     * 캐시박스 등록 user 조회
     */
    public static final void getCashBoxUser(IEnvelopeCallback<? super ResCashBoxUser> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String api = "/cashbox/user";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // The app ID and user ID are read fresh on every call, so a change of account shows up in
        // the next request.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", PrefRepository.Account.INSTANCE.getUserID())
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResCashBoxUser.class, callback);
    }

    /**
     * [POST]
     * 캐시박스 사용
     */
    public static final void postCashBoxUse(IEnvelopeCallback<? super ResCashBoxUse> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.POST;
        String api = "/cashbox/use";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", PrefRepository.Account.INSTANCE.getUserID())
        };
        HashMap query = MapUtils.hashMapOf(params);
        // The POST puts appID and userID in the same query map, with null in the argument before
        // it, just like the GET above; only the method, path and response class differ.
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResCashBoxUse.class, callback);
    }
}
