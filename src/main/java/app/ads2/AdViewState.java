/*
 * Holds the AdView that AdViewFactory resumed just before building this object.
 */
package app.ads2;

import com.google.android.gms.ads.AdView;

public final class AdViewState {

    public final AdView adView;

    public AdViewState(androidx.lifecycle.compose.LifecycleResumePauseEffectScope effectScope, AdView adView) {
        this.adView = adView;
    }
}
