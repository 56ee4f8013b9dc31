package coil3.network

/**
 * Coil's network check under the name the optimizer gave it: `e_2` is ConnectivityChecker and
 * `e_2.a` the checker that always reports online (used where the state can't be read).
 */
typealias e_2 = ConnectivityChecker

val ConnectivityChecker.Companion.a: ConnectivityChecker get() = ConnectivityChecker.ONLINE
