// Stand-in for the channel chat plugin's message sender (com.dordavel.channel.plugin.android.activity.chat.manager.ChatManager), which the tree lacks: one a
// chat; it sends items in order to the chat server's stand-in, shows them as sending, and replaces each with the sent
// message, or keeps it as failed for a resend.
package com.dordavel.channel.plugin.android.activity.chat.manager;

import android.os.Handler;
import android.os.Looper;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.activity.chat.listener.MessageSendListener;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.network.LocalChatServer;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.store.UserChatStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatManager implements ChatManagerInterface {
    private static final Map<String, ChatManager> MANAGERS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String chatId;
    private final List<SendItem> unsent = new ArrayList<>();
    private MessageSendListener listener;

    private ChatManager(String chatId) {
        this.chatId = chatId;
    }

    public static synchronized ChatManagerInterface get(String chatId) {
        ChatManager manager = MANAGERS.get(chatId);
        if (manager == null) {
            manager = new ChatManager(chatId);
            MANAGERS.put(chatId, manager);
        }
        return manager;
    }

    @Override
    public void attachListener(MessageSendListener listener) {
        this.listener = listener;
    }

    @Override
    public void clearListener() {
        listener = null;
    }

    @Override
    public void sendMessage(SendItem item) {
        if (!unsent.contains(item)) {
            unsent.add(item);
        }
        if (listener != null) {
            listener.onMessageItemUpsert(item);
        }
        MAIN.post(() -> deliver(item));
    }

    @Override
    public void sendMessages(List<SendItem> items) {
        for (SendItem item : new ArrayList<>(items)) {
            sendMessage(item);
        }
    }

    private void deliver(SendItem item) {
        if (!unsent.contains(item) || item.isFailed()) {
            return;
        }
        String target = item.getChatId() != null ? item.getChatId() : chatId;
        String personId = ChannelIO.getUser() == null ? null : ChannelIO.getUser().getMemberId();
        Message message;
        try {
            if (item instanceof SendFileItem) {
                SendFileItem file = (SendFileItem) item;
                message = LocalChatServer.get().postFile(target, personId, file.getName(), String.valueOf(file.getUri()));
            } else {
                message = LocalChatServer.get().postText(target, personId, String.valueOf(item.getText()));
            }
        } catch (RetrofitException e) {
            item.doFail();
            if (listener != null) {
                listener.onMessageItemUpsert(item);
            }
            return;
        }
        unsent.remove(item);
        UserChatStore.get().messages.upsert(message);
        UserChatStore.get().userChats.upsert(LocalChatServer.get().getChat(target));
        if (listener != null) {
            listener.onMessageItemRemove(item);
            listener.onMessageSendSuccess(message);
        }
    }

    @Override
    public List<SendItem> getUnsentItems() {
        return new ArrayList<>(unsent);
    }

    @Override
    public void resend(SendItem item) {
        item.renew();
        sendMessage(item);
    }

    @Override
    public void remove(SendItem item) {
        unsent.remove(item);
        if (listener != null) {
            listener.onMessageItemRemove(item);
        }
    }

    @Override
    public void cancelRecentSendingFile() {
        for (int i = unsent.size() - 1; i >= 0; i--) {
            if (unsent.get(i) instanceof SendFileItem) {
                remove(unsent.get(i));
                return;
            }
        }
    }
}
