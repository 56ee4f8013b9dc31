/*
 * Debug geography options, each tied to a fixed integer code from 0 to 4 that getValue returns.
 */
package io.adrop.ads.consent;


public enum AdropConsentDebugGeography {
    DISABLED(0),
    EEA(1),
    @Deprecated
    NOT_EEA(2),
    REGULATED_US_STATE(3),
    OTHER(4);

    private final int value;

    private AdropConsentDebugGeography(int value) {
        this.value = value;
    }
    public final int getValue() {
        return this.value;
    }
}
