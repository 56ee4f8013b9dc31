// Stand-in for the privito SDK's HTTP client (com.privito.sdk.network.http.AdResponseParser), which the tree
// lacks: it sends a request with HttpURLConnection and hands the status and body to the handler.
package com.privito.sdk.network.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AdResponseParser {
    private final boolean followRedirects;

    public AdResponseParser() {
        this(true);
    }

    public AdResponseParser(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    public <T> HttpResult<T> execute(HttpRequest request, HttpResponseHandler<T> handler) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setInstanceFollowRedirects(followRedirects);
            connection.setRequestMethod(request.method);
            if (request.body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body);
                }
            }
            int status = connection.getResponseCode();
            InputStream stream = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            try {
                return handler.handleResponse(status, stream);
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
