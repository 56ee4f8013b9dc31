// Stand-in for the channel chat plugin's chat list contract (com.dordavel.channel.plugin.android.activity.chats.contract.ChatsContract), which the tree lacks.
package com.dordavel.channel.plugin.android.activity.chats.contract;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.contract.BasePresenter;
import com.dordavel.channel.plugin.android.contract.BaseView;
import com.dordavel.channel.plugin.android.enumerate.FetchState;

public interface ChatsContract {
    interface View extends BaseView {
        boolean isOnTop();

        void onChatsCountChange(int count);

        void onUserChatsFetchStateChange(FetchState state);

        void scrollToTop();
    }

    interface Presenter extends BasePresenter {
        void removeChat(ChatItem chatItem);

        void fetchUserChatNext();
    }
}
