package app.ui.util

import anchors.Anchor

import callbacks.Action
import callbacks.BinaryCallback
import callbacks.UnaryCallback

import cells.KeyProvider
import cells.SpanProvider

import checks.IntChecks

import errors.Failures

import events.LogEventBuilder
import events.NoOpLogEventBuilder

import holders.StateHolder

import items.Item
import items.ItemKind

import lambdas.ValueLambda

import logging.AppLogger

import motion.MotionSpec

import prefetch.PrefetchCallback

import regions.Region

import sizing.Extent
import sizing.PixelExtent
import sizing.SizeSpec
import sizing.UndefinedExtent
import sizing.ViewSizeSource

import sources.ItemSource

import validation.Validator

import androidx.compose.animation.core.C_2
import androidx.compose.animation.core.u0_2
import androidx.compose.animation.core.z_2
import androidx.compose.foundation.gestures.F0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.grid.h_2
import androidx.compose.foundation.lazy.layout.N_2
import androidx.compose.foundation.lazy.layout.e0_2
import androidx.compose.foundation.lazy.layout.i0_2
import androidx.compose.foundation.lazy.q_2
import androidx.compose.foundation.lazy.x_2
import androidx.compose.runtime.I0_2
import androidx.compose.runtime.O0_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.snapshots.i_2
import androidx.compose.ui.graphics.u_2

import com.inmobi.media.tc
import com.torrovan.core.ui.ButtonLabel

import `j$`.util.Objects

import java.util.Collections
import java.util.HashSet

import org.slf4j.event.Level

object ComposeUtils {

    @JvmStatic
    fun booleanHash(value: Boolean): Int {
        if (value) {
            return 1231
        }
        return 1237
    }

    @JvmStatic
    fun endGroupWithButtonLabel(
        composer: r_2,
        isNode: Boolean,
        text: String?,
        enabled: Boolean,
        onClick: Action?,
    ): ButtonLabel {
        composer.p(isNode)
        return ButtonLabel(text, enabled, onClick)
    }

    @JvmStatic
    fun classCastException(value: Any): ClassCastException = ClassCastException()

    @JvmStatic
    fun appendToPrefix(value: tc?, prefix: String): String =
        StringBuilder(prefix).append(value).toString()

    @JvmStatic
    fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun singletonSet(element: String?): Set<Any?> {
        val elements = arrayOf<Any?>(element)
        val set = HashSet<Any?>(1)
        val first = elements[0]
        Objects.requireNonNull(first)
        if (!set.add(first)) {
            throw IllegalArgumentException("duplicate element: $first")
        }
        return Collections.unmodifiableSet(set)
    }

    @JvmStatic
    fun verifyAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        IntChecks.verify(first)
        IntChecks.verify(second)
        IntChecks.verify(third)
        IntChecks.verify(fourth)
        IntChecks.verify(fifth)
    }

    @JvmStatic
    fun putPair(
        firstValue: Int,
        map: HashMap<in String?, in Int>,
        firstKey: String?,
        secondValue: Int,
        secondKey: String?,
    ) {
        map.put(firstKey, firstValue)
        map.put(secondKey, secondValue)
    }

    @JvmStatic
    fun appendColor(color: Long, suffix: String?, builder: StringBuilder) {
        builder.append(u_2.i(color))
        builder.append(suffix)
    }

    @JvmStatic
    fun isListPresent(list: ArrayList<*>?): Boolean = list != null

    @JvmStatic
    fun isEntryPresent(entry: Map.Entry<*, *>?): Boolean = entry != null

    @JvmStatic
    fun createItem(source: ItemSource?, kind: ItemKind?, first: Int, second: Int): Item {
        val defaultFlags = Item.defaultFlags
        return Item(source, kind, first, second)
    }

    @JvmStatic
    fun schedulePrefetch(holder: StateHolder, index: Int): N_2 {
        val state = holder.state as x_2
        val snapshot = i_2.a()
        val readObserver = if (snapshot != null) snapshot.e() else null
        val previous = i_2.b(snapshot)
        val layoutInfo: q_2
        try {
            layoutInfo = (state.f as O0_2).value as q_2
        } finally {
            i_2.e(snapshot, previous, readObserver)
        }
        return state.p.a(index, layoutInfo.j, state.d, PrefetchCallback(index, layoutInfo))
    }

    @JvmStatic
    fun weightOne(modifier: androidx.compose.ui.q_2): androidx.compose.ui.q_2 {
        if (!(1.0f > 0.0)) {
            Failures.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        return modifier.P(LayoutWeightElement(1.0f, true))
    }

    @JvmStatic
    fun AppLogger.atDebug(): LogEventBuilder =
        if (isDebugEnabled) makeLoggingEventBuilder(Level.DEBUG) else NoOpLogEventBuilder.INSTANCE

    @JvmStatic
    fun AppLogger.atTrace(): LogEventBuilder =
        if (isTraceEnabled) makeLoggingEventBuilder(Level.TRACE) else NoOpLogEventBuilder.INSTANCE

    @JvmStatic
    fun AppLogger.atInfo(): LogEventBuilder =
        if (isInfoEnabled) makeLoggingEventBuilder(Level.INFO) else NoOpLogEventBuilder.INSTANCE

    @JvmStatic
    fun AppLogger.atWarn(): LogEventBuilder =
        if (isWarnEnabled) makeLoggingEventBuilder(Level.WARN) else NoOpLogEventBuilder.INSTANCE

    @JvmStatic
    fun AppLogger.atError(): LogEventBuilder =
        if (isErrorEnabled) makeLoggingEventBuilder(Level.ERROR) else NoOpLogEventBuilder.INSTANCE

    @JvmStatic
    fun AppLogger.atLevel(level: Level): LogEventBuilder =
        if (isEnabledForLevel(level)) makeLoggingEventBuilder(level) else NoOpLogEventBuilder.INSTANCE

    @JvmStatic
    fun AppLogger.isLevelEnabled(level: Level): Boolean = when (level.toInt()) {
        0 -> isTraceEnabled
        10 -> isDebugEnabled
        20 -> isInfoEnabled
        30 -> isWarnEnabled
        40 -> isErrorEnabled
        else -> throw IllegalArgumentException("Level [$level] not recognized.")
    }

    @JvmStatic
    fun evaluateAtDuration(spec: C_2, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
        spec.d(spec.e(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity)

    @JvmStatic
    fun newNoOpEventBuilder(): NoOpLogEventBuilder = NoOpLogEventBuilder()

    @JvmStatic
    suspend fun performFling(
        behavior: androidx.compose.foundation.gestures.snapping.e_2,
        scope: F0_2,
        velocity: Float,
    ): Any? = behavior.d(scope, velocity, androidx.compose.foundation.gestures.c_2.a)

    @JvmStatic
    fun emptyReplaceGroup(composer: androidx.compose.runtime.l_2) {
        val composerImpl = composer as r_2
        composerImpl.startReplaceGroup(1257603829)
        composerImpl.endReplaceGroup()
    }

    @JvmStatic
    fun enqueuePrefetch(handler: androidx.compose.foundation.lazy.layout.c_2, request: e0_2) {
        handler.b.add(i0_2(1, request))
        if (!handler.c) {
            handler.c = true
            handler.a_5.post(handler)
        }
    }

    @JvmStatic
    fun createRegion(anchor: Anchor?, first: Int, second: Int): Region = Region(anchor, first, second)

    @JvmStatic
    fun createMotionSpec(spec: z_2?): MotionSpec = MotionSpec(spec)

    @JvmStatic
    fun convertSpec(spec: z_2, converter: u0_2?): MotionSpec = spec.a(converter)

    @JvmStatic
    fun resolveExtent(layoutSize: Int, measuredSize: Int, padding: Int): Extent? {
        if (layoutSize == -2) {
            return UndefinedExtent.INSTANCE
        }
        val fromLayout = layoutSize - padding
        if (fromLayout > 0) {
            Validator.validatePixels(fromLayout)
            return PixelExtent(fromLayout)
        }
        val fromMeasured = measuredSize - padding
        if (fromMeasured > 0) {
            Validator.validatePixels(fromMeasured)
            return PixelExtent(fromMeasured)
        }
        return null
    }

    @JvmStatic
    fun resolveSize(source: ViewSizeSource): SizeSpec? {
        val view = source.view
        val layoutParams = view.layoutParams
        val fallback = -1
        val layoutWidth = if (layoutParams != null) layoutParams.width else -1
        val width = view.width
        val paddingLeft = view.paddingLeft
        val widthExtent = resolveExtent(layoutWidth, width, view.paddingRight + paddingLeft)
        if (widthExtent != null) {
            val heightParams = view.layoutParams
            val layoutHeight = if (heightParams != null) heightParams.height else fallback
            val height = view.height
            val paddingTop = view.paddingTop
            val heightExtent = resolveExtent(layoutHeight, height, view.paddingBottom + paddingTop)
            if (heightExtent != null) {
                return SizeSpec(widthExtent, heightExtent)
            }
        }
        return null
    }

    @JvmStatic
    fun setSwipeOffset(state: androidx.compose.material.g_2, offset: Float) {
        val anchors = (state as androidx.compose.material.l_2).a
        (anchors.j_2 as I0_2).h(offset)
        (anchors.k as I0_2).h(0.0f)
    }

    @JvmStatic
    fun gridItem(
        scope: androidx.compose.foundation.lazy.grid.j,
        span: UnaryCallback?,
        contentType: String?,
        content: androidx.compose.runtime.internal.c_2?,
        defaultsMask: Int,
    ) {
        var spanFunction = span
        if ((defaultsMask and 2) != 0) {
            spanFunction = null
        }
        val type = if ((defaultsMask and 4) != 0) null else contentType
        val intervals = scope.c
        val spanLambda: BinaryCallback =
            if (spanFunction != null) h_2(spanFunction, 0) else androidx.compose.foundation.lazy.grid.j.e
        val typeLambda = ValueLambda(type, 7)
        val itemContent = androidx.compose.foundation.lazy.grid.i_2(content)
        val composable = androidx.compose.runtime.internal.c_2(-291643851, itemContent, true)
        intervals.a(1, androidx.compose.foundation.lazy.grid.g_2(null, spanLambda, typeLambda, composable))
        if (spanFunction != null) {
            scope.d = true
        }
    }

    @JvmStatic
    fun gridItems(
        scope: androidx.compose.foundation.lazy.grid.j,
        count: Int,
        key: KeyProvider?,
        span: SpanProvider?,
        contentType: UnaryCallback?,
        content: androidx.compose.runtime.internal.c_2?,
        defaultsMask: Int,
    ) {
        var keyFunction = key
        var spanFunction = span
        if ((defaultsMask and 2) != 0) {
            keyFunction = null
        }
        if ((defaultsMask and 4) != 0) {
            spanFunction = null
        }
        scope.c.a(
            count,
            androidx.compose.foundation.lazy.grid.g_2(
                keyFunction,
                if (spanFunction == null) androidx.compose.foundation.lazy.grid.j.e else spanFunction,
                contentType,
                content
            )
        )
        if (spanFunction != null) {
            scope.d = true
        }
    }

    @JvmStatic
    fun mixFloatHash(value: Float, hash: Int, multiplier: Int): Int =
        (java.lang.Float.floatToIntBits(value) + hash) * multiplier

    @JvmStatic
    fun sumWithOffset(first: Int, second: Int, subtracted: Int, added: Int): Int =
        first + second - subtracted + added

    @JvmStatic
    fun mixLongHash(hash: Int, multiplier: Int, value: Long): Int = (longHash(value) + hash) * multiplier

    @JvmStatic
    fun mixObjectHash(hash: Int, multiplier: Int, value: androidx.compose.ui.text.N_2): Int =
        (value.hashCode() + hash) * multiplier

    @JvmStatic
    fun longHash(value: Long): Int = (value xor (value ushr 32)).toInt()

    // Compares the two values as unsigned 64-bit numbers.
    @JvmStatic
    fun compareUnsigned(first: Long, second: Long): Int =
        java.lang.Long.compare(first xor Long.MIN_VALUE, second xor Long.MIN_VALUE)
}
