/*
 * Volley GET request for articles. The constructor builds the full query URL from device, app,
 * paging and category parameters, and it routes errors to ArticlesErrorListener. Parsed replies go
 * to deliverResponse, which calls onSuccess with the articles and query key, or onFailure with a
 * ParseError.
 */
package com.zenvitec.buzzad.benefit.core.article;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import c.d.c.i;
import c.d.c.k;
import c.k.d.o.o;
import c.k.e.j;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.models.Article;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.network.ParamsBuilder;
import com.zenvitec.lib.BuzzLog;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Map;

import r.a0.u_2;

import sdk.benefit.core.internal.common.article.ArticlesErrorListener;

/** Request client for articles */
public class ArticlesRequest extends Request<ArticlesResponse> {

    /** Interface for callback */
    public interface ArticlesRequestListener {
        void onSuccess(Collection<Article> articles, String queryKey);
        void onFailure(k<ArticlesResponse> error);
    }

    /**
     * May be null; the parse and delivery paths both check for null before calling back.
     */
    public final ArticlesRequestListener listener;

    /**
     * Initialize with required information for request
     */
    public ArticlesRequest(Context context, String appId, String unitId, int limit,
                           UserProfile userProfile, String queryKey,
                           ArticleCategory[] categories,
                           boolean isAnonymous,
                           ArticlesRequestListener listener) {
        // The URL comes from a static helper because no instance member can be used before super
        // runs; it is fixed here, so later changes to the inputs do not affect it.
        super(Method.GET, buildUrl(context, appId, unitId, limit, userProfile, queryKey, categories, isAnonymous), new ArticlesErrorListener(listener));

        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are read from the shared BuzzAdBenefit core each time they are requested, rather
        // than stored with the request.
        return BuzzAdBenefit.getInstance().getCore().getRequestHeaderWithAuthToken();
    }

    private static String buildUrl(Context context, String appId, String unitId, int limit, UserProfile userProfile, String queryKey, ArticleCategory[] categories, boolean isAnonymous) {
        // Sent as the PlaceType value, so it goes out as "0".
        final int PLACE_TYPE_LIST = 0;

        ParamsBuilder builder = new ParamsBuilder(context);
        if (isAnonymous) {
            builder.add(ParamsBuilder.Key.Anonymous, "true");
            BuzzLog.d("ArticlesRequest", "Request articles anonymously");
        }
        // Types is fixed to a NATIVE entry, and Size carries the limit, so 20 becomes "20".
        // categories is null when the array is null or empty; otherwise its elements are joined
        // with commas, so two categories become one comma-separated string.
        Map<String, String> params = builder
                .add(ParamsBuilder.Key.OsVersion)
                .add(ParamsBuilder.Key.UserAgent)
                .add(ParamsBuilder.Key.AppId, appId)
                .add(ParamsBuilder.Key.UnitId, unitId)
                .add(ParamsBuilder.Key.SdkVersion)
                .add(ParamsBuilder.Key.Locale)
                .add(ParamsBuilder.Key.TimeZone)
                .add(ParamsBuilder.Key.DeviceName)
                .add(ParamsBuilder.Key.PlaceType, String.valueOf(PLACE_TYPE_LIST))
                .add(ParamsBuilder.Key.Types, "{\"NATIVE\":[]}")
                .add(ParamsBuilder.Key.Size, Integer.toString(limit))
                .categories(
                        categories != null && categories.length >= 1 ? TextUtils.join(",", categories) : null)
                .userProfile(userProfile)
                .queryKey(queryKey)
                .compact()
                .build();

        Uri.Builder uriBuilder = Uri.parse(BuzzAdBenefitCore.getServerUrl() + "/content/articles").buildUpon();
        // Every entry of the built map becomes a query parameter on the server URL plus
        // "/content/articles", encoded by Uri.Builder.
        for (String key : params.keySet()) {
            uriBuilder.appendQueryParameter(key, params.get(key));
        }

        return uriBuilder.build().toString();
    }

    @Override
    public k<ArticlesResponse> parseNetworkResponse(i response) {
        try {
            // The String constructor takes a charset name derived from the response; an unknown
            // name throws UnsupportedEncodingException, which is handled below.
            String json = new String(response.b, u_2.K1(response.c));
            Object parsed = new j().d(json, ArticlesResponse.class);
            return new k<>(
                    (ArticlesResponse) o.N2(ArticlesResponse.class).cast(parsed),
                    u_2.J1(response));
        } catch (UnsupportedEncodingException e) {
            // On that failure the listener is told here, and the same error is also returned from
            // this method.
            k<ArticlesResponse> error = new k<>(new ParseError(e));
            if (listener != null) {
                listener.onFailure(error);
            }
            return error;
        }
    }

    @Override
    public void deliverResponse(ArticlesResponse response) {
        if (listener != null) {
            // A missing response or result is reported as a ParseError through onFailure, so
            // onSuccess only runs with a non-null result, although its articles may still be null.
            if (response != null && response.result != null) {
                listener.onSuccess(
                        response.result.articles, response.result.queryKey);
            } else {
                ParseError error = new ParseError();
                listener.onFailure(new k<>(error));
            }
        }

    }
}
