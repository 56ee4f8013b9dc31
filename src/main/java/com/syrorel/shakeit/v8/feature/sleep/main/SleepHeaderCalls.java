/*
 * Draws the sleep header's title by calling the text helper directly with the caller's Composer,
 * which plain Java code needs since it has no composable call syntax. The title style comes from
 * the theme's typography, read through the same composer.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.syrorel.shakeit.R;
import com.torrovan.core.ui.AppText;

/**
 * The sleep header card's content for the lowered header (AppUtils.sleepHeader), which passes the
 * composer itself and has the screen's state but not its actions: the sleep label in the card's
 * title style (the switch beside it needs the actions, which SleepMainContent takes).
 */
public final class SleepHeaderCalls {
    private SleepHeaderCalls() {
    }

    public static void content(SleepUiState state, Composer composer, int changed) {
        // consume reads the LocalTypography value provided above this point, so the title follows
        // whatever typography the enclosing theme supplies.
        Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
        AppText.StyledText(StringResources_androidKt.stringResource(R.string.sleep_label_sleep, composer, 0), null, 0L, 0L, null, 0L,
                null, 0L, 0, false, 1, 0, typography.getTitleMedium(), false, composer, 0, 3072, 188414);
    }
}
