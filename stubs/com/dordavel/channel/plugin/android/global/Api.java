// Stand-in for the channel chat plugin's request tracker (com.dordavel.channel.plugin.android.global.Api), which
// the tree lacks: the plugin's actions mark the requests they run, and isRunning tells whether one is.
package com.dordavel.channel.plugin.android.global;

import com.dordavel.channel.plugin.android.enumerate.ActionType;

import java.util.EnumSet;
import java.util.Set;

public final class Api {
    private static final Set<ActionType> RUNNING = EnumSet.noneOf(ActionType.class);

    private Api() {}

    public static synchronized boolean isRunning(ActionType type) {
        return RUNNING.contains(type);
    }

    public static synchronized void start(ActionType type) {
        RUNNING.add(type);
    }

    public static synchronized void end(ActionType type) {
        RUNNING.remove(type);
    }
}
