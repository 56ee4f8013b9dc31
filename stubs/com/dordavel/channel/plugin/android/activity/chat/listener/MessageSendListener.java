// Stand-in for the channel chat plugin's send listener (com.dordavel.channel.plugin.android.activity.chat.listener.MessageSendListener), which the tree lacks.
package com.dordavel.channel.plugin.android.activity.chat.listener;

import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.model.rest.Message;

public interface MessageSendListener {
    void onMessageSendSuccess(Message message);

    void onMessageItemRemove(MessageItem item);

    void onMessageItemUpsert(MessageItem item);
}
