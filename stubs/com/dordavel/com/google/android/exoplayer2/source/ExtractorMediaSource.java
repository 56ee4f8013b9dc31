// Stand-in for ExoPlayer 2's ExtractorMediaSource (com.google.android.exoplayer2.source.ExtractorMediaSource), as the channel chat plugin
// carries it repackaged (not served on Maven Central): the media's URI; see SimpleExoPlayer.
package com.dordavel.com.google.android.exoplayer2.source;

import android.net.Uri;

import com.dordavel.com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class ExtractorMediaSource {
    private final Uri uri;

    private ExtractorMediaSource(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static class Factory {
        /**
         * Ignores the data source factory, which ExoPlayer's factory keeps to read the media.
         */
        public Factory(DefaultDataSourceFactory dataSourceFactory) {
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri);
        }
    }
}
