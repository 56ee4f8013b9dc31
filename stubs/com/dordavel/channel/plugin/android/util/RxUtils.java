// Stand-in for the channel chat plugin's Rx helpers (com.dordavel.channel.plugin.android.util.RxUtils), which the tree lacks: debounce drops the
// pending run and schedules the new one after the delay, on the main thread.
package com.dordavel.channel.plugin.android.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public final class RxUtils {
    private RxUtils() {}

    public static Subscription debounce(Subscription previous, long delayMillis, Action0 action) {
        if (previous != null && !previous.isUnsubscribed()) {
            previous.unsubscribe();
        }
        return Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> action.call());
    }
}
