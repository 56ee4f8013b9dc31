/*
 * Thin facade over PointUseCase for the point balance and the app configuration. The methods that
 * return a Single leave subscription to the caller. The listener overload of getBalance subscribes
 * at once and routes the outcome through BalanceLoadedConsumer or BalanceErrorConsumer.
 */
package com.zenvitec.buzzad.benefit.core.point;

import android.annotation.SuppressLint;

import com.zenvitec.lib.point.domain.PointUseCase;

import io.reactivex.Single;

public final class PointManager {
    public final PointUseCase pointUseCase;

    public PointManager(PointUseCase pointUseCase) {
        this.pointUseCase = pointUseCase;
    }

    public final Single<Integer> getBalance() {
        return this.pointUseCase.getBalance();
    }

    public final Single<BuzzAdPointConfig> getAppConfig() {
        Single<BuzzAdPointConfig> appConfig = this.pointUseCase.getAppConfig().map(PointAppConfigMapper.INSTANCE);
        return appConfig;
    }

    /**
     * The Disposable from subscribe is dropped, so this load can't be cancelled once it has
     * started.
     */
    @SuppressLint({"CheckResult"})
    public final void getBalance(OnPointLoadedListener onPointLoadedListener) {
        this.pointUseCase.getBalance().subscribe(new BalanceLoadedConsumer(onPointLoadedListener), new BalanceErrorConsumer(onPointLoadedListener));
    }
}
