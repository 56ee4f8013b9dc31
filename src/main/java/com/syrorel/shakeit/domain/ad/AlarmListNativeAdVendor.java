/*
 * Pairs each alarm-list native ad vendor with the lowercase string held under the
 * AD_ALARM_LIST_NATIVE_VENDOR key of RemoteConfigKey, whose default "admob" equals ADMOB's value.
 */
package com.syrorel.shakeit.domain.ad;

import advendor.AlarmListNativeAdVendorCompanion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 알람 목록 네이티브 광고 벤더. AdMob 또는 Adrop 중 Remote Config 값으로 선택하며,
 * 기본값은 ADMOB.
 */
public enum AlarmListNativeAdVendor {
    ADMOB("admob"),
    ADROP("adrop");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final AlarmListNativeAdVendorCompanion Companion = new AlarmListNativeAdVendorCompanion();
    private final String remoteConfigValue;

    AlarmListNativeAdVendor(String remoteConfigValue) {
        this.remoteConfigValue = remoteConfigValue;
    }

    public final String getRemoteConfigValue() {
        return remoteConfigValue;
    }

    /**
     * Returns the list built once at class initialization from values(), in declaration order:
     * ADMOB, then ADROP.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
