package androidx.work.impl.utils

import android.net.NetworkRequest

/** NetworkRequestCompat (internal to WorkManager) as the app builds it: the network request a job needs, if any. */
class NetworkRequestHolder(@JvmField val request: NetworkRequest?)
