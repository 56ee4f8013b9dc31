/*
 * Holds five four-byte ASCII tags, built once when the object is first used. They are exposed as
 * shared mutable arrays, so callers must leave them unchanged.
 */
package heif

/** The RIFF/WebP container signatures: 'RIFF' then 'WEBP', and the chunk that tells simple, lossless and extended WebP apart. */
object HeifSignatures {
    private fun ascii(text: String): ByteArray = text.toByteArray(Charsets.US_ASCII)

    @JvmField val headerPrefix = ascii("RIFF")
    @JvmField val typeMarker = ascii("WEBP")
    @JvmField val brandFirst = ascii("VP8 ")
    @JvmField val brandSecond = ascii("VP8L")
    @JvmField val brandThird = ascii("VP8X")

    /** Whether [pattern] stands in [bytes] from [offset] on. */
    @JvmStatic
    fun matches(bytes: ByteArray, offset: Int, pattern: ByteArray): Boolean {
        // Checking the length first makes a tag that would run past the buffer's end give false
        // rather than an index exception.
        if (pattern.size + offset > bytes.size) return false
        for (i in pattern.indices) {
            if (bytes[offset + i] != pattern[i]) return false
        }
        return true
    }
}
