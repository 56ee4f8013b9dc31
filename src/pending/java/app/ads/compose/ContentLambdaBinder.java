/*
 * Renders one of three banner-ad composables inside Compose, picked by a kind number fixed at
 * construction. Each call to invoke passes the stored ad state and modifier, the caller's composer
 * and a restart flag to the chosen banner, then returns Unit.
 */
package app.ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.BiCallback;

import com.syrorel.shakeit.core.admob.BannerAdSome;
import com.syrorel.shakeit.feature.afteralarm.ui.AfterAlarmUiKt;

import app.util.CommonUtils;

import drink.DrinkIntentFactory;

import kotlin.Unit;

public final class ContentLambdaBinder implements BiCallback {
    public final int kind;
    public final BannerAdSome adState;
    public final q_2 modifier;

    /**
     * The flags argument is accepted but not stored, so it has no effect on which banner is drawn.
     */
    public ContentLambdaBinder(BannerAdSome adState, q_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.adState = adState;
        this.modifier = modifier;
    }

    /**
     * Kind 0 shows the drink banner, kind 1 the after-alarm banner, and any other kind the common
     * banner, all with the same ad state and modifier.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int restartFlag;
        switch(kind) {
            case 0:
                restartFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DrinkIntentFactory.ShowBannerAd(this.adState, this.modifier, composer, restartFlag);
                break;
            case 1:
                // The after-alarm banner uses restart flag 49; the other branches use 1.
                restartFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                AfterAlarmUiKt.AfterAlarmBanner(this.adState, this.modifier, composer, restartFlag);
                break;
            default:
                restartFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CommonUtils.AdBanner(this.adState, this.modifier, composer, restartFlag);
                break;
        }

        // Unit is returned on every path, since the banner composables draw through the composer
        // and produce no value.
        return Unit.INSTANCE;
    }

}
