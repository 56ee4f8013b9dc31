/*
 * This argument type handles nullable arrays of a Parcelable class, writing them with
 * putParcelableArray and reading them back with an unchecked cast. The array class is resolved
 * once from the element class's name, and the type's name, equality and hash code all come from
 * it. Parsing a value from a string is rejected.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable

class ParcelableArrayNavType<D : Parcelable>(valueType: Class<D>) :
    NavType<Array<D?>?>(isNullableAllowed = true) {
    private val arrayClass: Class<Array<D?>>

    init {
        require(Parcelable::class.java.isAssignableFrom(valueType)) {
            "$valueType does not implement Parcelable."
        }
        @Suppress("UNCHECKED_CAST")
        this.arrayClass =
            try {
                // Builds the JVM array descriptor from the element's binary name; for example, a
                // class a.b.Item gives [La.b.Item;.
                Class.forName("[L${valueType.name};") as Class<Array<D?>>
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(e)
            }
    }

    override fun put(bundle: Bundle, key: String, value: Array<D?>?) {
        // The result of the cast is discarded. The call only throws ClassCastException when the
        // value is not an array of that class, and null passes.
        arrayClass.cast(value)
        bundle.putParcelableArray(key, value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(bundle: Bundle, key: String): Array<D?>? {
        // Returns null when the key is absent.
        return bundle.get(key) as Array<D?>?
    }

    override fun parseValue(value: String): Array<D?> {
        throw UnsupportedOperationException("Arrays don't support default values.")
    }

    override val name: String
        get() = arrayClass.name

    /**
     * Two instances are equal exactly when they resolved the same array class.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ParcelableArrayNavType<*>) {
            arrayClass == other.arrayClass
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return arrayClass.hashCode()
    }

    /**
     * Compares arrays element by element, so two separate arrays with equal items are equal, and
     * two nulls are equal too.
     */
    override fun valuesEqual(first: Array<D?>?, second: Array<D?>?): Boolean {
        return first.contentEquals(second)
    }
}
