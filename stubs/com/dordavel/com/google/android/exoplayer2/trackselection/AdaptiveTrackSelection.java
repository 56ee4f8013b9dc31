// Stand-in for ExoPlayer 2's AdaptiveTrackSelection (com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection), as the channel
// chat plugin carries it repackaged (not served on Maven Central); see SimpleExoPlayer.
package com.dordavel.com.google.android.exoplayer2.trackselection;

public class AdaptiveTrackSelection {
    public static class Factory {
    }
}
