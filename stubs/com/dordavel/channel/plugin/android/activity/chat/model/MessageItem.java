// Stand-in for the channel chat plugin's chat row model (com.dordavel.channel.plugin.android.activity.chat.model.MessageItem), which the tree lacks: a row's
// key, its time, and its text.
package com.dordavel.channel.plugin.android.activity.chat.model;

public abstract class MessageItem {
    public abstract String getKey();

    public abstract long getTimestamp();

    public abstract CharSequence getText();
}
