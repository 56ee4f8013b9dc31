// Stand-in for the channel chat plugin's settings store (com.dordavel.channel.plugin.android.store.SettingsStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.CHLocale;
import com.dordavel.channel.plugin.android.store.state.State;

public class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();

    public final State<Boolean> showClosedChat = new State<>(false);
    public final State<Boolean> showTranslation = new State<>(true);
    public final State<Boolean> raiseSoundVibrate = new State<>(true);
    public final State<CHLocale> locale = new State<>(CHLocale.ENGLISH);

    public static SettingsStore get() {
        return INSTANCE;
    }
}
