/*
 * Lets DataStore preferences be read and written by PreferenceEntry instead of by raw key; only
 * getOrDefault falls back to the entry's default.
 */
package prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import preferences.PreferenceEntry

/** The stored value of [entry], or its default when nothing is stored. */
fun <T> Preferences.getOrDefault(entry: PreferenceEntry<T>): T = this[entry.key] ?: entry.defaultValue

/** The stored value of [entry], or null when nothing is stored. */
operator fun <T> Preferences.get(entry: PreferenceEntry<T>): T? = this[entry.key]

/** Stores [value] under [entry]'s key. */
operator fun <T> MutablePreferences.set(entry: PreferenceEntry<T>, value: T) {
    // Replaces any value already stored under the key.
    this[entry.key] = value
}
