// Stand-in for the channel chat plugin's time helpers (com.dordavel.channel.plugin.android.util.TimeUtils), which the tree lacks: the offset to the
// server clock (none without a server) and the plugin's date formats.
package com.dordavel.channel.plugin.android.util;

import java.text.DateFormat;
import java.util.Date;

public final class TimeUtils {
    private static long offsetMillis;

    private TimeUtils() {}

    public static void refreshOffset() {
        offsetMillis = 0;
    }

    public static long now() {
        return System.currentTimeMillis() + offsetMillis;
    }

    public static String formatDatetime(Long timestamp) {
        return timestamp == null ? null : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(timestamp));
    }

    public static String getTime(Long timestamp) {
        return timestamp == null ? "" : DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(timestamp));
    }
}
