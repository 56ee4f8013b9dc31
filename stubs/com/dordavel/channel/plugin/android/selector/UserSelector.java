// Stand-in for the channel chat plugin's user selector (com.dordavel.channel.plugin.android.selector.UserSelector), which the tree lacks: the
// user's unread count.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.store.binder.Binder1;

import rx.functions.Action1;

public class UserSelector {
    public static Binder bindUserAlertCount(Action1<Integer> action) {
        return new Binder1<>(UserStore.get().user).bind(user -> action.call(user == null ? 0 : user.getAlert()));
    }
}
