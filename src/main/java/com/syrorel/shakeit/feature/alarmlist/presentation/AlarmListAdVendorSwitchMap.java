/*
 * Maps each AlarmListNativeAdVendor ordinal to a fixed case number, ADMOB to 1 and ADROP to 2, so
 * the switches in AlarmListAdViewModel do not depend on the enum's declaration order.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

import com.syrorel.shakeit.domain.ad.AlarmListNativeAdVendor;

public abstract class AlarmListAdVendorSwitchMap {
    public static final int[] $SwitchMap$com$syrorel$shakeit$domain$ad$AlarmListNativeAdVendor;

    static {
        // A slot that is never filled stays 0, and the view model's switches send 0 to their
        // throwing default branch.
        int[] ordinals = new int[AlarmListNativeAdVendor.values().length];
        try {
            // Each entry has its own try, so a NoSuchFieldError for a missing constant skips only
            // that slot.
            ordinals[AlarmListNativeAdVendor.ADMOB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AlarmListNativeAdVendor.ADROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$syrorel$shakeit$domain$ad$AlarmListNativeAdVendor = ordinals;
    }
}
