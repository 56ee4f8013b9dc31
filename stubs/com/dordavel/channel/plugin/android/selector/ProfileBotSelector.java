// Stand-in for the channel chat plugin's profile form selector (com.dordavel.channel.plugin.android.selector.ProfileBotSelector), which the tree lacks.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.model.rest.ProfileBotSchema;
import com.dordavel.channel.plugin.android.store.ProfileBotStore;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.store.binder.Binder1;

import java.util.List;

import rx.functions.Action1;

public class ProfileBotSelector {
    public static ProfileBotSchema getProfileBotSchemaByKey(String key) {
        List<ProfileBotSchema> schemas = ProfileBotStore.get().schemas.get();
        if (key != null && schemas != null) {
            for (ProfileBotSchema schema : schemas) {
                if (key.equals(schema.getKey())) {
                    return schema;
                }
            }
        }
        return null;
    }

    public static Binder bindProfileBotActivation(Action1<Boolean> action) {
        return new Binder1<>(ProfileBotStore.get().active).bind(active -> action.call(Boolean.TRUE.equals(active)));
    }
}
