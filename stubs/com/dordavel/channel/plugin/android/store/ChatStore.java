// Stand-in for the channel chat plugin's chat screen store (com.dordavel.channel.plugin.android.store.ChatStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.store.state.State;

public class ChatStore {
    private static final ChatStore INSTANCE = new ChatStore();

    public final State<Boolean> temporaryInputOpenedState = new State<>(false);

    public static ChatStore get() {
        return INSTANCE;
    }
}
