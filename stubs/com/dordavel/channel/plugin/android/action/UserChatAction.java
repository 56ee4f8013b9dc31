// Stand-in for the channel chat plugin's chat list actions (com.dordavel.channel.plugin.android.action.UserChatAction), which the tree lacks. The chat
// server is a plain stand-in that holds no more chats than the stores: a fetch completes with what is stored
// and leaves no next page.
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
        UserChatStore.get().next.set(null);
        UserChatStore.get().userChatsFetchState.set(FetchState.COMPLETE);
        Api.end(type);
    }
}
