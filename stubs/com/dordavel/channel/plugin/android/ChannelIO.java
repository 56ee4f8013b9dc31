// Stand-in for the channel chat plugin's entry point (com.dordavel.channel.plugin.android.ChannelIO), which the
// tree lacks. It does the plugin's local work; the chat server is a plain stand-in, so the stores hold only what
// this process put there. initialize keeps the application, loads the chat options and follows the plugin's
// screens (the top one goes to the global store; an EXIT action closes them all). boot (after initialize, with a
// plugin key) fills the stores: the plugin (its welcome text is the plugin's resource; no support bot), the host app as
// the channel, the user built from the profile; it connects the socket and fetches the chat list. open starts the plugin's chat list screen; shutdown closes the
// screens and empties the stores.
package com.dordavel.channel.plugin.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dordavel.channel.plugin.android.action.UserChatAction;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity2;
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Action;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.rest.Channel;
import com.dordavel.channel.plugin.android.model.rest.I18n;
import com.dordavel.channel.plugin.android.model.rest.Plugin;
import com.dordavel.channel.plugin.android.socket.SocketManager;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.GlobalStore;
import com.dordavel.channel.plugin.android.store.PluginStore;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.SupportBotStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.UserStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChannelIO {
    private static Application application;
    private static ChannelPluginSettings settings;
    private static User user;
    private static final List<Activity> SCREENS = new ArrayList<>();

    private ChannelIO() {}

    public static void initialize(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        SettingsStore.get().showClosedChat.set(PrefSupervisor.isShowClosedChat(app));
        SettingsStore.get().showTranslation.set(PrefSupervisor.isEnabledTranslate(app));
        SettingsStore.get().raiseSoundVibrate.set(PrefSupervisor.isEnabledPushAlarm(app));
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof BaseActivity2) {
                    SCREENS.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                GlobalStore.get().topActivity.set(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                SCREENS.remove(activity);
                if (GlobalStore.get().topActivity.get() == activity) {
                    GlobalStore.get().topActivity.set(null);
                }
            }
        });
        Action.observable().subscribe(type -> {
            if (type == ActionType.EXIT) {
                for (Activity screen : new ArrayList<>(SCREENS)) {
                    screen.finish();
                }
            }
        });
    }

    public static Application getApplication() {
        return application;
    }

    public static String getPluginKey() {
        return settings == null ? null : settings.getPluginKey();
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
            Map<String, Object> values = new LinkedHashMap<>();
            if (profile != null) {
                putIfSet(values, "name", profile.getName());
                putIfSet(values, "email", profile.getEmail());
                putIfSet(values, "mobileNumber", profile.getMobileNumber());
                putIfSet(values, "avatarUrl", profile.getAvatarUrl());
                values.putAll(profile.getProperty());
            }
            PluginStore.get().pluginState.set(new Plugin(pluginSettings.getPluginKey()).setWelcomeI18n(
                    new I18n().put("en", application.getString(R.string.ch_welcome_message))));
            SupportBotStore.get().supportBotState.set(null);
            SupportBotStore.get().supportBotFetchState.set(FetchState.COMPLETE);
            PluginStore.get().pluginFetchState.set(FetchState.COMPLETE);
            ChannelStore.get().channelState.set(new Channel(String.valueOf(
                    application.getPackageManager().getApplicationLabel(application.getApplicationInfo()))));
            UserStore.get().user.set(new com.dordavel.channel.plugin.android.model.rest.User(
                    pluginSettings.getMemberId(), values, false, 0));
            UserChatStore.get().userChats.clear();
            UserChatStore.get().messages.clear();
            UserChatStore.get().sessions.clear();
            SocketManager.connect();
            UserChatAction.fetchUserChats(Boolean.TRUE.equals(SettingsStore.get().showClosedChat.get()), null);
            status = ChannelPluginCompletionStatus.SUCCESS;
        }
        if (listener != null) {
            listener.onCompletion(status, user);
        }
    }

    private static void putIfSet(Map<String, Object> values, String key, Object value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public static void open(Activity activity) {
        if (!isBooted()) {
            return;
        }
        activity.startActivity(new Intent(activity, ChatsActivity.class));
    }

    public static void shutdown() {
        Action.invoke(ActionType.SHUTDOWN);
        SocketManager.disconnect();
        settings = null;
        user = null;
        UserStore.get().user.set(null);
        PluginStore.get().pluginState.set(null);
        PluginStore.get().pluginFetchState.set(FetchState.IDLE);
        ChannelStore.get().channelState.set(null);
        UserChatStore.get().userChats.clear();
        UserChatStore.get().messages.clear();
        UserChatStore.get().sessions.clear();
        UserChatStore.get().userChatsFetchState.set(FetchState.IDLE);
    }
}
