package button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torrovan.core.ui.ButtonLabel

/**
 * A sheet button (its text, whether it can be pressed, what pressing it does), kept across
 * recompositions while those stay the same. The leading flag is the outlined body's group-closing
 * flag, as in util.ComposeUtils.createSetting; nothing is left to close here.
 */
@Composable
fun rememberSheetButton(groupFlag: Boolean, text: String?, enabled: Boolean, onClick: () -> Unit): ButtonLabel =
    remember(text, enabled, onClick) { ButtonLabel(text, enabled, onClick) }
