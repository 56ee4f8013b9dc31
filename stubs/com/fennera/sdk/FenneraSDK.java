// Stand-in for the fennera ad SDK's entry point (com.fennera.sdk.FenneraSDK), which the tree lacks: the
// constructor makes the process's one instance with its media key, get hands it out (null before one is
// made, which the SDK's dialogs wait on), setLog keeps the log switch; no ad server stands behind it.
package com.fennera.sdk;

import android.content.Context;

public class FenneraSDK {
    private static FenneraSDK instance;

    private final Context context;
    private final String mediaKey;
    private boolean log;

    public FenneraSDK(Context context, String mediaKey) {
        this.context = context.getApplicationContext();
        this.mediaKey = mediaKey;
        instance = this;
    }

    public static FenneraSDK get(Context context) {
        return instance;
    }

    public String getMediaKey() {
        return mediaKey;
    }

    public boolean isLog() {
        return log;
    }

    public void setLog(boolean log) {
        this.log = log;
    }
}
