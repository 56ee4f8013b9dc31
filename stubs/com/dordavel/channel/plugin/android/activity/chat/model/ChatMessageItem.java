// Stand-in for the channel chat plugin's received message row, which the tree lacks (the chat adapter shows each Message as one).
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.model.rest.Message;

public class ChatMessageItem extends MessageItem {
    private final Message message;

    public ChatMessageItem(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    @Override
    public String getKey() {
        return "message:" + message.getId();
    }

    @Override
    public long getTimestamp() {
        return message.getCreatedAt() == null ? 0 : message.getCreatedAt();
    }

    @Override
    public CharSequence getText() {
        StringBuilder text = new StringBuilder();
        if (message.getBlocks() != null) {
            for (Block block : message.getBlocks()) {
                if (block.getValue() != null) {
                    text.append(text.length() > 0 ? "\n" : "").append(block.getValue());
                }
            }
        }
        return text;
    }
}
