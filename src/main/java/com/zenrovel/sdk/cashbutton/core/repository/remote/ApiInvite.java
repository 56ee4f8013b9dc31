/*
 * Reads invite information and joins an invite. getInvite uses BASIC authorization and sends only
 * the app ID, so no user is attached. postInviteUser uses BEARER authorization and sends the app
 * ID, the user ID from AppConstants.Account and the invite code. Both use version "1.0.0" and
 * deliver their result only through the callback.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.invite.ResInvite;
import com.zenrovel.sdk.cashbutton.core.network.Envelope;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback;

import java.util.HashMap;

import kotlin.Pair;

import lib.collections.MapUtils;

public final class ApiInvite {
    public static final ApiInvite INSTANCE = new ApiInvite();

    /**
     * [GET]
     * 친구초대 조회
     */
    public static final void getInvite(IEnvelopeCallback<? super ResInvite> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String api = "/invite";
        String version = "1.0.0";
        // BASIC here, unlike postInviteUser and the other request classes that send a user ID;
        // this lookup therefore works without a signed-in user's bearer token.
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BASIC;
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease())
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResInvite.class, callback);
    }

    /**
     * [POST]
     * 친구초대 참여하기
     */
    public static final void postInviteUser(String inviteCode,
                                     com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback<? super ResVoid> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.POST;
        String api = "/invite/user";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // The invite code is uppercased before sending, so "ab12cd" goes out as "AB12CD" and codes
        // typed in either case arrive the same. toUpperCase() uses the default locale, and a null
        // inviteCode throws NullPointerException before any request is built.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair<>("inviteCode", inviteCode.toUpperCase())
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResVoid.class, callback);
    }
}
