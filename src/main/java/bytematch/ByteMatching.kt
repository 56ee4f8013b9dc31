/*
 * Compares a byte pattern with an array at a given position, stopping at the first byte that
 * differs.
 */
package bytematch

/** Byte-pattern tests of the image format checks. */
object ByteMatching {
    /** Whether [pattern] stands in [bytes] from [offset] on (false when it runs past the end). */
    @JvmStatic
    fun matchesAt(bytes: ByteArray, offset: Int, pattern: ByteArray): Boolean {
        // Example: with six bytes, offset 4 and a four-byte pattern, 8 > 6 gives false. An empty
        // pattern matches at any offset from 0 to bytes.size.
        if (offset < 0 || pattern.size + offset > bytes.size) return false
        for (i in pattern.indices) {
            if (bytes[offset + i] != pattern[i]) return false
        }
        return true
    }
}
