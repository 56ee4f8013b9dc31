// Stand-in for the channel chat plugin's country store (com.dordavel.channel.plugin.android.store.CountryStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.model.rest.Country;
import com.dordavel.channel.plugin.android.store.state.State;

import java.util.List;

public class CountryStore {
    private static final CountryStore INSTANCE = new CountryStore();

    public final State<List<Country>> countries = new State<>();

    public static CountryStore get() {
        return INSTANCE;
    }
}
