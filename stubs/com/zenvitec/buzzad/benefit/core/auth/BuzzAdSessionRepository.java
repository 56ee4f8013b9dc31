// Stand-in for the BuzzAd SDK's session store interface (not in the tree): the current user's
// profile and whether the server has given it a session.
package com.zenvitec.buzzad.benefit.core.auth;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;

import io.reactivex.Single;

public interface BuzzAdSessionRepository {
    UserProfile getUserProfile();

    boolean hasSession();

    /** Asks the server for a session for this profile; emits the session key. */
    Single<String> requestSession(UserProfile userProfile);
}
