/*
 * Delivers a fetch result either to one holder or to every caller queued under a key.
 */
package fontprovider

import androidx.core.util.Consumer
import holders.CompositeHolder

/**
 * Takes a fetch's result: kind 0 passes it to one requester (a [CompositeHolder]); kind 1 (built
 * with the request's key) hands it to every requester that waited for that key, and ends the wait.
 */
class FontReplyCallback(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // A null or foreign value becomes failure code -3, so receivers always get a
        // TypefaceResult.
        val result = value as? TypefaceResult ?: TypefaceResult(-3)
        if (kind == 0) {
            (target as CompositeHolder).onTypefaceResult(result)
            return
        }
        // The waiting list is removed under the lock, so a later reply for the same key returns
        // early. Replies run outside the lock.
        val waiting = synchronized(FontWorker.lock) { FontWorker.pendingRequests.remove(target as String) } ?: return
        for (reply in waiting) {
            @Suppress("UNCHECKED_CAST")
            (reply as Consumer<Any?>).accept(result)
        }
    }
}
