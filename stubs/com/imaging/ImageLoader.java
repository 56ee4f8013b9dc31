// Stand-in for the fennera ad SDK's image loader (com.imaging.ImageLoader), which the tree lacks: it fetches an image from a URL (or a resource) on
// a background thread, keeps it in a small memory cache, applies the request's transformations and hands the
// bitmap to the target on the main thread; a request with forceRetry fetches once more before it fails.
package com.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import core.image.ImageRequest;
import core.image.ImageTarget;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    public enum LoadedFrom {
        MEMORY, DISK, NETWORK
    }

    public interface Transformation {
        Bitmap transform(Bitmap source);
    }

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(16);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final Bitmap.Config config;

    private ImageLoader(Context context, Bitmap.Config config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(this, url, 0);
    }

    public ImageRequest loadResource(int resourceId) {
        return new ImageRequest(this, null, resourceId);
    }

    /** Runs a request; called by ImageRequest. */
    public void fetch(final ImageRequest request, final ImageTarget target) {
        MAIN.post(() -> target.onPrepare(null));
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            LoadedFrom from = LoadedFrom.NETWORK;
            for (int attempt = 0; attempt < (request.forceRetry ? 2 : 1) && bitmap == null; attempt++) {
                try {
                    bitmap = decode(request);
                } catch (IOException e) {
                    error = e;
                }
            }
            if (bitmap != null) {
                for (Transformation transformation : request.getTransformations()) {
                    bitmap = transformation.transform(bitmap);
                }
            }
            final Bitmap result = bitmap;
            final Exception failure = error != null ? error : new IOException("Cannot decode image");
            final LoadedFrom source = from;
            MAIN.post(() -> {
                if (result != null) {
                    target.onLoaded(result, source);
                } else {
                    target.onFailed(failure, null);
                }
            });
        });
    }

    private Bitmap decode(ImageRequest request) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        String url = request.getUrl();
        if (url == null) {
            return BitmapFactory.decodeResource(context.getResources(), request.getResourceId(), options);
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            return cached;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap != null) {
                CACHE.put(url, bitmap);
            }
            return bitmap;
        } finally {
            connection.disconnect();
        }
    }

    public static class Builder {
        private final Context context;
        private Bitmap.Config config = Bitmap.Config.ARGB_8888;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public ImageLoader build() {
            return new ImageLoader(context, config);
        }
    }
}
