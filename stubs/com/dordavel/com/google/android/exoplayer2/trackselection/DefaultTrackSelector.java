// Stand-in for ExoPlayer 2's DefaultTrackSelector (com.google.android.exoplayer2.trackselection.DefaultTrackSelector), as the channel chat
// plugin carries it repackaged (not served on Maven Central); see SimpleExoPlayer.
package com.dordavel.com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    /**
     * The factory is ignored and no tracks are selected.
     */
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory factory) {
    }
}
