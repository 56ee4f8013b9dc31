/*
 * Requests and confirms phone verification codes. postVerification sends the purpose's value and
 * the phone number and parses into ResVerificationCode. putVerification sends verificationID and
 * code to the same "/phone/verification" path with PUT and parses into ResVerify. Both use bearer
 * authorization, version "1.0.0" and the app ID, and neither sends a user ID.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.entity.base.VerificationPurposeType;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerify;
import com.zenrovel.sdk.cashbutton.core.network.Envelope;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback;

import java.util.HashMap;

import kotlin.Pair;

import lib.collections.MapUtils;

public final class ApiVerification {
    public static final ApiVerification INSTANCE = new ApiVerification();

    /**
     * [POST]
     * 인증 코드 요청
     */
    public static final void postVerification(VerificationPurposeType purpose,
                                       String phone,
                                       com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback<? super ResVerificationCode> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.POST;
        String api = "/phone/verification";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // The purpose goes out as purpose.getValue(), not as the enum constant's name, and a null
        // purpose throws NullPointerException before the request is built. The phone number is
        // sent exactly as given, with no formatting.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("purpose", purpose.getValue()),
                new Pair<>("phone", phone)
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResVerificationCode.class, callback);
    }

    /**
     * [PUT]
     * 인증 코드 확인
     */
    public static final void putVerification(String verificationID,
                                      String code,
                                      IEnvelopeCallback<? super ResVerify> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.PUT;
        String api = "/phone/verification";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BEARER;
        // verificationID and code are passed through unchanged; the two calls share one path, so
        // only the method and these parameters tell a confirmation from a code request.
        Pair[] params = new Pair[]{
                new Pair<>("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()),
                new Pair<>("verificationID", verificationID),
                new Pair<>("code", code)
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResVerify.class, callback);
    }
}
