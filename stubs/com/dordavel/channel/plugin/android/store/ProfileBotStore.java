// Stand-in for the channel chat plugin's profile form store (com.dordavel.channel.plugin.android.store.ProfileBotStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.rest.ProfileBotSchema;
import com.dordavel.channel.plugin.android.store.state.State;

import java.util.List;

public class ProfileBotStore {
    private static final ProfileBotStore INSTANCE = new ProfileBotStore();

    public final State<String> inputKey = new State<>();
    public final State<Object> inputValue = new State<>();
    public final State<String> inputError = new State<>();
    public final State<FetchState> requestState = new State<>(FetchState.IDLE);
    public final State<Boolean> requestFocus = new State<>(false);
    /** The profile fields the channel asks for, and whether the profile form is shown in a chat. */
    public final State<List<ProfileBotSchema>> schemas = new State<>();
    public final State<FetchState> schemasFetchState = new State<>(FetchState.IDLE);
    public final State<Boolean> active = new State<>(false);

    public static ProfileBotStore get() {
        return INSTANCE;
    }
}
