// Stand-in for the dorretec banner's HTML bidding ad display (com.dorretec.android.task.ApplyRunnable), which the tree lacks: it shows the payload's
// HTML in the banner's web view, creating it the first time.
package com.dorretec.android.task;

import android.view.View;
import android.widget.RelativeLayout;

import com.adsdk.android.network.bean.AdPayload;
import com.dorretec.android.view.AdView;

public class ApplyRunnable implements Runnable {
    private final AdView view;
    private final AdPayload payload;
    private final String tag;

    public ApplyRunnable(AdView view, AdPayload payload, String tag) {
        this.view = view;
        this.payload = payload;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (view.htmlAds == null) {
            view.htmlAds = view.new HtmlAdView(view.context, payload.content, false, payload.bgColor, null);
            view.htmlAds.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            view.addView(view.htmlAds);
        } else {
            view.htmlAds.loadAdUrl(payload.content, false);
        }
        view.htmlAds.setVisibility(View.VISIBLE);
        view.notifyFailed(0);
    }
}
