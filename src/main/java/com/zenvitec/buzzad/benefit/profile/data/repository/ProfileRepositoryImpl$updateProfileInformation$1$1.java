/*
 * One-shot broadcast receiver that completes a Maybe when the session-ready broadcast arrives,
 * unregistering itself first so later broadcasts do not reach the finished emitter.
 */
package com.zenvitec.buzzad.benefit.profile.data.repository;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;

import io.reactivex.MaybeEmitter;

public final class ProfileRepositoryImpl$updateProfileInformation$1$1 extends BroadcastReceiver {
    public final ProfileUpdateScope owner;
    public final MaybeEmitter emitter;

    public ProfileRepositoryImpl$updateProfileInformation$1$1(ProfileUpdateScope profileUpdateScope, MaybeEmitter maybeEmitter) {
        this.owner = profileUpdateScope;
        this.emitter = maybeEmitter;
    }

    /**
     * The intent's contents are ignored; any delivery counts as the signal.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        BuzzAdBenefit.unregisterSessionReadyBroadcastReceiver(this.owner.this$0.context, this);
        this.emitter.onComplete();
    }
}
