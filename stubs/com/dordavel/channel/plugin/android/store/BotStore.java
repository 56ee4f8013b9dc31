// Stand-in for the channel chat plugin's bot store (com.dordavel.channel.plugin.android.store.BotStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.model.rest.Bot;
import com.dordavel.channel.plugin.android.store.state.MapState;
import com.dordavel.channel.plugin.android.store.state.State;

public class BotStore {
    private static final BotStore INSTANCE = new BotStore();

    public final MapState<String, Bot> bots = new MapState<>(Bot::getId);
    public final State<String> defaultBotId = new State<>();

    public static BotStore get() {
        return INSTANCE;
    }
}
