/*
 * Callback fed by BalanceLoadedConsumer with a point balance, or by BalanceErrorConsumer with a
 * load error.
 */
package com.zenvitec.buzzad.benefit.core.point;

public interface OnPointLoadedListener {
    void onError(Throwable th);

    void onPointLoaded(int i);
}
