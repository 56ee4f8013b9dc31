/*
 * Ad choices corner positions with integer codes 0 to 3. fromValue maps a code back to its
 * position by scanning values() in order, and falls back to TOP_RIGHT when no code matches.
 */
package io.adrop.ads.nativeAd;

import ad.banner.AdChoicesCompanion;

public enum AdropAdChoicesPosition {
    TOP_LEFT(0),
    TOP_RIGHT(1),
    BOTTOM_LEFT(2),
    BOTTOM_RIGHT(3);

    public static final AdChoicesCompanion Companion = new AdChoicesCompanion();
    public final int value;

    private AdropAdChoicesPosition(int i) {
        this.value = i;
    }

    /**
     * Example: fromValue(2) returns BOTTOM_LEFT, while fromValue(7) or fromValue(-1) matches
     * nothing and returns TOP_RIGHT.
     */
    public static final AdropAdChoicesPosition fromValue(int value) {
        AdropAdChoicesPosition[] positions = values();
        int index = 0;

        AdropAdChoicesPosition adChoicesPosition = null;
        int length;
        for(length = positions.length; index < length; ++index) {
            if (positions[index].getValue() == value) {
                adChoicesPosition = positions[index];
                // The codes are unique, so the first match is the only one.
                break;
            }
        }

        AdropAdChoicesPosition adChoicesPosition1;
        if (adChoicesPosition == null) {
            adChoicesPosition1 = TOP_RIGHT;
        } else {
            adChoicesPosition1 = adChoicesPosition;
        }

        return adChoicesPosition1;
    }

    public final int getValue() {
        return this.value;
    }

}
