// Stand-in for the channel chat plugin's FetchState (com.dordavel.channel.plugin.android.enumerate.FetchState), which the tree lacks.
package com.dordavel.channel.plugin.android.enumerate;

public enum FetchState {
    IDLE, LOADING, COMPLETE, FAILED
}
