// Stand-in for the channel chat plugin's message sender contract (com.dordavel.channel.plugin.android.activity.chat.manager.ChatManagerInterface), which
// the tree lacks.
package com.dordavel.channel.plugin.android.activity.chat.manager;

import com.dordavel.channel.plugin.android.activity.chat.listener.MessageSendListener;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;

import java.util.List;

public interface ChatManagerInterface {
    void attachListener(MessageSendListener listener);

    void clearListener();

    void sendMessage(SendItem item);

    void sendMessages(List<SendItem> items);

    List<SendItem> getUnsentItems();

    void resend(SendItem item);

    void remove(SendItem item);

    void cancelRecentSendingFile();
}
