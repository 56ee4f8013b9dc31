// Stand-in for the channel chat plugin's entry point (com.dordavel.channel.plugin.android.ChannelIO), which
// the tree lacks. It does the plugin's local work, with no chat server behind it: initialize keeps the
// application, boot keeps the settings and builds the user from the profile (a boot before initialize or
// without a plugin key fails), open starts the plugin's own chat list screen, shutdown drops the session.
package com.dordavel.channel.plugin.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public final class ChannelIO {
    private static Application application;
    private static ChannelPluginSettings settings;
    private static User user;

    private ChannelIO() {}

    public static void initialize(Application app) {
        application = app;
    }

    public static boolean isBooted() {
        return user != null;
    }

    public static ChannelPluginSettings getSettings() {
        return settings;
    }

    public static User getUser() {
        return user;
    }

    public static void boot(ChannelPluginSettings pluginSettings, Profile profile, OnBootListener listener) {
        ChannelPluginCompletionStatus status;
        if (application == null) {
            status = ChannelPluginCompletionStatus.NOT_INITIALIZED;
        } else if (pluginSettings == null || pluginSettings.getPluginKey() == null
                || pluginSettings.getPluginKey().isEmpty()) {
            status = ChannelPluginCompletionStatus.NO_PLUGIN_KEY;
        } else {
            settings = pluginSettings;
            user = new User(pluginSettings.getMemberId(), profile);
            status = ChannelPluginCompletionStatus.SUCCESS;
        }
        if (listener != null) {
            listener.onCompletion(status, user);
        }
    }

    public static void open(Activity activity) {
        if (!isBooted()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, "com.dordavel.channel.plugin.android.activity.chats.ChatsActivity");
        activity.startActivity(intent);
    }

    public static void shutdown() {
        settings = null;
        user = null;
    }
}
