/*
 * Static helpers for the banner code: a video markup test, an integer clamp and a player-script
 * loader.
 */
package ad.banner;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Checks on an ad creative's HTML. */
public final class AdUtils {
    private AdUtils() {
    }

    /** A creative plays as video when its markup holds a video element. */
    public static boolean isVideoCreative(String creative) {
        // The test is case-sensitive, so <VIDEO is missed; a null creative gives false.
        return creative != null && kotlin.text.StringsKt.contains(creative, "<video", false);
    }

    /** The value, kept within min..max. */
    public static int clamp(int value, int min, int max) {
        // With min 0 and max 10, 15 gives 10 and -3 gives 0; when min exceeds max, min wins.
        return Math.max(min, Math.min(max, value));
    }

    /** The ad player's script, shipped as the raw resource ad_player; null when the app has none. */
    public static String readPlayerScript(Context context) {
        // The resource is looked up by name at run time, so an app without it gets id 0 rather
        // than a build error.
        int id = context.getResources().getIdentifier("ad_player", "raw", context.getPackageName());
        if (id == 0) {
            return null;
        }
        try (InputStream input = context.getResources().openRawResource(id)) {
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
