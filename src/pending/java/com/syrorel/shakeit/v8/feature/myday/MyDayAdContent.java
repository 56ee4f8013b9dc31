package com.syrorel.shakeit.v8.feature.myday;

import adview.AdComposables;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
import androidx.datastore.preferences.protobuf.M0_2;

import callback.TriCallback;

import com.syrorel.shakeit.core.admob.BannerAdSome;

import kotlin.Unit;

/**
 * Lazy list item that draws a banner ad; mode 0 uses one composable and any other mode uses the
 * other.
 */
public final class MyDayAdContent implements TriCallback {
    public final int mode;
    public final BannerAdSome adManager;

    public MyDayAdContent(BannerAdSome adManager, int mode) {
        this.mode = mode;
        this.adManager = adManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0 -> {
                androidx.compose.foundation.lazy.d_2 scope = (androidx.compose.foundation.lazy.d_2) obj;
                l_2 composer = (l_2) obj2;
                r_2 impl;
                // Checking 0x11 against 16 tests whether anything changed, so when nothing did and
                // the composer allows it, the item is skipped.
                if ((((Number) obj3).intValue() & 0x11) == 16 && (impl = (r_2) composer).z()) {
                    impl.Q();
                } else {
                    M0_2.b(this.adManager, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default -> {
                androidx.compose.foundation.lazy.d_2 scope = (androidx.compose.foundation.lazy.d_2) obj;
                l_2 composer = (l_2) obj2;
                r_2 impl;
                if ((((Number) obj3).intValue() & 0x11) == 16 && (impl = (r_2) composer).z()) {
                    impl.Q();
                } else {
                    AdComposables.adContent(this.adManager, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
