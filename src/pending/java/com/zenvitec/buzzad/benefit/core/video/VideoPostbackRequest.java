/*
 * Sends a form-style POST whose fields come from the params map and reports the JSON reply, or the
 * failure, to a VideoPostbackRequestListener. Volley reads getParams when it builds the body, and
 * parseNetworkResponse accepts only HTTP 200. Successes reach deliverResponse. Errors reach the
 * anonymous error listener, which passes the VolleyError on as an Exception.
 */
package com.zenvitec.buzzad.benefit.core.video;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import r.a0.u_2;

public class VideoPostbackRequest extends Request<JSONObject> {
    public final Map<String, String> params;
    public final VideoPostbackRequestListener listener;

    public VideoPostbackRequest(String url, Map<String, String> params, VideoPostbackRequestListener listener) {
        // The error listener is given to the base class, so Volley invokes it both for transport
        // failures and for errors returned from parseNetworkResponse.
        super(Method.POST, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });

        this.params = params;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() {
        return BuzzAdBenefit.getInstance().getCore().getRequestHeader();
    }

    /**
     * Volley's default body encodes this map as URL-encoded form fields; a null or empty map gives
     * no body.
     */
    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Only exactly 200 is success. Another status, such as 204, becomes a VolleyError that
            // carries the raw response.
            if (response.statusCode == 200) {
                // charset taken from the response headers
                String jsonString = new String(response.data,
                        u_2.K1(response.headers));
                JSONObject jsonObject = new JSONObject(jsonString);

                Cache.Entry cacheEntry = u_2.J1(response);
                return Response.success(jsonObject, cacheEntry);
            } else {
                return Response.error(new VolleyError(response));
            }
        } catch (UnsupportedEncodingException | JSONException e) {
            if (listener != null) {
                listener.onFailure(e);
            }

            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        if (listener != null) {
            // The listener is optional, so a request built with null still runs but reports
            // nothing.
            listener.onSuccess(response);
        }
    }

    public interface VideoPostbackRequestListener {
        void onSuccess(JSONObject data);
        void onFailure(Exception e);
    }
}
