/*
 * Lets a caller override only the Animator events it needs. Note that Animator also delivers
 * onAnimationEnd after onAnimationCancel, so end handlers run on cancellation too.
 */
package com.zenrovel.sdk.cashbutton.core.entity.miscellaneous;

import android.animation.Animator;

/**
 * An animator listener whose events do nothing until a subclass overrides the ones it needs.
 */
public class AnimatorEventCallback implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
