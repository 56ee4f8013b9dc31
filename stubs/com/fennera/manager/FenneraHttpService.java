// Stand-in for the fennera ad SDK's HTTP client (com.fennera.manager.FenneraHttpService), which the tree lacks: a GET with query parameters on a
// background thread, its answer handed to the callback on the main thread.
package com.fennera.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class FenneraHttpService {
    public interface Callback {
        void onResponse(String body);

        void onFailure(Exception e);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;

    private FenneraHttpService(String url) {
        this.url = url;
    }

    public static FenneraHttpService get(Context context, String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return new FenneraHttpService(builder.build().toString());
    }

    public void execute(final Callback callback) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    final String body = out.toString("UTF-8");
                    MAIN.post(() -> callback.onResponse(body));
                } finally {
                    connection.disconnect();
                }
            } catch (final IOException | RuntimeException e) {
                MAIN.post(() -> callback.onFailure(e));
            }
        }, "Fennera_Http").start();
    }
}
