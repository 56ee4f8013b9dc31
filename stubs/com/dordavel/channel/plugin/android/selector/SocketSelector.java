// Stand-in for the channel chat plugin's socket selector (com.dordavel.channel.plugin.android.selector.SocketSelector), which the tree lacks:
// doNothing tells that the socket is neither connected nor connecting.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.store.SocketStore;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.store.binder.Binder1;

import rx.functions.Action1;

public class SocketSelector {
    public static boolean doNothing() {
        SocketStatus status = SocketStore.get().socketState.get();
        return status == SocketStatus.NOT_CONNECTED || status == SocketStatus.DISCONNECTED;
    }

    public static Binder bindSocket(Action1<SocketStatus> action) {
        return new Binder1<>(SocketStore.get().socketState).bind(action);
    }
}
