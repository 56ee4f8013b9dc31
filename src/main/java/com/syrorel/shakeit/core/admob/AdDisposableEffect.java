/*
 * Compose dispose result that runs when its effect leaves composition: it sets the loaded state to
 * true and clears the held ad reference. The kind code decides whether the held object is torn
 * down first. Kind 0 destroys it as an AdView and any kind outside 0 to 2 releases it as a
 * ReleasableAd, each only when non-null; kinds 1 and 2 just drop the reference.
 */
package com.syrorel.shakeit.core.admob;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import ads.ReleasableAd;

import com.google.android.gms.ads.AdView;

public final class AdDisposableEffect implements DisposableEffectResult {
    public final int kind;
    public final MutableState loaded;
    public final MutableState adRef;

    public AdDisposableEffect(MutableState loaded, MutableState adRef, int kind) {
        this.kind = kind;
        this.loaded = loaded;
        this.adRef = adRef;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        MutableState adRef = this.adRef;
        MutableState loaded = this.loaded;
        switch (kind) {
            case 0:
                loaded.setValue(true);
                AdView adView = (AdView) adRef.getValue();
                if (adView != null) {
                    adView.destroy();
                }
                // Cleared after destroy, so the state no longer points at a view that has been
                // torn down.
                adRef.setValue(null);
                return;
            case 1:
                loaded.setValue(true);
                adRef.setValue(null);
                return;
            case 2:
                loaded.setValue(true);
                adRef.setValue(null);
                return;
            default:
                loaded.setValue(true);
                ReleasableAd ad = (ReleasableAd) adRef.getValue();
                if (ad != null) {
                    ad.release();
                }
                adRef.setValue(null);
                return;
        }
    }
}
