/*
 * Per-creative helper for the splash ad activity. It derives a local image file from an image URL,
 * and decides whether to start a background task on the campaign file store.
 */
package ad.banner;

import android.os.Environment;

import io.adrop.ads.e4_2;
import io.adrop.ads.splash.AdropSplashAdActivity;

import java.io.File;
import java.util.Timer;
import java.util.zip.CRC32;

import sdk.AdropSdkHolder;

public final class AdImageLoader {

    public boolean finished;
    public Timer timer;
    public boolean cancelled;
    public boolean loadStarted;
    public final AdropSplashAdActivity activity;
    public final String creativeId;
    public final long startTime;
    public boolean pending;
    public final CampaignReporter fileStore;

    public AdImageLoader(AdropSplashAdActivity activity, String creativeId, long startTime) {
        this.activity = activity;
        this.creativeId = creativeId;
        this.startTime = startTime;
        this.pending = true;
        this.fileStore = new CampaignReporter(activity, creativeId);
    }

    public final File getImageFile(String imageUrl) {

        try {
            // Any exception while building the path, such as a null URL, makes the method return
            // null instead of throwing.
            File imageDir = new File(this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "images");
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }

            final CRC32 crc32 = new CRC32();
            // The file name is the URL's CRC32 checksum, so the same URL always maps to the same
            // file: adrop_ad_, then the checksum in decimal, then .png.
            crc32.update(imageUrl.getBytes(kotlin.text.c_2.b));

            return new File(imageDir, "adrop_ad_" + crc32.getValue() + ".png");
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Returns true, and starts the store task, only when the SDK flag is enabled,
     * clearCacheOnDebug is off, and the check of the creative id against PUBLIC_TEST_UNIT_ID
     * returns false. Otherwise it returns false with no side effect.
     */
    public final boolean shouldLoadImage() {
        boolean enabled = AdSdkFlags.enabled;
        boolean shouldClear = false;
        AdropSdkHolder holder = AdSdk.holder;
        if (enabled && !holder.get().config().clearCacheOnDebug
                && !kotlin.text.t_2.I(this.creativeId, "PUBLIC_TEST_UNIT_ID", false)) {
            shouldClear = true;
        }

        if (shouldClear) {
            CampaignReporter fileStore = this.fileStore;
            // The task runs on the SDK's background executor, so this method returns before the
            // task finishes.
            holder.get().backgroundExecutor().launch(new e4_2(fileStore, null));
        }

        return shouldClear;
    }
}
