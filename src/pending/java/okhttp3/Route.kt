/*
 * Groups an address, proxy and socket address as one route value. Equality compares all three
 * fields, and toString shows only the socket address.
 */
package okhttp3

import java.net.InetSocketAddress
import java.net.Proxy

class Route(
    val address: a_2,

    val proxy: Proxy,

    val socketAddress: InetSocketAddress
) {
    override fun equals(other: Any?): Boolean =
        other is Route &&
            other.address == address &&
            other.proxy == proxy &&
            other.socketAddress == socketAddress

    override fun hashCode(): Int {
        // Folding each field in with 31 keeps hashCode consistent with equals, as both use the
        // same three fields.
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String = "Route{$socketAddress}"
}
