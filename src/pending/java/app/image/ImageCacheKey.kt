/*
 * Equality needs equal keyers, equal options and a true result from keyer.a on the two values. The
 * hash mixes keyer, keyer.b(value) and options with the usual 31 multiplier, matching the fields
 * equals checks.
 */
package app.image

import coil3.compose.b_2
import coil3.m_2

class ImageCacheKey(
    val value: Any?,
    val keyer: b_2,
    val options: m_2,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageCacheKey) return false

        return keyer == other.keyer &&
                keyer.a(value, other.value) &&
                options == other.options
    }

    override fun hashCode(): Int {
        var result = keyer.hashCode()
        result = 31 * result + keyer.b(value)
        result = 31 * result + options.hashCode()
        return result
    }
}
