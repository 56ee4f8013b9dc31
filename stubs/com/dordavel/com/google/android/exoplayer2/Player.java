// Stand-in for ExoPlayer 2's Player (com.google.android.exoplayer2.Player), as the channel chat plugin carries it repackaged (not
// served on Maven Central). A media player is not rebuilt here: see SimpleExoPlayer.
package com.dordavel.com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }

    long getCurrentPosition();
}
