/*
 * Starts each tagged loadable at once on its own Loader; all of these Loaders share one cached
 * thread pool. A static map keeps at most one load per tag in flight across every dispatcher
 * instance. The tag is removed when the wrapped callback fires, before the caller's callback runs.
 */
package com.privito.sdk.network;

import androidx.annotation.Keep;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@Keep
public class LoaderStaticThreadDispatcher {

    /**
     * Static, so one tag set is shared by all dispatchers.
     */
    private static final Map<String, Loader> REQUESTS = new ConcurrentHashMap<>();

    private final ExecutorService executorService;

    public LoaderStaticThreadDispatcher(final String threadName) {
        executorService = Executors.newCachedThreadPool(new CountingThreadFactory(threadName));
    }

    public synchronized void enqueue(final String tag,
                                     final Loader.Loadable loadable,
                                     final Loader.Callback callback) {
        // A null or empty tag, or one already loading, is dropped silently: the loadable does not
        // run and the callback is never called.
        if (TextUtils.isEmpty(tag) || REQUESTS.containsKey(tag)) {
            return;
        }

        final Loader loader = new Loader(executorService);
        REQUESTS.put(tag, loader);
        loader.load(loadable, new TagCallback(tag, callback));
    }

    private static class TagCallback implements Loader.Callback {

        private final String tag;
        private final Loader.Callback callback;

        private TagCallback(final String tag, final Loader.Callback callback) {
            this.tag = tag;
            this.callback = callback;
        }

        @Override
        public void onLoadCompleted(final Loader.Loadable loadable) {
            // Removing the tag first lets the caller's callback enqueue the same tag again.
            REQUESTS.remove(tag);
            callback.onLoadCompleted(loadable);
        }

        @Override
        public void onLoadCanceled(final Loader.Loadable loadable) {
            REQUESTS.remove(tag);
            callback.onLoadCanceled(loadable);
        }

        @Override
        public void onLoadError(final Loader.Loadable loadable, final IOException exception) {
            REQUESTS.remove(tag);
            callback.onLoadError(loadable, exception);
        }
    }

    private static class CountingThreadFactory implements ThreadFactory {

        private final String prefix;
        private final AtomicInteger counter = new AtomicInteger(0);

        private CountingThreadFactory(final String threadName) {
            prefix = threadName;
        }

        @Override
        public Thread newThread(final Runnable r) {
            // Threads are named prefix_0, prefix_1 and so on. The cached pool reuses idle threads,
            // so the number grows only when a new thread is created.
            return new Thread(r, prefix + "_" + counter.getAndIncrement());
        }
    }
}
