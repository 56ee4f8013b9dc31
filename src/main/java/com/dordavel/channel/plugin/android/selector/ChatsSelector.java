/*
 * Selectors for the chat list, each returning a Binder over the user chat, manager, bot and
 * settings stores. bindChats splits the chat map into active and closed ChatItem lists.
 * bindUserChatsMore works out a capped count of chats beyond the first three open ones. binderHost
 * picks the profile to show for one chat. The caller owns each returned Binder.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.entity.ProfileEntity;
import com.dordavel.channel.plugin.android.model.rest.Manager;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.BotStore;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.channel.plugin.android.store.binder.Binder3;
import com.dordavel.channel.plugin.android.store.binder.Binder7;
import rx.functions.Action1;
import rx.functions.Action2;

import java.util.ArrayList;
import java.util.List;

public class ChatsSelector {
    /**
     * Removed chats are dropped. The profile is the assigned manager when that manager is in the
     * map, otherwise the default bot when a default bot id is set, and it may end up null. Closed
     * chats go to the second list only when showClosedChat is true and are dropped otherwise, so
     * with the setting off that list is always empty. Order follows the iteration order of the
     * userChats map.
     */
    public static Binder bindChats(Action2<List<ChatItem>, List<ChatItem>> action) {
        return new Binder7<>(UserChatStore.get().userChats,
                UserChatStore.get().sessions,
                UserChatStore.get().messages,
                ManagerStore.get().managers,
                BotStore.get().bots,
                BotStore.get().defaultBotId,
                SettingsStore.get().showClosedChat
        ).bind((userChats, sessions, messages, managers, bots, botId, showClosedChat) -> {
            List<ChatItem> activeChatItems = new ArrayList<>();
            List<ChatItem> closedChatItems = new ArrayList<>();

            for (UserChat userChat : userChats.values()) {
                if (!userChat.isStateRemoved()) {
                    Message message = messages.get(userChat.getId());
                    Session session = sessions.get(userChat.getId());
                    ProfileEntity profileEntity = null;

                    if (userChat.getAssigneeId() != null) {
                        profileEntity = managers.get(userChat.getAssigneeId());
                    }

                    if (profileEntity == null && botId != null) {
                        profileEntity = bots.get(botId);
                    }

                    ChatItem chatItem = new UserChatItem(userChat, message, session, profileEntity);

                    if (showClosedChat && userChat.isStateClosed()) {
                        closedChatItems.add(chatItem);
                    } else {
                        if (!userChat.isStateClosed()) {
                            activeChatItems.add(chatItem);
                        }
                    }
                }
            }

            action.call(activeChatItems, closedChatItems);
        });
    }

    public static Binder bindUserChatsFetchState(Action1<FetchState> action) {
        return new Binder1<>(UserChatStore.get().userChatsFetchState)
                .bind(action);
    }

    public static Binder bindUserChatsMore(Action2<Boolean, Integer> action) {
        return new Binder3<>(UserChatStore.get().next,
                UserChatStore.get().userChats,
                SettingsStore.get().locale)
                .bind((next, userChats, locale) -> {
                    int moreCount = 0;

                    if (userChats != null) {
                        int count = 0;

                        // The first three open chats are skipped; later open chats and closed chats are counted
                        for (UserChat userChat : userChats.values()) {
                            if (!userChat.isStateClosed()
                                    && !userChat.isStateRemoved()) {
                                if (count < 3) {
                                    count++;
                                } else {
                                    moreCount++;
                                }
                            } else if (userChat.isStateClosed()){
                                moreCount++;
                            }
                        }
                    }

                    // The flag is true when next is non-empty or more than 99 chats were counted,
                    // and the count is capped at 99. Example: 5 open and 2 closed chats with an
                    // empty next give moreCount 2 + 2 = 4, so the callback receives (false, 4);
                    // 120 counted chats give (true, 99).
                    action.call((next != null && !next.isEmpty()) || moreCount > 99,
                            Math.min(moreCount, 99));
                });
    }

    /**
     * Falls back to the channel as the profile whenever chatId is null, the chat is not in the
     * map, it has no assignee, or the assignee is missing from the managers map.
     */
    public static Binder binderHost(String chatId, Action1<ProfileEntity> action) {
        return new Binder3<>(UserChatStore.get().userChats,
                ManagerStore.get().managers,
                ChannelStore.get().channelState).bind((chats, managersById, channel) -> {
            UserChat chat = chatId != null ? chats.get(chatId) : null;

            if (chat == null) {
                action.call(channel);
            } else {
                Manager manager = (chat.getAssigneeId() != null) ?
                        managersById.get(chat.getAssigneeId()) : null;

                if (manager != null) {
                    action.call(manager);
                } else {
                    action.call(channel);
                }
            }
        });
    }
}
