// Stand-in for the channel chat plugin's profile value format (com.dordavel.channel.plugin.android.util.FormatUtils), which the tree lacks: dates as
// the plugin shows them, other values as text.
package com.dordavel.channel.plugin.android.util;

public final class FormatUtils {
    private FormatUtils() {}

    public static String formatUserProfile(String key, String type, Object value) {
        if (value == null) {
            return null;
        }
        if ("date".equals(type)) {
            return TimeUtils.formatDatetime(ParseUtils.parseLong(value));
        }
        return value.toString();
    }
}
