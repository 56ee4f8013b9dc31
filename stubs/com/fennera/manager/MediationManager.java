// Stand-in for the fennera ad SDK's mediation (com.fennera.manager.MediationManager), which the tree lacks: it would try the networks the ad
// answer lists in turn; no mediated network is rebuilt, so loading reports that none filled.
package com.fennera.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fennera.sdk.callback.iFenneraMediationCallback;

import org.json.JSONObject;

public class MediationManager {
    private final Context context;
    private final String placement;
    private JSONObject answer;

    public MediationManager(Context context, JSONObject answer, String placement) {
        this.context = context;
        this.answer = answer;
        this.placement = placement;
    }

    public void init(JSONObject answer) {
        this.answer = answer;
    }

    public void LoadMediation(final iFenneraMediationCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("No fill"));
    }
}
