// Stand-in for the channel chat plugin's ActionType (com.dordavel.channel.plugin.android.enumerate.ActionType), which the tree lacks.
package com.dordavel.channel.plugin.android.enumerate;

public enum ActionType {
    SHUTDOWN, EXIT, SETTINGS_CLOSED, SOCKET_DISCONNECTED, REQUEST_USER_CHATS, REQUEST_USER_CHATS_CONTINUOUS, CREATE_USER_CHAT, FETCH_MESSAGES, FETCH_BACKWARD_MESSAGES
}
