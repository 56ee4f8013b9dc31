// Stand-in for the dorretec banner SDK's stored configuration load (com.dorretec.android.core.ConfigLoader), which the tree lacks: it marks the SDK as set
// up on this device (the ad id the banner checks) and loads the stored user agent.
package com.dorretec.android.core;

import android.content.Context;

import java.util.UUID;

public class ConfigLoader implements Runnable {
    private final AdManager manager;
    private final Context context;

    public ConfigLoader(AdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        PrefStore store = new PrefStore();
        if (store.get(context, "ad_id") == null) {
            store.put(context, "ad_id", UUID.randomUUID().toString());
        }
        manager.setUserAgent(store.get(context, "user_agent"));
    }
}
