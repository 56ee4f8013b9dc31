/*
 * Gives short accessors over a network response and its headers, and rebuilds headers from a
 * name-to-values map, so cached entries can move between map form and header objects.
 */
@file:JvmName("CacheResponseNames")

package coil3.network

/*
 * Coil's network response and headers under the names the optimizer gave them, as the disk
 * cache's reader and writer use them: `m_2` is NetworkResponse (a code, b request time, c response
 * time, d headers), `k_2` builds NetworkHeaders from a name-to-values map (`a` reads it back).
 */
typealias m_2 = NetworkResponse

val NetworkResponse.a: Int get() = code
val NetworkResponse.b: Long get() = requestMillis
val NetworkResponse.c: Long get() = responseMillis
val NetworkResponse.d: NetworkHeaders get() = headers

val NetworkHeaders.a: Map<String, List<String>> get() = asMap()

fun k_2(headers: Map<String, List<String>>): NetworkHeaders {
    val builder = NetworkHeaders.Builder()
    // Each map entry becomes one header name carrying all of its values; an empty map builds empty
    // headers.
    for ((name, values) in headers) builder.set(name, values)
    return builder.build()
}
