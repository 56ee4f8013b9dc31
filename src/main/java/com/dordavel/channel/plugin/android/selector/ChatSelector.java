/*
 * Builds Binder subscriptions that combine values from several global stores and pass a derived
 * result to a screen's callback. Each method builds a BinderN over the stores it needs and returns
 * it to the caller, who keeps it. The lambda works out what to pass on from the store values it
 * receives. Some methods skip the callback when their inputs are not ready, which leaves the
 * caller with the values it last received.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.SupportBotEntry;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ChatStore;
import com.dordavel.channel.plugin.android.store.PluginStore;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.SocketStore;
import com.dordavel.channel.plugin.android.store.SupportBotStore;
import com.dordavel.channel.plugin.android.store.TimerStore;
import com.dordavel.channel.plugin.android.store.TypingStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.channel.plugin.android.store.binder.Binder2;
import com.dordavel.channel.plugin.android.store.binder.Binder5;
import com.dordavel.channel.plugin.android.store.binder.Binder6;
import com.dordavel.channel.plugin.android.util.ChannelUtils;
import com.dordavel.channel.plugin.android.util.CompareUtils;
import com.dordavel.channel.plugin.android.util.MessageUtils;
import rx.functions.Action1;
import rx.functions.Action3;
import rx.functions.Action5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatSelector {
    /**
     * The callback fires only when chatId maps to a non-null chat; the message for that chat may
     * still be null. The third argument comes from ChannelSelector.shouldAcceptAction over
     * channel, time and typing state, the fourth is temporaryInputOpened unchanged, and the fifth
     * is ChannelUtils.isWorking.
     */
    public static Binder bindChat(String chatId, Action5<UserChat, Message, Boolean, Boolean, Boolean> action) {
        return new Binder6<>(UserChatStore.get().userChats,
                 ChannelStore.get().channelState,
                 TypingStore.get().typingState,
                 TimerStore.get().now,
                 ChatStore.get().temporaryInputOpenedState,
                 UserChatStore.get().messages)
                .bind((userChatMap, channel, isTyping, now, temporaryInputOpened, messageMap) -> {
                    if (userChatMap.containsKey(chatId) && userChatMap.get(chatId) != null) {
                        action.call(userChatMap.get(chatId), messageMap.get(chatId), ChannelSelector.shouldAcceptAction(channel, now, isTyping), temporaryInputOpened, ChannelUtils.isWorking(channel, now));
                    }
                });
    }

    /**
     * Keeps only the host typing entries for chatId, skipping null entries and entries with no
     * chat id, then sorts them by creation time with CompareUtils.compare. An empty list is still
     * delivered, so a caller can clear its indicator when no one is typing in this chat.
     */
    public static Binder bindHostTyping(String chatId, Action1<List<Typing>> action) {
        return new Binder1<>(TypingStore.get().hostTypingState)
                .bind(typingMap -> {
                    List<Typing> typings = new ArrayList<>();

                    for (Typing typing : typingMap.values()) {
                        if (typing != null
                                && typing.getChatId() != null
                                && typing.getChatId().equals(chatId)) {
                            typings.add(typing);
                        }
                    }

                    Collections.sort(typings, (rhs, lhs)
                            -> CompareUtils.compare(rhs.getCreatedAt(), lhs.getCreatedAt()));

                    action.call(typings);
                });
    }

    /**
     * Reports whether my typing state holds at least one entry, but only while the socket is
     * READY; in any other socket state nothing is delivered. A null typing collection counts as
     * not typing.
     */
    public static Binder bindTyping(Action1<Boolean> action) {
        return new Binder2<>(SocketStore.get().socketState,
                TypingStore.get().myTypingState)
                .bind((socketStatus, typings) -> {
                    if (socketStatus == SocketStatus.READY) {
                        action.call(typings != null && typings.size() > 0);
                    }
                });
    }

    /**
     * The support bot fetch state is checked before anything else, and a fetched support bot wins
     * over the plugin welcome text. Examples: a bot fetch that is not COMPLETE gives (that state,
     * null, null) whatever the plugin state; a completed fetch with no bot and a COMPLETE non-null
     * plugin gives (COMPLETE, null, text built for the current locale); both fetched and both null
     * gives (FAILED, null, null).
     */
    public static Binder bindWelcomeMessage(Action3<FetchState, SupportBotEntry, CharSequence> action) {
        return new Binder5<>(PluginStore.get().pluginState,
                PluginStore.get().pluginFetchState,
                SupportBotStore.get().supportBotState,
                SupportBotStore.get().supportBotFetchState,
                SettingsStore.get().locale)
                .bind((plugin, pluginFetchState, supportBot, supportBotFetchState, locale) -> {
                    if (supportBotFetchState != FetchState.COMPLETE) {
                        action.call(supportBotFetchState, null, null);
                    } else {
                        if (supportBot != null) {
                            action.call(FetchState.COMPLETE, supportBot, null);
                        } else if (pluginFetchState != FetchState.COMPLETE) {
                            action.call(pluginFetchState, null, null);
                        } else if (plugin != null) {
                            action.call(FetchState.COMPLETE, null, MessageUtils.createWelcomeMessage(plugin, locale));
                        } else {
                            action.call(FetchState.FAILED, null, null);
                        }
                    }
                });
    }
}
