/*
 * Holds a blocking loop that keeps reading until a byte count is met or the stream ends.
 */
package streams

import java.io.InputStream

/** Stream reads that the header and body parsers share. */
object StreamReads {
    /** Reads up to [length] bytes into [buffer] (fewer only at the end of the stream) and returns how many were read. */
    @JvmStatic
    fun readFully(stream: InputStream, length: Int, buffer: ByteArray): Int {
        var total = 0
        while (total < length) {
            // read may return fewer bytes than asked, so the offset advances by total; for length
            // 10, reads of 4 and then 6 give 10.
            val read = stream.read(buffer, total, length - total)
            // A result of -1 marks the end of the stream, and the short total is returned as it
            // stands.
            if (read < 0) break
            total += read
        }
        return total
    }
}
