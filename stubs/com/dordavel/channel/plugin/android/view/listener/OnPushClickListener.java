// Stand-in for the channel chat plugin's push click listener (com.dordavel.channel.plugin.android.view.listener.OnPushClickListener), which the tree lacks.
package com.dordavel.channel.plugin.android.view.listener;

public interface OnPushClickListener {
    void onPushClick(String chatId);
}
