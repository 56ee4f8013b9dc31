// Stand-in for the channel chat plugin's profile form row (com.dordavel.channel.plugin.android.activity.chat.model.ProfileBotMessageItem), which the tree
// lacks: the message of a chat that asks for profile values.
package com.dordavel.channel.plugin.android.activity.chat.model;

public class ProfileBotMessageItem extends MessageItem {
    private final String userChatId;
    private final String messageId;
    private final long createdAt;

    public ProfileBotMessageItem(String userChatId, String messageId, long createdAt) {
        this.userChatId = userChatId;
        this.messageId = messageId;
        this.createdAt = createdAt;
    }

    public String getUserChatId() {
        return userChatId;
    }

    public String getMessageId() {
        return messageId;
    }

    @Override
    public String getKey() {
        return "profileBot:" + messageId;
    }

    @Override
    public long getTimestamp() {
        return createdAt;
    }

    @Override
    public CharSequence getText() {
        return null;
    }
}
