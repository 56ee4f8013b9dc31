/*
 * Turns a splash ad response into what the splash activity shows. It stores the deep link, then on
 * the SDK UI executor it checks that the cached image exists and schedules the deep-link and
 * timeout tasks. It then decodes the image into the activity's image view and reports the outcome
 * through reportClose. A null response means no deep link, no image and a 2000 ms timeout, which
 * ends in INVALID and navigateNext.
 */
package io.adrop.ads

import ad.banner.AdropSdk
import ad.banner.DelayedTask
import app.callbacks.IndexedTask
import ad.banner.SplashAdInfo
import ad.banner.SplashLayoutTask
import android.graphics.BitmapFactory
import io.adrop.ads.model.AdropErrorCode
import io.adrop.ads.splash.AdropSplashAdActivity
import java.io.FileInputStream
import java.util.Timer

class SplashAdResponseHandler(
    private val activity: AdropSplashAdActivity,
) : (SplashAdInfo?) -> Unit {

    override fun invoke(info: SplashAdInfo?) {
        // Set before the UI hop, because showSplashImage reads it from the activity.
        activity.deepLink = info?.deepLink ?: ""
        val imageUrl = info?.imageUrl ?: ""
        val timeout = info?.timeout ?: 2000
        AdropSdk.getInstance().uiExecutor().execute {
            showSplashImage(activity, imageUrl, timeout)
        }
    }

    companion object {
        fun showSplashImage(activity: AdropSplashAdActivity, imageUrl: String, timeout: Int) {
            // Bails out when there is no URL, or when an ad loader exists but has no file for the
            // URL; with no ad loader at all this check passes, and the later null lookup takes the
            // same exit.
            if (imageUrl.isEmpty() ||
                activity.adLoader?.let { it.getImageFile(imageUrl)?.exists() != true } == true
            ) {
                activity.reportClose(AdEventType.INVALID)
                activity.navigateNext()
                return
            }

            // Only a non-empty deep link schedules the IndexedTask, which runs 500 ms from this
            // point.
            activity.deepLink.takeIf { it.isNotEmpty() }?.let { url ->
                activity.resumeTimer = Timer().apply {
                    schedule(IndexedTask(0, url, activity), 500L)
                }
            }

            // Scheduled only when timeoutTimer is non-null.
            activity.timeoutTimer?.schedule(DelayedTask(activity, 0), computeTimeoutMs(activity, timeout))

            val imageFile = activity.adLoader?.getImageFile(imageUrl)
                ?: run {
                    activity.reportClose(AdEventType.INVALID)
                    activity.navigateNext()
                    return
                }

            try {
                FileInputStream(imageFile).use {
                    activity.imageView.setImageBitmap(BitmapFactory.decodeStream(it))
                }
                // The image starts invisible, and SplashLayoutTask is posted to run on a later
                // turn of the UI thread's message queue.
                activity.imageView.alpha = 0f
                activity.imageView.post(SplashLayoutTask(activity, 1))
                activity.reportClose(AdEventType.VALID)
            } catch (_: Exception) {
                activity.reportClose(
                    AdEventType.INVALID,
                    AdropErrorCode.ERROR_CODE_INTERNAL,
                )
            }
        }

        // Uses the configured or bundled default timeout when none is given, clamped to 500..3000 ms.
        private fun computeTimeoutMs(
            activity: AdropSplashAdActivity,
            exposeTimeMs: Int,
        ): Long {
            return try {
                val resources = activity.resources
                val configResId = resources.getIdentifier(
                    "adrop_splash_ad_max_timeout",
                    "integer",
                    activity.packageName,
                )
                val configTimeout = if (exposeTimeMs <= 0) {
                    if (configResId > 0) {
                        resources.getInteger(configResId)
                    } else {
                        resources.getInteger(2131427330)
                    }
                } else {
                    exposeTimeMs
                }

                // Examples: 0 with no app resource reads the bundled integer, 1200 stays 1200,
                // 5000 becomes 3000 and 200 becomes 500; any failure during the lookup gives 2000.
                when (configTimeout) {
                    in 500..3000 -> configTimeout.toLong()
                    in 3001..Int.MAX_VALUE -> 3000L
                    else -> 500L
                }
            } catch (_: Exception) {
                2000L
            }
        }
    }
}
