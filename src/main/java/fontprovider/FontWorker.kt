/*
 * Fetches downloadable fonts synchronously and caches the resulting typefaces. A caller builds a
 * key with createCacheKey, then getFontSync checks the cache, fetches every request's family,
 * checks each status and result code, and builds one typeface, with fallbacks when there are
 * several requests. The executor, lock and pending map are shared by the asynchronous callers.
 */
package fontprovider

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import androidx.collection.LruCache
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Fetches downloadable fonts from their font provider and keeps what it made: typefaces by request
 * and style in [typefaceCache], the callers waiting for a request under way in [pendingRequests]
 * (guarded by [lock]), and one background thread ([executor]) for the fetches.
 */
object FontWorker {
    /**
     * Holds at most 16 typefaces and evicts the least recently used one.
     */
    @JvmField
    val typefaceCache = LruCache<String, Typeface>(16)

    /**
     * Core size 0 with maximum 1 gives at most one fetch thread, which ends after 10 seconds idle.
     * The unbounded queue holds further fetches in order.
     */
    @JvmField
    val executor: ExecutorService = ThreadPoolExecutor(0, 1, 10_000L, TimeUnit.MILLISECONDS, LinkedBlockingDeque()) { runnable ->
        Thread(runnable, "fonts-androidx").apply { priority = Thread.NORM_PRIORITY - 1 }
    }

    @JvmField
    val lock = Any()

    /**
     * Keyed by cache key, each list holds the reply consumers waiting for that fetch. Read or
     * change the map only inside synchronized(lock).
     */
    @JvmField
    val pendingRequests = HashMap<String, ArrayList<Any>>()

    /** One key per list of requests and style: each request's identifier with the style, joined by ';'. */
    @JvmStatic
    fun createCacheKey(style: Int, requests: List<FontRequest>): String {
        val builder = StringBuilder()
        for (i in requests.indices) {
            // For identifiers a and b with style 1 the key is a-1;b-1, with no trailing separator.
            builder.append(requests[i].identifier).append('-').append(style)
            if (i < requests.size - 1) builder.append(';')
        }
        return builder.toString()
    }

    /**
     * The typeface for [requests] (the first, then its fallbacks) in [style], from the cache or
     * fetched now from the providers; a failure gives the provider's code (-1 provider not found,
     * -2 wrong certificates, -3 anything else, 1 no font).
     */
    @JvmStatic
    fun getFontSync(key: String, context: Context, requests: List<FontRequest>, style: Int): TypefaceResult {
        // A cache hit returns at once without contacting any provider.
        typefaceCache.get(key)?.let { return TypefaceResult(it) }
        val fonts = ArrayList<Array<FontsContractCompat.FontInfo>>(requests.size)
        for (request in requests) {
            val family = try {
                FontsContractCompat.fetchFonts(context, null, request)
            } catch (e: PackageManager.NameNotFoundException) {
                return TypefaceResult(-1)
            }
            // Any non-OK status ends the whole fetch, even when earlier requests succeeded.
            if (family.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                return TypefaceResult(if (family.statusCode == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES) -2 else -3)
            }
            val infos = family.fonts
            if (infos == null || infos.isEmpty()) return TypefaceResult(1)
            for (info in infos) {
                val code = info.resultCode
                // A positive font result code is returned as is; negative codes become -3.
                if (code != 0) return TypefaceResult(if (code < 0) -3 else code)
            }
            fonts.add(infos)
        }
        val typeface = if (fonts.size == 1) {
            TypefaceCompat.createFromFontInfo(context, null, fonts[0], style)
        } else {
            TypefaceCompat.createFromFontInfoWithFallback(context, null, fonts, style)
        } ?: return TypefaceResult(-3)
        typefaceCache.put(key, typeface)
        return TypefaceResult(typeface)
    }
}
