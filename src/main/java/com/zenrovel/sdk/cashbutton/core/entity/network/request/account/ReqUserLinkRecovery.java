/*
 * Builds the body for linking a given guest user to a recovery account. Both IDs come from the
 * caller, and only the app ID is read from global configuration when getBodyArgs runs. appID,
 * guestUserID, provider and providerUserID are always present, while email, emailVerified,
 * nickname, gender and birthDate are added only when non-null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.account;

import com.zenrovel.sdk.cashbutton.CashButtonConfig;
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType;
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType;
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReqUserLinkRecovery implements IEnvelopeReuqest {
    /**
     * Declared non-null; it is sent as guestUserID in place of the stored user ID that ReqUserLink
     * reads.
     */
    @NotNull
    public final String guestUserID;
    /**
     * Sent as providerUserID alongside the RECOVERY provider type.
     */
    @NotNull
    public final String recovery;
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

    public ReqUserLinkRecovery(@NotNull String guestUserID, @NotNull String recovery, @Nullable String email, @Nullable Boolean emailVerified, @Nullable String nickname, @Nullable UserGenderType gender, @Nullable String birthDate) {
        this.guestUserID = guestUserID;
        this.recovery = recovery;
        this.email = email;
        this.emailVerified = emailVerified;
        this.nickname = nickname;
        this.gender = gender;
        this.birthDate = birthDate;
    }

    // Default-argument bridge: every bit set in mask replaces the matching argument with null.
    public ReqUserLinkRecovery(String guestUserID, String recovery, String email, Boolean emailVerified, String nickname, UserGenderType gender, String birthDate, int mask, DefaultConstructorMarker marker) {
        this(guestUserID, recovery, email, emailVerified, nickname, (mask & 32) != 0 ? null : gender, (mask & 64) != 0 ? null : birthDate);
    }

    @Override
    @NotNull
    public HashMap<String, Object> getBodyArgs() {
        Pair[] pairs = new Pair[]{new Pair("appID", CashButtonConfig.INSTANCE.getAppID$library_sdk_cashbutton_deployProductRelease()), new Pair("guestUserID", this.guestUserID), new Pair("provider", UserProviderType.RECOVERY), new Pair("providerUserID", this.recovery)};
        HashMap arguments = MapsKt.hashMapOf(pairs);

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
            // Gender goes out as its getValue() result.
            arguments.put("gender", this.gender.getValue());
        }

        if (this.birthDate != null) {
            // An instance with email set and emailVerified TRUE yields appID, guestUserID,
            // provider, providerUserID, email and emailVerified.
            arguments.put("birthDate", this.birthDate);
        }

        return arguments;
    }
}
