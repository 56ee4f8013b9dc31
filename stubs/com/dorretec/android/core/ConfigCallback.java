// Stand-in for the dorretec banner SDK's configuration answer (com.dorretec.android.core.ConfigCallback), which the tree lacks: it stores the landing
// browsers the configuration names.
package com.dorretec.android.core;

import android.content.Context;

public class ConfigCallback {
    private final AdManager manager;

    public ConfigCallback(AdManager manager) {
        this.manager = manager;
    }

    public void onConfig(Context context, String browsersForLanding) {
        if (browsersForLanding != null) {
            new PrefStore().put(context, "browser_for_landing", browsersForLanding);
            manager.log(context, "config applied");
        }
    }
}
