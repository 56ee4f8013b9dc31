/*
 * Downloads an http or https URL and hands the response body to a MediaStorage, keeping the String
 * that its save call returns as the result. load runs the request through the HTTP client with a
 * handler that saves only 2xx bodies. Any other scheme, a non-2xx status or a null save result
 * makes load throw an IOException. As with the image loader, cancellation is a flag that the
 * Loader checks, not something consulted during the download.
 */
package com.privito.sdk.network;

import android.net.Uri;
import androidx.annotation.Keep;

import com.privito.sdk.network.http.AdResponseParser;
import com.privito.sdk.network.http.HttpRequest;
import com.privito.sdk.network.http.HttpResponseHandler;
import com.privito.sdk.network.http.HttpResult;
import com.privito.sdk.utils.MediaStorage;

import java.io.IOException;
import java.io.InputStream;

@Keep
public class MediaStorageLoadable implements Loader.Loadable {

    private final MediaStorage mediaStorage;
    private final String url;

    /**
     * Volatile because it is written on the executor thread and read by whoever handles the Loader
     * callback.
     */
    private volatile String result;
    private volatile boolean isCanceled;

    public MediaStorageLoadable(final MediaStorage mediaStorage,
                                final String url) {
        this.mediaStorage = mediaStorage;
        this.url = url;
    }

    public String getResult() {
        return result;
    }

    @Override
    public void cancelLoad() {
        isCanceled = true;
    }

    @Override
    public boolean isLoadCanceled() {
        return isCanceled;
    }

    @Override
    public void load() throws IOException, InterruptedException {
        final Uri uri = Uri.parse(url);
        // Only http and https are handled; a content or file URI leaves result null and fails
        // below.
        if (HttpStringLoader.isHttpUri(uri)) {
            result = HttpStringLoader.download(mediaStorage, uri);
        }
        if (result == null) {
            throw new IOException("Failed to decode stream.");
        }
    }

    static final class HttpStringLoader {

        static boolean isHttpUri(final Uri uri) {
            final String scheme = uri.getScheme();
            return "http".equals(scheme) || "https".equals(scheme);
        }

        static String download(final MediaStorage mediaStorage, final Uri uri) throws IOException {
            final AdResponseParser httpClient = new AdResponseParser(false);
            final String url = uri.toString();
            // The handler's result is cast from Object, relying on StringResult holding a String.
            return (String) httpClient
                    .execute(new HttpRequest.Builder().url(url).build(), new StringHandler(mediaStorage, url))
                    .getData();
        }
    }

    static final class StringHandler implements HttpResponseHandler<String> {

        private final MediaStorage mediaStorage;
        private final String url;

        /**
         * The URL is kept so that save receives it alongside the stream.
         */
        StringHandler(final MediaStorage mediaStorage, final String url) {
            this.mediaStorage = mediaStorage;
            this.url = url;
        }

        @Override
        public HttpResult<String> handleResponse(final int statusCode, InputStream stream) throws IOException {
            return new StringResult(mediaStorage, url, statusCode, stream);
        }

        private static final class StringResult implements HttpResult {

            private final String value;

            private StringResult(
                    final MediaStorage mediaStorage,
                    final String url,
                    final int statusCode,
                    final InputStream stream) throws IOException {

                // A 500 response, for example, is not saved; value stays null and load throws.
                if (statusCode >= 200 && statusCode < 300) {
                    // The stream is passed to save while the response is being handled. An
                    // IOException thrown by save leaves the constructor through handleResponse.
                    value = mediaStorage.save(stream, url);
                } else {
                    value = null;
                }
            }

            public String getValue() {
                return value;
            }

            @Override
            public Object getData() {
                return getValue();
            }
        }
    }
}
