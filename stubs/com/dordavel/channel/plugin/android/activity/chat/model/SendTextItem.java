// Stand-in for the channel chat plugin's unsent text (com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem), which the tree lacks.
package com.dordavel.channel.plugin.android.activity.chat.model;

public class SendTextItem extends SendItem {
    private final String text;

    public SendTextItem(String chatId, String text) {
        super(chatId);
        this.text = text;
    }

    @Override
    public CharSequence getText() {
        return text;
    }
}
