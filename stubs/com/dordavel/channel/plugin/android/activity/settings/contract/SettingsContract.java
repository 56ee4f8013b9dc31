// Stand-in for the channel chat plugin's settings contract (com.dordavel.channel.plugin.android.activity.settings.contract.SettingsContract), which the
// tree lacks.
package com.dordavel.channel.plugin.android.activity.settings.contract;

import com.dordavel.channel.plugin.android.CHLocale;
import com.dordavel.channel.plugin.android.contract.BasePresenter;
import com.dordavel.channel.plugin.android.contract.BaseView;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.rest.ProfileBotSchema;
import com.dordavel.channel.plugin.android.model.rest.User;

import java.util.List;

public interface SettingsContract {
    interface View extends BaseView {
        void onLocaleChange(CHLocale locale);

        void onUnsubscribedChanged(boolean unsubscribed);

        void onProfileBotSchemasChange(List<ProfileBotSchema> profileBotSchemas, User user);

        void onProfileBotSchemasFetchStateChange(FetchState fetchState);
    }

    interface Presenter extends BasePresenter {
        void fetchProfileBotSchema();
    }
}
