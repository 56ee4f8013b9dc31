/*
 * This argument type stores a single nullable Parcelable value after checking it against its
 * class, and reads it back with an unchecked cast. Its name, equality and hash code all derive
 * from the value class, and string defaults are rejected.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

/**
 * NavType implementation for [Parcelable] and [Serializable] values.
 *
 * @param valueType The [Class] that implements [Parcelable] or [Serializable] that this NavType will represent.
 */
class ParcelableNavType<D : Parcelable>(private val valueType: Class<D>) :
    NavType<D?>(isNullableAllowed = true) {
    override fun put(bundle: Bundle, key: String, value: D?) {
        // Throws ClassCastException for a value of another class; null passes.
        valueType.cast(value)
        when (value) {
            // Both null and Parcelable values go through putParcelable, so a null is written under
            // the key as well.
            null, is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
        }
    }

    /**
     * Returns null when the key is absent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(bundle: Bundle, key: String) = bundle.get(key) as D?

    override fun parseValue(value: String): D {
        throw UnsupportedOperationException("Parcelables don't support default values.")
    }

    override val name: String
        get() = valueType.name

    /**
     * Instances are equal only when they wrap the same value class.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ParcelableNavType<*>) {
            valueType == other.valueType
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return valueType.hashCode()
    }

    init {
        // Runs when the object is constructed; a class that implements neither interface throws
        // IllegalArgumentException.
        require(
            Parcelable::class.java.isAssignableFrom(valueType) ||
                    Serializable::class.java.isAssignableFrom(valueType)
        ) { "$valueType does not implement Parcelable or Serializable." }
    }
}
