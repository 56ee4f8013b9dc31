// Stand-in for the channel chat plugin's header helpers (com.dordavel.channel.plugin.android.util.ComponentUtils), which the tree lacks: the text key,
// description and symbol of the channel's answer state (working or away; answered before or not).
package com.dordavel.channel.plugin.android.util;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.rest.Channel;
import com.dordavel.channel.plugin.android.model.rest.Plugin;
import com.dordavel.channel.plugin.android.store.TimerStore;

public final class ComponentUtils {
    private ComponentUtils() {}

    public static String getResponseKey(Channel channel, boolean neverAnswered) {
        if (!ChannelUtils.isWorking(channel, TimerStore.get().now.get())) {
            return "ch.chat.expect_response_delay.out_of_working";
        }
        return neverAnswered ? "ch.chat.expect_response_delay.instant" : "ch.chat.expect_response_delay.normal";
    }

    public static String getShortResponseDescription(Channel channel, Long lastMessageTime) {
        return ResUtils.getString(getResponseKey(channel, lastMessageTime == null || lastMessageTime == 0) + ".short_description");
    }

    public static int getResponseSymbol(Plugin plugin, Channel channel, boolean neverAnswered) {
        return ChannelUtils.isWorking(channel, TimerStore.get().now.get())
                ? R.drawable.ch_plugin_status_online : R.drawable.ch_plugin_status_away;
    }
}
