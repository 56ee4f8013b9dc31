/*
 * Asks a server whether an ad was converted, using a GET that carries the core's request headers.
 * The answer is reported as success or failure to an optional listener.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

/** 광고 정산 여부를 확인 하기 위한 Request */
final public class ConversionCheckRequest extends StringRequest {
	
    /**
     * Gets one call per response: onSuccess for a confirmed conversion, otherwise onFailure with a
     * cause.
     */
    public interface ConversionCheckRequestListener {
        void onSuccess();

        void onFailure(Exception ex);
    }

    public ConversionCheckRequest(String url, ConversionCheckRequestListener listener) {
        super(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Gson gives null for an empty body, which is reported as "Not converted".
                boolean converted;
                try {
                    // For example, {"result":true} gives onSuccess, while {"result":false}, {} or
                    // text that is not JSON each give onFailure with "Not converted".
                    JsonObject conversionCheckResponse = new Gson().fromJson(response, JsonObject.class);
                    // Success needs a "result" field that is true; a false, missing or unreadable
                    // field is reported as "Not converted".
                    converted = conversionCheckResponse != null && conversionCheckResponse.has("result")
                            && conversionCheckResponse.get("result").getAsBoolean();
                } catch (RuntimeException e) {
                    // This also covers a "result" that is JSON null or an object, since
                    // getAsBoolean throws for those.
                    converted = false;
                }
                if (converted) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
                else {
                    if (listener != null) {
                        listener.onFailure(new RuntimeException("Not converted"));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are passed on unchanged as the VolleyError.
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    @Override
    public Map<String, String> getHeaders() {
        return BuzzAdBenefit.getInstance().getCore().getRequestHeader();
    }
}
