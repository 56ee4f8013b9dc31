// Stand-in for the channel chat plugin's welcome row (com.dordavel.channel.plugin.android.activity.chat.model.WelcomeMessageItem), which the tree lacks.
package com.dordavel.channel.plugin.android.activity.chat.model;

public class WelcomeMessageItem extends MessageItem {
    private final CharSequence text;

    public WelcomeMessageItem(CharSequence text) {
        this.text = text;
    }

    @Override
    public String getKey() {
        return "welcome";
    }

    @Override
    public long getTimestamp() {
        return Long.MIN_VALUE;
    }

    @Override
    public CharSequence getText() {
        return text;
    }
}
