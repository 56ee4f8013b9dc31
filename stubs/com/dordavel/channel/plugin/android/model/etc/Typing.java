// Stand-in for the channel chat plugin's typing signal (com.dordavel.channel.plugin.android.model.etc.Typing), which the tree lacks: who types in
// which chat since when; dummy() is the user's own typing, one entry.
package com.dordavel.channel.plugin.android.model.etc;

public class Typing {
    private final String action;
    private final String chatId;
    private final String personKey;
    private final Long createdAt;

    public Typing(String action, String chatId, String personKey) {
        this.action = action;
        this.chatId = chatId;
        this.personKey = personKey;
        this.createdAt = System.currentTimeMillis();
    }

    public static Typing dummy() {
        return new Typing("start", null, "me");
    }

    public static Typing create(String action, String chatId) {
        return new Typing(action, chatId, "me");
    }

    public String getAction() {
        return action;
    }

    public String getChatId() {
        return chatId;
    }

    public String getKey() {
        return personKey + ":" + chatId;
    }

    public Long getCreatedAt() {
        return createdAt;
    }
}
