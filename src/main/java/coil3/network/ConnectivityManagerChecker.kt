/*
 * Answers whether the device is online by querying the platform's connectivity service. The kind
 * chooses between the newer capabilities query and the older network-info query.
 */
package coil3.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Coil's checker over the platform's connectivity service under the name the optimizer gave it:
 * kind 1 reads the active network's capabilities (API 23 and up), kind 0 the active network info.
 */
class ConnectivityManagerChecker(private val connectivityManager: ConnectivityManager, private val kind: Int) : ConnectivityChecker {
    override fun isOnline(): Boolean =
        if (kind == 1) {
            // With no active network, network is null, capabilities is never queried, and the
            // result is false.
            val network = connectivityManager.activeNetwork
            val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
            // Only the internet capability is required, so a network that has it counts as online
            // even if it is not yet validated.
            capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            // A network that is still connecting counts as online; null network info means
            // offline.
            @Suppress("DEPRECATION")
            connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
        }
}
