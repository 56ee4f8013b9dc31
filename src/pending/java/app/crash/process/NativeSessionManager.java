/*
 * Forwards native session queries to a delegate held in an AtomicReference that starts empty.
 * Until the delegate is set, callers get fallback answers: EMPTY from getSettings, and false from
 * isEnabled and isSessionActive. The constructor registers a ConfigUpdateListener with the
 * analytics deferred, and deferOpenSession logs the request and passes an f_2 task to that same
 * deferred's whenAvailable.
 */
package app.crash.process;

import listeners.ConfigUpdateListener;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.f_2;

import deferred.MapCollector2;

import app.density.StringUtils;

import java.util.concurrent.atomic.AtomicReference;

import session.OpenSessionCallback;

public final class NativeSessionManager {

    public static final ProcessHelper EMPTY = new ProcessHelper();

    /**
     * Each query reads the reference with get, so a delegate stored later is picked up by the next
     * call without any locking.
     */
    public final AtomicReference delegate = new AtomicReference<>(null);

    public final MapCollector2 analytics;

    public NativeSessionManager(MapCollector2 analyticsDeferred) {
        analytics = analyticsDeferred;
        analyticsDeferred.whenAvailable(
                new ConfigUpdateListener(this, 8));
    }

    public ProcessHelper getSettings(String appId) {
        NativeSessionManager nativeSessionManager = (NativeSessionManager) delegate.get();
        return nativeSessionManager == null
                ? EMPTY : nativeSessionManager.getSettings(appId);
    }

    public boolean isEnabled() {
        NativeSessionManager nativeSessionManager = (NativeSessionManager) delegate.get();
        return nativeSessionManager != null && nativeSessionManager.isEnabled();
    }

    public boolean isSessionActive(String sessionId) {
        NativeSessionManager nativeSessionManager = (NativeSessionManager) delegate.get();
        return nativeSessionManager != null && nativeSessionManager.isSessionActive(sessionId);
    }

    public void deferOpenSession(
            String sessionId,
            long timestamp,
            OpenSessionCallback openSessionCallback) {
        String message = StringUtils.concat("Deferring native open session: ", sessionId);
        // Level 2 is Log.VERBOSE, so this line appears only when verbose logging is enabled for
        // the FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // The session id, timestamp and callback are captured in the task, so the open request
        // keeps these values however long whenAvailable holds it.
        f_2 deferredOpenSession = new f_2(
                sessionId,
                timestamp,
                openSessionCallback);
        analytics.whenAvailable(deferredOpenSession);
    }
}
