/*
 * Tracks one back-stack entry's lifecycle and saved state, copying the entry's destination,
 * arguments, ids and saved data at construction. Callers set hostState and targetState, then call
 * updateState. On its first run, updateState attaches the saved-state controller and restores
 * saved data. On every run, it moves lifecycleRegistry to the lower of the two states. toBundle
 * hands out the arguments in a separate Bundle.
 */
package app.lifecycle

import android.os.Bundle
import androidx.lifecycle.F_2
import androidx.lifecycle.H_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.h0_2
import app.navigation.args.ListItem
import app.navigation.args.Modifier
import app.ui.volumeunit.SavedStateHelper
import savedstate.SavedStateController
import util.bundleOf

class BackStackEntryState(val entry: Modifier) {
    val destination: ListItem = entry.destination
    val arguments = entry.arguments
    /**
     * Unlike the other copied fields this one is writable, so callers can push a new host state
     * before calling updateState.
     */
    var hostState = entry.hostState
    val savedStateHolder = entry.savedStateHolder
    val entryId = entry.entryId
    val savedState = entry.savedState

    var initialized = false
    val savedStateController =
        SavedStateHelper(SavedStateController(entry, kotlinx.serialization.descriptors.b_2(entry, 3)))
    val lifecycleRegistry = H_2(entry, true)
    var targetState = Lifecycle.State.INITIALIZED
    /**
     * .value is read immediately, so this store is created at construction, not on first use;
     * factoryLazy below stays deferred.
     */
    val viewModelStore = lazy(kotlinx.serialization.json.b_2(2)).value as h0_2
    val factoryLazy = lazy(kotlinx.serialization.json.b_2(3))

    fun toBundle(): Bundle? {
        // Null arguments give a null result; otherwise the arguments are copied with putAll into a
        // Bundle started with no pairs.
        return arguments?.let { destArgs ->
            val pairs = emptyMap<String, Any?>().toList().toTypedArray()
            bundleOf(*pairs).apply {
                putAll(destArgs)
            }
        }
    }

    fun updateState() {
        if (!initialized) {
            savedStateController.also { controller ->
                controller.attach()
                initialized = true
                if (savedStateHolder != null) F_2.b(entry)
                // Restore runs after attach and after initialized is set, so it happens at most
                // once per instance.
                controller.restore(savedState)
            }
        }
        // The entry never runs ahead of its host's lifecycle.
        if (hostState.ordinal < targetState.ordinal) {
            // Ordinals run DESTROYED 0, INITIALIZED 1, CREATED 2, STARTED 3, RESUMED 4. For
            // example, host STARTED (3) with target RESUMED (4) passes STARTED.
            lifecycleRegistry.g(hostState)
        } else {
            lifecycleRegistry.g(targetState)
        }
    }

    override fun toString() = Modifier::class.simpleName + "($entryId)" + " destination=$destination"
}
