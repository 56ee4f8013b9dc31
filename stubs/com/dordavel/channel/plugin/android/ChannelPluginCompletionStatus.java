// Stand-in for the channel chat plugin's boot result (com.dordavel.channel.plugin.android.ChannelPluginCompletionStatus),
// which the tree lacks: the outcomes ChannelIO.boot reports.
package com.dordavel.channel.plugin.android;

public enum ChannelPluginCompletionStatus {
    SUCCESS,
    NOT_INITIALIZED,
    NO_PLUGIN_KEY
}
