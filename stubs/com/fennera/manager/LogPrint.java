// Stand-in for the fennera ad SDK's log (com.fennera.manager.LogPrint), which the tree lacks: debug lines are written when the SDK's log is on
// (FenneraSDK.setLog).
package com.fennera.manager;

import android.util.Log;

import com.fennera.sdk.FenneraSDK;

public final class LogPrint {
    private LogPrint() {}

    public static void d(String message) {
        FenneraSDK sdk = FenneraSDK.get(null);
        if (sdk != null && sdk.isLog()) {
            Log.d("Fennera", message);
        }
    }
}
