/*
 * Remembers one DialogButton in its own replace group and hands back the stored button unless its
 * text or action changed.
 */
package buttons

import androidx.compose.runtime.Composer
import com.torrovan.core.ui.DialogButton

/**
 * A dialog button kept in the composition (the optimizer's outlined remember block): rebuilt when
 * its label or action changes, or when the caller already knows one of them did. The outlined block
 * begins by closing the group in which the caller remembered the button's action (the callers open
 * it and leave it to this block).
 */
object DialogButtonFactory {
    @JvmStatic
    fun create(composer: Composer, textChanged: Boolean, text: String, actionChanged: Boolean, onClick: () -> Any?): DialogButton {
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1633490746)
        // or does not short-circuit, so every check runs even once one is true; changed and
        // changedInstance also store the new values for the next comparison.
        val invalid = textChanged or composer.changed(text) or actionChanged or composer.changedInstance(onClick)
        var button = composer.rememberedValue()
        // Composer.Empty means the slot was never written, so the first composition always builds
        // the button.
        if (invalid || button === Composer.Empty) {
            button = DialogButton(text, onClick)
            composer.updateRememberedValue(button)
        }
        composer.endReplaceGroup()
        return button as DialogButton
    }
}
