/*
 * This argument type stores nullable arrays of a Serializable class in a Bundle as one
 * serializable value. The array class is derived once from the element's name, and it supplies the
 * type's name, equality and hash code. Reading is an unchecked cast, and string defaults are not
 * supported.
 */
package app.navigation.args

import android.os.Bundle

import java.io.Serializable

class SerializableArrayNavType<D : Serializable>(valueType: Class<D>) :
    NavType<Array<D?>?>(isNullableAllowed = true) {
    private val arrayClass: Class<Array<D?>>

    init {
        require(Serializable::class.java.isAssignableFrom(valueType)) {
            "$valueType does not implement Serializable."
        }
        @Suppress("UNCHECKED_CAST")
        this.arrayClass =
            try {
                // The JVM name for an array of the element class; for example, element a.b.Item
                // gives [La.b.Item;.
                Class.forName("[L${valueType.name};") as Class<Array<D?>>
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(e)
            }
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(bundle: Bundle, key: String): Array<D?>? {
        // Returns null when nothing is stored under the key.
        return bundle[key] as Array<D?>?
    }

    override fun parseValue(value: String): Array<D?> {
        throw UnsupportedOperationException("Arrays don't support default values.")
    }

    override fun put(bundle: Bundle, key: String, value: Array<D?>?) {
        // The cast only verifies the value's type and throws ClassCastException on a mismatch;
        // null passes.
        arrayClass.cast(value)
        // The whole array is written as one value, since Java object arrays are themselves
        // Serializable.
        bundle.putSerializable(key, value)
    }

    override val name: String
        get() = arrayClass.name

    /**
     * Equality depends only on the resolved array class.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SerializableArrayNavType<*>) {
            arrayClass == other.arrayClass
        } else false
    }

    override fun hashCode(): Int {
        return arrayClass.hashCode()
    }

    /**
     * Compares contents rather than references, so distinct arrays with equal elements match, and
     * two nulls match.
     */
    override fun valuesEqual(first: Array<D?>?, second: Array<D?>?): Boolean {
        return first.contentEquals(second)
    }
}
