// Stand-in for the channel chat plugin's chat input listener (com.dordavel.channel.plugin.android.activity.chat.listener.MessageActionListener), which
// the tree lacks.
package com.dordavel.channel.plugin.android.activity.chat.listener;

public interface MessageActionListener {
    void onSendClick(String message);

    void onAttachmentButtonClick();
}
