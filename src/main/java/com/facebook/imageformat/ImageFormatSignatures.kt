/*
 * Keeps the fixed byte patterns that a format check compares against a file's first bytes; each
 * pattern is built once, when the object initializes.
 */
package com.facebook.imageformat

/** The file signatures (magic bytes) the header check looks for. */
object ImageFormatSignatures {
    /**
     * US-ASCII encoding produces one byte per character, so each signature is exactly as long as
     * its string.
     */
    private fun ascii(text: String): ByteArray = text.toByteArray(Charsets.US_ASCII)

    /** JPEG: FF D8 FF. */
    @JvmField val b = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte())

    /** PNG: 89 'PNG' CR LF 1A LF. */
    @JvmField val d = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 0x0D, 0x0A, 0x1A, 0x0A)

    /** GIF, both versions. */
    @JvmField val f = ascii("GIF87a")
    /**
     * f and g differ only in their fifth byte, so telling them apart requires comparing all six
     * bytes.
     */
    @JvmField val g = ascii("GIF89a")

    /** BMP. */
    @JvmField val h = ascii("BM")

    /** ICO: 00 00 01 00. */
    @JvmField val j = byteArrayOf(0, 0, 1, 0)

    /** ISO media file type box, and the HEIF brands after it. */
    @JvmField val l = ascii("ftyp")
    /**
     * Each brand is four ASCII bytes.
     */
    @JvmField val m = arrayOf(ascii("heic"), ascii("heix"), ascii("hevc"), ascii("hevx"), ascii("mif1"), ascii("msf1"))

    /** Android's compiled (binary) XML: a resource chunk header, in either of its two forms. */
    @JvmField val n = byteArrayOf(0x03, 0x00, 0x08, 0x00)
    @JvmField val o = byteArrayOf(0x03, 0x00, 0x00, 0x00)
    @JvmField val p = 4

    /** DNG (TIFF-based raw), little-endian: 'II' 2A 00. */
    @JvmField val q = byteArrayOf('I'.code.toByte(), 'I'.code.toByte(), 0x2A, 0x00)

    /** AVIF: the file type box with the 'avif' brand. */
    @JvmField val r = ascii("ftyp")
    /**
     * r holds the same bytes as l but in a separate array, so changing one would not affect the
     * other.
     */
    @JvmField val s = ascii("avif")
}
