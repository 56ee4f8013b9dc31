// Stand-in for the dorretec/mz banner SDK's tracking request (com.adsdk.android.network.request.AdRequest), which the tree lacks: a GET of an impression,
// click or viewability URL.
package com.adsdk.android.network.request;

import android.content.Context;
import android.os.Message;

import com.mz.common.network.request.RequestNTCommon;

public class AdRequest extends RequestNTCommon {
    public AdRequest(Context context, String url, Message message) {
        this.context = context;
        this.url = url;
        this.message = message;
        this.method = "GET";
    }
}
