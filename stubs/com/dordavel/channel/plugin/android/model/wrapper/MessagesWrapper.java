// Stand-in for the channel chat plugin's message page (com.dordavel.channel.plugin.android.model.wrapper.MessagesWrapper), which the tree lacks: messages
// and the cursor of the older page (null: none).
package com.dordavel.channel.plugin.android.model.wrapper;

import com.dordavel.channel.plugin.android.model.rest.Message;

import java.util.List;

public class MessagesWrapper {
    private final List<Message> messages;
    private final String next;

    public MessagesWrapper(List<Message> messages, String next) {
        this.messages = messages;
        this.next = next;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public String getNext() {
        return next;
    }
}
