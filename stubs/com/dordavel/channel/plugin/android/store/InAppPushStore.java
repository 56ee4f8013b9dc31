// Stand-in for the channel chat plugin's in-app push store (com.dordavel.channel.plugin.android.store.InAppPushStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.store.state.State;

public class InAppPushStore {
    private static final InAppPushStore INSTANCE = new InAppPushStore();

    public final State<Message> inAppPushMessage = new State<>();

    public static InAppPushStore get() {
        return INSTANCE;
    }
}
