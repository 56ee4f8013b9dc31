/*
 * Drives one chat screen through three modes held in contentType: NONE (a welcome message before
 * any chat exists), SUPPORT_BOT_CHAT (a support bot entry), and USER_CHAT (a real chat). Before a
 * chat exists, items the user sends are kept in tempItems and shown in the adapter, and creating
 * the chat goes through handleUserChatInit. That method switches to USER_CHAT and binds the socket
 * and store listeners. Once bound, socket READY triggers fetchUserChat, which joins the chat; the
 * join event runs fetchInitMessages. That sets init and hands the pending items to the chat
 * manager. Messages that arrive before init, while the first fetch runs, are held in queueItems;
 * release undoes every binding.
 */
package com.dordavel.channel.plugin.android.activity.chat;

import com.dordavel.channel.plugin.android.action.ChatAction;
import com.dordavel.channel.plugin.android.action.SupportBotAction;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.activity.chat.contract.ChatAdapterContract;
import com.dordavel.channel.plugin.android.activity.chat.contract.ChatContract;
import com.dordavel.channel.plugin.android.activity.chat.listener.MessageSendListener;
import com.dordavel.channel.plugin.android.activity.chat.manager.ChatManager;
import com.dordavel.channel.plugin.android.activity.chat.manager.ChatManagerInterface;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.ProfileBotMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendActionItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SupportBotMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.WelcomeMessageItem;
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType;
import com.dordavel.channel.plugin.android.base.AbstractAdapterPresenter;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.RxBus;
import com.dordavel.channel.plugin.android.model.entity.ProfileEntity;
import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.model.rest.ActionButton;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Plugin;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem;
import com.dordavel.channel.plugin.android.model.wrapper.MessagesWrapper;
import com.dordavel.channel.plugin.android.model.wrapper.UserChatWrapper;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.selector.ChatSelector;
import com.dordavel.channel.plugin.android.selector.ProfileBotSelector;
import com.dordavel.channel.plugin.android.selector.ProfileSelector;
import com.dordavel.channel.plugin.android.selector.SocketSelector;
import com.dordavel.channel.plugin.android.socket.SocketManager;
import com.dordavel.channel.plugin.android.store.ChatStore;
import com.dordavel.channel.plugin.android.store.GlobalStore;
import com.dordavel.channel.plugin.android.store.PluginStore;
import com.dordavel.channel.plugin.android.store.ProfileBotStore;
import com.dordavel.channel.plugin.android.store.TypingStore;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.util.CompareUtils;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ChatPresenter extends AbstractAdapterPresenter<ChatContract.View, ChatAdapterContract.View, ChatAdapterContract.Model>
        implements ChatContract.Presenter, MessageSendListener {

    /**
     * Messages received while init is false and a FETCH_MESSAGES call is running;
     * fetchInitMessages appends them to the first page and clears the list.
     */
    public List<Message> queueItems = new ArrayList<>();
    /**
     * True once the first page has loaded. It gates whether onReceiveMessage and the profile-bot
     * reply add messages to the adapter directly; handleAction resets it on disconnect or
     * shutdown.
     */
    public boolean init = false;
    /**
     * Paging cursor taken from data.getNext(); while null, fetchBackwardMessages does nothing.
     */
    public String backwardId;
    /**
     * Non-null only from init in NONE mode until fetchInitMessages hands the items over. sendText,
     * uploadFiles, resend and removeFailedItem test this null check to choose the pre-chat path.
     */
    public List<SendItem> tempItems;
    /**
     * Last chat updatedAt seen. A read is sent only when the value grows, e.g. stored 100, chat
     * arrives with 150: read sent, 150 stored; 150 again: no read. While null, every emission
     * sends a read.
     */
    public Long lastUserChatUpdatedAt = null;
    public Binder welcomeAcceptInputBinder;

    /**
     * Changes at runtime: NONE becomes SUPPORT_BOT_CHAT (contentId = support bot id) or USER_CHAT
     * (contentId = user chat id), and getChatManager depends on both fields.
     */
    public ChatContentType contentType;
    public String contentId;
    public Binder welcomeBinder;
    /**
     * Session from fetchUserChat, passed to the adapter with every page of messages.
     */
    public Session lastReadSession;

    /**
     * Also serves as the guard that bindUserChatEventReceiver has already run.
     */
    public Subscription joinSubscription;
    public Subscription messageSubscription;


    /**
     * The time offset is refreshed before any message is loaded.
     */
    public ChatPresenter(ChatContract.View view, ChatAdapterContract.View adapterView, ChatAdapterContract.Model adapterModel, ChatContentType contentType, String contentId){
        super(view, adapterView, adapterModel);
        TimeUtils.refreshOffset();
        this.contentType = contentType;
        this.contentId = contentId;
    }

    @Override
    public void init() {
        /*******************************************/
        /**************WELCOME MESSAGE**************/
        /*******************************************/
        switch (contentType){
            // Only NONE enables tempItems. The welcome message is bound only when a plugin with an
            // id is present; otherwise the view stays in LOADING.
            case NONE:
                tempItems = new ArrayList<>();
                view.onFetchStateChange(FetchState.LOADING);

                Plugin plugin = Optional.ofNullable(PluginStore.get().pluginState.get()).orElse(null);
                if(plugin != null && plugin.getId() != null){
                    bindWelcomeMessage();
                }
                break;
            // A user chat without an id stays in LOADING; content types not listed here leave the
            // view untouched.
            case USER_CHAT:
                /*******************************************/
                /**************USER_CHAT MESSAGE**************/
                /*******************************************/
                view.onFetchStateChange(FetchState.LOADING);
                if(contentId != null) {
                    bindUserChatEventReceiver();
                }
                break;
        }
    }

    @Override
    public void release() {
        // Clearing the chat manager listener stops send callbacks from reaching this presenter
        // after the screen is gone.
        super.release();
        getChatManager().clearListener();

        if(welcomeBinder != null){
            welcomeBinder.unbind();
            welcomeBinder = null;
        }
        if(welcomeAcceptInputBinder != null){
            welcomeAcceptInputBinder.unbind();
            welcomeAcceptInputBinder = null;
        }
        if(joinSubscription != null && !joinSubscription.isUnsubscribed()){
            joinSubscription.unsubscribe();
            joinSubscription = null;
        }
        if(messageSubscription != null && !messageSubscription.isUnsubscribed()){
            messageSubscription.unsubscribe();
            messageSubscription = null;
        }
        if(contentType == ChatContentType.USER_CHAT && contentId != null){
            SocketManager.leaveChat(contentId);
        }
        // Local typing state is reset to a dummy, and for a user chat a "stop" typing event is
        // sent for the chat being left.
        TypingStore.get().myTypingState.upsert(Typing.dummy());
        if(contentType == ChatContentType.USER_CHAT && contentId != null){
            SocketManager.typing(Typing.create("stop", contentId));
        }
    }

    @Override
    public void handleAction(ActionType type){
        switch (type){
            // A disconnect or shutdown resets load state and drops queued messages, so the next
            // join event reloads the whole first page.
            case SOCKET_DISCONNECTED:
            case SHUTDOWN:
                init = false;
                backwardId = null;
                queueItems.clear();
                break;
        }
    }


    /**
     * 일반적으로 사용될 채널 창을 bind.
     */
    private void bindUserChatEventReceiver() {
        // Runs at most once while joinSubscription is set, and only for a user chat with an id.
        if(joinSubscription == null && contentType == ChatContentType.USER_CHAT && contentId != null) {
            // Registers this presenter for send callbacks from the manager keyed by the current
            // chat id.
            getChatManager().attachListener(this);
            // Each READY emission refetches the user chat, which rejoins it and leads to a full
            // reload through the join subscription.
            bind(SocketSelector.bindSocket(socketStatus -> {
                if (socketStatus == SocketStatus.READY) {
                    fetchUserChat();
                }
            }));

            bind(ChatSelector.bindChat(contentId, (chat, session, inputOpen, isInitialAttach, isProfileUpdateRequired) -> {
                // On the first attach of a chat not in the "solved" state, the temporarily opened
                // input flag is reset to false.
                if(isInitialAttach && !"solved".equals(chat.getState())){
                    ChatStore.get().temporaryInputOpenedState.set(false);
                }
                if (lastUserChatUpdatedAt == null || (chat.getUpdatedAt() != null && lastUserChatUpdatedAt < chat.getUpdatedAt())) {
                    lastUserChatUpdatedAt = chat.getUpdatedAt();
                    ChatAction.read(contentId);
                }
                view.onChatStateChange(chat, session, inputOpen, isInitialAttach, isProfileUpdateRequired);
            }));

            // Only activation dims the input; a false value leaves the dim as it is.
            bind(ProfileBotSelector.bindProfileBotActivation(active -> {
                if (active)
                    view.setInputDim(true);
            }));

            bind(ChatSelector.bindTyping(typing -> {
                // The local typing flag is forwarded to the socket as a start or stop event for
                // this chat.
                SocketManager.typing(Typing.create(typing ? "start" : "stop", contentId));
            }));

            bind(ChatSelector.bindHostTyping(contentId, typings -> adapterModel.setTypings(typings)));

            // Only a join confirmation for this chat id starts the first message fetch.
            joinSubscription = SocketManager.observable().subscribe(channelId -> {
                if (contentId != null && contentId.equals(channelId)) {
                    fetchInitMessages();
                }
            });

            // Only Message objects whose chat id matches this chat reach onReceiveMessage.
            messageSubscription = RxBus.subscribe(item -> {
                if (item instanceof Message) {
                    Message message = (Message) item;
                    if (contentId != null && CompareUtils.isSame(message.getChatId(), contentId)) {
                        onReceiveMessage(message);
                    }
                }
            });
        }
    }

    private void bindWelcomeMessage(){
        welcomeBinder = ChatSelector.bindWelcomeMessage((fetchState, supportBotEntry, welcomeMessage) -> {
            // Only FAILED and COMPLETE are handled; any other state keeps the view as it is.
            switch (fetchState) {
                case FAILED:
                    view.onFetchStateChange(FetchState.FAILED);
                    break;
                case COMPLETE:
                    // A support bot entry wins over a welcome message and switches this presenter
                    // to SUPPORT_BOT_CHAT, with contentId set to the bot id. tempItems stays
                    // non-null.
                    if (supportBotEntry != null) {
                        contentType = ChatContentType.SUPPORT_BOT_CHAT;
                        contentId = supportBotEntry.getId();
                        adapterModel.setInitMessage(new SupportBotMessageItem(supportBotEntry));
                        view.onWelcomeStateChange(ChatContentType.SUPPORT_BOT_CHAT, false);
                        view.onFetchStateChange(FetchState.COMPLETE);
                    } else if(welcomeMessage != null){
                        adapterModel.setInitMessage(new WelcomeMessageItem(welcomeMessage));
                        bindWelcomeAcceptInput();
                        view.onFetchStateChange(FetchState.COMPLETE);
                    } else{
                        view.onFetchStateChange(FetchState.FAILED);
                    }
                    // The binder is unbound after the first COMPLETE, so later store changes do
                    // not replace the init message.
                    if (welcomeBinder != null) {
                        welcomeBinder.unbind();
                    }
                    break;
            }
        });
    }

    private void bindWelcomeAcceptInput() {
        // Bound at most once; handleUserChatInit and release unbind it.
        if(welcomeAcceptInputBinder == null) {
            welcomeAcceptInputBinder = ChannelSelector.bindAcceptInput(accepted -> view.onWelcomeStateChange(ChatContentType.NONE, accepted));
        }
    }

    private void fetchInitMessages() {
        ChatAction.fetchMessages(contentId, new RestSubscriber<MessagesWrapper>() {
            @Override
            public void onSuccess(MessagesWrapper data) {
                // Copy, so appending queued messages does not touch the wrapper's list.
                List<Message> items = new ArrayList<>(data.getMessages());

                init = true;
                backwardId = data.getNext();

                // 메시지 보내는중인 녀석들 처리하기
                if (tempItems != null && tempItems.size() > 0) {
                    getChatManager().sendMessages(tempItems);
                    tempItems.clear();
                    tempItems = null;
                }

                if (queueItems.size() > 0) {
                    // Queued messages arrived after the fetch started, so they are appended after
                    // the fetched page.
                    items.addAll(queueItems);
                    queueItems.clear();
                }

                adapterModel.setMessages(items, getChatManager().getUnsentItems(), lastReadSession, data.getNext());
                view.scrollToBottom();
                view.onFetchStateChange(FetchState.COMPLETE);

                ChatAction.read(contentId);
            }

            @Override
            public void onError(RetrofitException error){
                // On failure the socket chat joined in fetchUserChat is left, and the view shows
                // the failure.
                SocketManager.leaveChat(contentId);
                view.onFetchStateChange(FetchState.FAILED);
            }
        });
    }

    private void createSupportBotUserChat(SendActionItem item) {
        // Runs only in support bot mode and only when no create call is in flight; a second click
        // during a request is dropped without showing its item.
        if (contentType == ChatContentType.SUPPORT_BOT_CHAT && !Api.isRunning(ActionType.CREATE_USER_CHAT)) {
            String supportBotId = contentId;
            // Simple class name of the top activity, or "" when there is none.
            String openedFrom = Optional.ofNullable(GlobalStore.get().topActivity.get())
                    .map(Object::getClass).map(Class::getSimpleName).orElse("");
            // The item is shown first. Success copies the returned message into it before the chat
            // is set up; an error removes it again.
            addTempSendItem(item);
            SupportBotAction.createSupportBotUserChat(supportBotId, openedFrom, new RestSubscriber<UserChatWrapper>() {
                @Override
                public void onSuccess(UserChatWrapper data) {
                    item.updateMessageOnActionInput(data.getMessage());
                    handleUserChatInit(data.getUserChat(), data.getMessage());
                }

                @Override
                public void onError(RetrofitException e) {
                    removeTempSendingItem(item);
                }
            });
        }
    }

    /**
     * Marketing support bot 전용
     */
    @Override
    public void onCreateSupportBotClick() {
        // Sends contentId as it stands, whatever the current mode.
        SupportBotAction.createMarketingSupportBotUserChat(contentId);
    }

    private void fetchUserChat() {
        ChatAction.fetchUserChat(contentId, new RestSubscriber<UserChatWrapper>() {
            @Override
            public void onError(RetrofitException error){
                view.onFetchStateChange(FetchState.FAILED);
            }

            @Override
            public void onSuccess(UserChatWrapper data){
                lastReadSession = data.getSession();
                // The queue is cleared because the join that follows triggers a full first-page
                // fetch.
                queueItems.clear();
                SocketManager.joinChat(data.getUserChat().getId());
            }
        });
    }

    @Override
    public void fetchBackwardMessages() {
        // Skipped while a backward fetch is running or when no cursor is left; the returned next
        // cursor becomes null on the last page, which ends paging.
        if(!Api.isRunning(ActionType.FETCH_BACKWARD_MESSAGES)){
            if(backwardId != null){
                ChatAction.fetchBackwardMessages(contentId, backwardId, new RestSubscriber<MessagesWrapper>() {
                    @Override
                    public void onSuccess(MessagesWrapper data) {
                        adapterModel.addMessages(data.getMessages(), lastReadSession, data.getNext());
                        backwardId = data.getNext();
                    }
                });
            }
        }
    }

    private void handleUserChatInit(UserChat userChat, Message action) {
        // Both welcome binders are dropped first, so welcome updates stop even when the chat has
        // no id.
        if(welcomeBinder != null){
            welcomeBinder.unbind();
            welcomeBinder = null;
        }
        if (welcomeAcceptInputBinder != null) {
            welcomeAcceptInputBinder.unbind();
            welcomeAcceptInputBinder = null;
        }
        // Without an id the mode stays unchanged. Otherwise the init message is replaced by the
        // returned message, and pending items get the new chat id before the receivers are bound.
        if (userChat != null && userChat.getId() != null) {
            this.contentType = ChatContentType.USER_CHAT;
            this.contentId = userChat.getId();
            adapterModel.replaceInitMessageItem(action);
            setTempSendingItemsChatId(userChat.getId());
            bindUserChatEventReceiver();
        }
    }

    /**
     * user chat 생성 따로 call
     */
    private void createUserChat() {
        // Only from NONE and with no create call in flight, so several sends before the response
        // add temp items but start one request.
        if (contentType == ChatContentType.NONE && !Api.isRunning(ActionType.CREATE_USER_CHAT)) {
            Plugin plugin = PluginStore.get().pluginState.get();
            String pluginId = null;
            if(plugin != null) {
                pluginId = plugin.getId();
            }
            String openedFrom = Optional.ofNullable(GlobalStore.get().topActivity.get())
                    .map(Object::getClass).map(Class::getSimpleName).orElse("");
            if(pluginId != null){
                ChatAction.createUserChat(pluginId, openedFrom, new RestSubscriber<UserChatWrapper>() {
                    @Override
                    public void onSuccess(UserChatWrapper data) {
                        handleUserChatInit(data.getUserChat(), data.getMessage());
                    }

                    @Override
                    public void onError(RetrofitException error){
                        // Every pending item is marked failed and pushed to the adapter again.
                        setTempSendingItemsFail();
                    }
                });
            }
        }
    }

    private void addTempSendItem(SendItem item) {
        if(item != null){
            addTempSendItems(Collections.singleton(item));
        }
    }

    private void addTempSendItems(Collection<SendItem> items) {
        // Ignored once the chat exists (tempItems null) or when there is nothing to add.
        if(tempItems != null && items != null && items.size() > 0){
            adapterModel.addMessageItems(items);
            tempItems.addAll(items);
        }
    }

    private boolean removeTempSendingItem(SendItem item) {
        // The adapter removal happens even if the item is not in tempItems; the return value says
        // whether it was.
        if (tempItems != null && item != null) {
            adapterModel.removeMessageItem(item);
            return tempItems.remove(item);
        }
        return false;
    }

    private void setTempSendingItemsFail() {
        if (tempItems != null) {
            // Each item is marked failed and then re-submitted to the adapter so the failure
            // shows.
            for (SendItem sendItem : tempItems) {
                sendItem.doFail();
            }
            adapterModel.addMessageItems(tempItems);
        }
    }

    private void setTempSendingItemsChatId(String chatId) {
        if (tempItems != null) {
            for (SendItem sendItem : tempItems) {
                // Items created with a null or bot id get the real chat id and are re-submitted to
                // the adapter.
                sendItem.setChatId(chatId);
            }
            adapterModel.addMessageItems(tempItems);
        }
    }

    @Override
    public void sendText(String text) {
        if (tempItems != null) { // 아직 chat 생성 전일 때
            addTempSendItem(new SendTextItem(null, text));
            createUserChat();
        } else if (contentType == ChatContentType.USER_CHAT && contentId != null) { // chat 생성 후
            getChatManager().sendMessage(new SendTextItem(contentId, text));
        }
        view.scrollToBottom();
    }

    @Override
    public void uploadFiles(List<PhotoItem> items) {
        if(items != null){
            // mapIndexed gives each file its position in the picked list. Before a chat exists,
            // contentId may be null or a bot id; setTempSendingItemsChatId overwrites it later.
            List<SendItem> sendItems = Stream.of(items)
                    .<SendItem>mapIndexed((index, photoItem) ->
                            new SendFileItem(contentId, index, photoItem.getUri(), photoItem.getName(), photoItem.getSize())
                    ).toList();

            if (tempItems != null) { // 아직 chat 생성 전일 때
                addTempSendItems(sendItems);
                createUserChat();
            }
            else if (contentType == ChatContentType.USER_CHAT && contentId != null) { // chat 생성 후
                getChatManager().sendMessages(sendItems);
            }
            view.scrollToBottom();
        }
    }

    @Override
    public void cancelSendingFile(SendFileItem item) {
        getChatManager().cancelRecentSendingFile();
    }

    @Override
    public void onActionClick(final String value, ActionButton action) {
        // "supportBot" in support bot mode creates the chat. "userChat.solve" or "userChat.close"
        // with the key "reopen" reopens locally. Both return without scrolling; other values are
        // sent only in a user chat.
        if(contentType == ChatContentType.SUPPORT_BOT_CHAT && "supportBot".equals(value)){
            createSupportBotUserChat(new SendActionItem(null, value, action));
            return;
        }
        else if(CompareUtils.exists(value, new String[]{"userChat.solve", "userChat.close"}) && CompareUtils.isSame(action.getKey(), "reopen")) {
            reopenChat(action);
            return;
        }
        else if (contentType == ChatContentType.USER_CHAT && contentId != null){
            getChatManager().sendMessage(new SendActionItem(contentId, value, action));
        }
        view.scrollToBottom();
    }

    @Override
    public void updateProfile(ProfileBotMessageItem item, final String key, final Object value) {
        // Input and loading state go into the store, and the item is re-added to the adapter,
        // before the request starts. Success clears the input and appends the reply only after
        // init; an error stores the error and re-adds the item.
        ProfileBotStore.get().inputKey.set(key);
        ProfileBotStore.get().inputValue.set(value);
        ProfileBotStore.get().inputError.set(null);
        ProfileBotStore.get().requestState.set(FetchState.LOADING);
        adapterModel.addMessageItem(item);
        UserAction.updateProfileBot(item.getUserChatId(), item.getMessageId(), key, value, data -> {
            ProfileBotStore.get().requestFocus.set(true);
            ProfileBotStore.get().requestState.set(FetchState.COMPLETE);
            ProfileBotStore.get().inputKey.set(null);
            ProfileBotStore.get().inputValue.set(null);
            ProfileBotStore.get().inputError.set(null);
            if (init) {
                adapterModel.addMessage(data.getMessage());
            }
        }, error -> {
            ProfileBotStore.get().inputError.set(error);
            ProfileBotStore.get().requestFocus.set(true);
            ProfileBotStore.get().requestState.set(FetchState.FAILED);
            adapterModel.addMessageItem(item);
        });
    }

    @Override
    public void resend(SendItem item) {
        // A pending pre-chat item is taken out of the list and adapter, renewed and put back in
        // the list only. It reappears in the adapter when the chat id is set or the create call
        // fails.
        if (tempItems != null && removeTempSendingItem(item)) {
            item.renew();
            tempItems.add(item);
            createUserChat();
        } else if (contentType == ChatContentType.USER_CHAT) {
            getChatManager().resend(item);
        }
        view.scrollToBottom();
    }

    /*
    ****************
     MessageSendListener
    ****************
     */
    @Override
    public void onMessageSendSuccess(Message message) {
        // Successful sends take the same path as messages from the socket.
        onReceiveMessage(message);
    }

    @Override
    public void onMessageItemRemove(MessageItem item) {
        adapterModel.removeMessageItem(item);
    }

    @Override
    public void onMessageItemUpsert(MessageItem item) {
        adapterModel.addMessageItem(item);
    }

    private void onReceiveMessage(Message message) {
        if (init) {
            // The bottom check must come before adding, since the new row changes the scroll
            // position.
            boolean isOnBottom = view.isScrollOnBottom();
            adapterModel.addMessage(message);
            if (isOnBottom)
                view.scrollToBottom();
            else if (!CompareUtils.isSame(message.getPersonType(), "user")) {
                ProfileEntity from = ProfileSelector.getProfile(message.getPersonType(), message.getPersonId());
                if(from != null)
                    view.showNewMessageAlert(from);
            }
        } else if (Api.isRunning(ActionType.FETCH_MESSAGES)) {
            queueItems.add(message);
        }
    }

    @Override
    public void removeFailedItem(SendItem item) {
        // The pre-chat list is tried first; the chat manager removes the item only if it was not
        // there.
        if (tempItems == null || !removeTempSendingItem(item)) {
            getChatManager().remove(item);
        }
    }

    private void reopenChat(ActionButton action) {
        // The button's message is added with its actions cleared, and the input is opened
        // temporarily.
        Message message = action.getMessage();
        message.clearAction();
        adapterModel.addMessage(message);
        ChatStore.get().temporaryInputOpenedState.set(true);
        view.scrollToBottom();
    }

    private ChatManagerInterface getChatManager(){
        // Only USER_CHAT uses contentId as the key; NONE and support bot mode both use the null
        // key.
        return ChatManager.get(contentType == ChatContentType.USER_CHAT ? contentId : null);
    }
}
