// Stand-in for ExoPlayer 2's ExoPlayerFactory (com.google.android.exoplayer2.ExoPlayerFactory), as the channel chat plugin carries it
// repackaged (not served on Maven Central); see SimpleExoPlayer.
package com.dordavel.com.google.android.exoplayer2;

import android.content.Context;

import com.dordavel.com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {}

    /**
     * Ignores both factories and returns a player that renders nothing, unlike ExoPlayer's.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}
