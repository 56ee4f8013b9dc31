/*
 * Runnable that, in mode 0, calls the splash activity's navigateNext and otherwise fades in its
 * imageView and sizes it as a bottom-centred box. The box width is the smaller of 520dp and the
 * screen width less 24dp on each side. Its height is three quarters of the width, further capped
 * by the space that another ImageView in the layout leaves.
 */
package ad.banner

import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import io.adrop.ads.splash.AdropSplashAdActivity

internal class SplashLayoutTask(
    private val activity: AdropSplashAdActivity,
    private val mode: Int = 0,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> activity.navigateNext()
            else -> showSplash()
        }
    }

    private fun showSplash() {
        // Ease-in-out curve for the 300 ms fade from the current alpha to fully opaque.
        val fadeInterpolator = PathInterpolator(0.76f, 0f, 0.24f, 1f)
        activity.imageView.animate()
            .alpha(1f)
            .setDuration(300)
            .setInterpolator(fadeInterpolator)
            .start()

        val targetMargin = (activity.resources.displayMetrics.density * 24f).toInt()
        val availableWidth = activity.resources.displayMetrics.widthPixels - (targetMargin * 2)
        // Example: density 2 on a screen 1080 pixels wide gives a margin of 48, 984 available and
        // a cap of 1040, so the width is 984 and the height 738.
        val targetWidth = minOf((activity.resources.displayMetrics.density * 520f).toInt(), availableWidth)
        val targetHeight = targetWidth * 3 / 4
        val rootLayout = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val screenHeight = activity.resources.displayMetrics.heightPixels

        var imageHeight = screenHeight
        // Any failure here, such as the first child not being a RelativeLayout, leaves imageHeight
        // at the full screen height, so only the 4:3 height applies.
        try {
            // Limit the height to the space left between another image in the layout and the bottom
            val relativeLayout = rootLayout.getChildAt(0) as RelativeLayout
            for (i in 0 until relativeLayout.childCount) {
                val child = relativeLayout.getChildAt(i)
                if (child is ImageView && child.id != activity.imageView.id) {
                    imageHeight = child.layoutParams.height
                    val margin = (activity.resources.displayMetrics.density * 36f).toInt()
                    imageHeight = (screenHeight - imageHeight) / 2 - margin
                    break
                }
            }
        } catch (_: Exception) {
        }

        val finalHeight = minOf(targetHeight, imageHeight)
        val layoutParams = RelativeLayout.LayoutParams(targetWidth, finalHeight)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        activity.imageView.layoutParams = layoutParams
        activity.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        activity.imageView.requestLayout()
    }
}
