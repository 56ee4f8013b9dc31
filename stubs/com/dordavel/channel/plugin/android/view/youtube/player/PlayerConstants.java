// Stand-in for the channel chat plugin's YouTube player states (com.dordavel.channel.plugin.android.view.youtube.player.PlayerConstants), which the tree lacks.
package com.dordavel.channel.plugin.android.view.youtube.player;

public final class PlayerConstants {
    private PlayerConstants() {}

    public enum PlayerState {
        UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
    }
}
