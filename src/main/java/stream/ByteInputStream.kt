package stream

/** The byte stream that toByteArray drains: a plain java.io.InputStream. */
typealias ByteInputStream = java.io.InputStream
