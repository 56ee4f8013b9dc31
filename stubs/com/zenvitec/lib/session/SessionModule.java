// Stand-in for the BuzzAd SDK's session module (com.zenvitec.lib.session.SessionModule), which the tree
// does not hold: the schedulers the session library runs its requests on and answers on.
package com.zenvitec.lib.session;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SessionModule {
    public Scheduler provideIoScheduler() {
        return Schedulers.io();
    }

    public Scheduler provideMainScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
