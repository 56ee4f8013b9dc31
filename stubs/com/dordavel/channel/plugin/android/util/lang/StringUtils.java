// Stand-in for the channel chat plugin's string helper (com.dordavel.channel.plugin.android.util.lang.StringUtils), which the tree lacks: stripEnd
// removes the given characters (white space when null) from the end.
package com.dordavel.channel.plugin.android.util.lang;

public final class StringUtils {
    private StringUtils() {}

    public static String stripEnd(String text, String chars) {
        if (text == null) {
            return null;
        }
        int end = text.length();
        while (end > 0 && (chars == null ? Character.isWhitespace(text.charAt(end - 1)) : chars.indexOf(text.charAt(end - 1)) >= 0)) {
            end--;
        }
        return text.substring(0, end);
    }
}
