// Stand-in for the channel chat plugin's chat screen (com.dordavel.channel.plugin.android.activity.chat.ChatActivity), which the tree lacks: it runs the
// plugin's ChatPresenter over a message list and the plugin's chat input. Its extras are the ones ChatsActivity puts:
// "chatContentType" and "chatContentId"; without them it opens a new chat on the plugin's welcome message.
package com.dordavel.channel.plugin.android.activity.chat;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity2;
import com.dordavel.channel.plugin.android.activity.chat.contract.ChatContract;
import com.dordavel.channel.plugin.android.activity.chat.listener.MessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInputView;
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType;
import com.dordavel.channel.plugin.android.activity.common.navigation.NavigationView;
import com.dordavel.channel.plugin.android.enumerate.ChatInputType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.entity.ProfileEntity;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.UIUtils;

public class ChatActivity extends BaseActivity2 implements ChatContract.View, MessageActionListener {
    public ChatContract.Presenter presenter;
    public NavigationView navigation;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public View progress;
    public View errorView;
    public ChatInputView chatInput;
    public ChatAdapter adapter;

    @Override
    @Initializer
    public boolean onCreate() {
        init(R.layout.ch_plugin_activity_chat);
        navigation = findViewById(R.id.ch_navigationChat);
        recyclerView = findViewById(R.id.ch_recyclerViewChat);
        progress = findViewById(R.id.ch_progressChat);
        errorView = findViewById(R.id.ch_layoutErrorChat);
        chatInput = findViewById(R.id.ch_viewChatInput);

        adapter = new ChatAdapter();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        chatInput.setMessageActionListener(this);

        String type = getString("chatContentType");
        ChatContentType contentType = type == null ? ChatContentType.NONE : ChatContentType.valueOf(type);
        String contentId = getString("chatContentId");
        if (contentType == ChatContentType.USER_CHAT) {
            chatInput.initUserChat(contentId);
        }
        presenter = new ChatPresenter(this, adapter, adapter, contentType, contentId);
        bindPresenter(presenter);
        return true;
    }

    @Override
    public void onSendClick(String message) {
        presenter.sendText(message);
    }

    @Override
    public void onAttachmentButtonClick() {
        UIUtils.showToast(this, getString(R.string.ch_chat_attach_unavailable));
    }

    @Override
    public void onFetchStateChange(FetchState fetchState) {
        progress.setVisibility(fetchState == FetchState.LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(fetchState == FetchState.FAILED ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onWelcomeStateChange(ChatContentType contentType, boolean acceptInput) {
        chatInput.setState(contentType == ChatContentType.SUPPORT_BOT_CHAT ? ChatInputType.MARKETING_SUPPORT : ChatInputType.NORMAL);
    }

    @Override
    public void onChatStateChange(UserChat userChat, Message lastMessage, Boolean acceptInput, Boolean temporaryInputOpened,
                                  Boolean working) {
        chatInput.initUserChat(userChat.getId());
        chatInput.setState(userChat.isStateClosed() && !Boolean.TRUE.equals(temporaryInputOpened)
                ? ChatInputType.DISABLE : ChatInputType.NORMAL);
    }

    @Override
    public void setInputDim(boolean dim) {
        chatInput.setInputDim(dim);
    }

    @Override
    public void scrollToBottom() {
        if (adapter.getItemCount() > 0) {
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public boolean isScrollOnBottom() {
        return !recyclerView.canScrollVertically(1);
    }

    @Override
    public void showNewMessageAlert(ProfileEntity from) {
        UIUtils.showToast(this, from.getName());
    }
}
