/*
 * Holds four captured values and a kind, and invoke casts them per kind before running one of
 * three branches. Kind 0 updates the preferences object passed as input while tracking a current
 * id and a counter. Kind 1 installs a new PrefetchProvider on the target before calling c_2. Any
 * other kind sets a boolean ref and adds a back stack entry; captured values must match the chosen
 * kind, since the casts are unchecked.
 */
package app.actions

import android.os.Bundle
import androidx.activity.compose.c_2
import androidx.compose.foundation.lazy.layout.O_2
import androidx.compose.foundation.lazy.layout.f0_2
import androidx.compose.foundation.lazy.layout.ItemContentFactory
import androidx.compose.runtime.K_2
import androidx.compose.ui.layout.s0_2
import androidx.datastore.preferences.core.b_2
import androidx.datastore.preferences.core.e_2
import functions.Callback
import kotlin.jvm.internal.Ref
import navcontroller.NavigationController
import navigation.BackStackEntry
import navigation.Destination
import prefetch.PrefetchProvider

/**
 * Callback whose behaviour is chosen by [kind]: a preferences update, prefetch setup or registering a back stack entry.
 */
class ScopedActionLambda(val target: Any?, val key: Any?, val value: Any?, val extra: Any?, val kind: Int) : Callback {
    /**
     * In the last branch the boolean ref is set to true before the destination is added with the
     * bundle, the input entry and an empty list.
     */
    override fun invoke(input: Any?): Any? {
        // In kind 0, a missing current id reads as an empty string and a missing counter as 0.
        // When the id already matches key, clear and re-add run under a lock on instance only if
        // findKey returns an entry whose a differs from value. Otherwise the counter is stored
        // plus one, so 5 becomes 6, while 29 is replaced by prune's result plus one.
        return when (kind) {
            // Records the id in the key set; the counter is pruned when it would reach 30.
            0 -> { val instance = target as MapCollector2; val arg0 = key as String; val arg1 = value as String; val arg2 = extra as e_2<Any?>; val inserted = input as b_2; val currentId = (inserted.b(MapCollector2.CURRENT_ID_KEY) ?: "") as String; if (currentId == arg0) { val found = instance.findKey(inserted, arg0); if (found != null && found.a != arg1) { synchronized(instance) { instance.clear(inserted, arg0); val keySet = HashSet<Any?>((inserted.b(arg2) ?: HashSet<Any?>()) as Collection<Any?>); keySet.add(arg0); inserted.d(arg2, keySet) } } } else { val orderKey = MapCollector2.COUNT_KEY; val order = (inserted.b(orderKey) ?: 0L) as Long; val next = if (order + 1L == 30L) instance.prune(inserted) else order; val keySet = HashSet<Any?>((inserted.b(arg2) ?: HashSet<Any?>()) as Collection<Any?>); keySet.add(arg0); inserted.d(arg2, keySet); inserted.d(orderKey, next + 1L); inserted.d(MapCollector2.CURRENT_ID_KEY, arg0) }; null }
            // Replaces layoutApplier.c with a PrefetchProvider built from the factory and the two
            // captured layout values, then returns c_2(layoutApplier, 5); the input is not read.
            1 -> { val layoutApplier = target as O_2; val node = key as ItemContentFactory; val request = value as s0_2; val avatar = extra as f0_2; val placement = input as K_2; layoutApplier.c = PrefetchProvider(node, request, avatar); c_2(layoutApplier, 5) }
            else -> { val transaction = target as Ref.BooleanRef; val ad = key as NavigationController; val element = value as Destination; val context = extra as Bundle; val overviewInputs = input as BackStackEntry; transaction.element = true; ad.addEntry(element, context, overviewInputs, emptyList()); Unit }
        }
    }
}
