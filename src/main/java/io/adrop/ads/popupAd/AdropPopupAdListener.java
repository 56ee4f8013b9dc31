/*
 * Single-method callback that receives the PopupAd whose click is reported.
 */
package io.adrop.ads.popupAd;

import io.adrop.ads.PopupAd;

public interface AdropPopupAdListener {
    public void onAdClicked(PopupAd adContainer);
}
