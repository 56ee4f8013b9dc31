/*
 * Plays a two-phase coin effect on a coin view and its text: the coin rises, brightens and grows,
 * then sinks part way back while fading out and shrinking, and the text fades in with the rise and
 * out with the fall. The constructor builds all ten ObjectAnimators once, and every run reuses
 * them inside two new AnimatorSets chained by an end listener. isRunning polls those same
 * animators, so it reports either phase of a run.
 */
package com.zenrovel.sdk.cashbutton.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimatorEventCallback;
import com.zenrovel.sdk.cashbutton.core.extension.PlatformExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoinFlyAnimator {
    public final Context context;
    public final View coinView;
    public final View coinText;
    /**
     * Base phase length in milliseconds: the down set uses it as is and the up set adds 20, so a
     * whole run lasts 50 + 70 = 120 ms.
     */
    public final long animDuration;
    /**
     * Negative because a negative translationY moves the view up: the coin peaks at the getToPX
     * value for 55 above its resting spot and ends at the value for 25, so the fall covers 30 of
     * those units.
     */
    public final float yTopValue;
    public final float yBottomValue;
    public final ObjectAnimator animatorCoinUpMove;
    public final ObjectAnimator animatorCoinUpAlpha;
    public final ObjectAnimator animatorCoinUpScaleX;
    public final ObjectAnimator animatorCoinUpScaleY;

    public final ObjectAnimator animatorCoinDownMove;
    public final ObjectAnimator animatorCoinDownAlpha;
    public final ObjectAnimator animatorCoinDownScaleX;
    public final ObjectAnimator animatorCoinDownScaleY;

    public final ObjectAnimator animatorCoinFlyTextFrom;
    public final ObjectAnimator animatorCoinFlyTextTo;

    public CoinFlyAnimator(Context context, View coinView, View coinText) {
        this.context = context;
        this.coinView = coinView;
        this.coinText = coinText;
        this.animDuration = 50L;
        this.yTopValue = -PlatformExtensionKt.getToPX(55);
        this.yBottomValue = -PlatformExtensionKt.getToPX(25);
        this.animatorCoinUpMove = ObjectAnimator.ofFloat(coinView, "translationY", 0f, yTopValue);
        this.animatorCoinUpAlpha = ObjectAnimator.ofFloat(coinView, "alpha", 0.5f, 1f);
        this.animatorCoinUpScaleX = ObjectAnimator.ofFloat(coinView, "scaleX", 1f, 1.2f);
        this.animatorCoinUpScaleY = ObjectAnimator.ofFloat(coinView, "scaleY", 1f, 1.2f);

        // Starts at yTopValue, where the up move ends, so the coin doesn't jump between the two
        // phases.
        this.animatorCoinDownMove = ObjectAnimator.ofFloat(coinView, "translationY", yTopValue, yBottomValue);
        this.animatorCoinDownAlpha = ObjectAnimator.ofFloat(coinView, "alpha", 1f, 0f);
        this.animatorCoinDownScaleX = ObjectAnimator.ofFloat(coinView, "scaleX", 1.2f, 1f);
        this.animatorCoinDownScaleY = ObjectAnimator.ofFloat(coinView, "scaleY", 1.2f, 1f);

        this.animatorCoinFlyTextFrom = ObjectAnimator.ofFloat(coinText, "alpha", 0f, 1f);
        this.animatorCoinFlyTextTo = ObjectAnimator.ofFloat(coinText, "alpha", 1f, 0f);
    }

    // Plays the fly-up set; when it ends, invokes the callback and then plays the fly-down set.
    private void animateFlyCoin(final Function0<Unit> callback) {
        // Hides the coin at its resting offset before making it visible, so the previous run's end
        // state never shows before the up set applies its own start values.
        coinView.setAlpha(0f);
        coinView.setTranslationY(0f);

        coinView.setVisibility(View.VISIBLE);

        final AnimatorSet flyDownSet = new AnimatorSet();
        // A duration set on an AnimatorSet overrides the durations of its child animators, so each
        // set fixes the length of its whole phase.
        flyDownSet.setDuration(this.animDuration);
        flyDownSet.setInterpolator(new AccelerateInterpolator());
        flyDownSet.playTogether(
                this.animatorCoinDownMove, this.animatorCoinDownAlpha,
                this.animatorCoinDownScaleX, this.animatorCoinDownScaleY, this.animatorCoinFlyTextTo);

        AnimatorSet flyUpSet = new AnimatorSet();
        flyUpSet.setDuration(this.animDuration + 20);
        flyUpSet.setInterpolator(new DecelerateInterpolator());
        flyUpSet.playTogether(
                this.animatorCoinUpMove, this.animatorCoinUpAlpha,
                this.animatorCoinUpScaleX, this.animatorCoinUpScaleY, this.animatorCoinFlyTextFrom);
        flyUpSet.addListener(new AnimatorEventCallback() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback runs at the top of the rise, before the fall starts; after the fall
                // the coin view stays VISIBLE at alpha 0.
                callback.invoke();
                flyDownSet.start();
            }
        });
        flyUpSet.start();
    }

    /**
     * Tells a caller whether a run is in progress, since requestFlyCoin starts a new run without
     * checking.
     */
    public final boolean isRunning() {
        return this.animatorCoinUpMove.isRunning() || this.animatorCoinUpAlpha.isRunning() ||
                this.animatorCoinUpScaleX.isRunning() || this.animatorCoinUpScaleY.isRunning() ||
                this.animatorCoinDownMove.isRunning() || this.animatorCoinDownAlpha.isRunning() ||
                this.animatorCoinDownScaleX.isRunning() || this.animatorCoinDownScaleY.isRunning() ||
                this.animatorCoinFlyTextFrom.isRunning() || this.animatorCoinFlyTextTo.isRunning();
    }

    public final void requestFlyCoin(Function0<Unit> callback) {
        this.animateFlyCoin(callback);
    }
}
