/*
 * Reads custom properties and the user-data consent flag from the "io.adrop.ads" shared
 * preferences, and starts a background server sync only when consent has not been denied. Sync
 * work runs as a coroutine on syncScope, which is backed by one dedicated thread. Each new sync
 * request cancels the job kept in syncJob before it launches a replacement. When the SDK context
 * cannot be obtained, loading returns an empty object and syncing does nothing.
 */
package app.adrop;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.datastore.core.n_2;

import io.adrop.ads.CustomPropertySyncJob;
import io.adrop.ads.LruLongCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;

import ad.banner.AdropLifecycleInitializer;
import ad.banner.AdropPreferences;
import ad.banner.AdropSdk;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonProperties {
    public static final LruLongCache cache = new LruLongCache();
    public static final n_2 logger;
    public static final CoroutineScope syncScope;
    /**
     * Holds the most recently launched sync so the next syncServer call can cancel it; null until
     * the first launch.
     */
    public static Job syncJob;

    static {
        // This single-thread executor backs syncScope, so every launched sync is dispatched onto
        // that one thread.
        ExecutorService service = Executors.newSingleThreadExecutor();
        syncScope = CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(service));
        logger = new n_2(JsonProperties.class);
    }

    /**
     * Any failure while reaching the SDK context yields an empty JSONObject. A missing or null
     * stored value falls back to "{}". Stored text that is not valid JSON rethrows the
     * JSONException unchecked.
     */
    public static final JSONObject loadCustomProperties() {
        SharedPreferences sharedPreferences;
        try {
            sharedPreferences = AdropSdk.holder.getInstance().getContext().getSharedPreferences("io.adrop.ads", 0);
        } catch (Exception e) {
            return new JSONObject();
        }
        String string = sharedPreferences.getString("CUSTOM_PROPERTY", "{}");
        if (string == null) {
            string = "{}";
        }
        try {
            return new JSONObject(string);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static void syncServer() {
        AdropPreferences adropPreferences;
        try {
            adropPreferences = new AdropPreferences(AdropSdk.holder.getInstance().getContext());
        } catch (Exception e) {
            adropPreferences = null;
        }
        if (adropPreferences == null) {
            return;
        }
        // Consent defaults to granted, so the sync proceeds unless the flag was stored as false.
        if (hasUserConsent()) {
            CustomPropertySyncJob syncTask = new CustomPropertySyncJob(adropPreferences);
            // Cancel the previous sync before launching a new one.
            Job previousJob = syncJob;
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            syncJob = BuildersKt.launch(syncScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> syncTask.invoke(continuation));
            return;
        }
        // While the lifecycle initializer flag is set, a blocked sync returns silently instead of
        // logging.
        if (AdropLifecycleInitializer.initializing) {
            return;
        }
        // The log tag is built from the simple name of the Class held in logger.a.
        Log.i("Adrop::" + ((Class) logger.a).getSimpleName(), "Server sync blocked - user data consent not granted");
    }

    /**
     * Returns true when the context is unavailable or the "adrop_user_data_consent" key is absent;
     * only a stored false yields false.
     */
    public static final boolean hasUserConsent() {
        boolean consent = true;
        SharedPreferences sharedPreferences;
        try {
            sharedPreferences = AdropSdk.holder.getInstance().getContext().getSharedPreferences("io.adrop.ads", 0);
        } catch (Exception e) {
            return consent;
        }
        if (sharedPreferences.contains("adrop_user_data_consent")) {
            consent = sharedPreferences.getBoolean("adrop_user_data_consent", true);
        }
        return consent;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so this throws the original exception unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
