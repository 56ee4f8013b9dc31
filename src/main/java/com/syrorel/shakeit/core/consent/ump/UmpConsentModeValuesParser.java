package com.syrorel.shakeit.core.consent.ump;

/**
 * Reads per-purpose consent flags from a string where each position holds one purpose.
 */
public final class UmpConsentModeValuesParser {
    public static final UmpConsentModeValuesParser INSTANCE = new UmpConsentModeValuesParser();

    // Reads the consent flag character at the given position; missing values count as not granted.
    public static boolean parseFlagAt(int i, kotlin.jvm.functions.Function1<Character, Boolean> callback, String str) {
        // A null, empty or too-short string yields false, so a purpose counts as granted only when
        // its character is present and the callback accepts it.
        return (str == null || str.length() == 0 || str.length() <= i) ? false : ((Boolean) callback.invoke(Character.valueOf(str.charAt(i)))).booleanValue();
    }

    /**
     * One character of the consent mode values for an advertising purpose: '1' marks it granted.
     */
    public static boolean isAdvertisingPurposeGranted(char value) {
        return value == '1';
    }

    /**
     * The character of the consent mode values for analytics storage: '1' marks it granted.
     */
    public static boolean isAnalyticsPurposeGranted(char value) {
        return value == '1';
    }

    public final boolean parseAdPersonalizationGranted(String str) {
        // Positions: 0 ad storage, 1 ad user data, 2 ad personalization, 3 analytics.
        return parseFlagAt(2, AdPersonalizationGrantedCheckKt.getAdPersonalizationGrantedCheck(), str);
    }

    public final boolean parseAdStorageGranted(String str) {
        return parseFlagAt(0, AdStorageGrantedCheckKt.getAdStorageGrantedCheck(), str);
    }

    public final boolean parseAdUserDataGranted(String str) {
        return parseFlagAt(1, AdUserDataGrantedCheckKt.getAdUserDataGrantedCheck(), str);
    }

    public final boolean parseAnalyticsGranted(String str) {
        return parseFlagAt(3, AnalyticsGrantedCheckKt.getAnalyticsGrantedCheck(), str);
    }
}
