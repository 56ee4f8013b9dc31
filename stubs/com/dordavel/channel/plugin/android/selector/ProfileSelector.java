// Stand-in for the channel chat plugin's profile selector (com.dordavel.channel.plugin.android.selector.ProfileSelector), which the tree lacks: a
// message writer's profile by its type (manager, bot, channel).
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.model.entity.ProfileEntity;
import com.dordavel.channel.plugin.android.store.BotStore;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;

public class ProfileSelector {
    public static ProfileEntity getProfile(String personType, String personId) {
        if ("manager".equals(personType)) {
            return ManagerStore.get().managers.get(personId);
        }
        if ("bot".equals(personType)) {
            return BotStore.get().bots.get(personId);
        }
        return ChannelStore.get().channelState.get();
    }
}
