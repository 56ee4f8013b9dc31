package preferences

import androidx.datastore.preferences.core.Preferences

/**
 * A preferences key together with the value to use while nothing is stored under it.
 */
class PreferenceEntry<T>(
    val key: Preferences.Key<T>,
    val defaultValue: T,
)
