/*
 * Passes a tap on one view on as a click on the title view of the same binder.
 */
package com.zenvitec.adnadloader.adfit;

import android.view.View;

import com.zenvitec.adnadloader.AdnViewBinder;

/**
 * The call-to-action view is not one of the views AdFit binds, so a tap on it is passed on to the
 * title, which AdFit handles as a click on the ad.
 */
public final class CtaClickListener implements View.OnClickListener {
    public final AdnViewBinder data;

    public CtaClickListener(AdnViewBinder data) {
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // The tapped view itself is ignored. The title's own click handling runs as if the title
        // had been tapped.
        data.getTitleTextView().performClick();
    }
}
