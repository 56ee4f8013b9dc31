// Stand-in for the channel chat plugin's channel store (com.dordavel.channel.plugin.android.store.ChannelStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.model.rest.Channel;
import com.dordavel.channel.plugin.android.store.state.State;

public class ChannelStore {
    private static final ChannelStore INSTANCE = new ChannelStore();

    public final State<Channel> channelState = new State<>();

    public static ChannelStore get() {
        return INSTANCE;
    }
}
