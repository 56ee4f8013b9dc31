/*
 * Posts an impression reward claim as form parameters and reports the outcome to a listener. The
 * constructor builds the URL and the parameter map, and Volley sends getParams as the body with
 * the core's headers. parseNetworkResponse turns a 200 reply into a PostRewardResponse for
 * deliverResponse, and other statuses or decoding problems call onFailure at once. Clearing the
 * listener after either callback stops a later path in this class from calling it again.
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
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/** Impression 에 대한 보상 요청을 하기 위한 Request  */
public class PostRewardRequest extends Request<PostRewardResponse> {
    public PostRewardRequestListener listener;

    public final Map<String, String> params;

    public PostRewardRequest(String appId,
                             String unitId,
                             String clickUrl,
                             String unitDeviceToken,
                             Integer deviceId,
                             Integer reward,
                             Integer baseReward,
                             PostRewardRequestListener listener) {
        // The reward URL is the server URL with every "/v3" replaced by "/rewards". The error side
        // goes through a ListenerAdapter wrapping the same listener.
        super(Method.POST, BuzzAdBenefitCore.getServerUrl().replace("/v3", "/rewards"), new ListenerAdapter(listener));

        this.listener = listener;

        // reward is unboxed here, so it must not be null; a null baseReward is sent as 0.
        int rewardValue = reward;

        if (baseReward == null) {
            baseReward = 0;
        }

        // The slot is the current time in seconds rounded down to a whole hour. For example, 10000
        // s gives 10000 - 2800 = 7200, so claims within the same hour share a slot.
        int slot = (int) (System.currentTimeMillis() / 1000);
        slot = (int) ((long) slot - (long) slot % 3600);

        PostRewardParamBuilder builder = new PostRewardParamBuilder();

        // The device token is sent under two keys, and a null deviceId becomes the text "null"
        // through String.valueOf.
        params = builder.add(PostRewardParamBuilder.Key.AppId, appId)
                .add(PostRewardParamBuilder.Key.UnitId, unitId)
                .add(PostRewardParamBuilder.Key.RewardType, "imp")
                .add(PostRewardParamBuilder.Key.Reward, String.valueOf(rewardValue))
                .add(PostRewardParamBuilder.Key.BaseReward, String.valueOf(baseReward))
                .add(PostRewardParamBuilder.Key.UnitDeviceToken, unitDeviceToken)
                .add(PostRewardParamBuilder.Key.ClientUnitDeviceToken, unitDeviceToken)
                .add(PostRewardParamBuilder.Key.DeviceId, String.valueOf(deviceId))
                .add(PostRewardParamBuilder.Key.Slot, String.valueOf(slot))
                .clickUrl(clickUrl)
                .compact()
                .build();

    }

    @Override
    public Response<PostRewardResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            if (response.statusCode == 200) {
                String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

                PostRewardResponse postRewardResponse = new Gson().fromJson(json, PostRewardResponse.class);
                Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);

                return Response.success(postRewardResponse, entry);
            } else {
                // onFailure is called directly from parsing, on the thread that parses the
                // response. The field is then cleared so that deliverResponse and the error branch
                // below skip it.
                Response<PostRewardResponse> errorResponse = Response.error(new VolleyError(response));

                if (this.listener != null) {
                    this.listener.onFailure(errorResponse);
                    this.listener = null;
                }

                return errorResponse;
            }
        } catch (UnsupportedEncodingException e) {
            Response<PostRewardResponse> errorResponse = Response.error(new ParseError(response));

            if (this.listener != null) {
                this.listener.onFailure(errorResponse);
                this.listener = null;
            }

            return errorResponse;
        }
    }

    @Override
    public void deliverResponse(PostRewardResponse response) {
        if (this.listener != null) {
            this.listener.onSuccess(response);
            this.listener = null;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return BuzzAdBenefit.getInstance().getCore().getRequestHeader();
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    public interface PostRewardRequestListener {
        void onSuccess(PostRewardResponse response);
        void onFailure(Response<PostRewardResponse> errorResponse);
    }
}
