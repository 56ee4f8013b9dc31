/*
 * Forwards each balance value from an Rx Single to the listener's onPointLoaded; it is paired with
 * BalanceErrorConsumer when PointManager subscribes for a listener.
 */
package com.zenvitec.buzzad.benefit.core.point;

import io.reactivex.functions.Consumer;

public final class BalanceLoadedConsumer implements Consumer<Integer> {
    public final OnPointLoadedListener listener;

    public BalanceLoadedConsumer(OnPointLoadedListener onPointLoadedListener) {
        this.listener = onPointLoadedListener;
    }

    @Override
    public void accept(Integer integer) {
        this.listener.onPointLoaded(integer);
    }
}
