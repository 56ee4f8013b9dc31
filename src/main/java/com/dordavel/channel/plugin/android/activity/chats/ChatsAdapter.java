/*
 * Backs the chat list with a SortedList, so rows are kept in the order ChatListCallback defines
 * rather than in the order they arrive. The callback is given this adapter so that SortedList
 * changes reach the RecyclerView as adapter notifications. updateChatItems replaces the whole
 * contents at once, and each holder is created with the current click listener.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsAdapterContract;
import com.dordavel.channel.plugin.android.activity.common.userchat.callback.ChatListCallback;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.viewholder.ChatHolder;

import java.util.List;

import androidx.recyclerview.widget.SortedList;

public class ChatsAdapter extends RecyclerView.Adapter<ChatHolder>
  implements ChatsAdapterContract.View, ChatsAdapterContract.Model {

  public SortedList<ChatItem> items;
  public OnChatClickListener listener;

  public ChatsAdapter() {
    super();
    items = new SortedList<>(ChatItem.class, new ChatListCallback(this));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The listener is captured when the holder is created, so a listener set after holders exist
    // does not reach them.
    return ChatHolder.newInstance(parent, listener);
  }

  @Override
  public void onBindViewHolder(ChatHolder holder, int position) {
    holder.bind(items.get(position));
  }

  public void setListener(OnChatClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void updateChatItems(List<ChatItem> chatItems) {
    // replaceAll diffs the new list against the current contents and reports inserts, removals and
    // changes through the callback; passing an empty list clears every row.
    items.replaceAll(chatItems);
  }

}
