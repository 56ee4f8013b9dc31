package dialogs

import androidx.compose.runtime.Composer
import com.torrovan.core.ui.DialogButton

/** A dialog's button, remembered in the composition while its label and action stay the same. */
object DialogButtons {
    @JvmStatic
    fun rememberButton(composer: Composer, destructive: Boolean, text: String, enabled: Boolean, onClick: () -> Unit): DialogButton {
        val changed = composer.changed(text) or composer.changed(onClick)
        val remembered = composer.rememberedValue()
        if (!changed && remembered is DialogButton) {
            return remembered
        }
        val button = DialogButton(text, onClick)
        composer.updateRememberedValue(button)
        return button
    }
}
