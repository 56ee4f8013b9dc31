/*
 * Holds both GIF signatures as byte strings, so a file's first six bytes can be compared against
 * either one.
 */
package coil3.gif

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * Coil's GIF header byte strings (private in coil-gif's decode utilities; the optimizer kept them
 * here): [a] the GIF87a header, [b] the GIF89a one.
 */
object GifHeaders {
    @JvmField val a: ByteString = "GIF87a".encodeUtf8()
    @JvmField val b: ByteString = "GIF89a".encodeUtf8()
}
