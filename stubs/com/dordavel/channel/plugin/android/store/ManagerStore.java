// Stand-in for the channel chat plugin's manager store (com.dordavel.channel.plugin.android.store.ManagerStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.model.rest.Manager;
import com.dordavel.channel.plugin.android.store.state.MapState;
import com.dordavel.channel.plugin.android.store.state.State;

import java.util.List;

public class ManagerStore {
    private static final ManagerStore INSTANCE = new ManagerStore();

    public final MapState<String, Manager> managers = new MapState<>(Manager::getId);
    public final State<List<String>> followingManagerIds = new State<>();

    public static ManagerStore get() {
        return INSTANCE;
    }
}
