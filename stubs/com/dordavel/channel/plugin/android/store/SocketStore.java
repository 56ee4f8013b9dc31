// Stand-in for the channel chat plugin's socket store (com.dordavel.channel.plugin.android.store.SocketStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.store.state.State;

public class SocketStore {
    private static final SocketStore INSTANCE = new SocketStore();

    public final State<SocketStatus> socketState = new State<>(SocketStatus.NOT_CONNECTED);

    public static SocketStore get() {
        return INSTANCE;
    }
}
