// Stand-in for the channel chat plugin's channel selector (com.dordavel.channel.plugin.android.selector.ChannelSelector), which the tree lacks: a
// channel takes input while it works, or while the user is typing.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.model.rest.Channel;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.TimerStore;
import com.dordavel.channel.plugin.android.store.TypingStore;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.store.binder.Binder3;
import com.dordavel.channel.plugin.android.util.ChannelUtils;

import rx.functions.Action1;

public class ChannelSelector {
    public static boolean shouldAcceptAction(Channel channel, Long now, Boolean isTyping) {
        return ChannelUtils.isWorking(channel, now) || Boolean.TRUE.equals(isTyping);
    }

    public static Binder bindAcceptInput(Action1<Boolean> action) {
        return new Binder3<>(ChannelStore.get().channelState, TimerStore.get().now, TypingStore.get().typingState)
                .bind((channel, now, typing) -> action.call(shouldAcceptAction(channel, now, typing)));
    }
}
