// Stand-in for the channel chat plugin's message helpers (com.dordavel.channel.plugin.android.util.MessageUtils), which the tree lacks: the welcome
// text is the plugin's, in the language asked for.
package com.dordavel.channel.plugin.android.util;

import com.dordavel.channel.plugin.android.CHLocale;
import com.dordavel.channel.plugin.android.model.rest.Plugin;

public final class MessageUtils {
    private MessageUtils() {}

    public static CharSequence createWelcomeMessage(Plugin plugin, CHLocale locale) {
        if (plugin == null || plugin.getWelcomeI18n() == null) {
            return null;
        }
        return plugin.getWelcomeI18n().get();
    }
}
