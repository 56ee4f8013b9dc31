/*
 * Holds loosely related top-level helpers: three composable functions, and small utilities for
 * packed float geometry, closing resources, sizing hashed tables, hash mixing, starting
 * coroutines, Bundle lookups and month totals. Each composable casts the composer to r_2 and
 * builds its own bits from `changed` plus per-argument checks. When those bits match a fixed
 * pattern and r.z() is true, it calls r.Q() instead of drawing. At the end it stores a lambda with
 * its original arguments in r.r()?.d. The coroutine starters send any throwable to
 * resumeWithFailure, so the completion gets the failure and the caller still sees it thrown.
 */
package common

import actionbutton.ActionButtonContent
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.lazy.layout.K_2
import androidx.compose.material3.E1_2
import androidx.compose.material3.LocalShapesBridge
import androidx.compose.material3.SurfaceBridge
import androidx.compose.material3.ColorSchemeValues
import androidx.compose.material3.ColorSchemeBridge
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.internal.ComposableLambdaCalls
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.q_2
import androidx.datastore.preferences.protobuf.StringResourceCalls
import androidx.work.E_2
import bundlekeys.BundleKeyErrors
import functions.BiCallback
import functions.UnitAction
import com.syrorel.shakeit.feature.alarmlist.ActivityHolder
import com.syrorel.shakeit.feature.alarmlist.ui.OptionalModifierLambda
import com.syrorel.shakeit.v8.feature.sleeplist.main.SuccessResult
import compat.Api24Impl
import coroutineutil.AttributeUtils
import geometry.FloatRect
import app.util.StepIntentFactory
import java.io.Closeable
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchException
import kotlinx.datetime.LocalDateTime
import app.ads.compose.ScreenContentLambda
import app.screen.ComposableHolder
import app.screen.OpenActivityAction
import app.screen.SwitchComposeLambda
import timezones.TimeZoneProvider

const val ZERO_A = 0

const val ZERO_B = 0

const val ZERO_C = 0

const val ZERO_D = 0

const val ZERO_E = 0

const val ZERO_F = 0

// Without a result a plain button is shown, otherwise an icon button with the result text.
fun RenderHeader(
    c: SuccessResult,
    activity: ActivityHolder,
    modifier: q_2,
    composer: l_2,
    changed: Int
) {
    val r = composer as r_2
    r.X(1506079495)
    // Each argument gets its own bits: c adds 4 when r.f(c) is true and 2 otherwise, activity adds
    // 32 or 16, and 0x180 is always set for the modifier slot.
    val bits = changed or (if (r.f(c)) 4 else 2) or (if (r.f(activity)) 32 else 16) or 0x180
    val usedModifier: q_2
    // 0x93 keeps bits 0, 1, 4 and 7, and 146 means 2, 16 and 128 are set with bit 0 clear.
    // Example: with changed = 0 and both checks false, bits = 0x192, and 0x192 and 0x93 = 146, so
    // this path is taken if r.z() is true.
    if ((bits and 0x93) == 146 && r.z()) {
        r.Q()
        usedModifier = modifier
    } else {
        val result = c.result
        val empty = androidx.compose.runtime.Composer.Empty
        val base = Modifier.Companion
        if (result == null) {
            r.W(-1908784605)
            val buttonModifier = d0_2.p(d0_2.d(base, 1.0f), 3)
            val scheme = ColorSchemeBridge.a
            val containerColor = (r.j(scheme) as ColorSchemeValues).j
            val contentColor = (r.j(scheme) as ColorSchemeValues).k
            val shape = (r.j(LocalShapesBridge.a) as E1_2).c
            r.W(5004770)
            // True only when bit 0x20 is set and bits 0x10 and 0x40 are clear.
            val activityChanged = (bits and 0x70) == 32
            var remembered = r.K()
            // The stored action is reused unless activity is flagged as changed or r.K() returned
            // the Empty marker, so a new OpenActivityAction is made only then and stored with
            // r.g0.
            if (activityChanged || remembered === empty) {
                remembered = OpenActivityAction(activity, 0)
                r.g0(remembered)
            }
            val action = remembered as UnitAction
            r.p(false)
            SurfaceBridge.b(
                action,
                buttonModifier,
                false,
                shape,
                containerColor,
                contentColor,
                0.0f,
                null,
                null,
                ComposableHolder.composable,
                r,
                0,
                964
            )
            r.p(false)
        } else {
            r.W(-1906698956)
            val scheme = ColorSchemeBridge.a
            val containerColor = (r.j(scheme) as ColorSchemeValues).l
            val contentColor = (r.j(scheme) as ColorSchemeValues).m
            val text = StringResourceCalls.C(r, 2131951804)
            val content = ComposableLambdaCalls.rememberComposableLambda(
                1065025481,
                ScreenContentLambda(c, 2),
                r
            )
            r.W(5004770)
            val activityChanged = (bits and 0x70) == 32
            var remembered = r.K()
            if (activityChanged || remembered === empty) {
                remembered = OpenActivityAction(activity, 1)
                r.g0(remembered)
            }
            val action = remembered as UnitAction
            r.p(false)
            E_2.a(
                2131231147,
                containerColor,
                contentColor,
                text,
                content,
                action,
                null,
                r,
                24582,
                64
            )
            r.p(false)
        }
        // When the body runs, the restart lambda gets Modifier.Companion rather than the modifier
        // that was passed in.
        usedModifier = base
    }

    // The restart lambda gets the caller's original `changed`, not the computed bits.
    r.r()?.d = SwitchComposeLambda(c, activity, usedModifier, changed, 0)
}

fun ActionButton(
    resId: Int,
    string: String,
    composable: c_2,
    action: UnitAction,
    composer: l_2,
    changed: Int
) {
    val r = composer as r_2
    r.X(408085485)
    // Every parameter has a slot in the mask: resId uses 0x6, string 0x30, composable 0x180,
    // action 0xc00 and the base modifier 0x6000. A slot is filled from the r.d, r.f or r.h check
    // only when the caller left it at zero. A true check gives the higher flag and a false one the
    // lower.
    var bits = if ((changed and 6) == 0) {
        (if (r.d(resId)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        bits = bits or (if (r.f(string)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        bits = bits or (if (r.h(composable)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        bits = bits or (if (r.h(action)) 2048 else 1024)
    }
    val base = Modifier.Companion
    if ((changed and 0x6000) == 0) {
        bits = bits or (if (r.f(base)) 16384 else 8192)
    }
    // 0x2493 is the five lower flags plus bit 0, so 9362 means every slot holds its lower flag and
    // bit 0 is clear.
    if ((bits and 0x2493) == 9362 && r.z()) {
        r.Q()
    } else {
        val buttonModifier = d0_2.p(d0_2.d(base, 1.0f), 3)
        val scheme = ColorSchemeBridge.a
        val containerColor = (r.j(scheme) as ColorSchemeValues).F
        val contentColor = (r.j(scheme) as ColorSchemeValues).q
        SurfaceBridge.b(
            action, buttonModifier, false,
            (r.j(LocalShapesBridge.a) as E1_2).c, containerColor,
            contentColor, 0.0f, null,
            null,
            ComposableLambdaCalls.rememberComposableLambda(
                -462998142,
                ActionButtonContent(resId, composable, string),
                r
            ),
            r,
            (bits shr 9) and 0xe,
            964
        )
    }
    r.r()?.d = K_2(resId, string, composable, action, changed)
}

fun SwitchItem(checked: Boolean, content: BiCallback, composer: l_2, changed: Int) {
    val r = composer as r_2
    r.X(1818896922)
    // checked adds 4 or 2 and content adds 32 or 16, on top of the caller's bits.
    val bits = (if (r.g(checked)) 4 else 2) or changed or (if (r.h(content)) 32 else 16)
    // 0x13 keeps bits 0, 1 and 4, so 18 means both checks were false and bit 0 is clear.
    if ((bits and 0x13) == 18 && r.z()) {
        r.Q()
    } else {
        // Masking with 0x7e passes on only bits 1 to 6, which are the two argument slots.
        androidx.activity.compose.m_2.b(checked, content, r, bits and 0x7e)
    }
    r.r()?.d = OptionalModifierLambda(changed, 1, content, checked)
}

// Both values hold two floats packed as raw bits: x in the high half, y in the low half.
fun toRect(offset: Long, size: Long): FloatRect {
    val x = (offset shr 32).toInt()
    val y = (offset and 0xffffffffL).toInt()
    // Right and bottom are the origin plus the size. Example: offset (10, 20) with size (30, 40)
    // gives the rect 10, 20, 40, 60.
    return FloatRect(
        Float.fromBits(x),
        Float.fromBits(y),
        Float.fromBits((size shr 32).toInt()) + Float.fromBits(x),
        Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(y)
    )
}

/**
 * A null closeable does nothing. With no cause, any error from close propagates. With a cause, a
 * close failure goes to StepIntentFactory.addSuppressed along with the cause and is not rethrown
 * here.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            StepIntentFactory.addSuppressed(cause, closeException)
        }
    }
}

/**
 * Returns a power of two. Sizes below 2 are raised to 2. The result doubles the highest one bit
 * unless size fits within loadFactor times that bit. Example: loadFactor 0.75 and expectedSize 7
 * give 4, and 7 > 3, so 8. loadFactor 1.0 and 8 give 8. If doubling passes Int range, the result
 * is capped at 0x4000_0000.
 */
fun capacityFor(loadFactor: Double, expectedSize: Int): Int{
    val size = maxOf(expectedSize, 2)
    val highestBit: Int = size.takeHighestOneBit()
    return if (size > ((loadFactor*highestBit).toInt())){
        val doubled = highestBit shl 1
        if (doubled > 0) doubled else 0x4000_0000
    } else highestBit
}

// Resumes the completion with the failure and rethrows it.
@Suppress("UNCHECKED_CAST")
fun resumeWithFailure(e: Throwable, completion: Continuation<*>): Nothing {
    // A DispatchException is replaced by its cause, so the completion and the caller see the
    // underlying error.
    val reported = if (e is DispatchException) e.cause else e
    (completion as Continuation<Any?>).resumeWith(Result.failure(reported))
    throw reported
}

fun toLocalDateTime(timeMillis: Long): LocalDateTime{
    val instant = kotlin.time.f_2.a(timeMillis)
    return E_2.D(instant, TimeZoneProvider.systemDefault())
}

fun Bundle.getRequiredInt(key: String): Int {
    // Bundle.getInt returns the default when the key is absent. A second read with another default
    // tells a stored Int.MIN_VALUE apart from a missing key. Only MIN_VALUE on the first read
    // together with MAX_VALUE on the second calls missingKey.
    val result = getInt(key, Int.MIN_VALUE)
    if (result == Int.MIN_VALUE && getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
        BundleKeyErrors.missingKey(key)
    }
    return result
}

fun Bundle.getRequiredParcelableList(key: String): ArrayList<*> {
    val clazz = E_2.o(Bundle::class)
    // From API 34 the typed lookup through androidx.core.os.c_2.b is used, and older versions use
    // getParcelableArrayList.
    val result: ArrayList<*>? =
            if (Build.VERSION.SDK_INT >= 34) {
                androidx.core.os.c_2.b(this, key, clazz)
            } else {
                getParcelableArrayList<android.os.Parcelable>(key)
            }
    if (result == null) {
        BundleKeyErrors.missingKey(key)
    }
    return result
}

/**
 * Takes the 5-bit field starting at shift, so the result is 0..31. Example:
 * 0b1011_00000.bitField(5) is 11. bitFieldAlt computes the same value.
 */
fun Int.bitField(shift: Int) = (this shr shift) and 0x1F

fun Int.bitFieldAlt(shift: Int) = (this shr shift) and 0x1F

fun Bundle.hasNullValue(key: String): Boolean {
    // A key that is absent gives false, which a plain get(key) == null could not tell apart from a
    // stored null.
    return containsKey(key) && get(key) == null
}

/**
 * Below API 24 this is always true; from 24 on, Api24Impl.check decides.
 */
fun hasRequiredPermission(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= 24) {
        Api24Impl.check(context)
    } else {
        true
    }

// Murmur3 style scrambling of a hash code.
fun mixHash(hash: Int): Int =
    (Integer.rotateLeft((hash * -862048943L).toInt(), 15) * 461845907L).toInt()

val Any?.hashObject: Int
    get() = mixHash(hashCode())

fun startCoroutine(block: BiCallback, receiver: Any?, completion: Continuation<*>) {
    // Any throwable raised while the continuation is created, intercepted or handed to b_2.g is
    // reported to completion and then rethrown by resumeWithFailure.
    try {
        val continuation = AttributeUtils.intercepted(AttributeUtils.createUnintercepted(block, receiver, completion))
        kotlinx.coroutines.internal.b_2.g(Result.success(Unit), continuation)
    } catch (ex: Throwable) {
        resumeWithFailure(ex, completion)
    }
}

fun resumeCoroutine(continuation: Continuation<*>, completion: kotlinx.coroutines.a_2<*>) {
    // Works like startCoroutine, but for an existing continuation; failures go to the given
    // completion.
    try {
        val intercepted = AttributeUtils.intercepted(continuation)
        kotlinx.coroutines.internal.b_2.g(Result.success(Unit), intercepted)
    } catch (ex: Throwable) {
        resumeWithFailure(ex, completion)
    }
}

fun totalMonths(years: Int, months: Int): Long =
    12L.let { perYear ->
        (years.toLong() * perYear + months).let { total ->
            require(!(total / perYear < Int.MIN_VALUE || total / perYear > Int.MAX_VALUE)) {
                "The total number of years in $years years and $months months overflows an Int"
            }
            // The value returned is the total in months, for example 1 year and 14 months gives
            // 26.
            total
        }
    }

fun onApi29(value: Long, text: String) {
    // Below API 29 the call is skipped and nothing happens.
    if (Build.VERSION.SDK_INT >= 29) {
        androidx.compose.ui.input.pointer.k_2.f(value, text)
    }
}
