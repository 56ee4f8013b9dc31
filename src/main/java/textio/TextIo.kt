/*
 * Short aliases for okio's buffered source and sink, adding no behaviour.
 */
package textio

/** The buffered okio source and sink under the names the cache's line reader and writer use. */
typealias TextSource = okio.BufferedSource
typealias TextSink = okio.BufferedSink
