// Stand-in for the channel chat plugin's campaign events (com.dordavel.channel.plugin.android.action.MarketingAction), which the tree lacks. The events
// go to the chat server, which is a plain stand-in here: they are dropped.
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.model.rest.Marketing;

public final class MarketingAction {
    private MarketingAction() {}

    public static void sendClickEvent(Marketing marketing, String url) {
    }

    public static void sendViewEvent(Marketing marketing) {
    }
}
