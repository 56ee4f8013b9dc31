// Stand-in for the channel chat plugin's chat screen contract (com.dordavel.channel.plugin.android.activity.chat.contract.ChatContract), which the tree lacks.
package com.dordavel.channel.plugin.android.activity.chat.contract;

import com.dordavel.channel.plugin.android.activity.chat.model.ProfileBotMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType;
import com.dordavel.channel.plugin.android.contract.BasePresenter;
import com.dordavel.channel.plugin.android.contract.BaseView;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.entity.ProfileEntity;
import com.dordavel.channel.plugin.android.model.rest.ActionButton;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem;

import java.util.List;

public interface ChatContract {
    interface View extends BaseView {
        void onFetchStateChange(FetchState fetchState);

        void onWelcomeStateChange(ChatContentType contentType, boolean acceptInput);

        void onChatStateChange(UserChat userChat, Message lastMessage, Boolean acceptInput, Boolean temporaryInputOpened,
                               Boolean working);

        void setInputDim(boolean dim);

        void scrollToBottom();

        boolean isScrollOnBottom();

        void showNewMessageAlert(ProfileEntity from);
    }

    interface Presenter extends BasePresenter {
        void sendText(String text);

        void uploadFiles(List<PhotoItem> items);

        void cancelSendingFile(SendFileItem item);

        void onActionClick(String value, ActionButton action);

        void updateProfile(ProfileBotMessageItem item, String key, Object value);

        void resend(SendItem item);

        void removeFailedItem(SendItem item);

        void fetchBackwardMessages();

        void onCreateSupportBotClick();
    }
}
