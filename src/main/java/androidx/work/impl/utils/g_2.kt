package androidx.work.impl.utils

import android.net.NetworkRequest

/** NetworkRequestCompat under the name the optimizer gave it: the network request a job needs, if any. */
class g_2(@JvmField val a: NetworkRequest?)
