// Stand-in for the channel chat plugin's support bot store (com.dordavel.channel.plugin.android.store.SupportBotStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.rest.SupportBotEntry;
import com.dordavel.channel.plugin.android.store.state.State;

public class SupportBotStore {
    private static final SupportBotStore INSTANCE = new SupportBotStore();

    public final State<SupportBotEntry> supportBotState = new State<>();
    public final State<FetchState> supportBotFetchState = new State<>(FetchState.IDLE);

    public static SupportBotStore get() {
        return INSTANCE;
    }
}
