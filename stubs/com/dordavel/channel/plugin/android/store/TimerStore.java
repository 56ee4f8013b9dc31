// Stand-in for the channel chat plugin's clock store (com.dordavel.channel.plugin.android.store.TimerStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.store.state.State;

public class TimerStore {
    private static final TimerStore INSTANCE = new TimerStore();

    /** Wall-clock milliseconds, moved on by the plugin's timer. */
    public final State<Long> now = new State<>(System.currentTimeMillis());

    public static TimerStore get() {
        return INSTANCE;
    }
}
