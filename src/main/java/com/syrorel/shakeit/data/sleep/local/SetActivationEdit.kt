/*
 * Builds a preferences edit block that stores the given activation flag.
 */
package com.syrorel.shakeit.data.sleep.local

import androidx.datastore.preferences.core.MutablePreferences

fun setActivationEdit(active: Boolean): suspend (MutablePreferences) -> Unit = {
    it[activationKey] = active
}
