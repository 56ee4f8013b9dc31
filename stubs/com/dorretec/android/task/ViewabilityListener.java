// Stand-in for the dorretec banner's viewability answer (com.dorretec.android.task.ViewabilityListener), which the tree lacks: once the shown banner
// has been viewable long enough it reports the viewability and stops tracking.
package com.dorretec.android.task;

import com.adsdk.android.network.bean.AdItem;
import com.adsdk.android.util.ViewabilityTracker;
import com.dorretec.android.view.AdView;

public class ViewabilityListener implements ViewabilityTracker.Listener {
    private final AdView view;
    private final AdItem ad;

    public ViewabilityListener(AdView view, AdItem ad) {
        this.view = view;
        this.ad = ad;
    }

    @Override
    public void onViewable() {
        if (view.effectiveV) {
            AdView.reportViewability(view, ad, "Viewability imp");
        }
        if (view.viewabilityTracker != null) {
            view.viewabilityTracker.stop();
            view.viewabilityTracker.release();
            view.viewabilityTracker = null;
        }
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onFailed(int errorCode) {
    }
}
