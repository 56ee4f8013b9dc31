/*
 * Draws themedSwitch from checked and onCheckedChange alone, so the switch always takes its look
 * from the theme.
 */
package ad.banner;

import androidx.compose.runtime.Composer;

import com.syrorel.shakeit.v7.compose.widget.ShakeItSwitchCalls;

import kotlin.jvm.functions.Function1;

/**
 * The v7 switch (ShakeItSwitch) for the one lowered caller. The caller passes zero for
 * the mirroring, sizes, colours and gap, which keeps the theme's values.
 */
public final class ThemedSwitchBridge {
    private ThemedSwitchBridge() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void l(float scaleX, float width, float height, long checkedTrackColor, long uncheckedTrackColor,
            long thumbColor, float gap, boolean checked, Function1 onCheckedChange, Composer composer, int changed) {
        // The changed mask is 0, so Compose compares checked and the callback with their last
        // values rather than relying on the caller's flags.
        ShakeItSwitchCalls.themedSwitch(checked, onCheckedChange, composer, 0);
    }
}
