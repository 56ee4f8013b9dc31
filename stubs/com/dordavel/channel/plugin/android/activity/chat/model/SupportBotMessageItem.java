// Stand-in for the channel chat plugin's support bot row (com.dordavel.channel.plugin.android.activity.chat.model.SupportBotMessageItem), which the tree lacks.
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.model.rest.SupportBotEntry;

public class SupportBotMessageItem extends MessageItem {
    private final SupportBotEntry entry;

    public SupportBotMessageItem(SupportBotEntry entry) {
        this.entry = entry;
    }

    @Override
    public String getKey() {
        return "supportBot:" + entry.getId();
    }

    @Override
    public long getTimestamp() {
        return Long.MIN_VALUE;
    }

    @Override
    public CharSequence getText() {
        return null;
    }
}
