/*
 * Abstract keyed container whose equality, hash and text all come from one insertion-ordered map.
 * Subclasses decide how get reads a key.
 */
package viewmodel

import java.util.LinkedHashMap

abstract class CreationExtras internal constructor() {

    internal val extras: LinkedHashMap<Key<*>, Any?> = LinkedHashMap()

    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"

    public abstract operator fun <T> get(key: Key<T>): T?
}
