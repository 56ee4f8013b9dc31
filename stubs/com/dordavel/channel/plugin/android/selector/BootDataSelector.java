// Stand-in for the channel chat plugin's boot data selector (com.dordavel.channel.plugin.android.selector.BootDataSelector), which the tree lacks: it
// binds the plugin, the channel and the time of the latest manager message (0 when none), once both are booted.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.model.rest.Channel;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Plugin;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.PluginStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.store.binder.Binder3;

import rx.functions.Action3;

public class BootDataSelector {
    public static Binder bindBootData(Action3<Plugin, Channel, Long> action) {
        return new Binder3<>(PluginStore.get().pluginState, ChannelStore.get().channelState, UserChatStore.get().messages)
                .bind((plugin, channel, messages) -> {
                    if (plugin != null && channel != null) {
                        long last = 0;
                        for (Message message : messages.values()) {
                            if ("manager".equals(message.getPersonType()) && message.getCreatedAt() != null) {
                                last = Math.max(last, message.getCreatedAt());
                            }
                        }
                        action.call(plugin, channel, last);
                    }
                });
    }
}
