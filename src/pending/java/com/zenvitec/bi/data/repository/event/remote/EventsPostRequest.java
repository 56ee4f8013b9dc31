/*
 * POSTs a JSON body with Volley and lets callers add their own headers to each request.
 */
package com.zenvitec.bi.data.repository.event.remote;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventsPostRequest extends JsonObjectRequest {
    public final Map<String, String> extraHeaders;

    public EventsPostRequest(String url, Map<String, String> extraHeaders, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        this.extraHeaders = extraHeaders;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The base headers are copied into a new map so that extra ones can be added. An extra
        // header with the same name replaces the base value, and null extras leave the base set
        // unchanged.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        if ( extraHeaders != null ) {
            headers.putAll( extraHeaders );
        }
        return headers;
    }
}
