/*
 * checkRadix(16) returns 16, while checkRadix(1) or checkRadix(37) throws IllegalArgumentException
 * with the offending radix in its message.
 */
package l9

/** The radix check of the number parsers (internal to the Kotlin library): `checkRadix` accepts 2 to 36. */
object RadixCheck {
    @JvmStatic
    fun checkRadix(radix: Int): Int {
        require(radix in Character.MIN_RADIX..Character.MAX_RADIX) {
            "radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}"
        }
        return radix
    }
}
