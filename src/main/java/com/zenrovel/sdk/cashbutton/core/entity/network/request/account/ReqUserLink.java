/*
 * Builds the body that links the current guest user to an account identified through the recovery
 * provider. The stored user ID is sent as guestUserID, recoveryGuid fills providerUserID, and the
 * provider is fixed to the RECOVERY type's value. The remaining contact and profile fields are
 * optional and are added only when non-null. The body therefore always holds at least appID,
 * guestUserID, provider and providerUserID.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.account;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.AppConstants;
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType;
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReqUserLink implements IEnvelopeReuqest {
    /**
     * Identifier of the recovery account; it becomes providerUserID in the body.
     */
    @Nullable
    public final String recoveryGuid;
    @Nullable
    public final String phoneNumber;
    @Nullable
    public final Boolean phoneNumberVerified;
    @Nullable
    public final String email;
    @Nullable
    public final Boolean emailVerified;
    @Nullable
    public final String nickname;
    @Nullable
    public final UserGenderType gender;
    @Nullable
    public final String birthDate;

    public ReqUserLink(@Nullable String recoveryGuid, @Nullable String phoneNumber, @Nullable Boolean phoneNumberVerified, @Nullable String email, @Nullable Boolean emailVerified, @Nullable String nickname, @Nullable UserGenderType gender, @Nullable String birthDate) {
        this.recoveryGuid = recoveryGuid;
        this.phoneNumber = phoneNumber;
        this.phoneNumberVerified = phoneNumberVerified;
        this.email = email;
        this.emailVerified = emailVerified;
        this.nickname = nickname;
        this.gender = gender;
        this.birthDate = birthDate;
    }

    // Default-argument bridge: every bit set in mask replaces the matching argument with null.
    public ReqUserLink(String recoveryGuid, String phoneNumber, Boolean phoneNumberVerified, String email, Boolean emailVerified, String nickname, UserGenderType gender, String birthDate, int mask, DefaultConstructorMarker marker) {
        this(recoveryGuid,
                phoneNumber,
                (mask & 4) != 0 ? null : phoneNumberVerified,
                (mask & 8) != 0 ? null : email,
                (mask & 16) != 0 ? null : emailVerified,
                (mask & 32) != 0 ? null : nickname,
                (mask & 64) != 0 ? null : gender,
                (mask & 128) != 0 ? null : birthDate);
    }

    @Override
    @NotNull
    public HashMap<String, Object> getBodyArgs() {
        // providerUserID is added unconditionally, so a null recoveryGuid appears as a key with a
        // null value instead of being left out like the optional fields below.
        Pair[] pairs = new Pair[]{new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()), new Pair("guestUserID", AppConstants.Account.INSTANCE.getUserID()), new Pair("provider", UserProviderType.RECOVERY.getValue()), new Pair("providerUserID", this.recoveryGuid)};
        HashMap arguments = MapsKt.hashMapOf(pairs);
        if (this.phoneNumber != null) {
            // phoneNumber is sent under the key phone and phoneNumberVerified under phoneVerified,
            // the same keys ReqUser uses.
            arguments.put("phone", this.phoneNumber);
        }

        if (this.phoneNumberVerified != null) {
            arguments.put("phoneVerified", this.phoneNumberVerified);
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
            // Gender is sent as its getValue() result rather than the enum constant.
            arguments.put("gender", this.gender.getValue());
        }

        // With only nickname set, the body has five keys: appID, guestUserID, provider,
        // providerUserID and nickname.
        if (this.birthDate != null) {
            arguments.put("birthDate", this.birthDate);
        }

        return arguments;
    }
}
