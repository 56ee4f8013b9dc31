// Stand-in for the channel chat plugin's chat list adapter contract (com.dordavel.channel.plugin.android.activity.chats.contract.ChatsAdapterContract),
// which the tree lacks.
package com.dordavel.channel.plugin.android.activity.chats.contract;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;

import java.util.List;

public interface ChatsAdapterContract {
    interface View {
    }

    interface Model {
        void updateChatItems(List<ChatItem> chatItems);
    }
}
