/*
 * Holds a preferences key paired with its nullable serializable default value.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences.Key as e_2
import java.io.Serializable

data class PreferencesInfo(
    val key: e_2<*>,
    val defaultValue: Serializable?
)
