/*
 * This abstract argument type reads and writes one typed value in a Bundle under a string key and
 * can parse a value from text. Subclasses supply get, put, parseValue and name. toString is fixed
 * to name, and value comparison defaults to ==.
 */
package app.navigation.args

import android.os.Bundle

abstract class NavType<T> constructor(val isNullableAllowed: Boolean) {

    abstract operator fun get(bundle: Bundle, key: String): T?

    abstract fun put(bundle: Bundle, key: String, value: T)

    abstract fun parseValue(value: String): T

    /**
     * Array subclasses override this, because == on arrays compares references rather than
     * contents.
     */
    open fun valuesEqual(value: T, other: T): Boolean = value == other

    /**
     * The default ignores previousValue and parses the string from scratch.
     */
    open fun resolveValue(previousValue: T, value: String): T {
        return parseValue(value)
    }

    abstract val name: String

    final override fun toString(): String = name

    companion object {
        val NON_NULL_TYPE_2 = NonNullNavType(false, 2)
        val NULLABLE_TYPE_2 = NullableNavType(true, 2)
        val NON_NULL_TYPE_3 = NonNullNavType(false, 3)
        val NULLABLE_TYPE_3 = NullableNavType(true, 3)
        val NON_NULL_TYPE_1 = NonNullNavType(false, 1)
        val NULLABLE_TYPE_1 = NullableNavType(true, 1)
        val NON_NULL_TYPE_0 = NonNullNavType(false, 0)
        val NULLABLE_TYPE_0 = NullableNavType(true, 0)
        val NON_NULL_TYPE_4 = NonNullNavType(true, 4)
        val NULLABLE_TYPE_4 = NullableNavType(true, 4)
    }
}
