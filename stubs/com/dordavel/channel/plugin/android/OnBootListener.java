// Stand-in for the channel chat plugin's boot callback (com.dordavel.channel.plugin.android.OnBootListener),
// which the tree lacks.
package com.dordavel.channel.plugin.android;

public interface OnBootListener {
    void onCompletion(ChannelPluginCompletionStatus status, User user);
}
