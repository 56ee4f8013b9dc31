// Stand-in for the channel chat plugin's support bot actions (com.dordavel.channel.plugin.android.action.SupportBotAction), which the tree lacks: a support
// bot's chat is a new chat of the chat server's stand-in.
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.model.wrapper.UserChatWrapper;
import com.dordavel.channel.plugin.android.network.LocalChatServer;
import com.dordavel.channel.plugin.android.network.RestSubscriber;

public final class SupportBotAction {
    private SupportBotAction() {}

    public static void createSupportBotUserChat(String supportBotId, String openedFrom, RestSubscriber<UserChatWrapper> subscriber) {
        ChatAction.answer(() -> subscriber.onSuccess(ChatAction.store(LocalChatServer.get().createChat(ChatAction.memberId()))));
    }

    public static void createMarketingSupportBotUserChat(String supportBotId) {
        ChatAction.answer(() -> ChatAction.store(LocalChatServer.get().createChat(ChatAction.memberId())));
    }
}
