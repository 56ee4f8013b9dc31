/*
 * Holds a drawable resource id and, when invoked with a composer, loads it as a painter and hands
 * it with the current LocalContentColor to TintedIconBridge.a, so the chip's icon follows the
 * chip's content colour.
 */
package com.torrovan.core.ui;

import androidx.compose.runtime.Composer;

/** Icon slot of AppText.SelectableChip: draws the drawable `iconRes` in the current content colour. */
public final class ChipIconLambda implements kotlin.jvm.functions.Function2 {
    public final int iconRes;
    public final int kind;

    public ChipIconLambda(int iconRes, int kind) {
        this.iconRes = iconRes;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of the changed argument are 2 and the composer is skipping, the
        // previous icon stays and the composer just jumps to the group end.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        androidx.compose.ui.graphics.painter.Painter painter =
                androidx.compose.ui.res.PainterResources_androidKt.painterResource(this.iconRes, composer, 0);
        androidx.compose.material3.TintedIconBridge.a(painter, null, androidx.compose.ui.Modifier.Companion,
                androidx.compose.ui.graphics.u_2.a(composer.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor())), composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
