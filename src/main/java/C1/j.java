/*
 * Forwards a(modifier, content) to AppCard with the composer and the changed and default bit masks
 * passed through untouched, so Java code can draw the card.
 */
package C1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/** The design system's card (designsystem.AppCard) under the name the optimizer gave it: `a(modifier, content)`. */
public final class j {
    private j() {
    }

    public static void a(Modifier modifier, Function2 content, Composer composer, int changed, int defaults) {
        designsystem.AppCardKt.AppCard(modifier, content, composer, changed, defaults);
    }
}
