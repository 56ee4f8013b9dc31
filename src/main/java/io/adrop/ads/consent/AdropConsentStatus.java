/*
 * Consent status values, each tied to a fixed integer code from 0 to 3 that getValue returns.
 */
package io.adrop.ads.consent;

public enum AdropConsentStatus {
    UNKNOWN(0),
    REQUIRED(1),
    NOT_REQUIRED(2),
    OBTAINED(3);

    private final int value;

    private AdropConsentStatus(int value) {
        this.value = value;
    }
    public final int getValue() {
        return this.value;
    }
}
