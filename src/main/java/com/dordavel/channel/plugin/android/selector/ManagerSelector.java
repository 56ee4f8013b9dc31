/*
 * Supplies the followed managers, resolved from followingManagerIds against the managers map,
 * together with whether ChannelUtils.isWorking holds for the channel at the current time.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.model.rest.Manager;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.TimerStore;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.store.binder.Binder4;
import com.dordavel.channel.plugin.android.util.ChannelUtils;
import rx.functions.Action2;

import java.util.ArrayList;
import java.util.List;

public class ManagerSelector {
    /**
     * When isWorking is false this delivers (null, false). When it is true but the map or the id
     * list is null, nothing is delivered. Otherwise managers keep the order of the id list and ids
     * with no entry are skipped: ids [a, b, c] with only a and c known give ([a, c], true).
     */
    public static Binder bindFollowingManagers(Action2<List<Manager>, Boolean> action) {
        return new Binder4<>(ManagerStore.get().managers,
                ManagerStore.get().followingManagerIds,
                ChannelStore.get().channelState,
                TimerStore.get().now
        ).bind((managers, managerIds, channel, now) -> {
                    if (!ChannelUtils.isWorking(channel, now)) {
                        action.call(null, false);
                    } else if (managers != null && managerIds != null) {
                        List<Manager> followingManagers = new ArrayList<>();
                        for (String managerId : managerIds) {
                            Manager manager = managers.get(managerId);
                            if (manager != null) {
                                followingManagers.add(manager);
                            }
                        }
                        action.call(followingManagers, true);
                    }
                }
        );
    }
}
