/*
 * Defines a Volley request that posts the app id, plus an optional event GUID, as form parameters
 * to a fixed endpoint. It parses the response body into AppData and hands it to a k.b listener,
 * while failures reach the k.a error listener.
 */
package com.zenvitec.bi.data.repository.app;

import c.d.c.a;
import c.d.c.i;
import c.d.c.k;
import c.k.d.o.o;
import c.k.e.j;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.zenvitec.bi.data.model.AppData;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import r.a0.u_2;

public class AppDataRequest extends Request<AppData> {

    public final k.b<AppData> listener;
    public final String appId;
    public final String eventGuid;

    public AppDataRequest(String appId, String eventGuid, k.b<AppData> listener, k.a errorListener) {
        // 1 is the POST method
        super(1, "https://sdk.example/api/init_sdk/", errorListener);
        this.listener = listener;

        this.appId = appId;
        this.eventGuid = eventGuid;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        if (eventGuid != null) {
            params.put("event_guid", eventGuid);
        }
        return params;
    }

    @Override
    public k<AppData> parseNetworkResponse(i response) {
        try {
            String json = new String(response.b, u_2.K1(response.c));
            j gson = new j();
            Object parsed = gson.d(json, AppData.class);
            AppData appData = (AppData) o.N2(AppData.class).cast(parsed);
            a.a_2 entry = u_2.J1(response);
            return new k<>(appData, entry);
        } catch (UnsupportedEncodingException | IncompatibleClassChangeError e) {
            return new k<>(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(AppData response) {
        listener.a(response);
    }

}
