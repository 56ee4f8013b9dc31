// Stand-in for the dorretec/mz banner SDK's request listener (com.adsdk.android.network.request.RequestListener), which the tree lacks: the banner SDK's
// form of the network core's listener, with onResult for a completed request.
package com.adsdk.android.network.request;

import android.content.Context;
import android.os.Message;

import com.mz.common.network.request.RequestNTCommon;

public abstract class RequestListener implements lib.ads.core.net.request.RequestListener {
    public abstract void onResult(Context context, RequestNTCommon.CONNECTION status, RequestNTCommon task, Message msg);

    @Override
    public void onComplete(Context context, RequestNTCommon.CONNECTION connection, RequestNTCommon request, Message message) {
        onResult(context, connection, request, message);
    }
}
