package com.taltevia.adkit.adwrapper;

import android.view.ViewGroup;
import android.view.ViewParent;

import c.k.d.o.o;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import v.c.l;
import v.c.m;
import v.c.v.a;

/**
 * Per subscription, this attaches a listener, starts the load, and registers teardown for the
 * AdView.
 */
public final class AdExtensionsKt$observeBannerAdLoad$1<T> implements m<BannerAdEvent> {
    public final AdRequest $adRequest;
    public final AdView $this_observeBannerAdLoad;


    public AdExtensionsKt$observeBannerAdLoad$1(AdView adView, AdRequest adRequest) {
        this.$this_observeBannerAdLoad = adView;
        this.$adRequest = adRequest;
    }

    @Override
    public final void a(final l<BannerAdEvent> emitter) {
        // The listener is set before loadAd, so a load callback that fires early is not missed.
        this.$this_observeBannerAdLoad.setAdListener(new AdExtensionsKt$observeBannerAdLoad$1$1(emitter));
        this.$this_observeBannerAdLoad.loadAd(this.$adRequest);
        emitter.setDisposable(o.J0(new a() {
            public final void run() {
                // The listener is detached first, so no callback reaches the emitter after
                // teardown.
                $this_observeBannerAdLoad.setAdListener(null);
                ViewParent parent = $this_observeBannerAdLoad.getParent();
                // A view with no parent is neither removed nor destroyed.
                if (parent != null) {
                    if ((parent instanceof ViewGroup) == true) {
                        ((ViewGroup) parent).removeView($this_observeBannerAdLoad);
                    }

                    // destroy runs only after the view has been taken out of a ViewGroup parent,
                    // if it had one.
                    $this_observeBannerAdLoad.destroy();
                }

            }
        }));
    }
}
