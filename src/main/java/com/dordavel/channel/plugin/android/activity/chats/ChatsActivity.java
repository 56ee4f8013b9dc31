/*
 * Shows the current user's chat list and opens a chat screen when an item is tapped or a new chat
 * is started. onCreate finds every view, wires the RecyclerView to a ChatsAdapter and builds a
 * ChatsPresenter with that adapter as both its view and its model. The presenter then drives this
 * screen through the ChatsContract.View callbacks: count changes toggle the empty state,
 * fetch-state changes toggle progress and error layouts, and scrollToTop keeps the list pinned
 * after updates. Scrolling to the bottom asks the presenter for the next page, and a long press
 * confirms deletion through a dialog before calling presenter.removeChat.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity2;
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsContract;
import com.dordavel.channel.plugin.android.activity.common.navigation.NavigationView;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.global.Action;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.button.ChatStartButton;
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog;
import com.dordavel.channel.plugin.android.view.handler.InfiniteScrollListener;
import com.dordavel.channel.plugin.android.view.scrollview.RecyclerBottomPlaceholderLayout;

public class ChatsActivity extends BaseActivity2
  implements ChatsContract.View, OnChatClickListener {

  public ChatsContract.Presenter presenter;

  public NavigationView navigation;
  public RecyclerView recyclerViewChats;
  public ChatStartButton startButton;
  public View progressChats;
  public View viewChatsEmpty;
  public View viewChatsError;
  public View layoutChats;

  public LinearLayoutManager layoutManager;

  public RecyclerBottomPlaceholderLayout bottomLayoutChats;

  public ChatsAdapter adapter;

  /**
   * True when the list cannot scroll up any further, meaning it already shows its first row; the
   * presenter reads this before swapping in new items to decide whether to scroll back to the top.
   */
  @Override
  public boolean isOnTop() {
    return !recyclerViewChats.canScrollVertically(-1);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // reopen the chat screen without transition when the returned result asks for it
    if (requestCode == 21 && resultCode == 22) {
      ChatUtils.createChatActivityIntent(this)
        .setTransition(Transition.NONE)
        .startActivityForResult(21);
    }
  }

  @Override
  public void onChatItemClick(ChatItem chatItem) {
    // The item's type and sub key travel as string extras, so the chat screen can tell which
    // conversation to open.
    ChatUtils.createChatActivityIntent(this)
      .putExtra("chatContentType", chatItem.getType().toString())
      .putExtra("chatContentId", chatItem.getSubKey())
      .startActivityForResult(21);
  }

  @Override
  public void onChatItemLongClick(ChatItem chatItem) {
    ChannelDialog dialog = new ChannelDialog(this);
    // Only the OK button removes anything; cancel and back press close the dialog and leave the
    // chat in place.
    dialog.setDescription(ResUtils.getString("ch.chat.delete_description"))
      .addButton(ButtonType.CANCEL)
      .addButton(ButtonType.OK, view -> presenter.removeChat(chatItem) )
      .allowBackpress(true)
      .show();
  }

  @Override
  public void onChatsCountChange(int count) {
    // A count of zero, including the first empty update, hides the list and shows the empty-state
    // layout instead.
    if (count > 0) {
      recyclerViewChats.setVisibility(View.VISIBLE);
      viewChatsEmpty.setVisibility(View.GONE);
    } else {
      recyclerViewChats.setVisibility(View.GONE);
      viewChatsEmpty.setVisibility(View.VISIBLE);
    }
  }

  @Override
  @Initializer
  public boolean onCreate() {
    init(R.layout.ch_plugin_activity_chats);

    navigation = findViewById(R.id.ch_navigationChats);
    navigation.addAction(R.drawable.ch_plugin_close_white, view -> Action.invoke(ActionType.EXIT));

    layoutChats = findViewById(R.id.ch_layoutChats);
    viewChatsError = findViewById(R.id.ch_layoutErrorRefreshChats);

    // The listener must be set before the adapter is attached, because each ChatHolder receives it
    // when it is created.
    adapter = new ChatsAdapter();
    adapter.setListener(this);

    layoutManager = new LinearLayoutManager(this);
    recyclerViewChats = findViewById(R.id.ch_recyclerViewChats);
    recyclerViewChats.setLayoutManager(layoutManager);
    recyclerViewChats.setAdapter(adapter);
    // A null animator means SortedList change notifications redraw rows directly, without default
    // item animations.
    recyclerViewChats.setItemAnimator(null);
    // ChatsAdapter does not override getItemViewType, so every row is view type 0 and this pool
    // can keep up to 40 spare holders.
    recyclerViewChats.getRecycledViewPool().setMaxRecycledViews(0, 40);
    recyclerViewChats.addOnScrollListener(new InfiniteScrollListener() {
      @Override
      public void scrollAttachedToBottom() {
        // May fire repeatedly while the list rests at the bottom; fetchUserChatNext skips the
        // request when there is no next cursor or a chats request is already running.
        presenter.fetchUserChatNext();
      }

      @Override
      public void scrollAttachedToTop() {}
    });

    startButton = findViewById(R.id.ch_buttonChatsStartNewChat);
    startButton.setOnClickListener(view -> startNewChat() );

    progressChats = findViewById(R.id.ch_progressChats);
    viewChatsEmpty = findViewById(R.id.ch_layoutChatsEmpty);

    bottomLayoutChats = findViewById(R.id.ch_bottomLayoutChats);
    bottomLayoutChats.setRecyclerView(recyclerViewChats);

    // Built last, after every view field is assigned, since the presenter's callbacks touch those
    // views. The adapter is passed twice because it is both the adapter view and the adapter
    // model.
    presenter = new ChatsPresenter(this, adapter, adapter);
    bindPresenter(presenter);

    return true;
  }

  private void startNewChat() {
    ChatUtils.createChatActivityIntent(this)
      .startActivityForResult(21);
  }

  @Override
  public void onUserChatsFetchStateChange(FetchState state) {
    // The error layout is cleared on every state change, so a retry that leaves FAILED drops it
    // right away.
    viewChatsError.setVisibility(View.GONE);

    switch (state) {
      case COMPLETE:
        progressChats.setVisibility(View.GONE);
        layoutChats.setVisibility(View.VISIBLE);
        break;

      // The progress view is not hidden here, and states other than COMPLETE and FAILED leave
      // every other view as it was.
      case FAILED:
        layoutChats.setVisibility(View.GONE);
        viewChatsError.setVisibility(View.VISIBLE);
        break;

      default:
        break;
    }
  }

  @Override
  public void scrollToTop() {
    layoutManager.scrollToPosition(0);
  }

}
