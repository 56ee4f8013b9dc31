// Stand-in for the channel chat plugin's chat row (com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem), which the tree lacks.
package com.dordavel.channel.plugin.android.activity.common.userchat.model;

import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType;
import com.dordavel.channel.plugin.android.model.entity.ProfileEntity;

public interface ChatItem {
    String getId();

    String getSubKey();

    ChatContentType getType();

    int getAlert();

    String getState();

    Long getUpdatedAt();

    ProfileEntity getProfile();

    String getLastMessageText();
}
