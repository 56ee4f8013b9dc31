// Stand-in for the channel chat plugin's chat row view (com.dordavel.channel.plugin.android.activity.common.userchat.viewholder.ChatHolder), which the
// tree lacks: the answering person's avatar and name, the last message, its time and the unread count; a tap
// opens the chat, a long press offers to delete it.
package com.dordavel.channel.plugin.android.activity.common.userchat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.common.badge.AlertBadge;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;

public class ChatHolder extends RecyclerView.ViewHolder {
    private final AvatarLayout avatar;
    private final TextView name;
    private final TextView message;
    private final TextView time;
    private final AlertBadge badge;
    private ChatItem item;

    private ChatHolder(View itemView, OnChatClickListener listener) {
        super(itemView);
        avatar = itemView.findViewById(R.id.ch_avatarChat);
        name = itemView.findViewById(R.id.ch_textChatName);
        message = itemView.findViewById(R.id.ch_textChatMessage);
        time = itemView.findViewById(R.id.ch_textChatTime);
        badge = itemView.findViewById(R.id.ch_badgeChat);
        itemView.setOnClickListener(v -> {
            if (listener != null && item != null) {
                listener.onChatItemClick(item);
            }
        });
        itemView.setOnLongClickListener(v -> {
            if (listener != null && item != null) {
                listener.onChatItemLongClick(item);
                return true;
            }
            return false;
        });
    }

    public static ChatHolder newInstance(ViewGroup parent, OnChatClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ch_plugin_item_chat, parent, false);
        return new ChatHolder(view, listener);
    }

    public void bind(ChatItem chatItem) {
        item = chatItem;
        avatar.set(chatItem.getProfile());
        name.setText(chatItem.getProfile() != null ? chatItem.getProfile().getName() : ResUtils.getUnknown());
        message.setText(chatItem.getLastMessageText());
        time.setText(TimeUtils.getTime(chatItem.getUpdatedAt()));
        badge.setCount(chatItem.getAlert());
        badge.setVisibility(chatItem.getAlert() > 0 ? View.VISIBLE : View.GONE);
    }
}
