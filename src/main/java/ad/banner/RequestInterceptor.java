/*
 * OkHttp interceptor that rebuilds each request through newBuilder with no changes and forwards
 * it.
 */
package ad.banner;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().build());
    }
}
