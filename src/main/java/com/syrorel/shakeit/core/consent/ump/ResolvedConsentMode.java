package com.syrorel.shakeit.core.consent.ump;

/**
 * Immutable value holding four resolved consent flags; equals, hashCode and toString all cover the
 * same four fields, so two instances with identical flags are interchangeable as map keys or in
 * comparisons.
 */
public final class ResolvedConsentMode {
    public final boolean adPersonalizationGranted;
    public final boolean adStorageGranted;
    public final boolean adUserDataGranted;
    public final boolean analyticsGranted;

    /**
     * Parameter order is analytics, ad storage, ad user data, ad personalization, which differs
     * from the field declaration order; since all four are booleans, a swapped argument compiles
     * silently.
     */
    public ResolvedConsentMode(boolean analyticsGranted, boolean adStorageGranted, boolean adUserDataGranted, boolean adPersonalizationGranted) {
        this.analyticsGranted = analyticsGranted;
        this.adStorageGranted = adStorageGranted;
        this.adUserDataGranted = adUserDataGranted;
        this.adPersonalizationGranted = adPersonalizationGranted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedConsentMode)) {
            return false;
        }
        ResolvedConsentMode resolvedConsentMode = (ResolvedConsentMode) obj;
        // Fields are compared in constructor order, and the method stops at the first mismatch.
        if (this.analyticsGranted != resolvedConsentMode.analyticsGranted) {
            return false;
        }
        if (this.adStorageGranted != resolvedConsentMode.adStorageGranted) {
            return false;
        }
        if (this.adUserDataGranted != resolvedConsentMode.adUserDataGranted) {
            return false;
        }
        return this.adPersonalizationGranted == resolvedConsentMode.adPersonalizationGranted;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain with Boolean.hashCode giving 1231 for true and 1237 for
        // false; with all four false: 1237*31=38347, (1237+38347)*31=1227104,
        // (1237+1227104)*31=38078571, +1237=38079808.
        int analyticsHash = Boolean.hashCode(this.analyticsGranted) * 31;
        int storageHash = (Boolean.hashCode(this.adStorageGranted) + analyticsHash) * 31;
        int userDataHash = (Boolean.hashCode(this.adUserDataGranted) + storageHash) * 31;
        return Boolean.hashCode(this.adPersonalizationGranted) + userDataHash;
    }

    @Override
    public final String toString() {
        // Lists the flags in constructor order, for example
        // ResolvedConsentMode(analyticsGranted=true, adStorageGranted=false,
        // adUserDataGranted=false, adPersonalizationGranted=false).
        return "ResolvedConsentMode(analyticsGranted=" + this.analyticsGranted + ", adStorageGranted=" + this.adStorageGranted + ", adUserDataGranted=" + this.adUserDataGranted + ", adPersonalizationGranted=" + this.adPersonalizationGranted + ")";
    }
}
