/*
 * Builds the request body for a user-account call as a key-value map. Each instance holds nine
 * optional profile and provider fields fixed at construction, and getBodyArgs combines them with
 * the app ID and current user ID, which are read from global singletons each time the body is
 * built. Only non-null fields become keys, so a field left null is absent from the body rather
 * than sent as null. The no-argument constructor goes through the mask bridge and yields an
 * instance whose body carries only appID and userID.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.account;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReqUser implements IEnvelopeReuqest {
    @Nullable
    public final String provider;
    @Nullable
    public final String providerUserID;
    @Nullable
    public final String phone;
    /**
     * Three-state flag: null leaves phoneVerified out of the body, while TRUE or FALSE is sent as
     * a boolean.
     */
    @Nullable
    public final Boolean phoneVerified;
    @Nullable
    public final String email;
    @Nullable
    public final Boolean emailVerified;
    @Nullable
    public final String nickname;
    @Nullable
    public final UserGenderType gender;
    @Nullable
    public final String birthYear;

    public ReqUser(@Nullable String provider, @Nullable String providerUserID, @Nullable String phone, @Nullable Boolean phoneVerified, @Nullable String email, @Nullable Boolean emailVerified, @Nullable String nickname, @Nullable UserGenderType gender, @Nullable String birthYear) {
        this.provider = provider;
        this.providerUserID = providerUserID;
        this.phone = phone;
        this.phoneVerified = phoneVerified;
        this.email = email;
        this.emailVerified = emailVerified;
        this.nickname = nickname;
        this.gender = gender;
        this.birthYear = birthYear;
    }

    // Default-argument bridge: every bit set in mask replaces the matching argument with null.
    public ReqUser(String provider, String providerUserID, String phone, Boolean phoneVerified, String email, Boolean emailVerified, String nickname, UserGenderType gender, String birthYear, int mask, DefaultConstructorMarker marker) {
        // For mask 5 (bits 1 and 4), provider and phone become null and the other seven arguments
        // pass through unchanged. The marker is never read, so callers may pass null for it.
        this((mask & 1) != 0 ? null : provider,
                (mask & 2) != 0 ? null : providerUserID,
                (mask & 4) != 0 ? null : phone,
                (mask & 8) != 0 ? null : phoneVerified,
                (mask & 16) != 0 ? null : email,
                (mask & 32) != 0 ? null : emailVerified,
                (mask & 64) != 0 ? null : nickname,
                (mask & 128) != 0 ? null : gender,
                (mask & 256) != 0 ? null : birthYear);
    }

    public ReqUser() {
        // 511 sets all nine bits from 1 to 256, so every field is null and the body holds only
        // appID and userID.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    @Override
    @NotNull
    public HashMap<String, Object> getBodyArgs() {
        HashMap arguments;
        // appID and userID are always present and are read from CashButtonConfig and AppConstants
        // at call time. If the stored user ID changes, a later call on the same instance sends the
        // new userID.
        Pair[] pairs = new Pair[]{new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()), new Pair("userID", AppConstants.Account.INSTANCE.getUserID())};
        arguments = MapsKt.hashMapOf(pairs);
        if (this.provider != null) {
            arguments.put("provider", this.provider);
        }
        if (this.providerUserID != null) {
            arguments.put("providerUserID", this.providerUserID);
        }
        if (this.phone != null) {

            arguments.put("phone", this.phone);
        }

        if (this.phoneVerified != null) {
            arguments.put("phoneVerified", this.phoneVerified);
        }

        if (this.email != null) {

            arguments.put("email", this.email);
        }

        if (this.emailVerified != null) {
            arguments.put("emailVerified", this.emailVerified);
        }
        if (this.nickname != null) {

            arguments.put("nickname", this.nickname);
        }

        if (this.gender != null) {

            // The gender key carries the enum's getValue() result, not the constant itself.
            arguments.put("gender", this.gender.getValue());
        }

        // birthYear is sent under the key birthDate. For example, an instance with only email and
        // birthYear set yields the keys appID, userID, email and birthDate.
        if (this.birthYear != null) {

            arguments.put("birthDate", this.birthYear);
        }

        return arguments;
    }
}
