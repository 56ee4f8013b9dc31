/*
 * Lets a caller write an anonymous subclass that overrides only onAnimationEnd, for example,
 * instead of implementing all three Animation.AnimationListener methods.
 */
package com.zenrovel.sdk.cashbutton.core.entity.miscellaneous;

import android.view.animation.Animation;

/**
 * A view-animation listener whose events do nothing until a subclass overrides the ones it needs.
 */
public class AnimationEventCallback implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
