// Stand-in for the channel chat plugin's chat list actions (com.dordavel.channel.plugin.android.action.UserChatAction), which the tree lacks: a
// fetch puts the member's chats that the chat server's stand-in keeps into the stores, in one page.
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.store.UserChatStore;

public final class UserChatAction {
    private UserChatAction() {}

    public static void fetchUserChats(boolean showClosed, String next) {
        ActionType type = next == null ? ActionType.REQUEST_USER_CHATS : ActionType.REQUEST_USER_CHATS_CONTINUOUS;
        Api.start(type);
        if (next == null) {
            UserChatStore.get().userChatsFetchState.set(FetchState.LOADING);
        }
        for (com.dordavel.channel.plugin.android.model.rest.UserChat chat
                : com.dordavel.channel.plugin.android.network.LocalChatServer.get().getChats(ChatAction.memberId())) {
            if (showClosed || !chat.isStateClosed()) {
                ChatAction.store(chat);
            }
        }
        UserChatStore.get().next.set(null);
        UserChatStore.get().userChatsFetchState.set(FetchState.COMPLETE);
        Api.end(type);
    }
}
