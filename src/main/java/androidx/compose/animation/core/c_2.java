package androidx.compose.animation.core;

import kotlin.jvm.internal.FloatCompanionObject;

/** The vector converters under the name the optimizer gave them: `i` is Float.VectorConverter. */
public final class c_2 {
    private c_2() {
    }

    public static final TwoWayConverter<Float, AnimationVector1D> i =
            VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
}
