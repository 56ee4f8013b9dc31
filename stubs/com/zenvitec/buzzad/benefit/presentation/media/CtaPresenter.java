// Stand-in for the BuzzAd SDK's call-to-action binder (com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter),
// which the tree does not hold: the ad's call to action, with the reward still to earn in front.
package com.zenvitec.buzzad.benefit.presentation.media;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

public class CtaPresenter {
    private final CtaView ctaView;

    public CtaPresenter(CtaView ctaView) {
        this.ctaView = ctaView;
    }

    public void bind(NativeAd nativeAd) {
        String cta = nativeAd.getAd().getCallToAction() == null ? "" : nativeAd.getAd().getCallToAction();
        int reward = nativeAd.getAvailableReward();
        ctaView.setText(reward > 0 ? "+" + reward + " " + cta : cta);
    }
}
