/*
 * Adapts Picasso to the image loader interface by turning display and preload calls into Picasso
 * requests. The option-aware displayImage layers per-call options over the global config in a
 * fixed order: source, memory and disk cache policy, bitmap transformation, priority, placeholder
 * and error images, and bitmap config. It then hands the request to the view, wiring an optional
 * listener. BitmapTransformation plugs a caller-supplied bitmap processor into Picasso's
 * transformation hook.
 */
package com.zenvitec.imageloader.picasso;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zenvitec.imageloader.Config;
import com.zenvitec.imageloader.ImageLoader;
import com.zenvitec.imageloader.ImageLoaderAdapter;
import com.zenvitec.imageloader.Options;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class PicassoAdapter implements ImageLoaderAdapter {
    public static final Companion Companion = new Companion();
    public final Picasso picasso;
    public final Config config;

    public PicassoAdapter(Picasso picasso, Config config) {
        this.picasso = picasso;
        this.config = config;
    }

    @Override public void destroy() {
        picasso.shutdown();
    }

    @Override public void displayImage(String url, ImageView imageView) {
        // An empty or null URL is passed to Picasso as null rather than as an empty path.
        RequestCreator requestCreator = picasso.load(TextUtils.isEmpty(url) ? (String) null : url);
        requestCreator.into(imageView, null);
    }

    @Override public void preloadImage(String url) {
        // fetch() loads the image into Picasso's caches without binding it to any view.
        RequestCreator requestCreator = picasso.load(TextUtils.isEmpty(url) ? (String) null : url);
        requestCreator.fetch();
    }

    @Override public void displayImage(String url, final ImageView imageView,
            final Options options) {
        // With an empty URL and an empty-URL resource configured, that resource is loaded instead;
        // otherwise this behaves like the simple displayImage.
        RequestCreator requestCreator =
                options.getImageOptions().getEmptyUrlImageResourceId() != null && TextUtils.isEmpty(
                        url) ? picasso.load(options.getImageOptions().getEmptyUrlImageResourceId())
                        : picasso.load(TextUtils.isEmpty(url) ? (String) null : url);

        // An option of false always disables caching, but an option of true does not override a
        // global false: option true with config false still ends in NO_CACHE, because both null
        // and true fall through to the config check.
        if (options.getCacheOptions().isMemoryCached() != null
                && !options.getCacheOptions().isMemoryCached()) {
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        } else if (!config.getCacheConfig().isMemoryCached()) {
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        }

        // Disk caching follows the same rule as memory caching, using Picasso's network policy to
        // skip both the disk cache read and the disk store.
        if (options.getCacheOptions().isDiskCached() != null
                && !options.getCacheOptions().isDiskCached()) {
            requestCreator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
        } else if (!config.getCacheConfig().isDiskCached()) {
            requestCreator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
        }

        if (options.getImageOptions().getBitmapProcessor() != null) {
            requestCreator.transform(
                    new BitmapTransformation(options.getImageOptions().getBitmapProcessor(),
                            options.getImageOptions().getBitmapProcessorKey()));
        }

        // An explicit per-call priority wins, mapping MEDIUM to Picasso's NORMAL.
        if (options.getPriority() != null) {
            switch (options.getPriority()) {
                case LOW:
                    requestCreator.priority(Picasso.Priority.LOW);
                    break;
                case MEDIUM:
                    requestCreator.priority(Picasso.Priority.NORMAL);
                    break;
                case HIGH:
                    requestCreator.priority(Picasso.Priority.HIGH);
                    break;
            }
        } else if (config.getPriority() != ImageLoader.Priority.MEDIUM) {
            switch (config.getPriority()) {
                case LOW:
                    requestCreator.priority(Picasso.Priority.LOW);
                    break;
                default:
                    requestCreator.priority(Picasso.Priority.NORMAL);
                    break;
                case HIGH:
                    requestCreator.priority(Picasso.Priority.HIGH);
                    break;
            }
        }

        if (options.getImageOptions().getLoadingImageResourceId() != null) {
            requestCreator.placeholder(options.getImageOptions().getLoadingImageResourceId());
        }

        if (options.getImageOptions().getErrorImageResourceId() != null) {
            requestCreator.error(options.getImageOptions().getErrorImageResourceId());
        }

        if (options.getImageOptions().getBitmapConfig() != null) {
            requestCreator.config(options.getImageOptions().getBitmapConfig());
        }

        // onStart fires synchronously before the request is queued, so it always precedes
        // onSuccess or onError.
        if (options.getImageLoaderListener() != null) {
            options.getImageLoaderListener().onStart();
            requestCreator.into(imageView, new Callback() {

                @Override public void onSuccess() {
                    options.getImageLoaderListener().onSuccess();
                }

                @Override public void onError(Exception e) {
                    options.getImageLoaderListener().onError(e);
                }
            });
        } else {
            requestCreator.into(imageView, null);
        }
    }

    public final class BitmapTransformation implements com.squareup.picasso.Transformation {
        public final Options.BitmapProcessor processor;
        public final String key;

        public BitmapTransformation(Options.BitmapProcessor processor, String key) {
            this.processor = processor;
            this.key = key;
        }

        /**
         * When the processor returns a new bitmap the source is recycled, as Picasso's
         * transformation contract requires; returning the same instance keeps the source alive.
         */
        @Override public Bitmap transform(Bitmap source) {
            Bitmap result = processor.process(source);
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override public String key() {
            // Picasso includes this key in its memory cache key, so two processors given the same
            // key can share cached results.
            return "com.zenvitec.imageloader.picasso.BitmapTransformation." + key;
        }
    }

    public static final class Companion {
        public Companion() {}
    }
}
