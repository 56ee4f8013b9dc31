/*
 * Forwards a failed Rx emission to the listener's onError, so PointManager can subscribe a balance
 * Single on behalf of a plain OnPointLoadedListener.
 */
package com.zenvitec.buzzad.benefit.core.point;

import io.reactivex.functions.Consumer;

public final class BalanceErrorConsumer implements Consumer<Throwable> {
    public final OnPointLoadedListener listener;

    public BalanceErrorConsumer(OnPointLoadedListener onPointLoadedListener) {
        this.listener = onPointLoadedListener;
    }

    @Override
    public void accept(Throwable throwable) {
        this.listener.onError(throwable);
    }
}
