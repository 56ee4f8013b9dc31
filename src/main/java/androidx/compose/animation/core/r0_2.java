/*
 * Creates a child animation of a Transition between two values by passing every argument on to
 * createTransitionAnimation, with the label fixed to "FloatAnimation".
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Transition's child animation under the name the optimizer gave it: `c` is
 * createTransitionAnimation (what animateFloat and animateValue expand to), with their default
 * label.
 */
public final class r0_2 {
    /**
     * The class has only a static method, so nothing constructs it.
     */
    private r0_2() {
    }

    public static <S, T, V extends AnimationVector> State<T> c(Transition<S> transition, T initialValue, T targetValue,
            FiniteAnimationSpec<T> animationSpec, TwoWayConverter<T, V> converter, Composer composer, int changed) {
        return TransitionKt.createTransitionAnimation(transition, initialValue, targetValue, animationSpec, converter,
                "FloatAnimation", composer, changed);
    }
}
