/*
 * A five-bit value from 0 to 31 indexes its character in this array.
 */
package ulid

/** ULID's text encoding: Crockford's base 32, five bits a character. */
object UlidEncoding {
    @JvmField
    val ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ".toCharArray()
}
