// Stand-in for the channel chat plugin's unsent text store (com.dordavel.channel.plugin.android.store.TypingTextSaveStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import androidx.core.util.Pair;

import com.dordavel.channel.plugin.android.store.state.MapState;

public class TypingTextSaveStore {
    private static final TypingTextSaveStore INSTANCE = new TypingTextSaveStore();

    /** Text typed and not sent, by chat id. */
    public final MapState<String, Pair<String, String>> savedTexts = new MapState<>(pair -> pair.first);

    public static TypingTextSaveStore get() {
        return INSTANCE;
    }
}
