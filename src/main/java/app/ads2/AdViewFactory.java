/*
 * Hands out or resumes one AdView through a single callback, choosing by mode.
 */
package app.ads2;

import functions.Callback;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public final class AdViewFactory implements Callback {

    public final int mode;

    public final AdView adView;

    public AdViewFactory(AdView adView, int mode) {

        this.mode = mode;
        this.adView = adView;
    }

    @Override
    public final Object invoke(Object obj) {

        int i = mode;
        AdView adView = this.adView;
        switch (i) {
            case 0:
                // Mode 0 returns the same stored AdView on every call, so obj must be a Context or
                // the cast throws.
                Context context = (Context) obj;
                return adView;
            default:
                androidx.lifecycle.compose.LifecycleResumePauseEffectScope effectScope = (androidx.lifecycle.compose.LifecycleResumePauseEffectScope) obj;
                // Any other mode resumes the AdView before wrapping it in a new AdViewState.
                adView.resume();
                return new AdViewState(effectScope, adView);
        }
    }
}
