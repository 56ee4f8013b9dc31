/*
 * A Callable for an executor: call builds the request list and fetches it through FontWorker with
 * the stored key and style.
 */
package fontprovider

import android.content.Context
import androidx.core.provider.FontRequest
import java.util.concurrent.Callable

/**
 * A font fetch to run off the caller's thread: kind 0 for one request (a blocking fetch with a time
 * limit), kind 1 for a request and its fallbacks; either way [FontWorker.getFontSync].
 */
class FontLoadTask(
    private val key: String,
    private val context: Context,
    private val requests: Any,
    private val style: Int,
    private val kind: Int,
) : Callable<TypefaceResult> {
    override fun call(): TypefaceResult {
        // Kind 0 wraps a single FontRequest in a list; any other kind expects requests to be a
        // list already.
        @Suppress("UNCHECKED_CAST")
        val list = if (kind == 0) listOf(requests as FontRequest) else requests as List<FontRequest>
        return FontWorker.getFontSync(key, context, list, style)
    }
}
