/*
 * Sends a GET to an impression URL with the core's request headers so that the impression can be
 * counted. The reply is decoded into an ImpressionResponse, but deliverResponse does nothing with
 * it. Errors are only logged, so callers get no result either way.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.lib.BuzzLog;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/** 광고의 Impression을 측정하기 위한 Request  */
public class ImpressionRequest extends Request<ImpressionResponse> {
	
    public ImpressionRequest(String impUrl) {
        super(Method.GET, impUrl, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                BuzzLog.e("ImpressionRequest", "Failed to request impression", error);
            }
        });

    }

    @Override
    public Response<ImpressionResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is decoded with the charset named in the response headers. An unsupported
            // charset becomes a ParseError, which then reaches the logging error listener.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            ImpressionResponse ir = new Gson().fromJson(json, ImpressionResponse.class);
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(ir, entry);
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(ImpressionResponse response) {

    }

    @Override
    public Map<String, String> getHeaders() {
        return BuzzAdBenefit.getInstance().getCore().getRequestHeader();
    }
}
