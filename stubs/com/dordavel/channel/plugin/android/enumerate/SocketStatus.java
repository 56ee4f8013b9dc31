// Stand-in for the channel chat plugin's SocketStatus (com.dordavel.channel.plugin.android.enumerate.SocketStatus), which the tree lacks.
package com.dordavel.channel.plugin.android.enumerate;

public enum SocketStatus {
    NOT_CONNECTED, CONNECTING, CONNECTED, READY, DISCONNECTED
}
