// Stand-in for the channel chat plugin's plugin store (com.dordavel.channel.plugin.android.store.PluginStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.rest.Plugin;
import com.dordavel.channel.plugin.android.store.state.State;

public class PluginStore {
    private static final PluginStore INSTANCE = new PluginStore();

    public final State<Plugin> pluginState = new State<>();
    public final State<FetchState> pluginFetchState = new State<>(FetchState.IDLE);

    public static PluginStore get() {
        return INSTANCE;
    }
}
