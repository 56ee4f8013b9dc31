/*
 * Carries a connection's owner, file name and open mode unchanged; the short constructor leaves
 * the name null.
 */
package androidx.room.coroutines

import holders.CompositeHolder

/**
 * A database connection's setup as given: its owner, the database file's name and the open mode
 * (0 when made with the owner alone).
 */
class e_2(@JvmField val holder: CompositeHolder, @JvmField val name: String?, @JvmField val mode: Int) {
    constructor(holder: CompositeHolder) : this(holder, null, 0)
}
