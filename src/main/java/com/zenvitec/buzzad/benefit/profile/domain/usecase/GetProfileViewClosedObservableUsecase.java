/*
 * Exposes profile-view-closed events from the bus. Each invoke registers for that event class,
 * yielding the events of that class published on the same bus.
 */
package com.zenvitec.buzzad.benefit.profile.domain.usecase;

import com.zenvitec.buzzad.benefit.profile.domain.model.RxBusEventProfileViewClosed;
import com.zenvitec.lib.rxbus.RxBus;

import io.reactivex.Observable;

public final class GetProfileViewClosedObservableUsecase {
    public final RxBus rxBus;

    public GetProfileViewClosedObservableUsecase(RxBus rxBus) {
        this.rxBus = rxBus;
    }

    public final Observable<RxBusEventProfileViewClosed> invoke() {
        return this.rxBus.register(RxBusEventProfileViewClosed.class);
    }
}
