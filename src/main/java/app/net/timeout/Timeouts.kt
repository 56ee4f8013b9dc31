/*
 * Groups optional request, connect and socket durations, each null unless given.
 */
package app.net.timeout

import kotlin.time.Duration

class Timeouts(val request: Duration? = null, val connect: Duration? = null, val socket: Duration? = null)
