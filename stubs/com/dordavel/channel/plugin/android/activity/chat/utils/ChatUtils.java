// Stand-in for the channel chat plugin's chat helpers (com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils), which the tree lacks:
// createChatActivityIntent builds the start of the plugin's chat screen, activity.chat.ChatActivity.
package com.dordavel.channel.plugin.android.activity.chat.utils;

import android.app.Activity;
import android.content.Intent;

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.util.IntentUtils;

public final class ChatUtils {
    private ChatUtils() {}

    public static IntentUtils.IntentBuilder createChatActivityIntent(Activity activity) {
        return new IntentUtils.IntentBuilder(activity, new Intent(activity, ChatActivity.class));
    }
}
