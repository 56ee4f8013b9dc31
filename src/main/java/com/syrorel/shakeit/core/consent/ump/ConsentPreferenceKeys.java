/*
 * Declares four DataStore Boolean preference keys, one for each consent purpose, as shared
 * constants so every read and write of a consent flag addresses the same stored entry.
 */
package com.syrorel.shakeit.core.consent.ump;

public abstract class ConsentPreferenceKeys {
    /**
     * The key name string is the stored identity, so renaming it leaves values saved under the old
     * name unreachable.
     */
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> analyticsGrantedKey = new androidx.datastore.preferences.core.Preferences.Key<>("analyticsGranted");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> adStorageGrantedKey = new androidx.datastore.preferences.core.Preferences.Key<>("adStorageGranted");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> adUserDataGrantedKey = new androidx.datastore.preferences.core.Preferences.Key<>("adUserDataGranted");
    public static final androidx.datastore.preferences.core.Preferences.Key<Boolean> adPersonalizationGrantedKey = new androidx.datastore.preferences.core.Preferences.Key<>("adPersonalizationGranted");
}
