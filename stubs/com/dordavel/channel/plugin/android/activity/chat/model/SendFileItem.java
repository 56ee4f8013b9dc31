// Stand-in for the channel chat plugin's unsent file (com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem), which the tree lacks.
package com.dordavel.channel.plugin.android.activity.chat.model;

import android.net.Uri;

public class SendFileItem extends SendItem {
    private final int index;
    private final Uri uri;
    private final String name;
    private final long size;

    public SendFileItem(String chatId, int index, Uri uri, String name, long size) {
        super(chatId);
        this.index = index;
        this.uri = uri;
        this.name = name;
        this.size = size;
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    @Override
    public CharSequence getText() {
        return name;
    }
}
