package com.syrorel.shakeit.core.consent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** 카테고리별 개별 동의 상태. */
public enum ConsentStatus {
    /**
     * Only GRANTED and NOT_REQUIRED pass ConsentSnapshot.isGranted.
     */
    UNKNOWN,
    NOT_REQUIRED, // GRANTED와 동일하게 허용으로 처리
    PENDING,
    GRANTED,
    DENIED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
