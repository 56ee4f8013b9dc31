package com.privito.sdk.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Keep;

import com.privito.sdk.logger.Logger;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * This class provides support for running loading tasks in the background.
 * Requires that you call {@link #release()} when it is no longer necessary.
 *
 * <pre>
 * Loader loader = new Loader(name);
 * loader.load(loadable, callback);
 * </pre>
 *
 * for more than one {@link Loadable} or {@link Callback}
 *
 * <pre>
 * loaderSingleThreadDispatcher.enqueue(loadable, callback);
 * </pre>
 */
public class Loader {

    private final ExecutorService executor;

    /**
     * Neither field is locked or volatile. onFinished clears them on the callback looper thread,
     * so loadOn and cancel should be called from that same thread.
     */
    private LoadTask loadTask;
    private boolean loading;

    public Loader(final String threadName) {
        this(Executors.newSingleThreadExecutor(new NamedThreadFactory(threadName)));
    }

    public Loader(final ExecutorService executorService) {
        executor = executorService;
    }

    /**
     * Start a loading task whose callback is called on the current thread's looper.
     */
    public void load(final Loadable loadable, final Callback loaderCallback) {
        // The callback is bound to the caller's looper. A thread without a looper gets
        // IllegalStateException.
        final Looper looper = Looper.myLooper();
        if (looper != null) {
            loadOn(looper, loadable, loaderCallback);
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Start a loading task.
     *
     * When the loading task is finished, {@code callback} is notified,
     * {@code loadable} is canceled in {@link #cancel()}.
     *
     * <strong>
     *     The {@code callback} will be called on a thread with a provided {@code looper}.
     * </strong>
     *
     * @param looper might be a native main looper or a thread-specific looper.
     * @param loadable the loadable task that have to be called on another thread
     *                 and will be canceled on {@link #cancel()} call.
     * @param callback notifies about finishing of the task
     */
    public void loadOn(final Looper looper, final Loadable loadable,
                       final Callback callback) {
        // Only one task runs at a time. A call made while loading is dropped, and no callback ever
        // fires for that loadable.
        if (!loading) {
            loading = true;
            loadTask = new LoadTask(looper, loadable, callback, new ReleaseListener() {
                @Override
                public void onFinished() {
                    // Reset on the looper thread before the user callback runs, so the callback
                    // may start the next load right away.
                    loading = false;
                    loadTask = null;
                }
            });
            // submit wraps the task in a Future, so anything thrown out of run() stays in that
            // Future. Errors reach the looper through message 2.
            executor.submit(loadTask);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void cancel() {
        if (loading && loadTask != null) {
            loadTask.quit();
        }
    }

    public void release() {
        if (loading) {
            cancel();
        }
        // shutdown lets a running task finish, but later submits are rejected with
        // RejectedExecutionException.
        executor.shutdown();
    }

    private interface ReleaseListener {
        void onFinished();
    }

    @Keep
    public interface Loadable {
        void cancelLoad();
        boolean isLoadCanceled();
        void load() throws IOException, InterruptedException;
    }

    @Keep
    public interface Callback {
        void onLoadCompleted(final Loadable loadable);
        void onLoadCanceled(final Loadable loadable);
        void onLoadError(final Loadable loadable, final IOException exception);
    }

    @Keep
    private static final class LoadTask extends Handler implements Runnable {

        private static final String TAG = "LoadTask";

        private final Loadable loadable;
        private final Loader.Callback callback;
        private final ReleaseListener listener;
        private volatile Thread executorThread;

        public LoadTask(final Looper looper, final Loadable loadable,
                        Loader.Callback callback, final ReleaseListener listener) {
            super(looper);
            this.loadable = loadable;
            this.callback = callback;
            this.listener = listener;
        }

        /**
         * The flag is set before the interrupt so that an InterruptedException in run() sees a
         * canceled load and reports it normally.
         */
        public void quit() {
            loadable.cancelLoad();
            Thread thread = this.executorThread;
            if (thread != null) {
                thread.interrupt();
            }
        }

        // Message codes: 0 - finished, 1 - IOException, 2 - fatal Error rethrown on the looper thread.
        @Override
        public void run() {
            try {
                // Recorded before load so quit() can interrupt it. If quit() came earlier, the
                // flag check skips load entirely.
                this.executorThread = Thread.currentThread();
                if (!loadable.isLoadCanceled()) {
                    loadable.load();
                }

                // Also reached when load was skipped as canceled. handleMessage then reports
                // onLoadCanceled.
                sendEmptyMessage(0);
            } catch (IOException e) {
                obtainMessage(1, e).sendToTarget();
            } catch (InterruptedException e) {
                if (!loadable.isLoadCanceled()) {
                    // An interrupt without cancelLoad is treated as illegal. No message is sent,
                    // so no callback fires.
                    throw new IllegalStateException();
                } else {
                    sendEmptyMessage(0);
                }
            } catch (Exception e) {
                Logger.error("[LoadTask] Unexpected exception loading stream", e);
                // Wrapped so onLoadError always receives an IOException.
                obtainMessage(1, new LoadException(e)).sendToTarget();
            } catch (Error e) {
                Logger.error("[LoadTask] Unexpected error loading stream", e);
                // Sent so the Error is rethrown on the looper thread. The rethrow below only lands
                // in the Future.
                obtainMessage(2, e).sendToTarget();
                throw e;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Thrown before onFinished, so loading stays true for a fatal Error.
            if (msg.what == 2) {
                throw (Error) msg.obj;
            }

            if (listener != null) {
                listener.onFinished();
            }

            // Cancellation overrides the result: once cancelLoad was called, a completed or failed
            // load still reports onLoadCanceled.
            if (loadable.isLoadCanceled()) {
                callback.onLoadCanceled(loadable);
            } else {
                switch (msg.what) {
                    case 0:
                        callback.onLoadCompleted(loadable);
                        break;
                    case 1:
                        callback.onLoadError(loadable, (IOException) msg.obj);
                        break;
                    default:
                        throw new IllegalStateException("Unknown message [" + msg + "]");
                }
            }
        }
    }

    private static class NamedThreadFactory implements ThreadFactory {

        private final String name;

        public NamedThreadFactory(final String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(final Runnable r) {
            // Every thread gets the same name. The default single-thread executor holds one thread
            // at a time.
            return new Thread(r, name);
        }
    }

    public static final class LoadException extends IOException {

        public LoadException(final Exception cause) {
            // For example, a NullPointerException with message "x" becomes "Unexpected
            // NullPointerException: x".
            super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
        }
    }
}
