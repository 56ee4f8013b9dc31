/*
 * Lookup table from ConsentStatus ordinal to a branch number: GRANTED 1, NOT_REQUIRED 2, UNKNOWN
 * 3, PENDING 4, DENIED 5.
 */
package com.syrorel.shakeit.core.consent;

/** ConsentStatus 분기에 쓰는 순서 표. */
public abstract class ConsentStatusMapping {
    public static final int[] $SwitchMap$com$syrorel$shakeit$core$consent$ConsentStatus;

    static {
        // Sized by the enum's constant count when the class loads, so every ordinal has a slot;
        // any slot left unset stays 0.
        int[] map = new int[ConsentStatus.values().length];
        // Each write sits in its own try, so a NoSuchFieldError for one constant still lets the
        // others be filled.
        try {
            map[ConsentStatus.GRANTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsentStatus.NOT_REQUIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsentStatus.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsentStatus.PENDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConsentStatus.DENIED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$syrorel$shakeit$core$consent$ConsentStatus = map;
    }
}
