/*
 * Account endpoints of the reward server. Each static method builds one Envelope with a fixed
 * path, version "1.0.0", no extra headers and a body map, then enqueues it with its response class
 * and the caller's callback. The two login calls use BASIC auth built from the app ID and secret.
 * Every other call uses BEARER and so sends whatever access token AppConstants holds at call time.
 * Body values such as appID, userID and the Android ID are read when the method runs, not cached.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType;
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUser;
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUserLink;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResTokenVerify;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLink;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLogin;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserMe;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserRecovery;
import com.zenrovel.sdk.cashbutton.core.network.Envelope;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback;
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ApiAccount {
    public static final ApiAccount INSTANCE = new ApiAccount();

    /**
     * Sends only appID as body args, even though this is a GET; how those args are encoded is left
     * to EnvelopeTask.
     */
    public static final void getToken(IEnvelopeCallback<? super ResTokenVerify> callback) {
        new Envelope(Envelope.MethodType.GET, "/user/token", "1.0.0", Envelope.AuthorizationType.BEARER, null, MapsKt.hashMapOf(new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()))).enqueue(ResTokenVerify.class, callback);
    }

    /**
     * Both header and body maps are null, so only the default headers, bearer token included, go
     * with the request.
     */
    public static final void getMe(IEnvelopeCallback<? super ResUserMe> callback) {
        new Envelope(Envelope.MethodType.GET, "/user/me", "1.0.0", Envelope.AuthorizationType.BEARER, null, null).enqueue(ResUserMe.class, callback);
    }

    /**
     * Sends appID and the given nickname, and reads the result as ResVoid.
     */
    public static final void getNickname(String nickname, IEnvelopeCallback<? super ResVoid> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String accountNickname = "/user/nickname";
        String version = "1.0.0";
        Envelope.AuthorizationType authType = Envelope.AuthorizationType.BEARER;
        new Envelope(methodType, accountNickname, version, authType, null, MapsKt.hashMapOf(
                new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair("nickname", nickname))).enqueue(ResVoid.class, callback);
    }

    /**
     * The body combines three sources, all read at call time: appID from config, userID from
     * AppConstants and the terms type from PrefRepository.
     */
    public static final void postAgreement(IEnvelopeCallback<? super ResVoid> callback) {
        new Envelope(Envelope.MethodType.POST, "/user/userTerms", "1.0.0", Envelope.AuthorizationType.BEARER, null, MapsKt.hashMapOf(
                new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair("type", PrefRepository.Account.INSTANCE.getTermsType()))).enqueue(ResVoid.class, callback);
    }

    /**
     * Guest login identifies the device by its Android ID, sent as appInstanceID. It uses BASIC
     * auth, so it needs no access token.
     */
    public static final void putLoginByGuest(IEnvelopeCallback<? super ResUserLogin> callback) {
        new Envelope(Envelope.MethodType.PUT, "/user/login", "1.0.0", Envelope.AuthorizationType.BASIC, null, MapsKt.hashMapOf(
                new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair("provider", UserProviderType.GUEST.getValue()),
                new Pair("appInstanceID", AppConstants.Device.INSTANCE.getAndroidID()))).enqueue(ResUserLogin.class, callback);
    }

    /**
     * Same PUT /user/login as guest login, but with the RECOVERY provider and a recovery code in
     * place of the device ID.
     */
    public static final void putLoginByRecovery(String recoveryCode, IEnvelopeCallback<? super ResUserLogin> callback) {
        new Envelope(Envelope.MethodType.PUT, "/user/login", "1.0.0", Envelope.AuthorizationType.BASIC, null, MapsKt.hashMapOf(
                new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair("provider", UserProviderType.RECOVERY.getValue()),
                new Pair("recoveryCode", recoveryCode))).enqueue(ResUserLogin.class, callback);
    }

    /**
     * Sends no body; the bearer token in the headers is the only input.
     */
    public static final void putLogout(IEnvelopeCallback<? super ResVoid> callback) {
        new Envelope(Envelope.MethodType.PUT, "/user/logout", "1.0.0", Envelope.AuthorizationType.BEARER, null, null).enqueue(ResVoid.class, callback);
    }

    /**
     * The body map comes wholly from request.getBodyArgs(), so request must not be null.
     */
    public static final void putMe(ReqUser request, IEnvelopeCallback<? super ResVoid> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.PUT;
        String accountMe = "/user/me";
        String version = "1.0.0";
        Envelope.AuthorizationType authType = Envelope.AuthorizationType.BEARER;
        new Envelope(methodType, accountMe, version, authType, null, request.getBodyArgs()).enqueue(ResVoid.class, callback);
    }

    /**
     * As in putMe, the body is whatever ReqUserLink.getBodyArgs() returns. The response is read as
     * ResUserLink.
     */
    public static final void postLink(ReqUserLink request, IEnvelopeCallback<? super ResUserLink> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.POST;
        String accountLink = "/user/link";
        String version = "1.0.0";
        Envelope.AuthorizationType authType = Envelope.AuthorizationType.BEARER;
        new Envelope(methodType, accountLink, version, authType, null, request.getBodyArgs()).enqueue(ResUserLink.class, callback);
    }

    /**
     * Sends appID, userID and the Android ID (as deviceID) to /user/withdraw.
     */
    public static final void putWithDraw(IEnvelopeCallback<? super ResVoid> callback) {
        new Envelope(Envelope.MethodType.PUT, "/user/withdraw", "1.0.0", Envelope.AuthorizationType.BEARER, null, MapsKt.hashMapOf(
                new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair("userID", AppConstants.Account.INSTANCE.getUserID()),
                new Pair("deviceID", AppConstants.Device.INSTANCE.getAndroidID()))).enqueue(ResVoid.class, callback);
    }

    /**
     * Sends appID and the phone number under BEARER auth, unlike the BASIC login calls.
     */
    public static final void postRecovery(String phone, IEnvelopeCallback<? super ResUserRecovery> callback) {
        new Envelope(Envelope.MethodType.POST, "/user/recovery", "1.0.0", Envelope.AuthorizationType.BEARER, null, MapsKt.hashMapOf(
                new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair("phone", phone))).enqueue(ResUserRecovery.class, callback);
    }
}
