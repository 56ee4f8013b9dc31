/*
 * Feeds the chat screen from selector subscriptions and handles delete and paging requests from
 * it. init subscribes to the combined user and manager chats, pushing each new set into the
 * adapter model and the item count to the view, and to the user-chat fetch state. removeChat
 * deletes user chats through ChatAction and drops them from UserChatStore on success.
 * fetchUserChatNext requests the next page from the cursor stored in UserChatStore, using the
 * closed-chat setting from SettingsStore.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import com.dordavel.channel.plugin.android.action.ChatAction;
import com.dordavel.channel.plugin.android.action.UserChatAction;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsAdapterContract;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsContract;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.base.AbstractAdapterPresenter;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.selector.ChatsSelector;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatsPresenter
  extends AbstractAdapterPresenter<ChatsContract.View, ChatsAdapterContract.View, ChatsAdapterContract.Model>
  implements ChatsContract.Presenter {

  public ChatsPresenter(ChatsContract.View view, ChatsAdapterContract.View adapterView, ChatsAdapterContract.Model adapterModel) {
    super(view, adapterView, adapterModel);
  }

  @Override
  public void init() {
    bind(ChatsSelector.bindChats((userChats, managerChats) -> {
      // Read before the update, since inserting rows can move the scroll position and change the
      // answer.
      boolean onTop = view.isOnTop();

      List<ChatItem> items = new ArrayList<>();
      // Concatenation order does not decide the display order; the adapter's SortedList re-sorts
      // the merged list.
      items.addAll(userChats);
      items.addAll(managerChats);

      adapterModel.updateChatItems(items);
      view.onChatsCountChange(items.size());

      if (onTop) {
        view.scrollToTop();
      }
    }));

    bind(ChatsSelector.bindUserChatsFetchState(state -> {
      view.onUserChatsFetchStateChange(state);
    }));
  }

  @Override
  public void removeChat(ChatItem chatItem) {
    // Other ChatItem types are ignored, so a long press confirmed on a manager chat does nothing.
    if (chatItem instanceof UserChatItem) {
      view.showProgress(ResUtils.getString("ch.chat.delete_progress"));

      ChatAction.removeUserChat(chatItem.getId(), data -> {
          view.hideProgress();
          data.remove();
          // The store entry is removed by the same id, so the selector emits a list without this
          // chat and the adapter drops its row.
          UserChatStore.get().userChats.removeByKey(chatItem.getId());

        }, () -> {
          // On failure only the progress dialog closes, and the chat stays in the list.
          view.hideProgress();
        }
      );
    }
  }

  @Override
  public void fetchUserChatNext() {
    boolean showClosed = SettingsStore.get().showClosedChat.get();
    String next = UserChatStore.get().next.get();
    // A null cursor means there is no further page. Checking both request types keeps a second
    // page fetch from starting while an initial or continuous chats request is still in flight.
    if (next != null && !Api.isRunning(ActionType.REQUEST_USER_CHATS) && !Api.isRunning(ActionType.REQUEST_USER_CHATS_CONTINUOUS)) {
      UserChatAction.fetchUserChats(showClosed, next);
    }
  }

}
