// Stand-in for the channel chat plugin's chat answer (com.dordavel.channel.plugin.android.model.wrapper.UserChatWrapper), which the tree lacks: a
// chat with its last message and read session; remove drops those from the stores.
package com.dordavel.channel.plugin.android.model.wrapper;

import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.UserChatStore;

public class UserChatWrapper {
    private final UserChat userChat;
    private final Message message;
    private final Session session;

    public UserChatWrapper(UserChat userChat, Message message, Session session) {
        this.userChat = userChat;
        this.message = message;
        this.session = session;
    }

    public UserChat getUserChat() {
        return userChat;
    }

    public Message getMessage() {
        return message;
    }

    public Session getSession() {
        return session;
    }

    public void remove() {
        UserChatStore.get().messages.removeByKey(userChat.getId());
        UserChatStore.get().sessions.removeByKey(userChat.getId());
    }
}
