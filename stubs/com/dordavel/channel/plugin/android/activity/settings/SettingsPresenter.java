// Stand-in for the channel chat plugin's settings presenter (com.dordavel.channel.plugin.android.activity.settings.SettingsPresenter), which the tree
// lacks: it shows the language, the marketing subscription and the profile fields of the stores. The chat server
// that would name the channel's profile fields is a plain stand-in: the fields are the booted user's own
// profile keys, typed by their values.
package com.dordavel.channel.plugin.android.activity.settings;

import com.dordavel.channel.plugin.android.activity.settings.contract.SettingsContract;
import com.dordavel.channel.plugin.android.base.AbstractAdapterPresenter;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.rest.I18n;
import com.dordavel.channel.plugin.android.model.rest.ProfileBotSchema;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.store.ProfileBotStore;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.channel.plugin.android.store.binder.Binder2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SettingsPresenter extends AbstractAdapterPresenter<SettingsContract.View, Void, Void>
        implements SettingsContract.Presenter {

    public SettingsPresenter(SettingsContract.View view) {
        super(view, null, null);
    }

    @Override
    public void init() {
        bind(new Binder1<>(SettingsStore.get().locale).bind(locale -> view.onLocaleChange(locale)));
        bind(new Binder1<>(UserStore.get().user).bind(user ->
                view.onUnsubscribedChanged(user != null && Boolean.TRUE.equals(user.getUnsubscribed()))));
        bind(new Binder2<>(ProfileBotStore.get().schemas, UserStore.get().user).bind((schemas, user) -> {
            if (schemas != null && user != null) {
                view.onProfileBotSchemasChange(schemas, user);
            }
        }));
        bind(new Binder1<>(ProfileBotStore.get().schemasFetchState).bind(state -> view.onProfileBotSchemasFetchStateChange(state)));
        fetchProfileBotSchema();
    }

    @Override
    public void fetchProfileBotSchema() {
        ProfileBotStore.get().schemasFetchState.set(FetchState.LOADING);
        User user = UserStore.get().user.get();
        if (user == null) {
            ProfileBotStore.get().schemasFetchState.set(FetchState.FAILED);
            return;
        }
        List<ProfileBotSchema> schemas = new ArrayList<>();
        for (Map.Entry<String, Object> entry : user.getProfile().entrySet()) {
            Object value = entry.getValue();
            String type = value instanceof Boolean ? "boolean" : value instanceof Number ? "number" : "string";
            schemas.add(new ProfileBotSchema(entry.getKey(), type, new I18n().put("en", entry.getKey())));
        }
        ProfileBotStore.get().schemas.set(Collections.unmodifiableList(schemas));
        ProfileBotStore.get().schemasFetchState.set(FetchState.COMPLETE);
    }
}
