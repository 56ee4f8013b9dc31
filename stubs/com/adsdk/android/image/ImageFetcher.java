// Stand-in for the dorretec/mz banner SDK's image fetch (com.adsdk.android.image.ImageFetcher), which the tree lacks: it downloads an image into the cache and
// hands it to the callback on the main thread.
package com.adsdk.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.dorretec.android.task.BannerImageCallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageFetcher implements Runnable {
    private final ImageCache cache;
    private final String url;
    private final BannerImageCallback callback;

    public ImageFetcher(ImageCache cache, String url, BannerImageCallback callback) {
        this.cache = cache;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(3000);
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception ignored) {
        }
        if (bitmap != null) {
            cache.bitmap = bitmap;
            final Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> callback.onImage(result));
        }
    }
}
