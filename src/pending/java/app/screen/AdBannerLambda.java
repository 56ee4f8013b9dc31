/*
 * A Compose callback that draws a banner ad from a stored BannerAdSome and modifier. When invoked
 * with a Composer and an Integer, it forwards both stored values to one of two renderers chosen by
 * kind and returns Unit.
 */
package app.screen;

import androidx.compose.ui.Modifier;
import androidx.datastore.preferences.protobuf.StringResourceCalls;

import banner.BannerAdContent;

import com.syrorel.shakeit.core.admob.BannerAdSome;

import kotlin.Unit;

public final class AdBannerLambda implements ui.BiCallback {
    public final int kind;
    public final BannerAdSome adConfig;
    public final q_2 modifier;

    public AdBannerLambda(BannerAdSome adSome, q_2 modifier, int i, int i2) {
        // 0 shows the banner content; any other value takes the alternate renderer. The third int
        // is unused.
        this.kind = i2;
        this.adConfig = adSome;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer is cast before the switch because both branches pass it on. The Integer is
        // only checked for type; its value is unused.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // Changed mask 1 makes the callee compare every parameter itself.
                BannerAdContent.Show(this.adConfig, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                // Receives the same two values and mask as the kind 0 branch.
                StringResourceCalls.b(this.adConfig, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
