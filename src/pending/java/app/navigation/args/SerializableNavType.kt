/*
 * This argument type handles one nullable Serializable value, writing it with putSerializable and
 * reading it back with an unchecked cast. The public constructor always allows null and rejects
 * enum classes. The internal constructor lets the caller choose nullability and skips the enum
 * check. The type's name, equality and hash code come from the stored class, and string defaults
 * throw UnsupportedOperationException.
 */
package app.navigation.args

import android.os.Bundle

import java.io.Serializable

public open class SerializableNavType<D : Serializable> : NavType<D?> {

    private val serializableType: Class<D>

    @Suppress("UNCHECKED_CAST")
    public constructor(type: Class<D>) : super(isNullableAllowed = true) {
        require(Serializable::class.java.isAssignableFrom(type)) {
            "$type does not implement Serializable."
        }
        // Enum classes are also Serializable, so only this check keeps them out of the public
        // constructor.
        require(!type.isEnum) {
            "$type is an Enum. You should use EnumType instead."
        }
        this.serializableType = type
    }

    @Suppress("UNCHECKED_CAST")
    internal constructor(
        isNullableAllowed: Boolean,
        type: Class<D>
    ) : super(isNullableAllowed = isNullableAllowed) {
        require(Serializable::class.java.isAssignableFrom(type)) {
            "$type does not implement Serializable."
        }
        // No enum check runs on this path, so an enum class is accepted here.
        this.serializableType = type
    }

    /**
     * Null when the key is absent.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun get(bundle: Bundle, key: String): D? = bundle[key] as D?

    @Suppress("UNCHECKED_CAST")
    public override fun parseValue(value: String): D {
        throw UnsupportedOperationException("Serializables don't support default values.")
    }

    override fun put(bundle: Bundle, key: String, value: D?) {
        // Throws ClassCastException when the value is not of the stored class; null passes.
        serializableType.cast(value)
        bundle.putSerializable(key, value as Serializable?)
    }

    public override val name: String
        get() = serializableType.name

    override fun equals(other: Any?): Boolean {
        // Because the test uses is, a subclass instance counts as equal when it holds the same
        // class.
        if (other == null || other !is SerializableNavType<*>) {
            return false
        }
        return serializableType == other.serializableType
    }

    override fun hashCode(): Int {
        return serializableType.hashCode()
    }
}
