/*
 * Animator update listener that runs on every frame. It passes the stored owner, the view and the
 * running animator to L0_2.a for type 0 and to L0_2.b for any other type. All three values are
 * final, so one instance serves one view.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.L0_2;
import com.inmobi.media.q7_2;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final q7_2 owner;
    public final View view;
    public final int type;

    public AnimatorUpdateDispatcher(q7_2 owner, View view, int type) {
        this.type = type;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0:
                L0_2.a(owner, view, animation);
                return;
            default:
                L0_2.b(owner, view, animation);
        }
    }
}
