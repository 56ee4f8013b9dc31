/*
 * Turns the profile form's closed events into a Single that succeeds on the first close and then
 * stops listening.
 */
package com.zenvitec.buzzad.benefit.profile.presentation;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * The launcher's result: succeeds with true once the profile form reports that it closed, and stops
 * listening for further closes then.
 */
public final class ProfileFormViewManager$launchProfileForm$1<T> implements SingleOnSubscribe<Boolean> {
    public final ProfileFormViewManager this$0;

    public ProfileFormViewManager$launchProfileForm$1(ProfileFormViewManager manager) {
        this.this$0 = manager;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) {
        // The subscription is stored on the manager, so a second launch replaces the stored handle
        // of the first.
        this$0.disposable = this$0.profileViewClosedObservableUsecase.invoke().subscribe(event -> {
            // The Single takes only this first value. Disposing below stops any further events
            // from arriving.
            emitter.onSuccess(Boolean.TRUE);
            // The field is still null when the source emits before subscribe has returned and
            // assigned it. In that case nothing is disposed here.
            if (this$0.disposable != null) {
                this$0.disposable.dispose();
            }
        });
    }
}
