package com.syrorel.shakeit.core.consent.ump;

/**
 * Preference keys for the four persisted consent flags; the key names are the stored identifiers,
 * so renaming one loses previously saved values.
 */
public abstract class ConsentPreferenceKeys {
    public static final androidx.datastore.preferences.core.e_2 analyticsGrantedKey = new androidx.datastore.preferences.core.e_2("analyticsGranted");
    public static final androidx.datastore.preferences.core.e_2 adStorageGrantedKey = new androidx.datastore.preferences.core.e_2("adStorageGranted");
    public static final androidx.datastore.preferences.core.e_2 adUserDataGrantedKey = new androidx.datastore.preferences.core.e_2("adUserDataGranted");
    public static final androidx.datastore.preferences.core.e_2 adPersonalizationGrantedKey = new androidx.datastore.preferences.core.e_2("adPersonalizationGranted");
}
