/*
 * Adapts one upstream flow into a flow of derived values. Each collector starts a fresh collection
 * of the source, and the kind fixed at construction chooses the mapping.
 */
package com.aallam.openai.client.internal.http

import androidx.datastore.preferences.core.Preferences
import app.permission.PermissionStatus
import app.settings.SettingKeys
import com.syrorel.shakeit.feature.afteralarm.SpecialBooleanFlow
import com.syrorel.shakeit.feature.afteralarm.TodayDateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.InventoryItem

/**
 * The app's merged flow class that the optimizer moved into this package: [kind] picks what the
 * source's values become. Kind 7: each set of held inventory items as the set of their ids.
 * Kind 8: each tick as today's date. Kind 9: each permission status as
 * whether it is granted. Kind 14: each
 * settings snapshot as whether news notifications are shown (on until the user turns them off).
 */
class MappedFlow(
    private val source: Flow<*>,
    private val kind: Int,
) : Flow<Any?> {
    /**
     * The casts are unchecked, so a source whose element type does not fit its kind fails only
     * when an element is processed.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // An unknown kind fails when the flow is collected, not when it is constructed.
        when (kind) {
            // Items that share an id collapse into one entry, and an empty item set emits an empty
            // set.
            7 -> (source as Flow<Set<InventoryItem>>).collect { items -> collector.emit(items.map { it.id }.toSet()) }
            // Kinds 8 and 9 pass the downstream collector to a dedicated collector object, which
            // maps and emits each value.
            8 -> (source as Flow<Unit>).collect(TodayDateFlow(collector))
            9 -> (source as Flow<PermissionStatus>).collect(SpecialBooleanFlow(collector))
            // The preference is read again for every snapshot; while it has never been written,
            // the key is absent and the setting's default is emitted.
            14 -> (source as Flow<Preferences>).collect {
                collector.emit(it[SettingKeys.SHOW_NEWS_NOTIFICATION.key] ?: SettingKeys.SHOW_NEWS_NOTIFICATION.defaultValue)
            }
            else -> throw IllegalArgumentException("MappedFlow kind $kind")
        }
    }
}
