/*
 * Abstract FuseableQueue base whose offer always throws UnsupportedOperationException, so it
 * rejects direct enqueueing.
 */
package io.reactivex.internal.observers;

import queue.FuseableQueue;

public abstract class a_2 implements FuseableQueue {
    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
