/*
 * Records when each tab was last entered by rewriting a set of JSON strings in a preferences
 * DataStore. setTabEntered reads the stored strings, or the key's default set when nothing is
 * stored, and parses each one into a TabBadge. It then updates or adds this tab's badge and writes
 * the whole set back within a single edit call.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.edit
import com.syrorel.shakeit.v7.data.model.Tab
import com.syrorel.shakeit.v7.data.model.TabBadge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject
import storage.PreferenceKeys

class TabRepositoryImpl(
    private val preferenceStore: PreferenceKeys,
    private val scope: CoroutineScope,
    ioDispatcher: kotlinx.coroutines.scheduling.b_2,
) : TabRepository {
    private val dispatcher =
        dispatch.DispatcherUtils.toDispatcher(ioDispatcher)

    override suspend fun setTabEntered(tab: Tab) {
        withContext(scope.coroutineContext) {
            preferenceStore.tabDataStore.edit { preferences ->
                val tabBadges = preferences[PreferenceKeys.TabKeys.tabs.key]
                    ?.map { TabBadge.parse(it) }
                    ?: PreferenceKeys.TabKeys.tabs.defaultValue.map { TabBadge.parse(it) }
                // If the tab already has a badge, every badge for that tab gets the current time
                // and the list keeps its length. Otherwise one badge is appended, so two stored
                // badges become three.
                val updatedTabBadges = if (tabBadges.any { it.tab == tab }) {
                    tabBadges.map {
                        if (it.tab == tab) {
                            TabBadge(tab, System.currentTimeMillis())
                        } else it
                    }
                } else {
                    tabBadges + TabBadge(tab, System.currentTimeMillis())
                }
                preferences[PreferenceKeys.TabKeys.tabs.key] = updatedTabBadges
                    .map {
                        // Each badge is written as a JSON object with TAB and
                        // LAST_ENTERED_TIMESTAMP fields, and toSet drops identical strings.
                        JSONObject().apply {
                            put("TAB", it.tab.value)
                            put("LAST_ENTERED_TIMESTAMP", it.timestamp)
                        }.toString()
                    }.toSet()
            }
        }
    }
}
