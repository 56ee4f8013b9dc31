// Stand-in for the dorretec banner's display tracking answer (com.dorretec.android.task.RequestCallback), which the tree lacks: it logs whether the
// ad's tracking URL was reached.
package com.dorretec.android.task;

import android.content.Context;
import android.os.Message;

import com.adsdk.android.network.bean.AdItem;
import com.adsdk.android.network.request.RequestListener;
import com.dorretec.android.core.AdManager;
import com.dorretec.android.view.AdView;
import com.mz.common.network.request.RequestNTCommon;

public class RequestCallback extends RequestListener {
    private final AdView view;
    private final AdItem ad;

    public RequestCallback(AdView view, AdItem ad) {
        this.view = view;
        this.ad = ad;
    }

    @Override
    public void onResult(Context context, RequestNTCommon.CONNECTION status, RequestNTCommon task, Message msg) {
        AdManager.getInstance().log(context, "track " + ad.trackUrl + ": " + status);
    }

    @Override
    public void onError(Context context, RequestNTCommon task, Message msg) {
        AdManager.getInstance().log(context, "track " + ad.trackUrl + " failed");
    }
}
