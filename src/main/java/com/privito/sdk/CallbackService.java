/*
 * Sends network requests from start intents on one background HandlerThread, retrying each failed
 * send after a growing delay, and stops the service once no start id is left pending. buildIntent
 * wraps a Parcelable request, and onStartCommand records the start id under lock and posts the
 * request to RequestHandler, which runs it with a shared AdResponseParser. After an IOException
 * the handler reposts the same request with a delay and keeps its start id; in every other case
 * finishRequest drops the id and calls stopSelf once the set is empty. onDestroy quits the looper
 * and nulls the pending set, so any later finishRequest does nothing.
 */
package com.privito.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import com.privito.sdk.logger.Logger;
import com.privito.sdk.mediation.InvalidConfigurationException;
import com.privito.sdk.network.AdLoadException;
import com.privito.sdk.network.NetworkRequest;
import com.privito.sdk.network.http.AdResponseParser;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class CallbackService extends Service {

    private static final String ACTION_CALLBACKS = "com.privito.sdk.action.CALLBACKS";
    private static final String ACTION_REMOVE_PENDING_MESSAGES = "com.privito.sdk.action.REMOVE_MESSAGES";
    private static final String EXTRA_REQUEST = "com.privito.sdk.extra.REQUEST";

    /**
     * Returns true or throws, never false; the service must resolve for an explicit intent and be
     * enabled in the manifest.
     */
    public static boolean checkIfServiceAvailable(final Context context) throws InvalidConfigurationException {
        final PackageManager pm = context.getPackageManager();
        final Intent intent = new Intent(context, CallbackService.class);
        final ResolveInfo info = pm.resolveService(intent, 0);
        if (info == null || info.serviceInfo == null || !info.serviceInfo.enabled) {
            throw new InvalidConfigurationException("You must add CallbackService in your manifest.");
        }
        return true;
    }

    public static Intent buildIntent(Context context, Parcelable request) {
        final Intent callbacksIntent = new Intent(context, CallbackService.class)
                .setAction(ACTION_CALLBACKS)
                .putExtra(EXTRA_REQUEST, request);
        return callbacksIntent;
    }

    /**
     * Guards pendingStartIds and lastStartId, which the main thread and the handler thread both
     * touch.
     */
    private final Object lock = new Object();
    volatile Looper looper;
    private volatile Set<Integer> pendingStartIds;
    private volatile int lastStartId;
    private volatile RequestHandler handler;

    public CallbackService() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pendingStartIds = new HashSet<>();
        final HandlerThread thread = new HandlerThread("Privito_CallbackService");
        thread.start();
        final Looper looper = thread.getLooper();
        // getLooper can return null if the thread is not alive; handler then stays null, and
        // onStartCommand posts nothing.
        if (looper != null) {
            handler = new RequestHandler(looper, new AdResponseParser());
            this.looper = looper;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (lock) {
            final Set<Integer> ids = pendingStartIds;
            if (ids != null) {
                ids.add(startId);
            }
            // Kept so stopSelf(int) can stop the service only when no newer start has arrived
            // since.
            lastStartId = startId;
        }
        final RequestHandler handler = this.handler;
        if (handler != null) {
            final Message msg = handler.obtainMessage();
            // arg1 carries the start id through every retry, so finishRequest releases the right
            // id.
            msg.arg1 = startId;
            if (intent != null && ACTION_CALLBACKS.equals(intent.getAction())) {
                msg.obj = intent.getParcelableExtra(EXTRA_REQUEST);
            } else {
                msg.obj = null;
            }
            handler.sendMessage(msg);
        }
        // START_NOT_STICKY tells the system not to recreate the service with a null intent after
        // it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public boolean stopService(Intent name) {
        if (name != null && ACTION_REMOVE_PENDING_MESSAGES.equals(name.getAction())) {
            final RequestHandler handler = this.handler;
            if (handler != null) {
                // Passing null removes every queued message, delayed retries included, so their
                // start ids are never finished here.
                handler.removeCallbacksAndMessages(null);
            }
        }
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        final Looper looper = this.looper;
        if (looper != null) {
            looper.quit();
        }
        synchronized (lock) {
            pendingStartIds = null;
            lastStartId = 0;
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    private final class RequestHandler extends Handler {

        private final AdResponseParser httpClient;

        private RequestHandler(Looper looper, AdResponseParser httpClient) {
            super(looper);
            this.httpClient = httpClient;
        }

        @Override
        public void handleMessage(Message msg) {
            NetworkRequest t = null;
            boolean resubmit = false;
            try {
                t = (NetworkRequest) msg.obj;
                if (t != null) {
                    if (t.attempts > 0) {
                        Logger.debug(t.attempts + " attempt to resend request");
                    }
                    // Runs on the handler thread, so requests run one at a time in posting order.
                    t.execute(CallbackService.this, httpClient);
                }
            } catch (AdLoadException e) {
                Logger.error(e.getMessage());
            } catch (IOException e) {
                Logger.error("Failed to send network request", e);
                // Exponential backoff; the request is dropped once the delay exceeds an hour
                final long backoffMillis = RetryPolicy.backoffMillis(t.attempts);
                Logger.debug("Next attempt will be in " + (backoffMillis / 1000) + " seconds");
                if (RetryPolicy.isRetryAllowed(backoffMillis)) {
                    t.attempts++;
                    final Message next = obtainMessage();
                    next.arg1 = msg.arg1;
                    next.obj = t;
                    sendMessageDelayed(next, backoffMillis);
                    // Setting this keeps the finally block from releasing the start id while a
                    // retry is pending.
                    resubmit = true;
                }
            } finally {
                if (!resubmit) {
                    finishRequest(msg.arg1);
                }
            }
        }

        private void finishRequest(int startId) {
            synchronized (lock) {
                final Set<Integer> startIds = pendingStartIds;
                if (startIds != null) {
                    startIds.remove(startId);
                    if (startIds.isEmpty()) {
                        // Uses the newest start id, so the service stops only if no start came in
                        // after it.
                        stopSelf(lastStartId);
                    }
                }
            }
        }
    };

    private static final class RetryPolicy {

        private static boolean isRetryAllowed(long backoffMillis) {
            return backoffMillis <= 60 * 60 * 1000;
        }

        private static long backoffMillis(int attempts) {
            return (long) (Math.pow(2, attempts) * 1000);
        }
    }
}
