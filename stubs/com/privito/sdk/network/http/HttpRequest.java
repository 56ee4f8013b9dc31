// Stand-in for the privito SDK's HTTP request (com.privito.sdk.network.http.HttpRequest), which the tree
// lacks: a URL, a method and an optional body.
package com.privito.sdk.network.http;

public final class HttpRequest {
    final String url;
    final String method;
    final byte[] body;

    private HttpRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.body = builder.body;
    }

    public static final class Builder {
        private String url;
        private String method = "GET";
        private byte[] body;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder post(byte[] body) {
            this.method = "POST";
            this.body = body;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
