// Stand-in for the channel chat plugin's read session of a chat (com.dordavel.channel.plugin.android.model.rest.Session), which the tree lacks: the
// chat's unread count.
package com.dordavel.channel.plugin.android.model.rest;

public class Session {
    private final String chatId;
    private final int alert;

    public Session(String chatId, int alert) {
        this.chatId = chatId;
        this.alert = alert;
    }

    public String getChatId() {
        return chatId;
    }

    public int getAlert() {
        return alert;
    }
}
