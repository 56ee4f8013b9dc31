/*
 * Stores the arguments of one ProgressBar call so Compose can repeat the call when the scope
 * recomposes.
 */
package progress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.databinding.AppUiHelpers

/** Runs the progress bar again when its scope recomposes, with the same modifier, brush, colour and fraction. */
class ProgressBarRestarter(
    private val modifier: Modifier,
    private val brush: Brush,
    private val color: Long,
    private val fraction: Float,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The saved flags get their lowest bit set before passing through y_2.K; the Int given to
        // invoke is ignored.
        AppUiHelpers.ProgressBar(modifier, brush, color, fraction, composer, y_2.K(changed or 1))
    }
}
