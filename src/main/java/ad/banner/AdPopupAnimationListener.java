/*
 * When an animation ends, restarts the popup activity's video and updates its call-to-action, both
 * with argument 0, then marks the activity ready. Start and repeat events are ignored.
 */
package ad.banner;

import android.view.animation.Animation;

import io.adrop.ads.popupAd.AdropPopupAdActivity;

public final class AdPopupAnimationListener implements Animation.AnimationListener {
    public final AdropPopupAdActivity activity;

    public AdPopupAnimationListener(AdropPopupAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.restartVideo(0);
        activity.updateCta(0);
        activity.setReady(true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
