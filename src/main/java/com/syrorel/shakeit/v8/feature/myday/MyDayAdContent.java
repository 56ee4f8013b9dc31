/*
 * Lazy-list item content that draws one ad from its BannerAdSome. Mode 0 hands it to
 * StringResourceCalls.b, and any other mode hands it to AdComposables.adContent. Both calls pass a
 * null second argument and flags 0.
 */
package com.syrorel.shakeit.v8.feature.myday;

import adview.AdComposables;

import androidx.compose.runtime.Composer;
import androidx.datastore.preferences.protobuf.StringResourceCalls;

import functions.DialogContent;

import com.syrorel.shakeit.core.admob.BannerAdSome;

import kotlin.Unit;

public final class MyDayAdContent implements DialogContent {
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
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                Composer impl;
                // The flags masked with 0x11 equal 16 only when bit 4 is set and bit 0 is clear,
                // for example 16 but not 17. In that case, if the composer allows skipping, the
                // group is skipped instead of redrawn.
                if ((((Number) obj3).intValue() & 0x11) == 16 && (impl = composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    StringResourceCalls.b(this.adManager, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default -> {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                Composer impl;
                // Same skip test as mode 0; only the drawing call differs.
                if ((((Number) obj3).intValue() & 0x11) == 16 && (impl = composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    AdComposables.adContent(this.adManager, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
