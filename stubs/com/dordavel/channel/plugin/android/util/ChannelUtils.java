// Stand-in for the channel chat plugin's channel helpers (com.dordavel.channel.plugin.android.util.ChannelUtils), which the tree lacks: whether the
// channel works at a time, by its working type and daily window.
package com.dordavel.channel.plugin.android.util;

import com.dordavel.channel.plugin.android.model.rest.Channel;

import java.util.Calendar;

public final class ChannelUtils {
    private ChannelUtils() {}

    public static boolean isWorking(Channel channel, Long now) {
        if (channel == null) {
            return false;
        }
        if ("always".equals(channel.getWorkingType())) {
            return true;
        }
        if (!channel.hasValidWorkingTime() || now == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        int from = channel.getWorkingFromMinute();
        int to = channel.getWorkingToMinute();
        return from < to ? minute >= from && minute < to : minute >= from || minute < to;
    }
}
