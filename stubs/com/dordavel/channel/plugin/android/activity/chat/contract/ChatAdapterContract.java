// Stand-in for the channel chat plugin's chat list contract (com.dordavel.channel.plugin.android.activity.chat.contract.ChatAdapterContract), which the tree lacks.
package com.dordavel.channel.plugin.android.activity.chat.contract;

import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;

import java.util.Collection;
import java.util.List;

public interface ChatAdapterContract {
    interface View {
    }

    interface Model {
        void setInitMessage(MessageItem item);

        void replaceInitMessageItem(Message message);

        void setMessages(List<Message> messages, List<SendItem> unsentItems, Session lastReadSession, String next);

        void addMessages(List<Message> messages, Session lastReadSession, String next);

        void addMessage(Message message);

        void addMessageItem(MessageItem item);

        void addMessageItems(Collection<? extends MessageItem> items);

        void removeMessageItem(MessageItem item);

        void setTypings(List<Typing> typings);
    }
}
