package com.syrorel.shakeit.core.consent.ump;

/**
 * Reads per-purpose consent flags from a string where each position holds one purpose.
 */
public final class UmpConsentModeValuesParser {
    public static final UmpConsentModeValuesParser INSTANCE = new UmpConsentModeValuesParser();

    // Reads the consent flag character at the given position; missing values count as not granted.
    public static boolean parseFlagAt(int i, functions.Callback callback, String str) {
        // A null, empty or too-short string yields false, so a purpose counts as granted only when
        // its character is present and the callback accepts it.
        return (str == null || str.length() == 0 || str.length() <= i) ? false : ((Boolean) callback.invoke(Character.valueOf(str.charAt(i)))).booleanValue();
    }

    public final boolean parseAdPersonalizationGranted(String str) {
        // Positions: 0 ad storage, 1 ad user data, 2 ad personalization, 3 analytics.
        return parseFlagAt(2, new UmpConsentModeValuesParser$parseAdPersonalizationGranted$1(this), str);
    }

    public final boolean parseAdStorageGranted(String str) {
        return parseFlagAt(0, new UmpConsentModeValuesParser$parseAdStorageGranted$1(this), str);
    }

    public final boolean parseAdUserDataGranted(String str) {
        return parseFlagAt(1, new UmpConsentModeValuesParser$parseAdUserDataGranted$1(this), str);
    }

    public final boolean parseAnalyticsGranted(String str) {
        return parseFlagAt(3, new UmpConsentModeValuesParser$parseAnalyticsGranted$1(this), str);
    }
}
