/*
 * Runs a composable lambda in one of two modes chosen by kind. Kind 0 only wraps the content in a
 * full-size Box whose test tags are exposed as resource ids. Any other kind builds a Material 3
 * theme from the current night-mode setting, a fixed type scale and AppShapes. It then invokes a
 * fresh kind-0 instance inside that theme, so themed content still ends up in the root Box. The
 * second pass does not recurse further, because kind 0 creates no new instance.
 */
package app.theme

import android.content.res.Configuration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import app.text.sizeSp
import app.text.spacingSp

class ComposableContent(
    @JvmField val content: @Composable () -> Unit,
    @JvmField val kind: Int
) {

    /**
     * The opt-in covers testTagsAsResourceId, which Compose marks as experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        // Only exactly 0 takes the plain branch; 1, -1 or any other value takes the themed branch.
        when (kind) {
            0 -> {
                // Full-size root box around the screen content.
                Box(modifier = Modifier.fillMaxSize().semantics { testTagsAsResourceId = true }) {
                    content()
                }
            }
            else -> {
                // Masks uiMode down to its night bits; for example, UI_MODE_NIGHT_YES selects
                // DarkColorScheme, while UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED fall through
                // to LightColorScheme.
                val nightMode =
                    (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                val colors = if (nightMode) DarkColorScheme else LightColorScheme
                // The type scale is built fresh on every run of this branch rather than
                // remembered. Sizes fall from 56 for displayLarge to 11 for labelSmall. bodyLarge
                // and bodyMedium share size 16 and line height 24 and differ only in weight and
                // letter spacing.
                val typography = Typography(
                    displayLarge = TextStyle(fontSize = sizeSp(56), lineHeight = sizeSp(72), letterSpacing = spacingSp(-0.03f), fontWeight = FontWeight.Normal),
                    displayMedium = TextStyle(fontSize = sizeSp(40), lineHeight = sizeSp(52), letterSpacing = spacingSp(-0.03f), fontWeight = FontWeight.Normal),
                    displaySmall = TextStyle(fontSize = sizeSp(36), lineHeight = sizeSp(48), letterSpacing = spacingSp(-0.03f), fontWeight = FontWeight.Normal),
                    headlineLarge = TextStyle(fontSize = sizeSp(32), lineHeight = sizeSp(48), letterSpacing = spacingSp(-0.03f), fontWeight = FontWeight.Bold),
                    headlineMedium = TextStyle(fontSize = sizeSp(28), lineHeight = sizeSp(38), letterSpacing = spacingSp(-0.02f), fontWeight = FontWeight.Normal),
                    headlineSmall = TextStyle(fontSize = sizeSp(24), lineHeight = sizeSp(32), letterSpacing = spacingSp(-0.02f), fontWeight = FontWeight.SemiBold),
                    titleLarge = TextStyle(fontSize = sizeSp(22), lineHeight = sizeSp(30), letterSpacing = spacingSp(-0.02f), fontWeight = FontWeight.Bold),
                    titleMedium = TextStyle(fontSize = sizeSp(20), lineHeight = sizeSp(24), letterSpacing = spacingSp(0.15f), fontWeight = FontWeight.SemiBold),
                    titleSmall = TextStyle(fontSize = sizeSp(18), lineHeight = sizeSp(20), letterSpacing = spacingSp(0.1f), fontWeight = FontWeight.Medium),
                    bodyLarge = TextStyle(fontSize = sizeSp(16), lineHeight = sizeSp(24), letterSpacing = spacingSp(0.2f), fontWeight = FontWeight.SemiBold),
                    bodyMedium = TextStyle(fontSize = sizeSp(16), lineHeight = sizeSp(24), letterSpacing = spacingSp(0.25f), fontWeight = FontWeight.Normal),
                    bodySmall = TextStyle(fontSize = sizeSp(14), lineHeight = sizeSp(20), letterSpacing = spacingSp(0.4f), fontWeight = FontWeight.Normal),
                    labelLarge = TextStyle(fontSize = sizeSp(14), lineHeight = sizeSp(20), letterSpacing = spacingSp(0.1f), fontWeight = FontWeight.Medium),
                    labelMedium = TextStyle(fontSize = sizeSp(12), lineHeight = sizeSp(16), letterSpacing = spacingSp(0.5f), fontWeight = FontWeight.Medium),
                    labelSmall = TextStyle(fontSize = sizeSp(11), lineHeight = sizeSp(14), letterSpacing = spacingSp(0.5f), fontWeight = FontWeight.Normal)
                )
                val shapes = AppShapes
                MaterialTheme(colorScheme = colors, shapes = shapes, typography = typography) {
                    // Reusing the same content lambda with kind 0 nests the root Box inside
                    // MaterialTheme, so the content reads this color scheme, these shapes and this
                    // typography.
                    ComposableContent(content, 0)()
                }
            }
        }
    }
}
