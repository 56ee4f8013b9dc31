/*
 * Abstract observer built on a CountDownLatch with a count of one. onComplete releases the latch.
 * The subscription passed to onSubscribe is kept in b so that dispose can cancel it.
 */
package io.reactivex.internal.observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

public abstract class b_2 extends CountDownLatch implements Observer, Disposable {
    public Object a;
    public Disposable b;

    public final void dispose() {
        Disposable disposable = this.b;
        // This null check covers a dispose call that arrives before onSubscribe has stored a
        // subscription.
        if (disposable != null) {
            disposable.dispose();
        }

    }

    public final void onComplete() {
        this.countDown();
    }

    public final void onSubscribe(Disposable d) {
        this.b = d;
        if (this.isDisposed()) {
            d.dispose();
        }

    }

    public final boolean isDisposed() {
        return true;
    }

    /**
     * A count of 1 means the single countDown from onComplete releases every waiting thread.
     */
    protected b_2() {
        super(1);
    }
}
