// Stand-in for the channel chat plugin's user actions (com.dordavel.channel.plugin.android.action.UserAction), which the tree lacks. The chat server
// is a plain stand-in: profile and subscription changes are kept in the user store.
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.store.InAppPushStore;
import com.dordavel.channel.plugin.android.store.UserStore;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;

public final class UserAction {
    private UserAction() {}

    public static void updateSubscription(boolean unsubscribed) {
        User user = UserStore.get().user.get();
        if (user != null) {
            UserStore.get().user.set(new User(user.getId(), user.getProfile(), unsubscribed, user.getAlert()));
        }
    }

    public static void updateUserProfile(String key, Object value, Action0 onSuccess, Action1<String> onError) {
        User user = UserStore.get().user.get();
        if (user == null) {
            onError.call(null);
            return;
        }
        Map<String, Object> profile = new LinkedHashMap<>(user.getProfile());
        if (value == null) {
            profile.remove(key);
        } else {
            profile.put(key, value);
        }
        UserStore.get().user.set(new User(user.getId(), profile, user.getUnsubscribed(), user.getAlert()));
        onSuccess.call();
    }

    public static void updateProfileBot(String userChatId, String messageId, String key, Object value,
                                        Action1<com.dordavel.channel.plugin.android.model.wrapper.UserChatWrapper> onSuccess,
                                        Action1<String> onError) {
        updateUserProfile(key, value, () -> {
            com.dordavel.channel.plugin.android.model.rest.UserChat chat =
                    com.dordavel.channel.plugin.android.network.LocalChatServer.get().getChat(userChatId);
            if (chat == null) {
                onError.call(null);
            } else {
                onSuccess.call(ChatAction.store(chat));
            }
        }, onError);
    }

    public static void closePopUp() {
        InAppPushStore.get().inAppPushMessage.set(null);
    }
}
