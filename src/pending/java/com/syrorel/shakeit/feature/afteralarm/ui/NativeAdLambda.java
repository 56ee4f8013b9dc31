/*
 * Callback that renders a native ad from its captured holder through NativeAdViewKt.NativeAdView.
 * Variant 0 builds a modifier from the value 20 and uses NativeAdComposable for the inner content.
 * Any other variant uses d0_2.c and NativeAdContent. Both paths first apply the same skip test on
 * the low two bits of the second argument. They also cast the holder to NativeAdSuccess, so any
 * other NativeAdSome kind throws ClassCastException as soon as rendering is attempted.
 */
package com.syrorel.shakeit.feature.afteralarm.ui;

import androidx.compose.foundation.layout.d0_2;
import androidx.compose.runtime.r_2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.syrorel.shakeit.core.admob.NativeAdSome;
import com.syrorel.shakeit.core.admob.NativeAdSuccess;
import com.syrorel.shakeit.feature.alarmlist.ui.NativeAdContent;

import functions.BiCallback;

import kotlin.Unit;

import nativeads.NativeAdViewKt;

public final class NativeAdLambda implements BiCallback {
  public final int variant;
  public final NativeAdSome adHolder;

  public NativeAdLambda(NativeAdSome adHolder, int variant) {
    this.variant = variant;
    this.adHolder = adHolder;
  }

  @Override public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0: {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        r_2 composerImpl;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
          composerImpl.Q();
        } else {
          // The holder must already be a successful load; this is where that precondition is
          // enforced by the cast.
          NativeAd nativeAd = ((NativeAdSuccess) this.adHolder).nativeAd;
          // The same 20 is passed for three of the modifier's values, with 0 for the fourth and 8
          // as the final argument.
          float f = 20;
          // rememberComposableLambda keeps the inner content lambda, keyed by the given number,
          // across recompositions. 432 is passed as the changed flags.
          NativeAdViewKt.NativeAdView(nativeAd, androidx.compose.foundation.layout.k_2.r(androidx.compose.ui.Modifier.Companion, f, f, f, 0.0f, 8), androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-2085186182, new NativeAdComposable(this.adHolder), composer), composer, 432);
        }
        break;
      }
      // Taken for every variant other than 0.
      default: {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        r_2 composerImpl;
        // Same test as case 0: with 6 as input, 6 & 3 = 2 allows a skip; with 5, 5 & 3 = 1 forces
        // a redraw.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
          composerImpl.Q();
        } else {
          // Unlike case 0, this uses the preset d0_2.c modifier and the NativeAdContent renderer
          // from the alarm list feature.
          NativeAdViewKt.NativeAdView(((NativeAdSuccess) this.adHolder).nativeAd, d0_2.c, androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(1905535892, new NativeAdContent(this.adHolder), composer), composer, 432);
        }
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
