package app.adrop;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.datastore.core.n_2;

import com.google.firebase.crashlytics.internal.common.j;

import io.adrop.ads.e1_2;
import io.adrop.ads.h1_2;
import io.adrop.ads.s6;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.G_2;
import kotlinx.coroutines.c0_2;
import kotlinx.coroutines.internal.d_2;
import kotlinx.coroutines.q0_2;
import kotlinx.coroutines.y0_2;

import ad.banner.AdropLifecycleInitializer;
import ad.banner.AdropPreferences;
import ad.banner.AdropSdk;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonProperties {
    public static final h1_2 adsSdk = new h1_2();
    public static final n_2 logger;
    public static final j syncJob;

    static {
        ExecutorService service = Executors.newSingleThreadExecutor();
        new c0_2(service);
        logger = new n_2(JsonProperties.class);
        syncJob = new j();
    }

    /**
     * Returns an empty object if the SDK context can't be reached. A stored value that isn't valid
     * JSON makes JSONException propagate unchecked.
     */
    public static final JSONObject loadCustomProperties() {
        SharedPreferences sharedPreferences;
        try {
            sharedPreferences = AdropSdk.holder.get().getContext().getSharedPreferences("io.adrop.ads", 0);
        } catch (Exception e) {
            return new JSONObject();
        }
        // "{}" covers both a missing key and a stored null, so parsing always receives a string.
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

    /**
     * Returns quietly if preferences can't be created. With consent, any running sync is replaced.
     * Without consent, the block is logged unless initialization is still in progress.
     */
    public static void syncServer() {
        AdropPreferences adropPreferences;
        try {
            adropPreferences = new AdropPreferences(AdropSdk.holder.get().getContext());
        } catch (Exception e) {
            adropPreferences = null;
        }
        if (adropPreferences == null) {
            return;
        }
        if (hasUserConsent()) {
            e1_2 syncTask = new e1_2(adropPreferences, null);
            // Cancel the previous sync before launching a new one.
            q0_2 previousJob = (y0_2) syncJob.c;
            if (previousJob != null) {
                previousJob.a(null);
            }
            // The launched job is kept in syncJob so the next call can cancel it before starting
            // another.
            syncJob.c = G_2.B((d_2) syncJob.b, null, null, new s6(syncTask, null), 3);
            return;
        }
        if (AdropLifecycleInitializer.initializing) {
            return;
        }
        Log.i("Adrop::" + ((Class) logger.a).getSimpleName(), "Server sync blocked - user data consent not granted");
    }

    /**
     * Consent is true when the context is unavailable and when the key was never written. Only a
     * stored false blocks sync.
     */
    public static final boolean hasUserConsent() {
        boolean consent = true;
        SharedPreferences sharedPreferences;
        try {
            sharedPreferences = AdropSdk.holder.get().getContext().getSharedPreferences("io.adrop.ads", 0);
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
        throw (T) thrown;
    }
}
