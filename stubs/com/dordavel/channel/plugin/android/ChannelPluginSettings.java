// Stand-in for the channel chat plugin's boot settings (com.dordavel.channel.plugin.android.ChannelPluginSettings),
// which the tree lacks: the plugin key and the member id that a boot is made with.
package com.dordavel.channel.plugin.android;

public class ChannelPluginSettings {
    private final String pluginKey;
    private String memberId;

    public ChannelPluginSettings(String pluginKey) {
        this.pluginKey = pluginKey;
    }

    public String getPluginKey() {
        return pluginKey;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
