/*
 * Turns the session-ready broadcast into a Maybe that the profile update returns. Every
 * subscription registers a receiver of its own with the repository's context and hands it this
 * object and the emitter. When to signal is left to that receiver.
 */
package com.zenvitec.buzzad.benefit.profile.data.repository;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.profile.domain.repository.ProfileRepository;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

/**
 * The profile update's result: on subscription it waits for the session-ready broadcast that the
 * session for the new profile brings, and completes then (its receiver unregisters itself).
 */
public final class ProfileUpdateScope implements MaybeOnSubscribe<ProfileRepository.Error> {
    /**
     * The repository whose context the receiver is registered with.
     */
    public final ProfileRepositoryImpl this$0;

    public ProfileUpdateScope(ProfileRepositoryImpl repository) {
        this.this$0 = repository;
    }

    @Override
    public void subscribe(MaybeEmitter<ProfileRepository.Error> emitter) {
        BuzzAdBenefit.registerSessionReadyBroadcastReceiver(this$0.context,
                new ProfileRepositoryImpl$updateProfileInformation$1$1(this, emitter));
    }
}
