/*
 * Holds one status per consent category and answers whether a category is allowed. equals,
 * hashCode and toString all delegate to the permissions map, so two snapshots with equal maps are
 * equal and hash alike.
 */
package com.syrorel.shakeit.core.consent;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

/**
 * 카테고리별 consent 상태 스냅샷.
 */
public final class ConsentSnapshot {
    public final Map<ConsentCategory, ConsentStatus> permissions;

    public ConsentSnapshot(Map<ConsentCategory, ConsentStatus> permissions) {
        this.permissions = permissions;
    }

    /** 카테고리 허용 여부 (GRANTED, NOT_REQUIRED면 허용, 없으면 UNKNOWN으로 간주) */
    public final boolean isGranted(ConsentCategory category) {
        // A missing key reads as UNKNOWN, so a category absent from the map counts as not granted.
        ConsentStatus status = permissions.get(category);
        if (status == null) {
            status = ConsentStatus.UNKNOWN;
        }
        switch (status) {
            case GRANTED:
            case NOT_REQUIRED:
                return true;
            case DENIED:
            case UNKNOWN:
            case PENDING:
                return false;
        }
        // Reached only if the status is a constant not listed in the switch above.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConsentSnapshot)) {
            return false;
        }
        return permissions.equals(((ConsentSnapshot) o).permissions);
    }

    @Override
    public final int hashCode() {
        return permissions.hashCode();
    }

    @Override
    public final String toString() {
        return "ConsentSnapshot(permissions=" + permissions + ")";
    }
}
