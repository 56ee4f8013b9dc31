/*
 * Calls a reward event URL with a GET and passes success or failure to an optional listener. The
 * response text is not used. It sends the core's request headers together with the auth token.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;

import java.util.Map;

/** Postback request를 서버에서 전송 받았을 때 사용자에게 리워드 제공에 사용되는 request. GET 방식으로 호출 */

public class RewardEventRequest extends StringRequest {

    public RewardEventRequest(String rewardEventUrl) {
        // Without a listener, the call is still sent but its outcome is dropped.
        this(rewardEventUrl, null);
    }

    public RewardEventRequest(String rewardEventUrl, final RewardEventRequestResultListener resultListener) {
        super(rewardEventUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (resultListener != null) {
                    resultListener.onSuccess();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (resultListener != null) {
                    // Failures hand the VolleyError to the listener as its Exception.
                    resultListener.onFailure(error);
                }
            }
        });
    }

    @Override
    public Map<String, String> getHeaders() {
        return BuzzAdBenefit.getInstance().getCore().getRequestHeaderWithAuthToken();
    }

    public interface RewardEventRequestResultListener {
        void onSuccess();
        void onFailure(Exception ex);
    }
}
