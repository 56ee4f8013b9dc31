/*
 * Caches an image URL as a PNG under the app's external pictures folder, named by the URL's CRC32.
 * The bytes go to a unique raw temp file and are checked against Content-Length. They are then
 * decoded with downsampling, re-encoded into a second temp file and renamed into place, so the
 * final name appears only when the file is complete. onDone runs on every exit path: cache hit,
 * success or failure.
 */
package io.adrop.ads

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.CRC32

class DownloadAdImageTask(
    private val context: Context,
    private val url: String,
    private val onDone: () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        val imagesDir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "images")
        if (!imagesDir.exists()) imagesDir.mkdirs()
        // The cached file name is derived from the CRC32 of the URL.
        val crc = CRC32().apply { update(url.toByteArray()) }
        val finalFile = File(imagesDir, "adrop_ad_${crc.value}.png")
        // System.nanoTime stops two downloads of the same URL from sharing a raw temp file, while
        // both still aim at the same final name.
        val tempFile = File(imagesDir, "adrop_ad_${crc.value}_${System.nanoTime()}_tmp.png")
        // The encoded PNG is written here first and only renamed into place once complete.
        val pngTempFile = File(imagesDir, "${tempFile.nameWithoutExtension}_out.png")

        // On a cache hit, the task returns before any connection is opened and still calls onDone.
        if (finalFile.exists()) {
            onDone()
            return
        }

        var conn: HttpURLConnection? = null
        try {
            val urlConn = URL(url).openConnection() as HttpURLConnection
            conn = urlConn
            urlConn.doInput = true
            urlConn.connect()

            val responseCode = urlConn.responseCode
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP error code: $responseCode")
            }

            // contentLength is -1 when the server sends no length, and that turns off the
            // completeness check below.
            val contentLength = urlConn.contentLength

            val totalRead = urlConn.inputStream.use { input ->
                FileOutputStream(tempFile).use { out ->
                    val buffer = ByteArray(8192)
                    var len: Int
                    var total = 0
                    while (input.read(buffer).also { len = it } != -1) {
                        out.write(buffer, 0, len)
                        total += len
                    }
                    total
                }
            }
            // Example: the header says 50000 but the stream ends after 32768 bytes, so the
            // truncated file is rejected.
            if (contentLength > 0 && totalRead != contentLength) {
                throw IOException("Incomplete download: expected $contentLength bytes, got $totalRead bytes")
            }

            // This bounds-only pass reads width and height without allocating pixels; a file that
            // is not an image leaves them non-positive.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(tempFile.absolutePath, options)
            val width = options.outWidth
            val height = options.outHeight
            if (width <= 0 || height <= 0) {
                throw IOException("Invalid image: failed to decode dimensions")
            }

            // Downsample so that large images are decoded at roughly 1024 px.
            val maxDimension = 1024
            // Example: 4000x3000 gives min(3, 2) = 2, so every second pixel is kept; 800x5000
            // gives min(0, 4) = 0, which is raised to 1, full size.
            val scale = maxOf(1, minOf(width / maxDimension, height / maxDimension))
            options.inJustDecodeBounds = false
            options.inSampleSize = scale

            val bitmap = BitmapFactory.decodeFile(tempFile.absolutePath, options)
                ?: throw IOException("Invalid image: failed to decode bitmap")

            try {
                FileOutputStream(pngTempFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                }
            } finally {
                // Recycling in finally frees the pixel memory even if compress or the stream
                // throws.
                bitmap.recycle()
            }
            if (!pngTempFile.renameTo(finalFile)) {
                throw IOException("Failed to move image into the cache")
            }
        } catch (e: Exception) {
            // Do not leave a partially written image in the cache.
            if (pngTempFile.exists()) pngTempFile.delete()
            // This branch cleans up and returns normally, so callers see a failure only as a
            // missing final file.
            conn?.disconnect()
            if (tempFile.exists()) tempFile.delete()
            onDone()
            return
        } catch (e: Throwable) {
            conn?.disconnect()
            if (pngTempFile.exists()) pngTempFile.delete()
            if (tempFile.exists()) tempFile.delete()
            onDone()
            throw e
        }

        // On success the PNG temp has already been renamed away, so only the raw download is left
        // to delete.
        conn?.disconnect()
        if (tempFile.exists()) tempFile.delete()
        onDone()
    }
}
