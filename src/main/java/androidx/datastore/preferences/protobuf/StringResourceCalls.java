/*
 * Static forwards to Compose's string and plural resource calls, plus one ad slot call. All of
 * them must run inside a composition, since they draw on the composer they are given.
 */
package androidx.datastore.preferences.protobuf;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * stringResource under the name the optimizer gave it (its arguments reordered): C(composer, id) is
 * the string resource id in the composition's resources, B(id, args, composer) the same string
 * formatted with the arguments.
 */
public final class StringResourceCalls {
    private StringResourceCalls() {
    }

    public static String C(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String B(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    /** pluralStringResource(id, count, formatArgs): the plural string for count, formatted with the arguments. */
    public static String v(int id, int count, Object[] formatArgs, Composer composer) {
        // count only picks the plural form and formatArgs fills the placeholders, so count must
        // also appear in formatArgs when the text shows it.
        return StringResources_androidKt.pluralStringResource(id, count, formatArgs, composer, 0);
    }

    /**
     * The banner slot as the my-day list's ad item calls it (MyDayAdContent, its first mode): the
     * slot's content as compiled, AdSlotContent of kind 0.
     */
    public static void b(com.syrorel.shakeit.core.admob.BannerAdSome ad, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        // Each call builds a fresh AdSlotContent of kind 0 and runs it with the caller's changed
        // flags; the modifier argument does not reach it.
        new app.screen.AdSlotContent(ad, 0).invoke(composer, changed);
    }
}
