package com.taltevia.adkit.adwrapper;

import android.view.ViewGroup;
import android.view.ViewParent;

import c.k.d.o.o;

import com.facebook.ads.AdView;

import v.c.l;
import v.c.m;
import v.c.v.a;

/**
 * Facebook counterpart of the AdMob banner source; this load takes no request object.
 */
public final class AdExtensionsKt$observeBannerAdLoad$2<T> implements m<BannerAdEvent> {
    public final AdView $this_observeBannerAdLoad;


    public AdExtensionsKt$observeBannerAdLoad$2(AdView adView) {
        this.$this_observeBannerAdLoad = adView;
    }

    @Override
    public final void a(final l<BannerAdEvent> emitter) {
        // The listener is attached before loadAd, so early callbacks reach the emitter.
        this.$this_observeBannerAdLoad.setAdListener(new AdExtensionsKt$observeBannerAdLoad$2$1(emitter));
        this.$this_observeBannerAdLoad.loadAd();
        emitter.setDisposable(o.J0(new a() {
            public final void run() {
                // Teardown order matches the AdMob version: detach the listener, remove the view
                // from its parent, then destroy it.
                $this_observeBannerAdLoad.setAdListener(null);
                ViewParent parent = $this_observeBannerAdLoad.getParent();
                if (parent != null) {
                    if ((parent instanceof ViewGroup) == true) {
                        ((ViewGroup) parent).removeView($this_observeBannerAdLoad);
                    }

                    $this_observeBannerAdLoad.destroy();
                }

            }
        }));
    }
}
