// Stand-in for the channel chat plugin's clipboard helper (com.dordavel.channel.plugin.android.util.ClipboardUtils), which the tree lacks.
package com.dordavel.channel.plugin.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dordavel.channel.plugin.android.ChannelIO;

public final class ClipboardUtils {
    private ClipboardUtils() {}

    public static void copyToClipBoard(String text) {
        Context context = ChannelIO.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
