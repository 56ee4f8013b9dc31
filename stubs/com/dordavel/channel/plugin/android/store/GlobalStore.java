// Stand-in for the channel chat plugin's global store (com.dordavel.channel.plugin.android.store.GlobalStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import android.app.Activity;

import com.dordavel.channel.plugin.android.store.state.State;

public class GlobalStore {
    private static final GlobalStore INSTANCE = new GlobalStore();

    public final State<Activity> topActivity = new State<>();

    public static GlobalStore get() {
        return INSTANCE;
    }
}
