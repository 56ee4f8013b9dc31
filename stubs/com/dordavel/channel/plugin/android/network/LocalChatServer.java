// Stand-in for the channel chat plugin's chat server, which the tree lacks and which is not rebuilt: this in-memory stand-in keeps, for this
// process, the chats each member opens and the messages sent in them, and answers the plugin's actions from them.
package com.dordavel.channel.plugin.android.network;

import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.UserChat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class LocalChatServer {
    private static final LocalChatServer INSTANCE = new LocalChatServer();

    private final Map<String, UserChat> chats = new HashMap<>();
    private final Map<String, String> owners = new HashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();

    private LocalChatServer() {}

    public static LocalChatServer get() {
        return INSTANCE;
    }

    public synchronized UserChat createChat(String memberId) {
        UserChat chat = new UserChat(UUID.randomUUID().toString(), System.currentTimeMillis());
        chats.put(chat.getId(), chat);
        owners.put(chat.getId(), memberId);
        messages.put(chat.getId(), new ArrayList<Message>());
        return chat;
    }

    public synchronized List<UserChat> getChats(String memberId) {
        List<UserChat> list = new ArrayList<>();
        for (Map.Entry<String, String> owner : owners.entrySet()) {
            if (owner.getValue() != null && owner.getValue().equals(memberId)) {
                list.add(chats.get(owner.getKey()));
            }
        }
        return list;
    }

    public synchronized UserChat getChat(String chatId) {
        return chats.get(chatId);
    }

    public synchronized List<Message> getMessages(String chatId) {
        List<Message> list = messages.get(chatId);
        return list == null ? Collections.<Message>emptyList() : new ArrayList<>(list);
    }

    public synchronized Message postText(String chatId, String personId, String text) {
        Message message = newMessage(chatId, personId);
        List<Block> blocks = new ArrayList<>();
        blocks.add(new Block("text", text));
        message.setBlocks(blocks);
        return add(chatId, message);
    }

    public synchronized Message postFile(String chatId, String personId, String name, String url) {
        Message message = newMessage(chatId, personId);
        List<File> files = new ArrayList<>();
        files.add(new File(UUID.randomUUID().toString(), name, url, "file", null, null));
        message.setFiles(files);
        return add(chatId, message);
    }

    private Message newMessage(String chatId, String personId) {
        return new Message(UUID.randomUUID().toString(), chatId, "user", personId, System.currentTimeMillis());
    }

    private Message add(String chatId, Message message) {
        List<Message> list = messages.get(chatId);
        if (list == null) {
            throw new RetrofitException("No chat " + chatId);
        }
        list.add(message);
        UserChat chat = chats.get(chatId);
        UserChat updated = new UserChat(chatId, message.getCreatedAt()).setState(chat.getState()).setAssigneeId(chat.getAssigneeId());
        chats.put(chatId, updated);
        return message;
    }
}
