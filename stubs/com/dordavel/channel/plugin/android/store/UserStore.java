// Stand-in for the channel chat plugin's user store (com.dordavel.channel.plugin.android.store.UserStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.store.state.State;

public class UserStore {
    private static final UserStore INSTANCE = new UserStore();

    public final State<User> user = new State<>();

    public static UserStore get() {
        return INSTANCE;
    }
}
