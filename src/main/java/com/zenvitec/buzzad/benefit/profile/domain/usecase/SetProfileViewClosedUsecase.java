/*
 * Signals that the profile view was closed by publishing an event on the shared bus, wrapped in a
 * Completable.
 */
package com.zenvitec.buzzad.benefit.profile.domain.usecase;

import com.zenvitec.buzzad.benefit.profile.domain.model.RxBusEventProfileViewClosed;
import com.zenvitec.lib.rxbus.RxBus;

import io.reactivex.CompletableEmitter;

import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;

public final class SetProfileViewClosedUsecase {
    public final RxBus rxBus;

    public SetProfileViewClosedUsecase(RxBus rxBus) {
        this.rxBus = rxBus;
    }

    /**
     * Nothing is published until the Completable is subscribed. Each subscription publishes one
     * new event and then completes.
     */
    public final Completable invoke() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) {
                rxBus.publish(new RxBusEventProfileViewClosed());
                it.onComplete();
            }
        });
    }
}
