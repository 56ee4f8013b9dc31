/*
 * Runs loadables one at a time on a single, lazily created Loader and keeps further requests in a
 * FIFO queue. Each request's callback is wrapped. After the caller's callback returns, the wrapper
 * dispatches the next queued request from the same looper thread.
 */
package com.privito.sdk.network;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

public class LoaderSingleThreadDispatcher {

    private final String threadName;
    private final Deque<Request> pendingRequests = new ArrayDeque<>();
    private Loader loader;

    public LoaderSingleThreadDispatcher(final String threadName) {
        this.threadName = threadName;
    }

    public synchronized void enqueue(
            final Loader.Loadable loadable,
            final Loader.Callback callback) {
        final Request request = new Request(loadable, callback);
        // Queueing whenever the queue is non-empty keeps the order: a new request never overtakes
        // older ones waiting for the current load to finish.
        if (getLoader().isLoading() || !pendingRequests.isEmpty()) {
            pendingRequests.add(request);
        } else {
            dispatch(request);
        }
    }

    public synchronized void release() {
        pendingRequests.clear();
        getLoader().release();
    }

    public synchronized void cancel() {
        pendingRequests.clear();
        getLoader().cancel();
    }

    private synchronized void dispatchNext() {
        // Loader clears its loading flag before it invokes the callback that calls this, so the
        // check passes as soon as the previous request has finished.
        if (!pendingRequests.isEmpty() && !getLoader().isLoading()) {
            dispatch(pendingRequests.pollFirst());
        }
    }

    private void dispatch(Request request) {
        // Loader.load binds callbacks to the calling thread's looper and throws
        // IllegalStateException on a thread without one, so enqueue must be called from a looper
        // thread.
        getLoader().load(request.loadable, new Loader.Callback() {
            @Override
            public void onLoadCompleted(Loader.Loadable loadable) {
                request.callback.onLoadCompleted(loadable);
                dispatchNext();
            }

            @Override
            public void onLoadCanceled(Loader.Loadable loadable) {
                request.callback.onLoadCanceled(loadable);
                dispatchNext();
            }

            @Override
            public void onLoadError(Loader.Loadable loadable, IOException exception) {
                request.callback.onLoadError(loadable, exception);
                dispatchNext();
            }
        });
    }

    private Loader getLoader() {
        if (loader == null) {
            loader = new Loader(threadName);
        }
        return loader;
    }

    private static final class Request {

        private final Loader.Loadable loadable;
        private final Loader.Callback callback;

        private Request(final Loader.Loadable loadable,
                        final Loader.Callback callback) {
            this.loadable = loadable;
            this.callback = callback;
        }
    }
}
