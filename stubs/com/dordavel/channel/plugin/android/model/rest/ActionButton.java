// Stand-in for the channel chat plugin's message action button (com.dordavel.channel.plugin.android.model.rest.ActionButton), which the tree lacks.
package com.dordavel.channel.plugin.android.model.rest;

public class ActionButton {
    private final String key;
    private final String text;
    private final Message message;

    public ActionButton(String key, String text, Message message) {
        this.key = key;
        this.text = text;
        this.message = message;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public Message getMessage() {
        return message;
    }
}
