/*
 * Copies submitted birth year and gender into the SDK's current user profile, with a null session
 * key, and returns a Maybe whose subscribe logic comes from ProfileUpdateScope.
 */
package com.zenvitec.buzzad.benefit.profile.data.repository;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.profile.domain.model.ProfileInformation;
import com.zenvitec.buzzad.benefit.profile.domain.repository.ProfileRepository;

import io.reactivex.internal.operators.maybe.MaybeCreate;

import io.reactivex.Maybe;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.internal.functions.ObjectHelper;

public final class ProfileRepositoryImpl implements ProfileRepository {

    public final Context context;

    public ProfileRepositoryImpl(Context context) {
        this.context = context;
    }

    /**
     * The profile is replaced as soon as this method is called, not when the returned Maybe is
     * subscribed. The gender string must exactly match a UserProfile.Gender constant name, or
     * valueOf throws IllegalArgumentException, or NullPointerException for null.
     */
    @Override
    public Maybe<Error> updateProfileInformation(final ProfileInformation information) {
        AuthManager authManager = BuzzAdBenefit.instance.getCore().getAuthManager();
        // Building from the current profile carries its other fields over unchanged.
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder(authManager.getUserProfile())
                .birthYear(information.getBirthYear())
                .gender(UserProfile.Gender.valueOf(information.getGender()))
                .sessionKey(null)
                .build());

        MaybeOnSubscribe profileUpdateScope = new ProfileUpdateScope(this);
        ObjectHelper.requireNonNull(profileUpdateScope, "onSubscribe is null");
        // Each subscriber runs the scope's subscribe logic separately.
        return new MaybeCreate<>(profileUpdateScope);
    }
}
