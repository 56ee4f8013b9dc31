// Stand-in for ExoPlayer 2's DefaultDataSourceFactory (com.google.android.exoplayer2.upstream.DefaultDataSourceFactory), as the channel chat
// plugin carries it repackaged (not served on Maven Central); see SimpleExoPlayer.
package com.dordavel.com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    private final String userAgent;

    /**
     * The context is ignored; ExoPlayer's factory uses it for local sources.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
