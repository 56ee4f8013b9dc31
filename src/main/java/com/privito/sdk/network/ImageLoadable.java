/*
 * Loads a Bitmap from a URL string for the background Loader. load parses the string and sends
 * http and https URIs to an HTTP download, and content or file URIs to the content resolver. It
 * stores the decoded image in a volatile field, which getResult exposes once loading completes.
 * Any other scheme, a non-2xx response or a failed decode leaves the result null, and load then
 * reports an IOException. Cancellation is only a flag that the Loader checks around the call.
 */
package com.privito.sdk.network;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.annotation.Keep;

import com.privito.sdk.network.http.AdResponseParser;
import com.privito.sdk.network.http.HttpRequest;
import com.privito.sdk.network.http.HttpResponseHandler;
import com.privito.sdk.network.http.HttpResult;
import com.privito.sdk.utils.StreamUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

@Keep
public class ImageLoadable implements Loader.Loadable {

    private final Context context;
    private final String url;

    /**
     * Volatile because load writes these on the executor thread, while cancel and the completion
     * callback run on other threads.
     */
    private volatile Bitmap result;
    private volatile boolean isCanceled;

    public ImageLoadable(final Context context, final String url) {
        this.context = context;
        this.url = url;
    }

    public Bitmap getResult() {
        return result;
    }

    @Override
    public void cancelLoad() {
        // Only raises the flag; load itself never checks it, so a download already under way runs
        // to its end.
        isCanceled = true;
    }

    @Override
    public boolean isLoadCanceled() {
        return isCanceled;
    }

    @Override
    public void load() throws IOException, InterruptedException {
        final Uri uri = Uri.parse(url);
        if (HttpUriLoader.isHttpUri(uri)) {
            result = HttpUriLoader.download(uri);
        } else if (LocalUriLoader.isLocalUri(uri)) {
            result = LocalUriLoader.loadLocal(context, uri);
        }
        // Also reached when neither scheme matches. For example, a bare path such as
        // "/sdcard/a.png" parses with a null scheme, skips both branches and fails here.
        if (result == null) {
            throw new IOException("Failed to decode stream.");
        }
    }

    static final class LocalUriLoader {

        static boolean isLocalUri(final Uri uri) {
            return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                    || ContentResolver.SCHEME_FILE.equals(uri.getScheme());
        }

        static Bitmap loadLocal(final Context context, final Uri uri) throws FileNotFoundException {
            InputStream stream = null;
            try {
                stream = context.getContentResolver().openInputStream(uri);
                // A null stream from the resolver becomes a null bitmap, which load turns into an
                // IOException.
                if (stream == null) {
                    return null;
                }
                return BitmapDecoder.decode(stream);
            } finally {
                // Runs whether decode returns or throws, so the opened stream is closed on every
                // path.
                StreamUtils.closeQuietly(stream);
            }
        }
    }

    static final class HttpUriLoader {

        static boolean isHttpUri(final Uri uri) {
            final String scheme = uri.getScheme();
            return "http".equals(scheme) || "https".equals(scheme);
        }

        static Bitmap download(final Uri uri) throws IOException {
            final AdResponseParser httpClient = new AdResponseParser(false);
            return (Bitmap) httpClient
                    .execute(new HttpRequest.Builder().url(uri.toString()).build(), new BitmapHandler())
                    .getData();
        }
    }

    static class BitmapHandler implements HttpResponseHandler<Bitmap> {

        @Override
        public HttpResult<Bitmap> handleResponse(int statusCode, InputStream stream) {
            return new BitmapResult(statusCode, stream);
        }

        private static final class BitmapResult implements HttpResult {

            private final Bitmap value;

            private BitmapResult(int statusCode, InputStream stream) {
                // Only 2xx bodies are decoded; a 404, for example, yields a null value, which load
                // reports as an IOException.
                if (statusCode >= 200 && statusCode < 300) {
                    value = BitmapDecoder.decode(stream);
                } else {
                    value = null;
                }
            }

            public Bitmap getValue() {
                return value;
            }

            @Override
            public Object getData() {
                return getValue();
            }
        }
    }
}
