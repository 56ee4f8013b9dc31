// Stand-in for the BuzzAd SDK's image load options (com.zenvitec.imageloader.Options), which the tree
// does not hold: the cache use and the placeholder images of one load.
package com.zenvitec.imageloader;

import android.graphics.Bitmap;

public final class Options {
    private final CacheOptions cacheOptions;
    private final ImageOptions imageOptions;
    private final ImageLoader.Priority priority;
    private final Object imageLoaderListener;

    public Options(CacheOptions cacheOptions, ImageOptions imageOptions, ImageLoader.Priority priority, Object imageLoaderListener) {
        this.cacheOptions = cacheOptions;
        this.imageOptions = imageOptions;
        this.priority = priority;
        this.imageLoaderListener = imageLoaderListener;
    }

    public CacheOptions getCacheOptions() { return cacheOptions; }
    public ImageOptions getImageOptions() { return imageOptions; }
    public ImageLoader.Priority getPriority() { return priority; }

    public static final class CacheOptions {
    }

    public static final class ImageOptions {
        private final Integer loadingImageResourceId;
        private final Integer errorImageResourceId;
        private final Integer emptyUrlImageResourceId;
        private final Bitmap.Config bitmapConfig;

        public ImageOptions(Integer loadingImageResourceId, Integer errorImageResourceId, Integer emptyUrlImageResourceId,
                            Bitmap.Config bitmapConfig, Object bitmapProcessor, String bitmapProcessorKey) {
            this.loadingImageResourceId = loadingImageResourceId;
            this.errorImageResourceId = errorImageResourceId;
            this.emptyUrlImageResourceId = emptyUrlImageResourceId;
            this.bitmapConfig = bitmapConfig;
        }

        public Integer getLoadingImageResourceId() { return loadingImageResourceId; }
        public Integer getErrorImageResourceId() { return errorImageResourceId; }
        public Integer getEmptyUrlImageResourceId() { return emptyUrlImageResourceId; }
    }
}
