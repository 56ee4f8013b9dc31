// Stand-in for the channel chat plugin's chat content kind (com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType), which the tree lacks.
package com.dordavel.channel.plugin.android.activity.common.chat;

public enum ChatContentType {
    NONE, USER_CHAT, SUPPORT_BOT_CHAT
}
