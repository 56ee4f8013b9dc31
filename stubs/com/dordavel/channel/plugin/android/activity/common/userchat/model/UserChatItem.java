// Stand-in for the channel chat plugin's user chat row (com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem), which the tree
// lacks: a chat with its last message, read session and the person answering it.
package com.dordavel.channel.plugin.android.activity.common.userchat.model;

import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType;
import com.dordavel.channel.plugin.android.model.entity.ProfileEntity;
import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.UserChat;

public class UserChatItem implements ChatItem {
    private final UserChat userChat;
    private final Message message;
    private final Session session;
    private final ProfileEntity profile;

    public UserChatItem(UserChat userChat, Message message, Session session, ProfileEntity profile) {
        this.userChat = userChat;
        this.message = message;
        this.session = session;
        this.profile = profile;
    }

    @Override
    public String getId() {
        return userChat.getId();
    }

    @Override
    public String getSubKey() {
        return userChat.getId();
    }

    @Override
    public ChatContentType getType() {
        return ChatContentType.USER_CHAT;
    }

    @Override
    public int getAlert() {
        return session == null ? 0 : session.getAlert();
    }

    @Override
    public String getState() {
        return userChat.getState();
    }

    @Override
    public Long getUpdatedAt() {
        return message != null && message.getCreatedAt() != null ? message.getCreatedAt() : userChat.getUpdatedAt();
    }

    @Override
    public ProfileEntity getProfile() {
        return profile;
    }

    @Override
    public String getLastMessageText() {
        if (message == null || !message.hasBlocks()) {
            return null;
        }
        Block first = message.getBlocks().get(0);
        return first.getValue();
    }
}
