// Stand-in for the channel chat plugin's chat actions (com.dordavel.channel.plugin.android.action.ChatAction), which the tree lacks. They ask
// the chat server's stand-in (network.LocalChatServer) and answer on the main thread, after the call returns, as a
// request would; what they learn goes into the stores. Removing a chat marks it removed.
package com.dordavel.channel.plugin.android.action;

import android.os.Handler;
import android.os.Looper;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.model.wrapper.MessagesWrapper;
import com.dordavel.channel.plugin.android.model.wrapper.UserChatWrapper;
import com.dordavel.channel.plugin.android.network.LocalChatServer;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.store.UserChatStore;

import java.util.Collections;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public final class ChatAction {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ChatAction() {}

    static String memberId() {
        return com.dordavel.channel.plugin.android.ChannelIO.getUser() == null ? null
                : com.dordavel.channel.plugin.android.ChannelIO.getUser().getMemberId();
    }

    static void answer(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Puts a chat and its last message into the stores, and hands back the chat with them. */
    static UserChatWrapper store(UserChat chat) {
        List<Message> messages = LocalChatServer.get().getMessages(chat.getId());
        Message last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
        Session session = UserChatStore.get().sessions.get(chat.getId());
        if (session == null) {
            session = new Session(chat.getId(), 0);
            UserChatStore.get().sessions.upsert(session);
        }
        UserChatStore.get().userChats.upsert(chat);
        if (last != null) {
            UserChatStore.get().messages.upsert(last);
        }
        return new UserChatWrapper(chat, last, session);
    }

    public static void createUserChat(String pluginId, String openedFrom, RestSubscriber<UserChatWrapper> subscriber) {
        Api.start(ActionType.CREATE_USER_CHAT);
        answer(() -> {
            Api.end(ActionType.CREATE_USER_CHAT);
            subscriber.onSuccess(store(LocalChatServer.get().createChat(memberId())));
        });
    }

    public static void fetchUserChat(String chatId, RestSubscriber<UserChatWrapper> subscriber) {
        answer(() -> {
            UserChat chat = LocalChatServer.get().getChat(chatId);
            if (chat == null) {
                subscriber.onError(new RetrofitException("No chat " + chatId));
            } else {
                subscriber.onSuccess(store(chat));
            }
        });
    }

    public static void fetchMessages(String chatId, RestSubscriber<MessagesWrapper> subscriber) {
        Api.start(ActionType.FETCH_MESSAGES);
        answer(() -> {
            Api.end(ActionType.FETCH_MESSAGES);
            if (LocalChatServer.get().getChat(chatId) == null) {
                subscriber.onError(new RetrofitException("No chat " + chatId));
            } else {
                subscriber.onSuccess(new MessagesWrapper(LocalChatServer.get().getMessages(chatId), null));
            }
        });
    }

    public static void fetchBackwardMessages(String chatId, String backwardId, RestSubscriber<MessagesWrapper> subscriber) {
        answer(() -> subscriber.onSuccess(new MessagesWrapper(Collections.<Message>emptyList(), null)));
    }

    public static void read(String chatId) {
        UserChatStore.get().sessions.upsert(new Session(chatId, 0));
    }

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
