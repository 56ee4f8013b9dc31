// Stand-in for the privito SDK's HTTP response handler (com.privito.sdk.network.http.HttpResponseHandler),
// which the tree lacks.
package com.privito.sdk.network.http;

import java.io.IOException;
import java.io.InputStream;

public interface HttpResponseHandler<T> {
    HttpResult<T> handleResponse(int statusCode, InputStream stream) throws IOException;
}
