/*
 * Fetches a video ad for a given creative with a GET request and hands the outcome to a
 * VideoClickRequestListener. Volley calls parseNetworkResponse first on the raw response. It reads
 * the body's code field and turns a 200 into a DirectVideoAd or a VastVideoAd, chosen by the
 * creative's type. Any other code, with its msg, is wrapped in a VideoClickRequestError. Volley
 * then routes a parsed ad to deliverResponse and any error to deliverError, and each forwards to
 * the listener only when one was supplied.
 */
package com.zenvitec.buzzad.benefit.core.video;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.core.models.DirectVideoAd;
import com.zenvitec.buzzad.benefit.core.models.VastVideoAd;
import com.zenvitec.buzzad.benefit.core.models.VideoAd;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import r.a0.u_2;

public class VideoClickRequest extends Request<VideoAd> {
    public final VideoClickRequestListener listener;
    public final Creative creative;

    public VideoClickRequest(String url, Creative creative, VideoClickRequestListener listener) {
        // No error listener is handed to the base request, so failures reach the listener only
        // because deliverError below is overridden.
        super(Method.GET, url, null);
        this.creative = creative;
        this.listener = listener;
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener != null) {
            // Errors built in parseNetworkResponse from a non-200 body code keep the server's code
            // and message. Any other error, such as a network failure or a ParseError, is reported
            // as ErrorCode.DEFAULT, which is -1.
            if (error instanceof VideoClickRequestError) {
                VideoClickRequestError videoClickRequestError = (VideoClickRequestError) error;
                listener.onFailure(videoClickRequestError.getCode(), videoClickRequestError.getMessage());
            } else {
                listener.onFailure(ErrorCode.DEFAULT, error.getMessage());
            }
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return BuzzAdBenefit.getInstance().getCore().getRequestHeader();
    }

    @Override
    public Response<VideoAd> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            // charset taken from the response headers
            String jsonString = new String(networkResponse.data,
                    u_2.K1(networkResponse.headers));

            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(jsonString);
            // optInt yields 0 when the field is missing or not a number. A body without a code is
            // therefore treated as a failure with code 0 and, through optString, an empty message.
            int code = jsonObject.optInt("code");

            // Success is decided by the code inside the JSON body, not by the HTTP status.
            if (code == 200) {
                VideoAd videoAd = null;
                // The whole body is mapped onto the model, so the ad's fields sit at the top level
                // beside code. Only a VAST creative gets a VastVideoAd; every other type falls to
                // default and is read as a DirectVideoAd.
                switch (creative.getType()) {
                    default:
                        videoAd = gson.fromJson(jsonString, DirectVideoAd.class);
                        break;
                    case VAST:
                        videoAd = gson.fromJson(jsonString, VastVideoAd.class);
                        break;
                }

                Cache.Entry cacheEntry = u_2.J1(networkResponse);
                return Response.success(videoAd, cacheEntry);
            } else {
                String message = jsonObject.optString("msg");
                VolleyError error = new VideoClickRequestError(code, message);
                return Response.error(error);
            }
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(VideoAd response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    public interface ErrorCode {
        int DEFAULT = -1;
        int ALREADY_PARTICIPATED = 9020;
    }

    public interface VideoClickRequestListener {
        void onSuccess(VideoAd videoAd);
        void onFailure(int code, String message);
    }
}
