// Stand-in for the channel chat plugin's user chat store (com.dordavel.channel.plugin.android.store.UserChatStore), which the tree
// lacks: one instance a process, holding observable values that the plugin's selectors bind to.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.state.MapState;
import com.dordavel.channel.plugin.android.store.state.State;

public class UserChatStore {
    private static final UserChatStore INSTANCE = new UserChatStore();

    public final MapState<String, UserChat> userChats = new MapState<>(UserChat::getId);
    /** The last message of each chat, by chat id. */
    public final MapState<String, Message> messages = new MapState<>(Message::getChatId);
    public final MapState<String, Session> sessions = new MapState<>(Session::getChatId);
    public final State<String> next = new State<>();
    public final State<FetchState> userChatsFetchState = new State<>(FetchState.IDLE);

    public static UserChatStore get() {
        return INSTANCE;
    }
}
