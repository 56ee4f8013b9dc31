// Stand-in for the channel chat plugin's unsent message row (com.dordavel.channel.plugin.android.activity.chat.model.SendItem), which the tree lacks: a
// message on its way, with the chat it goes to, sending or failed.
package com.dordavel.channel.plugin.android.activity.chat.model;

import java.util.UUID;

public abstract class SendItem extends MessageItem {
    private String chatId;
    private String requestId = UUID.randomUUID().toString();
    private long createdAt = System.currentTimeMillis();
    private boolean failed;

    protected SendItem(String chatId) {
        this.chatId = chatId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isFailed() {
        return failed;
    }

    public void doFail() {
        failed = true;
    }

    public void renew() {
        failed = false;
        requestId = UUID.randomUUID().toString();
        createdAt = System.currentTimeMillis();
    }

    @Override
    public String getKey() {
        return "send:" + requestId;
    }

    @Override
    public long getTimestamp() {
        return createdAt;
    }
}
