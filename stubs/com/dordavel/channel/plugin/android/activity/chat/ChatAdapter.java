// Stand-in for the channel chat plugin's chat message list, which the tree lacks (the chat screen's adapter): the welcome or support-bot row first, then
// the messages and the unsent items in time order, one text row each; an unsent item shows as sending or failed.
package com.dordavel.channel.plugin.android.activity.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.contract.ChatAdapterContract;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.util.ResUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder>
        implements ChatAdapterContract.View, ChatAdapterContract.Model {
    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.ch_textMessage);
        }
    }

    private MessageItem initItem;
    private final List<MessageItem> items = new ArrayList<>();
    private List<Typing> typings = Collections.emptyList();

    public List<MessageItem> getItems() {
        List<MessageItem> all = new ArrayList<>();
        if (initItem != null) {
            all.add(initItem);
        }
        all.addAll(items);
        return all;
    }

    private void upsert(MessageItem item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getKey().equals(item.getKey())) {
                items.set(i, item);
                return;
            }
        }
        items.add(item);
    }

    private void changed() {
        Collections.sort(items, Comparator.comparingLong(MessageItem::getTimestamp));
        notifyDataSetChanged();
    }

    @Override
    public void setInitMessage(MessageItem item) {
        initItem = item;
        changed();
    }

    @Override
    public void replaceInitMessageItem(Message message) {
        initItem = message == null ? initItem : new ChatMessageItem(message);
        changed();
    }

    @Override
    public void setMessages(List<Message> messages, List<SendItem> unsentItems, Session lastReadSession, String next) {
        items.clear();
        for (Message message : messages) {
            upsert(new ChatMessageItem(message));
        }
        for (SendItem item : unsentItems) {
            upsert(item);
        }
        changed();
    }

    @Override
    public void addMessages(List<Message> messages, Session lastReadSession, String next) {
        for (Message message : messages) {
            upsert(new ChatMessageItem(message));
        }
        changed();
    }

    @Override
    public void addMessage(Message message) {
        upsert(new ChatMessageItem(message));
        changed();
    }

    @Override
    public void addMessageItem(MessageItem item) {
        upsert(item);
        changed();
    }

    @Override
    public void addMessageItems(Collection<? extends MessageItem> newItems) {
        for (MessageItem item : newItems) {
            upsert(item);
        }
        changed();
    }

    @Override
    public void removeMessageItem(MessageItem item) {
        items.remove(item);
        changed();
    }

    @Override
    public void setTypings(List<Typing> typings) {
        this.typings = typings;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ch_plugin_item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MessageItem item = getItems().get(position);
        CharSequence text = item.getText();
        if (item instanceof SendItem) {
            text = text + " (" + ResUtils.getString(holder.itemView.getContext(),
                    ((SendItem) item).isFailed() ? "ch.chat.send_failed" : "ch.chat.sending") + ")";
        }
        holder.text.setText(text);
    }
}
