/*
 * A Java-callable entry point that hands the ad view, owner and release callback to
 * ViewLifecycleEffects.bind, together with the caller's composer.
 */
package lifecycleview;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.functions.Function1;

/**
 * Binds an AdMob view to the lifecycle of the screen that shows it: the ad pauses and resumes with
 * the screen (the given owner, or the composition's when null), and leaving the composition releases it.
 */
public final class ViewLifecycle {
    private ViewLifecycle() {
    }

    /**
     * Only valid during composition, since the composable it calls runs through the caller's
     * composer.
     */
    public static void BindLifecycle(AdView adView, LifecycleOwner lifecycleOwner, Function1 onRelease, Composer composer,
            int changed) {
        ViewLifecycleEffects.bind(adView, lifecycleOwner, onRelease, composer, 0);
    }
}
