package io.adrop.ads

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.DisplayMetrics
import android.widget.ImageView
import com.applovin.impl.sdk.utils.c_2
import ad.banner.AdropSdk
import ad.banner.BitmapLruCache
import java.net.HttpURLConnection
import java.net.URL

/**
 * Loads a bitmap from [url], caches it, and hands it with [imageView] to the SDK executor.
 * Decodes in two passes so the first one can pick a sample size.
 */
internal class BitmapLoader(
    private val imageView: ImageView,
    private val url: String,
    private val applyTransform: Boolean,
) {

    suspend fun load() {
        var connection: HttpURLConnection? = null
        try {
            val metrics: DisplayMetrics = imageView.context.resources.displayMetrics
            // A negative layout size (MATCH_PARENT or WRAP_CONTENT) falls back to the screen size
            // for that axis.
            val deviceWidth = if (imageView.layoutParams.width < 0) metrics.widthPixels else imageView.layoutParams.width
            val deviceHeight = if (imageView.layoutParams.height < 0) metrics.heightPixels else imageView.layoutParams.height

            // First pass — decode bounds only to determine sample size
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            connection = URL(url).openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            // A non-200 response ends the load silently; the finally block still disconnects.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                return
            }
            connection.inputStream.use { decodeStream ->
                BitmapFactory.decodeStream(decodeStream, null, options)
            }
            // Bounds decoding consumes the stream, so the second pass opens a fresh connection to
            // the same URL.
            connection.disconnect()
            connection = null

            val rawHeight = options.outHeight
            val rawWidth = options.outWidth
            var inSampleSize = 1
            // Only halves the image while both halved sides stay at least the target size.
            // Example: 4000x3000 into 1000x700 gives 2, then 4, and stops since 1500/4 is below
            // 700.
            if (rawHeight > deviceHeight || rawWidth > deviceWidth) {
                val halfH = rawHeight / 2
                val halfW = rawWidth / 2
                // A target of zero on either axis skips this loop, since the halved sides never
                // drop below zero and it would keep doubling.
                while (deviceHeight > 0 && deviceWidth > 0 &&
                    halfH / inSampleSize >= deviceHeight && halfW / inSampleSize >= deviceWidth) {
                    inSampleSize *= 2
                }
            }

            // Turning bounds-only off here makes the same options object decode real pixels at the
            // chosen sample size.
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false

            // Second pass — decode actual bitmap
            connection = URL(url).openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                return
            }
            var bitmap: Bitmap? = connection.inputStream.use { stream ->
                BitmapFactory.decodeStream(stream, null, options)
            }
            if (bitmap != null) {
                // The transform is applied only when requested and only below API 31.
                if (applyTransform && Build.VERSION.SDK_INT < 31) {
                    bitmap = BitmapLruCache.transform(bitmap)
                }
                // The cache is keyed by URL and stores the transformed bitmap when a transform
                // ran.
                BitmapLruCache.cache.put(url, bitmap)
                AdropSdk.holder.instance().executor().execute(
                    c_2(imageView, bitmap, 1)
                )
            }
        } catch (e: Exception) {
            // Load failures are ignored
        } finally {
            // Covers early returns and exceptions; after the first pass this is null, so nothing
            // is disconnected twice.
            connection?.disconnect()
        }
    }
}
