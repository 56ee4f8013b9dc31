/*
 * Describes one HTTP request to the reward server and sends it. A caller builds an Envelope with
 * method, path, version, auth type and optional header and body args, then calls enqueue. enqueue
 * prefixes the base URL taken from a system property, builds the header map, and hands everything
 * to an EnvelopeTask together with the response class and callback. Headers are assembled only at
 * enqueue time, so the config values, device data and access token they contain are the ones
 * current at that moment. Nested enums supply the method, authorization and encoding choices.
 */
package com.zenrovel.sdk.cashbutton.core.network;

import android.os.Build;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.extension.CommonExtensionKt;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Envelope {
    /**
     * Failure codes all share the "envelope-failure:" prefix, followed by a cause such as io,
     * parsing or ssl-handshake.
     */
    public static final String FAILURE_BODY_EMPTY = "envelope-failure:body-empty";
    public static final String FAILURE_FORBIDDEN = "envelope-failure:forbidden";
    public static final String FAILURE_HOST_UNKNOWN = "envelope-failure:host-unknown";
    public static final String FAILURE_INSPECTION = "envelope-failure:inspection";
    public static final String FAILURE_IO = "envelope-failure:io";
    public static final String FAILURE_MALFORMED_URL = "envelope-failure:malformed-url";
    public static final String FAILURE_PARSING = "envelope-failure:parsing";
    public static final String FAILURE_SOCKET_TIMEOUT = "envelope-failure:socket-timeout";
    public static final String FAILURE_SSL_HANDSHAKE = "envelope-failure:ssl-handshake";
    public static final String FAILURE_UNAUTHENTICATED = "envelope-failure:unauthenticated";
    public static final String FAILURE_UNKNOWN = "envelope-failure:unknown";
    public static final Companion Companion = new Companion();
    public final MethodType requestMethod;
    public final String requestUrl;
    public final String acceptVersion;
    public final AuthorizationType authType;
    /**
     * Optional extra headers. When non-null they are merged last in makeHeaders, so they replace
     * any default with the same name, Authorization included.
     */
    public final HashMap<String, String> argsHeader;
    /**
     * Optional body arguments, passed to EnvelopeTask as given. Values are Objects so that ints
     * and strings can sit in one map.
     */
    public final HashMap<String, Object> argsBody;

    public Envelope(MethodType requestMethod, String requestUrl, String acceptVersion, AuthorizationType authType,
            HashMap<String, String> argsHeader, HashMap<String, Object> argsBody) {
        this.requestMethod = requestMethod;
        this.requestUrl = requestUrl;
        this.acceptVersion = acceptVersion;
        this.authType = authType;
        this.argsHeader = argsHeader;
        this.argsBody = argsBody;
    }

    // Default-argument bridge: bit 0x1 defaults the method to GET, bits 0x10 / 0x20 drop the header / body args.
    public Envelope(MethodType requestMethod, String requestUrl, String acceptVersion, AuthorizationType authType,
            HashMap argsHeader, HashMap argsBody, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? MethodType.GET : requestMethod, requestUrl, acceptVersion, authType,
                (defaultMask & 0x10) != 0 ? null : argsHeader,
                (defaultMask & 0x20) != 0 ? null : argsBody);
    }

    /**
     * Builds the full header map in three steps: fourteen fixed entries, then an Authorization
     * entry chosen by authType, then the caller's argsHeader on top. authType must not be null,
     * because a switch on a null enum throws NullPointerException.
     */
    private final HashMap<String, String> makeHeaders() {
        Pair[] pairs = new Pair[14];
        pairs[0] = new Pair<>("x-app-id", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease());
        pairs[1] = new Pair<>("x-device-os", "android");
        pairs[2] = new Pair<>("x-device-hashcode", AppConstants.Device.INSTANCE.getAndroidID());
        pairs[3] = new Pair<>("x-device-market",
                CashButtonConfig.INSTANCE.getAppMarketType$library_sdk_cashbutton_deployProductRelease().getValue());
        pairs[4] = new Pair<>("x-device-os-version", String.valueOf(Build.VERSION.SDK_INT));
        // Model and manufacturer are joined with a colon; for example, model "X1" and manufacturer
        // "Acme" give "X1:Acme".
        pairs[5] = new Pair<>("x-device-model", Build.MODEL + ":" + Build.MANUFACTURER);
        pairs[6] = new Pair<>("x-device-maintenance", "0");
        pairs[7] = new Pair<>("x-app-version-code", "23");
        pairs[8] = new Pair<>("x-app-version-name", "1.2.2");
        pairs[9] = new Pair<>("x-app-partner-package",
                CashButtonConfig.INSTANCE.getPartnerAppInfo$library_sdk_cashbutton_deployProductRelease().getAppPackageName());
        pairs[10] = new Pair<>("x-app-partner-version-code",
                CashButtonConfig.INSTANCE.getPartnerAppInfo$library_sdk_cashbutton_deployProductRelease().getAppVersionCode());
        pairs[11] = new Pair<>("x-app-partner-version-name",
                CashButtonConfig.INSTANCE.getPartnerAppInfo$library_sdk_cashbutton_deployProductRelease().getAppVersionName());
        // The per-request API version; every call in ApiAccount, ApiBanking and ApiCash passes
        // "1.0.0".
        pairs[12] = new Pair<>("accept-version", this.acceptVersion);
        pairs[13] = new Pair<>("Content-Type", "application/json");
        HashMap<String, String> map = MapsKt.hashMapOf(pairs);
        switch (authType) {
            case BASIC:
                // Basic auth joins appID and appSecret with a colon (for example "app" and
                // "secret" become "app:secret"), passes that through getToBase64, and prefixes
                // "Basic ".
                map.put("Authorization", String.format("Basic %s",
                        CommonExtensionKt.getToBase64(CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()
                                + ":" + CashButtonConfig.INSTANCE.getAppSecret$library_sdk_cashbutton_deployProductRelease())));
                break;
            case BEARER:
                // Bearer auth sends the stored access token after a lowercase "bearer " prefix.
                // The token is read at the moment the headers are built.
                map.put("Authorization", "bearer " + AppConstants.Account.INSTANCE.getAccessToken());
                break;
        }
        // Applied after the defaults, so caller headers win on duplicate keys. A null map skips
        // the merge.
        if (this.argsHeader != null) {
            for (Map.Entry<String, String> entry : this.argsHeader.entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    public final <T extends EnvelopeSuccess> void enqueue(Class<T> responseClass, IEnvelopeCallback<? super T> callback) {
        String url = getBaseServerUrl() + requestUrl;
        HashMap<String, String> headers = makeHeaders();
        new EnvelopeTask<>(requestMethod, url, headers, argsBody, responseClass).execute(callback);
    }

    public static final class Companion {
        public Companion() { }

    }

    /**
     * Read on every enqueue, so setting the cashbutton.server property redirects all later
     * requests. Without the property, the loopback default is used.
     */
    private final String getBaseServerUrl() {
        // The reward server; a setting points it elsewhere (the stand-in in stubs/ on this machine).
        return System.getProperty("cashbutton.server", "https://127.0.0.1");
    }

    public enum AuthorizationType {
        BASIC("basic"),
        BEARER("bearer");

        public final String value;

        AuthorizationType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public enum EncodeType {
        UTF8("UTF-8");

        public final String value;

        EncodeType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public enum FailureType {
        ERROR,
        UNAUTHENTICATED,
        FORBIDDEN,
        INSPECTION
    }

    public enum MethodType {
        GET("GET"),
        POST("POST"),
        PUT("PUT"),
        DELETE("DELETE");

        public final String value;

        MethodType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

}
