/*
 * Bridges the InitCallback interface to the mediation InitializationCompleteCallback. Success is
 * forwarded directly; on failure, the AdError is logged under the Pangle adapter tag before its
 * message is passed on.
 */
package pangle.init;

import android.util.Log;

import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class InitCallbackAdapter implements InitCallback {
    public final InitializationCompleteCallback callback;

    public InitCallbackAdapter(InitializationCompleteCallback completeCallback) {
        callback = completeCallback;
    }

    @Override
    public void onSuccess() {
        callback.onInitializationSucceeded();
    }

    @Override
    public void onError(AdError error) {
        //Initialization failed.
        Log.w(PangleMediationAdapter.TAG, error.toString());
        // The callback receives only the message string, so the error code appears only in the log
        // line above.
        callback.onInitializationFailed(error.getMessage());
    }
}
