// Stand-in for Glide 3 (com.bumptech.glide.Glide), as the channel chat plugin carries it repackaged: Glide 3 and the
// Glide 4 other parts may use share one package, so the plugin's calls are served here. with(...).load(url).into(view)
// fetches the image on a background thread and sets it on the view unless the view was cleared or given another
// request since; clear drops the view's request.
package com.dordavel.com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dordavel.com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<ImageView, Request> REQUESTS = new WeakHashMap<>();

    private Glide() {}

    /**
     * Ignores the context, so requests are not tied to an activity's lifecycle as they are in
     * Glide.
     */
    public static Glide.RequestManager with(Context context) {
        return new RequestManager();
    }

    public static void clear(ImageView view) {
        synchronized (REQUESTS) {
            REQUESTS.remove(view);
        }
    }

    public static final class RequestManager {
        public Request load(String url) {
            return new Request(url);
        }
    }

    public static final class Request {
        private final String url;
        private boolean centerCrop;

        Request(String url) {
            this.url = url;
        }

        /**
         * Only sets the view's scale type when into runs, whereas Glide crops the bitmap itself.
         */
        public Request centerCrop() {
            centerCrop = true;
            return this;
        }

        public Request dontAnimate() {
            return this;
        }

        /**
         * Ignored here: nothing is cached on disk or in memory, so each into fetches again.
         */
        public Request diskCacheStrategy(DiskCacheStrategy strategy) {
            return this;
        }

        public void into(ImageView view) {
            synchronized (REQUESTS) {
                REQUESTS.put(view, this);
            }
            if (centerCrop) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (url == null) {
                return;
            }
            LOADER.execute(() -> {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception ignored) {
                }
                Bitmap result = bitmap;
                MAIN.post(() -> {
                    synchronized (REQUESTS) {
                        if (REQUESTS.get(view) != this || result == null) {
                            return;
                        }
                        REQUESTS.remove(view);
                    }
                    view.setImageBitmap(result);
                });
            });
        }
    }
}
