/*
 * Forwards the holder, composer and changed mask unchanged to SleepScreenTopBar, so Java code can
 * draw the sleep screen's top bar.
 */
package ad.banner;

import androidx.compose.runtime.Composer;

import com.syrorel.shakeit.v8.feature.sleep.main.SleepScreenPartsKt;
import com.syrorel.shakeit.v8.feature.sleep.main.ValueHolder;

/**
 * App composables the optimizer moved into this class, for lowered callers that pass the composer.
 * SleepModeLabel is the sleep screen's top bar (SleepScreenTopBar), as its top bar lambda
 * (SleepScreenContent2) draws it.
 */
public final class WireFormatUtil {
    private WireFormatUtil() {
    }

    public static void SleepModeLabel(ValueHolder holder, Composer composer, int changed) {
        SleepScreenPartsKt.SleepScreenTopBar(holder, composer, changed);
    }
}
