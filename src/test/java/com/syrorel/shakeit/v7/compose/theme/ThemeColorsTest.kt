/*
 * Renders the settings and bedtime screens with native graphics. For each, it checks that the box
 * of a given text holds at least one pixel far in colour from the box's top-left corner. The
 * bedtime screen is opened with the keyguard reported as locked. ComposeScreens.start handles the
 * dispatcher reset and first layout, and dropWorkManager runs after each test.
 */
package com.syrorel.shakeit.v7.compose.theme

import android.app.KeyguardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeActivity
import com.syrorel.shakeit.v7.presentation.setting.SettingActivity
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testutil.dropWorkManager

/** Text the v7 screens draw in theme colours stands out from what is behind it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShakeItApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeColorsTest {
    private val app = ApplicationProvider.getApplicationContext<ShakeItApp>()

    @After
    fun dropWorkManagerAfter() = dropWorkManager()

    /** Whether some pixel of [text]'s box differs clearly from the box's corner, its background. */
    private fun ComposeScreens.readable(text: String): Boolean {
        val view = activity.window.decorView
        // Draws the whole decor view into a bitmap; the class's NATIVE graphics mode is what makes
        // this paint real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val box = boundsOf(text)
        // The top-left pixel of the text's box is taken as the background, so the check assumes
        // the glyphs do not reach that corner.
        val background = bitmap.getPixel(box.left.toInt(), box.top.toInt())
        // Sum of absolute red, green and blue differences, from 0 to 765; alpha is ignored.
        fun distance(a: Int, b: Int) = abs(Color.red(a) - Color.red(b)) + abs(Color.green(a) - Color.green(b)) + abs(Color.blue(a) - Color.blue(b))
        // One pixel over 150 is enough: dark grey text at (60,60,60) on white gives 195 times 3,
        // which is 585, and the search stops at the first such pixel.
        return (box.left.toInt() until box.right.toInt()).any { x -> (box.top.toInt() until box.bottom.toInt()).any { y -> distance(bitmap.getPixel(x, y), background) > 150 } }
    }

    @Test
    fun theSettingsTitleAndTheBedtimeBadgeAreReadable() {
        assertTrue(ComposeScreens.start(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).readable("Setting"))
        // The bedtime screen is started only after the keyguard is reported as locked.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        assertTrue(ComposeScreens.start(BedtimeActivity::class.java, Intent(app, BedtimeActivity::class.java)).readable("+ "))
    }
}
