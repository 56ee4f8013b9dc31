// Stand-in for the dorretec banner's bidding ad arrival (com.dorretec.android.task.SuccessListener), which the tree lacks: the banner shows the payload
// and records its impression.
package com.dorretec.android.task;

import android.os.Message;

import com.adsdk.android.network.bean.AdPayload;
import com.dorretec.android.view.AdView;

public class SuccessListener {
    private final AdView view;

    public SuccessListener(AdView view) {
        this.view = view;
    }

    public void onSuccess(AdPayload payload) {
        AdView.applyAd(view, payload);
        Message message = new Message();
        message.obj = payload;
        view.dspimpHandler.dispatchMessage(message);
    }
}
