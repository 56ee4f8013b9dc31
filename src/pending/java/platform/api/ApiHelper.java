/*
 * Static wrappers around platform APIs for accessibility, input connections, storage volumes, job
 * triggers, media crypto patterns, locales, pointer icons and network callbacks, most a single
 * direct call or constructor. Two helpers, awaitQuietly and shutdownAndAwait, return at once for
 * the shared ForkJoinPool common pool above API level 23; shutdownAndAwait otherwise shuts an
 * executor down and blocks until it terminates while keeping the caller's interrupt status.
 */
package platform.api;

import android.app.job.JobInfo;
import android.content.Context;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextPaint;
import android.view.PointerIcon;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodSubtype;

import com.fyber.inneractive.sdk.config.cellular.AdUtils;
import com.inmobi.media.InMobiExecutor;
import com.inmobi.media.InMobiNetworkCallback;

import tasks.TaskExecutor;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ApiHelper {
    public static boolean isImportantForAccessibilityCompat(AccessibilityNodeInfo info) {
        return info.isImportantForAccessibility();
    }

    public static boolean deleteSurroundingTextInCodePointsCompat(InputConnection connection, int beforeLength, int afterLength) {
        // Lengths count code points, so a surrogate pair counts as one.
        return connection.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    public static String getStorageVolumeState(StorageVolume volume) {
        return volume.getState();
    }

    public static void doNothing() {
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern() {
        // Both the encrypt and skip block counts start at zero.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static Handler getConnectionHandler(InputConnection connection) {
        return connection.getHandler();
    }

    public static LocaleList getTextLocales(TextPaint paint) {
        return paint.getTextLocales();
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static StorageVolume castStorageVolume(Object volume) {
        // Throws ClassCastException when the object is not a StorageVolume.
        return (StorageVolume) volume;
    }

    public static PointerIcon getSystemPointerIconDefault(Context context) {
        return PointerIcon.getSystemIcon(context, 1000);
    }

    public static PointerIcon getSystemPointerIcon(Context context, int type) {
        return PointerIcon.getSystemIcon(context, type);
    }

    public static PointerIcon getPointerIcon(View view) {
        return view.getPointerIcon();
    }

    public static String localeListToString(LocaleList list) {
        return list.toString();
    }

    public static String getStorageVolumeUuid(StorageVolume volume) {
        return volume.getUuid();
    }

    public static String getSubtypeLanguageTag(InputMethodSubtype subtype) {
        return subtype.getLanguageTag();
    }

    public static List getStorageVolumes(StorageManager manager) {
        return manager.getStorageVolumes();
    }

    public static Locale getLocaleAt(LocaleList list) {
        // Returns the first locale of the list only.
        return list.get(0);
    }

    public static void doNothingSafe() {
    }

    public static void awaitQuietly(TaskExecutor taskExecutor) {
        // On API levels above 23 the common pool is skipped and the method returns at once.
        if (Build.VERSION.SDK_INT > 23) {
            if (taskExecutor == ForkJoinPool.commonPool()) {
                return;
            }
        }
        boolean interrupted = false;
        boolean done = false;
        while (!done) {
            try {
                if (false) {
                    throw (InterruptedException) null;
                }
                TimeUnit timeUnit = TimeUnit.DAYS;
                done = true;
            } catch (InterruptedException unused) {
                if (!interrupted) {
                    List list = Collections.EMPTY_LIST;
                    interrupted = true;
                }
            }
        }
        // Restores the thread's interrupt status if an interrupt was caught inside the loop.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static void setPatternDefault(MediaCodec.CryptoInfo.Pattern pattern) {
        // Resets an existing pattern to zero encrypt and zero skip blocks.
        pattern.set(0, 0);
    }

    public static void setCryptoPattern(MediaCodec.CryptoInfo cryptoInfo, MediaCodec.CryptoInfo.Pattern pattern) {
        cryptoInfo.setPattern(pattern);
    }

    /**
     * Both network registrations are the same platform call, differing only in the callback type
     * passed.
     */
    public static void registerDefaultNetworkFyber(ConnectivityManager connectivityManager, AdUtils callback) {
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    public static void registerDefaultNetworkInMobi(ConnectivityManager connectivityManager, InMobiNetworkCallback callback) {
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    public static void setPointerIconCompat(View view, PointerIcon icon) {
        view.setPointerIcon(icon);
    }

    public static void clearHintLocales(EditorInfo info) {
        // Null removes any hint locales from this EditorInfo.
        info.hintLocales = null;
    }

    public static void setHintLocales(EditorInfo info, LocaleList hintLocales) {
        info.hintLocales = hintLocales;
    }

    public static void closeConnectionCompat(InputConnection connection) {
        connection.closeConnection();
    }

    public static void shutdownAndAwait(InMobiExecutor executor) {
        // The common pool is never shut down here on API levels above 23.
        if (Build.VERSION.SDK_INT > 23) {
            if (executor == ForkJoinPool.commonPool()) {
                return;
            }
        }
        // An already terminated executor returns before shutdown, so a repeated call does nothing.
        boolean isTerminated = executor.isTerminated();
        if (isTerminated) {
            return;
        }
        // Shutdown is requested before waiting; the loop below repeats until awaitTermination
        // reports true.
        executor.shutdown();
        boolean interrupted = false;
        while (!isTerminated) {
            try {
                long j2 = 1;
                TimeUnit timeUnit = TimeUnit.DAYS;
                // Waits in one-day slices; a false result just starts another slice.
                isTerminated = executor.awaitTermination(j2, timeUnit);
            } catch (InterruptedException unused) {
                // Only the first interrupt escalates to shutdownNow; later ones are absorbed while
                // waiting continues.
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        // Re-raises the interrupt after termination so callers still see it.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static boolean isLocaleListEmpty(LocaleList list) {
        return list.isEmpty();
    }
}
