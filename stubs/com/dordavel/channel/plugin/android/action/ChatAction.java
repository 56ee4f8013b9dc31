// Stand-in for the channel chat plugin's chat actions (com.dordavel.channel.plugin.android.action.ChatAction), which the tree lacks. The chat server
// is a plain stand-in: the stores are the only record, so removing a chat marks it removed there.
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.model.wrapper.UserChatWrapper;
import com.dordavel.channel.plugin.android.store.UserChatStore;

import rx.functions.Action0;
import rx.functions.Action1;

public final class ChatAction {
    private ChatAction() {}

    public static void removeUserChat(String chatId, Action1<UserChatWrapper> onSuccess, Action0 onError) {
        UserChat chat = UserChatStore.get().userChats.get(chatId);
        if (chat == null) {
            onError.call();
            return;
        }
        onSuccess.call(new UserChatWrapper(chat.setState("removed"), UserChatStore.get().messages.get(chatId),
                UserChatStore.get().sessions.get(chatId)));
    }
}
