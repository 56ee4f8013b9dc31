/*
 * Renders AppTheme under each ThemeColor with the device forced into night mode and captures the
 * scheme its content sees through lightProvider.
 */
package app.theme3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.syrorel.shakeit.v7.compose.ComposeScreens
import com.syrorel.shakeit.v7.compose.theme.ThemeColor
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app theme's colour scheme follows the theme setting, and AUTO follows the system's night mode. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "night")
class ThemeLocalsTest {

    /**
     * The content lambda copies lightProvider.current into a local. That local is read after show
     * returns, so it holds whatever the last composition saw.
     */
    private fun schemeUnder(theme: ThemeColor): Any? {
        var seen: Any? = null
        val content: @Composable () -> Unit = { seen = ThemeLocals.lightProvider.current }
        ComposeScreens.show {
            // AppTheme is called with the composer and its two int flags passed explicitly, and
            // with the content wrapped by composableLambdaInstance.
            ThemeLocals.AppTheme(theme, composableLambdaInstance(1, true, content), currentComposer, 0, 0)
        }
        return seen
    }

    @Test
    fun autoFollowsNightModeAndAnExplicitThemeOverridesIt() {
        // assertSame requires the very shared scheme object, not an equal copy. Under night
        // qualifiers AUTO must pick the dark one, while LIGHT overrides the system setting.
        assertSame(ThemeSchemes.darkScheme, schemeUnder(ThemeColor.AUTO))
        assertSame(ThemeSchemes.lightScheme, schemeUnder(ThemeColor.LIGHT))
    }
}
