/*
 * Keeps chat items in a RecyclerView sorted list ordered by update time, newest first, with ties
 * broken by sub key in descending order. Two items count as the same entry when both the update
 * time and the sub key compare equal. Their contents count as the same when the entry matches and
 * the alert and state values also match.
 */
package com.dordavel.channel.plugin.android.activity.common.userchat.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.util.CompareUtils;

import androidx.recyclerview.widget.SortedListAdapterCallback;

public class ChatListCallback extends SortedListAdapterCallback<ChatItem> {
    public ChatListCallback(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public boolean areContentsTheSame(@NonNull ChatItem oldItem, @NonNull ChatItem newItem) {
        // Reuses areItemsTheSame, so items with a different update time or sub key are never
        // reported as having unchanged contents.
        return
            oldItem.getAlert() == newItem.getAlert()
            && areItemsTheSame(oldItem, newItem)
            && CompareUtils.isSame(oldItem.getState(), newItem.getState());
    }

    @Override
    public boolean areItemsTheSame(@NonNull ChatItem item1, @NonNull ChatItem item2) {
        return 0 == CompareUtils.compare(item1.getUpdatedAt(), item2.getUpdatedAt())
            && 0 == CompareUtils.compare(item1.getSubKey(), item2.getSubKey());
    }

    @Override
    public int compare(@NonNull ChatItem o1, @NonNull ChatItem o2) {
        // Comparing o2 against o1 reverses the order. For example, an item updated at 200 comes
        // before one updated at 100, and with equal times a sub key of 5 comes before a sub key of
        // 3.
        int comparison = CompareUtils.compare(o2.getUpdatedAt(), o1.getUpdatedAt());

        return comparison == 0
            ? CompareUtils.compare(o2.getSubKey(), o1.getSubKey())
            : comparison;
    }
}
