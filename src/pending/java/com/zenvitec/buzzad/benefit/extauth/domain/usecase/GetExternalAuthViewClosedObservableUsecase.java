/*
 * Exposes the RxBus stream of external-auth-closed events. Each invoke call registers with the bus
 * for that event class.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase;

import com.zenvitec.buzzad.benefit.extauth.domain.model.RxBusEventExternalAuthClosed;
import com.zenvitec.lib.rxbus.RxBus;

import io.reactivex.Observable;

public final class GetExternalAuthViewClosedObservableUsecase {

    public GetExternalAuthViewClosedObservableUsecase(RxBus rxBus) {
        super();
        this.rxBus = rxBus;
    }

    public final RxBus rxBus;

    public final Observable<RxBusEventExternalAuthClosed> invoke() {
        return this.rxBus.register(RxBusEventExternalAuthClosed.class);
    }
}
