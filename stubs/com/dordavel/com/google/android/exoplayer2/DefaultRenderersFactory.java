// Stand-in for ExoPlayer 2's DefaultRenderersFactory (com.google.android.exoplayer2.DefaultRenderersFactory), as the channel chat plugin
// carries it repackaged (not served on Maven Central); see SimpleExoPlayer.
package com.dordavel.com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    /**
     * Ignores the context and builds no renderers, unlike ExoPlayer's factory.
     */
    public DefaultRenderersFactory(Context context) {
    }
}
