// Stand-in for the channel chat plugin's plugin selector (com.dordavel.channel.plugin.android.selector.PluginSelector), which the tree lacks: it
// binds the booted plugin's settings, once there are any.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.model.rest.Plugin;
import com.dordavel.channel.plugin.android.store.PluginStore;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.store.binder.Binder1;

import rx.functions.Action1;

public class PluginSelector {
    public static Binder bindPlugin(Action1<Plugin> action) {
        return new Binder1<>(PluginStore.get().pluginState).bind(plugin -> {
            if (plugin != null) {
                action.call(plugin);
            }
        });
    }
}
