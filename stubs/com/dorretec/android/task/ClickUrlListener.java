// Stand-in for the dorretec banner's click tracking answer (com.dorretec.android.task.ClickUrlListener), which the tree lacks: once a click is tracked,
// the payload is marked so and its request key kept, so it is not tracked twice.
package com.dorretec.android.task;

import android.content.Context;
import android.os.Message;

import com.adsdk.android.network.bean.AdPayload;
import com.adsdk.android.network.request.RequestListener;
import com.dorretec.android.view.AdView;
import com.mz.common.network.request.RequestNTCommon;

public class ClickUrlListener extends RequestListener {
    private final AdView view;
    private final AdPayload payload;
    private final String requestKey;

    public ClickUrlListener(AdView view, AdPayload payload, String requestKey) {
        this.view = view;
        this.payload = payload;
        this.requestKey = requestKey;
    }

    @Override
    public void onResult(Context context, RequestNTCommon.CONNECTION status, RequestNTCommon task, Message msg) {
        if (status == RequestNTCommon.CONNECTION.NETWORK_SUCCESS) {
            AdView.lastRequestKey = requestKey == null ? "" : requestKey;
            payload.clickTrackFlag = "1";
        }
    }

    @Override
    public void onError(Context context, RequestNTCommon task, Message msg) {
    }
}
