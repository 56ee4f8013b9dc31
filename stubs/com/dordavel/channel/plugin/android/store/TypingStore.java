// Stand-in for the channel chat plugin's typing store (com.dordavel.channel.plugin.android.store.TypingStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.store.state.MapState;
import com.dordavel.channel.plugin.android.store.state.State;

public class TypingStore {
    private static final TypingStore INSTANCE = new TypingStore();

    public final State<Boolean> typingState = new State<>(false);
    public final MapState<String, Typing> myTypingState = new MapState<>(Typing::getKey);
    public final MapState<String, Typing> hostTypingState = new MapState<>(Typing::getKey);

    public static TypingStore get() {
        return INSTANCE;
    }
}
