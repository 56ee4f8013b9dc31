/*
 * Decides whether the signed-in user still has to supply profile details, reading the profile from
 * a session repository that defaults to the SDK singleton's auth manager.
 */
package com.zenvitec.buzzad.benefit.profile.util;

import android.text.TextUtils;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;

public final class BuzzUserProfileUtil {
    public final BuzzAdSessionRepository sessionRepository;

    public BuzzUserProfileUtil() {
        this(BuzzAdBenefit.getInstance().getCore().getAuthManager());
    }

    public BuzzUserProfileUtil(BuzzAdSessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    public final boolean needMoreInformation() {
        UserProfile userProfile = sessionRepository.getUserProfile();

        // True only with a session and a non-empty user id, when birth year is unset (0) or gender
        // is null; a user with an empty id never needs more information.
        return (sessionRepository.hasSession() && !TextUtils.isEmpty(userProfile.getUserId())
                && (userProfile.getBirthYear() == 0 || userProfile.getGender() == null));
    }
}
