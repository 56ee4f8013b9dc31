// Stand-in for the channel chat plugin's event bus (com.dordavel.channel.plugin.android.global.RxBus), which the
// tree lacks: published items reach every subscriber.
package com.dordavel.channel.plugin.android.global;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public final class RxBus {
    private static final PublishSubject<Object> BUS = PublishSubject.create();

    private RxBus() {}

    public static void publish(Object item) {
        BUS.onNext(item);
    }

    public static Subscription subscribe(Action1<Object> action) {
        return BUS.subscribe(action);
    }
}
