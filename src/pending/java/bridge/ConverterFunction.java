/*
 * Single-argument callback whose kind selects one of thirty conversions or side effects applied to
 * the argument. Most kinds convert between a packed 64-bit value class and a two- or four-field
 * object, in both directions. The packed classes hold two 32-bit halves: the high half is the
 * first coordinate and the low half is the second. Other kinds configure navigation argument
 * builders, read composition locals to find an Activity or build an f_2, update a W_2 after its d
 * step, or write a semantics entry. The argument's type must match the kind, since each branch
 * casts it without checking.
 */
package bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import androidx.compose.animation.core.V_2;
import androidx.compose.animation.core.W_2;
import androidx.compose.animation.core.j;
import androidx.compose.animation.core.k_2;
import androidx.compose.animation.core.m_2;
import androidx.compose.animation.core.r0_2;
import androidx.compose.foundation.f_2;
import androidx.compose.foundation.h0_2;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.snapshots.t_2;
import androidx.compose.runtime.y_2;
import androidx.compose.runtime.z_2;
import androidx.compose.ui.layout.g0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.o0_2;
import androidx.compose.ui.semantics.x_2;

import functions.Callback;
import functions.UnitAction;

import java.util.Map;

import kotlin.Unit;
import kotlin.reflect.v_2;

import navargs.ArgType;
import navargs.ArgumentBuilder;
import navargs.MissionWrapper;

import numbers.AttributeUtils;

import shapes.Bounds;
import shapes.PackedOffset;
import shapes.PackedSize;

import units.Dimension;
import units.DimensionOffset;
import units.DisplayDensity;
import units.IntDimensions;
import units.IntPoint;

public final class ConverterFunction implements Callback {
    /**
     * Fixed at construction; picks the branch taken on every invoke.
     */
    public final int kind;

    public ConverterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        int i2 = this.kind;
        // Shared by kinds 2 and 4, which both mark a builder's argument type as the integer type.
        ArgType intType = MissionWrapper.intType;
        // Stays null unless kind 6 finds an Activity; kind 28 also returns it as its null result.
        Object result = null;
        Unit unit = Unit.INSTANCE;
        switch (i2) {
            case 0:
                // Wraps the incoming map in a new SavedStateHolder.
                return new SavedStateHolder((Map) p0);
            case 1:
                return p0;
            case 2:
                ((ArgumentBuilder) p0).settings.type = intType;
                return unit;
            case 3:
                // Boolean argument with a default of false, and hasDefaultValue is set so the
                // default takes effect.
                ArgumentBuilder boolBuilder = (ArgumentBuilder) p0;
                boolBuilder.settings.type = MissionWrapper.boolType;
                boolBuilder.settings.defaultValue = Boolean.FALSE;
                boolBuilder.settings.hasDefaultValue = true;
                return unit;
            case 4:
                // Integer argument defaulting to 0, configured the same way as the boolean case.
                ArgumentBuilder intBuilder = (ArgumentBuilder) p0;
                intBuilder.settings.type = intType;
                intBuilder.settings.defaultValue = Integer.valueOf(0);
                intBuilder.settings.hasDefaultValue = true;
                return unit;
            case 5:
                Resources resources = (Resources) p0;
                return Boolean.TRUE;
            case 6:
                z_2 toolRow = (z_2) p0;
                // The Context is read from the composition locals in the argument through y_2.D
                // with this key.
                W0_2 localContext = AndroidCompositionLocals_androidKt.b;
                androidx.compose.runtime.internal.g_2 localMap = (androidx.compose.runtime.internal.g_2) toolRow;
                // Walk the wrapped contexts until an Activity is found
                for (Context context = (Context) y_2.D(localMap, localContext); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                    if (context instanceof Activity) {
                        result = context;
                        break;
                    }
                }
                // Returns null when a base context that is not a ContextWrapper ends the walk
                // before any Activity is seen.
                return (Activity) result;
            case 7:
                W_2 movableContent = (W_2) p0;
                // Field f is sampled before and after the d call, and the rest of this branch runs
                // only when that call changed it.
                long before = movableContent.f;
                ((t_2) ((kotlin.g_2) r0_2.b).getValue()).d(movableContent, r0_2.a, movableContent.g);
                long after = movableContent.f;
                if (before != after) {
                    V_2 callback = movableContent.n;
                    if (callback != null) {
                        // If n.a exceeds the new f, l() is called. Otherwise the new f is stored
                        // in n.g and, when n.b is null, n.h is recomputed as round((1 - e.a(0)) *
                        // f). For example, e.a(0) = 0.25 and f = 400 give h = 300.
                        if (callback.a > after) {
                            movableContent.l();
                        } else {
                            callback.g = after;
                            if (callback.b == null) {
                                callback.h = AttributeUtils.roundToLong((1.0d - callback.e.a(0)) * ((double) movableContent.f));
                            }
                        }
                    } else if (after != 0) {
                        movableContent.p();
                    }
                }
                return unit;
            case 8:
                ((UnitAction) p0).invoke();
                return unit;
            case 9:
                // Kinds 9 to 13 move a single number between Float, Integer, Dimension and j. The
                // int cast in kind 11 truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                return new j(((Float) p0).floatValue());
            case 10:
                return new j((float) ((Integer) p0).intValue());
            case 11:
                return Integer.valueOf((int) ((j) p0).a);
            case 12:
                return new j(((Dimension) p0).value);
            case 13:
                return new Dimension(((j) p0).a);
            case 14:
                long offsetBits = ((DimensionOffset) p0).packed;
                // Kinds 14, 16 and 18 unpack two floats from raw bits, the high 32 bits first. For
                // example, 0x3F80000040000000 unpacks to (1.0, 2.0).
                return new k_2(Float.intBitsToFloat((int) (offsetBits >> 32)), Float.intBitsToFloat((int) (offsetBits & 4294967295L)));
            case 15:
                k_2 offsetPair = (k_2) p0;
                // The low half is masked because widening a negative int to long sign-extends and
                // would overwrite the high 32 bits. Raw bits keep NaN payloads intact through a
                // pack and unpack round trip.
                return new DimensionOffset((((long) Float.floatToRawIntBits(offsetPair.a)) << 32) | (((long) Float.floatToRawIntBits(offsetPair.b)) & 4294967295L));
            case 16:
                long packedOffsetBits = ((PackedOffset) p0).packed;
                return new k_2(Float.intBitsToFloat((int) (packedOffsetBits >> 32)), Float.intBitsToFloat((int) (packedOffsetBits & 4294967295L)));
            case 17:
                k_2 packedOffsetPair = (k_2) p0;
                return new PackedOffset((((long) Float.floatToRawIntBits(packedOffsetPair.a)) << 32) | (((long) Float.floatToRawIntBits(packedOffsetPair.b)) & 4294967295L));
            case 18:
                long packedSizeBits = ((PackedSize) p0).packed;
                return new k_2(Float.intBitsToFloat((int) (packedSizeBits >> 32)), Float.intBitsToFloat((int) (packedSizeBits & 4294967295L)));
            case 19:
                k_2 packedSizePair = (k_2) p0;
                return new PackedSize((((long) Float.floatToRawIntBits(packedSizePair.a)) << 32) | (((long) Float.floatToRawIntBits(packedSizePair.b)) & 4294967295L));
            case 20:
                long intPointBits = ((IntPoint) p0).packed;
                // Integer halves are read signed; the shift keeps the sign of the high half and
                // the int cast recovers the low half. For example, 0x0000000300000005 gives (3,
                // 5).
                return new k_2((int) (intPointBits >> 32), (int) (intPointBits & 4294967295L));
            case 21:
                k_2 intPointPair = (k_2) p0;
                // Each float is rounded with Math.round, which sends halves upward (2.5 becomes 3,
                // -2.5 becomes -2) before packing.
                return new IntPoint((((long) Math.round(intPointPair.a)) << 32) | (((long) Math.round(intPointPair.b)) & 4294967295L));
            case 22:
                long intDimensionsBits = ((IntDimensions) p0).packed;
                return new k_2((int) (intDimensionsBits >> 32), (int) (intDimensionsBits & 4294967295L));
            case 23:
                k_2 intDimensionsPair = (k_2) p0;
                // Like kind 21, but each rounded value is clamped at 0. For example, (-1.4, 2.6)
                // rounds to (-1, 3), clamps to (0, 3) and packs as 0x0000000000000003.
                int round = Math.round(intDimensionsPair.a);
                if (round < 0) {
                    round = 0;
                }
                int round2 = Math.round(intDimensionsPair.b);
                if (round2 < 0) {
                    round2 = 0;
                }

                return new IntDimensions((((long) round) << 32) | (((long) round2) & 4294967295L));
            case 24:
                Bounds rect = (Bounds) p0;
                // Kinds 24 and 25 copy the four edges in left, top, right, bottom order.
                return new m_2(rect.left, rect.top, rect.right, rect.bottom);
            case 25:
                m_2 rect2 = (m_2) p0;
                return new Bounds(rect2.a, rect2.b, rect2.c, rect2.d);
            case 26:
                // Returns the j's field a boxed as an Object.
                return ((j) p0).a;
            case 27:
                g0_2 layoutValue = (g0_2) p0;
                return unit;
            case 28:
                z_2 dropShadow = (z_2) p0;
                int foundationFlag = androidx.compose.foundation.g_2.a;
                W0_2 contextLocal = AndroidCompositionLocals_androidKt.b;
                androidx.compose.runtime.internal.g_2 shadowLocals = (androidx.compose.runtime.internal.g_2) dropShadow;
                // Context, density and the g0_2 config are all read from the same composition
                // locals.
                Context context2 = (Context) y_2.D(shadowLocals, contextLocal);
                DisplayDensity density = (DisplayDensity) y_2.D(shadowLocals, o0_2.h);
                androidx.compose.foundation.g0_2 config = (androidx.compose.foundation.g0_2) y_2.D(shadowLocals, h0_2.a);
                // An f_2 is built only when the config local has a value; otherwise result, still
                // null here, is returned.
                return config != null ? new f_2(context2, density, config.a, config.b) : result;
            default:
                androidx.compose.ui.semantics.y_2 semantics = (androidx.compose.ui.semantics.y_2) p0;
                androidx.compose.ui.semantics.g_2 semanticsValue = androidx.compose.ui.semantics.g_2.c;
                v_2[] kPropertyArr = androidx.compose.ui.semantics.v_2.a;
                x_2 semanticsKey = androidx.compose.ui.semantics.t_2.c;
                v_2 property = androidx.compose.ui.semantics.v_2.a[1];
                // The fallback for kind 29 and any other kind not listed writes g_2.c into the
                // given semantics through the t_2.c key.
                semanticsKey.a(semantics, semanticsValue);
                return unit;
        }
    }
}
