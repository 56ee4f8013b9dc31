/*
 * Runs one Pangle SDK initialization at a time and sends its result to every caller that asked
 * while it was running. The initialize flag marks a run in progress and initialized marks a
 * finished one. Callers during a run are queued in callbacks, and callers after a success get
 * onSuccess at once. PAGSdk reports back through success or fail, which reset the flags and drain
 * the queue.
 */
package pangle.init;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;

public final class PangleSdkManager implements PAGSdk.PAGInitCallback {

    public static PangleSdkManager instance;

    public boolean initialize = false;
    public boolean initialized = false;

    public final ArrayList<InitCallback> callbacks = new ArrayList<>();

    public final AdUtils childDirectedHelper = new AdUtils();

    public final DebugFlags configHelper = new DebugFlags();

    public void initialize(Context context, String appId, InitCallback initCallback) {

        // TextUtils.isEmpty is true for both null and "", so either case reports error 101 to this
        // caller alone, without touching the flags or the queue.
        if (TextUtils.isEmpty(appId)) {
            //[PANGLE] SDK initialization failed due to invalid appId.
            AdError error =
                    com.facebook.imagepipeline.nativecode.c_2.w(
                            101, "Failed to initialize Pangle SDK. Missing or invalid App ID.");
            Log.w(PangleMediationAdapter.TAG, error.toString());
            initCallback.onError(error);
            return;
        }

        // The in-progress check comes before the finished check, but the two flags are never true
        // together: initialize is set only when initialized is false, and success clears
        // initialize as it sets initialized.
        if (initialize) {
            callbacks.add(initCallback);
            return;
        }

        if (initialized) {
            initCallback.onSuccess();
            return;
        }

        initialize = true;
        callbacks.add(initCallback);

        // The child-directed value is read from ChildDirectedSetter's static field, which starts
        // at -1. It is read only here, at the moment the config is built.
        PAGConfig config = new PAGConfig.Builder()
                .appId(appId)
                .setChildDirected(ChildDirectedSetter.childDirected)
                .setGDPRConsent(PangleMediationAdapter.getGDPRConsent())
                .setDoNotSell(PangleMediationAdapter.getDoNotSell())
                .setUserData("[{\"name\":\"mediation\",\"value\":\"google\"},{\"name\":\"adapter_version\",\"value\":\"6.4.0.6.0\"}]")
                .build();

        PAGSdk.init(context, config, this);
    }

    @Override
    public void fail(int i, String s) {
        // Both flags are cleared, so the next initialize call starts a fresh attempt instead of
        // reporting success.
        initialize = false;
        initialized = false;
        AdError error = com.facebook.imagepipeline.nativecode.c_2.x(i, s);
        int size = callbacks.size();
        for (int index = 0; index < size; index++) {
            callbacks.get(index).onError(error);
        }
        callbacks.clear();
    }

    @Override
    public void success() {
        initialize = false;
        // The flags change before the callbacks run, so a callback that calls initialize again
        // gets onSuccess at once instead of being added to the list being drained.
        initialized = true;
        int size = callbacks.size();
        for (int index = 0; index < size; index++) {
            callbacks.get(index).onSuccess();
        }
        callbacks.clear();
    }
}
