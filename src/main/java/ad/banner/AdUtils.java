package ad.banner;

/** Checks on an ad creative's HTML. */
public final class AdUtils {
    private AdUtils() {
    }

    /** A creative plays as video when its markup holds a video element. */
    public static boolean isVideoCreative(String creative) {
        return creative != null && kotlin.text.StringsKt.contains(creative, "<video", false);
    }
}
