/*
 * Fetches app version information for an OS type with a BASIC-authorized GET to "/version" at
 * version "1.0.0". Unlike the other request classes, it sends neither an app ID nor a user ID,
 * only the OS type's value.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote;

import com.zenrovel.sdk.cashbutton.core.entity.base.AppOSType;
import com.zenrovel.sdk.cashbutton.core.entity.network.response.version.ResVersion;
import com.zenrovel.sdk.cashbutton.core.network.Envelope;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback;

import java.util.HashMap;

import kotlin.Pair;

import lib.collections.MapUtils;

public final class ApiVersion {
    public static final ApiVersion INSTANCE = new ApiVersion();

    /**
     * [GET]
     * 앱 버젼정보 내려받기
     */
    public static final void getVersion(AppOSType osType,
                                 IEnvelopeCallback<? super ResVersion> callback) {
        Envelope.MethodType methodType = Envelope.MethodType.GET;
        String api = "/version";
        String version = "1.0.0";
        Envelope.AuthorizationType auth = Envelope.AuthorizationType.BASIC;
        // osType.getValue() is the only query value, and a null osType throws NullPointerException
        // before the request is built.
        Pair[] params = new Pair[]{
                new Pair<>("osType", osType.getValue())
        };
        HashMap query = MapUtils.hashMapOf(params);
        new Envelope(methodType, api, version, auth, null, query)
                .enqueue(ResVersion.class, callback);
    }
}
