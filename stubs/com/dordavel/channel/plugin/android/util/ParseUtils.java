// Stand-in for the channel chat plugin's parse helpers (com.dordavel.channel.plugin.android.util.ParseUtils), which the tree lacks: null when the
// value does not parse.
package com.dordavel.channel.plugin.android.util;

public final class ParseUtils {
    private ParseUtils() {}

    public static Long parseLong(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Number parseNumber(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }
}
