package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions
import com.syrorel.shakeit.v7.compose.theme.ThemeDimens

/** The theme's composition locals under the names the lowered callers use. */
object ThemeLocals {
    /** The spacing values ([Spacing]) that the v7 theme provides. */
    val LocalSpacing: ProvidableCompositionLocal<ThemeDimens>
        get() = LocalShakeItDimensions
}
