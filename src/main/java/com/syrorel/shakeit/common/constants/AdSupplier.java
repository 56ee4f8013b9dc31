/*
 * Maps the integer codes used for ad suppliers to enum constants and back.
 */
package com.syrorel.shakeit.common.constants;

public enum AdSupplier {
    ADMOB(1),
    FLYMOB(2),
    FACEBOOK(3),
    PRIVITO(4),
    CUSTOM(999);

    private int val;

    AdSupplier(int val) {
        this.val = val;
    }

    public int getValue() {
        return val;
    }

    /**
     * Unknown codes, such as 0 or 5, fall back to ADMOB rather than returning null.
     */
    public static AdSupplier getAdSupplier(int val) {
        return val == ADMOB.getValue() ? ADMOB :
            val == FLYMOB.getValue() ? FLYMOB :
            val == FACEBOOK.getValue() ? FACEBOOK :
            val == PRIVITO.getValue() ? PRIVITO :
            val == CUSTOM.getValue() ? CUSTOM : ADMOB;
    }
}
