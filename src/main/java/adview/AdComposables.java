/*
 * Gives Java callers a static way into the banner slot: adContent builds an AdSlotContent of kind
 * 1 around the banner and runs it at once with the caller's composer and changed flags.
 */
package adview;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.screen.AdSlotContent;

import com.syrorel.shakeit.core.admob.BannerAdSome;

/**
 * The banner slot as the my-day list's ad item calls it (MyDayAdContent, its second mode), with the
 * composer passed in: the slot's content as compiled, AdSlotContent of the same kind (1).
 */
public final class AdComposables {
    private AdComposables() {
    }

    public static void adContent(BannerAdSome ad, Modifier modifier, Composer composer, int changed) {
        new AdSlotContent(ad, 1).invoke(composer, changed);
    }
}
