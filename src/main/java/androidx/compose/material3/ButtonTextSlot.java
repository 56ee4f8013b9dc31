/*
 * Acts as a composable content lambda for a button. When invoked with the composer and changed
 * flags, it passes its stored text to AppText.StyledText with every other argument left null, zero
 * or false.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import com.torrovan.core.ui.AppText;

/** A button's text slot as the lowered callers use it: draws the text in the button's current text style. */
public final class ButtonTextSlot implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final int kind;

    public ButtonTextSlot(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // slot skips its group and draws nothing new.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        AppText.StyledText(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, false, composer, 0, 0,
                0x3fffe);
        return kotlin.Unit.INSTANCE;
    }
}
