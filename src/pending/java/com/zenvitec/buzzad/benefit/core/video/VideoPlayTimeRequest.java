/*
 * Posts a map of parameters as a JSON object body and passes the parsed JSON reply to a
 * VideoPlayTimeRequestListener. After parseNetworkResponse succeeds, Volley calls deliverResponse,
 * which forwards the object to the listener. Transport errors go through the anonymous error
 * listener, which calls onFailure with no detail.
 */
package com.zenvitec.buzzad.benefit.core.video;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import r.a0.u_2;

public class VideoPlayTimeRequest extends JsonRequest<JSONObject> {

    public final VideoPlayTimeRequestListener listener;

    public VideoPlayTimeRequest(String url, Map<String, String> params,
                                VideoPlayTimeRequestListener listener) {
        // The params map becomes the JSON body, so a single entry a=1 is sent as {"a":"1"}. The
        // success listener is null because deliverResponse forwards results itself.
        super(Method.POST, url, (new JSONObject(params)).toString(), null, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() {
        return BuzzAdBenefit.getInstance().getCore().getRequestHeader();
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // charset taken from the response headers
            String jsonString = new String(response.data,
                    u_2.K1(response.headers));
            // Neither the status nor any field in the body is checked, so any body that parses as
            // a JSON object counts as success.
            JSONObject jsonObject = new JSONObject(jsonString);

            Cache.Entry cacheEntry = u_2.J1(response);
            return Response.success(jsonObject, cacheEntry);
        } catch (UnsupportedEncodingException | JSONException e) {
            // onFailure takes no arguments, so the exception itself is carried only in the
            // returned ParseError.
            if (listener != null) {
                listener.onFailure();
            }

            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    public interface VideoPlayTimeRequestListener {
        void onSuccess(JSONObject data);
        void onFailure();
    }
}
