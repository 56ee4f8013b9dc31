/*
 * Callback that pops one back-stack entry: it casts the item to Modifier, marks both shared flags
 * true, and passes the entry to stackHelper.popEntry with the saveState choice and savedEntries.
 */
package app.lifecycle

import app.navigation.args.Modifier
import functions.Callback
import kotlin.collections.n_2
import kotlin.jvm.internal.Ref

class EntryVisitor(
    val changedFlag: Ref.BooleanRef,
    val poppedFlag: Ref.BooleanRef,
    val stackHelper: StateHolder,
    val saveState: Boolean,
    val savedEntries: n_2
) : Callback {
    override fun invoke(item: Any?): Any {
        // Any item that is not a Modifier throws ClassCastException here, before any flag is set.
        val backStackEntry = item as Modifier
        // Both flags are shared Ref.BooleanRef holders, so whoever built this visitor sees them
        // set after any invocation.
        changedFlag.element = true
        poppedFlag.element = true
        stackHelper.popEntry(backStackEntry, saveState, savedEntries)
        return Unit
    }
}
