// Stand-in for the channel chat plugin's chat row listener (com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener),
// which the tree lacks.
package com.dordavel.channel.plugin.android.activity.common.userchat.listener;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;

public interface OnChatClickListener {
    void onChatItemClick(ChatItem chatItem);

    void onChatItemLongClick(ChatItem chatItem);
}
