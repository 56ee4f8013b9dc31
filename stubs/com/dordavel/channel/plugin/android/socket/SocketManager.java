// Stand-in for the channel chat plugin's realtime socket (com.dordavel.channel.plugin.android.socket.SocketManager), which the tree lacks. No chat
// server stands behind it: connect makes the socket ready at once, joinChat tells the joined chat id to
// observable, typing would go only to the chat's other members (managers), of which there are none, so the
// user's own typing is handed back to no store.
package com.dordavel.channel.plugin.android.socket;

import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.store.SocketStore;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class SocketManager {
    private static final PublishSubject<String> JOINED = PublishSubject.create();
    private static final Set<String> CHATS = new HashSet<>();

    private SocketManager() {}

    public static void connect() {
        SocketStore.get().socketState.set(SocketStatus.READY);
    }

    public static void disconnect() {
        CHATS.clear();
        SocketStore.get().socketState.set(SocketStatus.DISCONNECTED);
    }

    public static Observable<String> observable() {
        return JOINED;
    }

    public static void joinChat(String chatId) {
        if (chatId != null && CHATS.add(chatId)) {
            JOINED.onNext(chatId);
        }
    }

    public static void leaveChat(String chatId) {
        CHATS.remove(chatId);
    }

    public static void typing(Typing typing) {
    }
}
