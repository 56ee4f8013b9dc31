@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package coil3.network

import org.jsoup.select.Evaluator as o_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.StaticLayout
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.border
import androidx.compose.foundation.ScrollCalls
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material.MaterialTextBridge
import androidx.compose.material3.E1_2
import androidx.compose.material3.LocalShapesBridge
import androidx.compose.material3.HorizontalDividerLine
import androidx.compose.material3.SurfaceBridge
import androidx.compose.material3.ColorSchemeValues
import androidx.compose.material3.ColorSchemeBridge
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.GraphicsCalls
import androidx.compose.ui.graphics.U_2
import androidx.compose.ui.graphics.n_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.M_2
import androidx.datastore.preferences.protobuf.StringResourceCalls
import androidx.lifecycle.ViewModel as j0_2
import androidx.work.C_2
import androidx.work.D_2
import androidx.work.ExistingPeriodicWorkPolicy
import coil3.request.ViewTargetRequestManager as s_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.syrorel.shakeit.core.consent.ComposeHost
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.presentation.dialog.ButtonType
import com.syrorel.shakeit.v7.presentation.mission.MissionCallbacks
import com.syrorel.shakeit.v7.presentation.mission.blow.BlowMissionActivity
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionViewModel
import com.syrorel.shakeit.v7.work.StepCounterServiceOnWorker
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener
import com.syrorel.shakeit.v8.feature.editalarm.main.ToneSwitchUiState
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.AlarmStateUpdater as EditAlarmSwitchHandler
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionListUiState
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionSelector
import com.syrorel.shakeit.v8.feature.sleep.main.ValueHolder
import com.torrovan.core.ui.AppText
import designsystem.DesignSystem
import dialogs.AppDialogs
import java.util.stream.Collectors
import java.util.stream.Stream
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import ad.banner.ThemedSwitchBridge
import missionlist.MissionListItems
import app.navigation.args.I_2
import org.jsoup.select.Elements
import org.jsoup.select.Selector
import reminder.ReminderSchedule as ScheduleSetting
import sleepmain.SleepMainClick
import sleepmain.SleepMainContent
import theme.AppColors
import theme.AppDimens
import theme.AppThemeLocals
import touchmission.TouchMissionActions
import touchmission.TouchMissionEffects
import touchmission.TouchMissionHost
import touchmission.TouchMissionNavigation
import touchmission.TouchGardaVoState
import touchmissionui.TouchMissionBody
import androidx.compose.runtime.*
import androidx.compose.ui.unit.dp
import app.navigation.args.*

@JvmField
var suppressLayoutAvailable = true

@JvmField
var drawableCacheField: Field? = null

@JvmField
var drawableCacheFieldFetched = false

@JvmField
var themedResourceCacheClass: Class<*>? = null

@JvmField
var themedResourceCacheClassFetched = false

@JvmField
var unthemedEntriesField: Field? = null

@JvmField
var unthemedEntriesFieldFetched = false

@JvmField
var resourcesImplField: Field? = null

@JvmField
var resourcesImplFieldFetched = false

/**
 * Clears the unthemed entries of the drawable cache of [resources] through reflection.
 * Only done below API 28.
 */
fun flushResourcesDrawableCache(resources: Resources) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt < 28) {
        var resourcesDrawableCache: Any? = null

        if (sdkInt >= 24) {
            if (!resourcesImplFieldFetched) {
                try {
                    resourcesImplField = Resources::class.java.getDeclaredField("mResourcesImpl").apply { isAccessible = true }
                } catch (e: NoSuchFieldException) {
                    Log.e("ResourcesFlusher", "Could not retrieve Resources#mResourcesImpl field", e)
                }
                resourcesImplFieldFetched = true
            }
            val resourceImpls = resourcesImplField
            if (resourceImpls != null) {
                var resourceImplObject: Any?
                try {
                    resourceImplObject = resourceImpls[resources]
                } catch (e: IllegalAccessException) {
                    Log.e(
                        "ResourcesFlusher", "Could not retrieve value from Resources#mResourcesImpl",
                        e,
                    )
                    resourceImplObject = null
                }

                if (resourceImplObject != null) {
                    if (!drawableCacheFieldFetched) {
                        try {
                            drawableCacheField = resourceImplObject.javaClass.getDeclaredField("mDrawableCache").apply { isAccessible = true }
                        } catch (e: NoSuchFieldException) {
                            Log.e(
                                "ResourcesFlusher", "Could not retrieve ResourcesImpl#mDrawableCache field",
                                e,
                            )
                        }
                        drawableCacheFieldFetched = true
                    }
                    val drawableCache = drawableCacheField
                    if (drawableCache != null) {
                        try {
                            resourcesDrawableCache = drawableCache[resourceImplObject]
                        } catch (e: IllegalAccessException) {
                            Log.e(
                                "ResourcesFlusher", "Could not retrieve value from ResourcesImpl#mDrawableCache",
                                e,
                            )
                        }
                    }
                    if (resourcesDrawableCache != null) {
                        flushThemedResourcesCache(resourcesDrawableCache)
                    }
                }
            }
        } else {
            if (!drawableCacheFieldFetched) {
                try {
                    drawableCacheField = Resources::class.java.getDeclaredField("mDrawableCache").apply { isAccessible = true }
                } catch (e: NoSuchFieldException) {
                    Log.e("ResourcesFlusher", "Could not retrieve Resources#mDrawableCache field", e)
                }
                drawableCacheFieldFetched = true
            }
            val drawableCache = drawableCacheField
            if (drawableCache != null) {
                try {
                    resourcesDrawableCache = drawableCache[resources]
                } catch (e: IllegalAccessException) {
                    Log.e("ResourcesFlusher", "Could not retrieve value from Resources#mDrawableCache", e)
                }
            }
            if (resourcesDrawableCache != null) {
                flushThemedResourcesCache(resourcesDrawableCache)
            }
        }
    }
}

fun flushThemedResourcesCache(cache: Any) {
    if (!themedResourceCacheClassFetched) {
        try {
            themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
        } catch (e: ClassNotFoundException) {
            Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
        }
        themedResourceCacheClassFetched = true
    }

    val themedResourceCache = themedResourceCacheClass ?: return

    if (!unthemedEntriesFieldFetched) {
        try {
            unthemedEntriesField = themedResourceCache.getDeclaredField("mUnthemedEntries").apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
        }
        unthemedEntriesFieldFetched = true
    }

    val unthemedEntryField = unthemedEntriesField ?: return

    var entries: LongSparseArray<*>?
    try {
        entries = unthemedEntryField[cache] as LongSparseArray<*>?
    } catch (e: IllegalAccessException) {
        Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
        entries = null
    }

    entries?.clear()
}

fun getAmString(): String {
    val df = SimpleDateFormat("aa", Locale.getDefault())
    val cal = Calendar.getInstance()
    cal[Calendar.HOUR_OF_DAY] = 1
    return df.format(Date(cal.timeInMillis))
}

fun createBlowMissionIntent(
    context: Context,
    alarmEntity: AlarmEntity,
): Intent =
    Intent(context, BlowMissionActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        .putExtra("EXTRA_ALARM_ENTITY", alarmEntity)

fun DayOfWeek.getShortDayName(): String {
    // July 20, 2014 is a Sunday, so day 19 plus the Calendar weekday falls on the same weekday
    val dow: Int =
        when (this) {
            DayOfWeek.SUNDAY -> Calendar.SUNDAY
            DayOfWeek.MONDAY -> Calendar.MONDAY
            DayOfWeek.TUESDAY -> Calendar.TUESDAY
            DayOfWeek.WEDNESDAY -> Calendar.WEDNESDAY
            DayOfWeek.THURSDAY -> Calendar.THURSDAY
            DayOfWeek.FRIDAY -> Calendar.FRIDAY
            DayOfWeek.SATURDAY -> Calendar.SATURDAY
        }
    val c: Calendar = GregorianCalendar(2014, 6, dow + 19)
    return SimpleDateFormat("ccccc", Locale.getDefault()).format(c.time)
}

fun getPmString(): String {
    val df = SimpleDateFormat("aa", Locale.getDefault())
    val cal = Calendar.getInstance()
    cal[Calendar.HOUR_OF_DAY] = 21
    return df.format(Date(cal.timeInMillis))
}

fun getRequestManager(view: View): s_2 {
    val existing = view.getTag(2131362005) as? s_2
    if (existing == null) {
        synchronized(view) {
            var manager = view.getTag(2131362005) as? s_2
            if (manager == null) {
                manager = s_2(view)
                view.addOnAttachStateChangeListener(manager)
                view.setTag(2131362005, manager)
            }
            return manager
        }
    }
    return existing
}

fun formatTime(
    context: Context,
    hour: Int,
    min: Int,
): String =
    if (android.text.format.DateFormat.is24HourFormat(context)) {
        String.format("%02d:%02d", hour, min)
    } else {
        String.format(
            "%d:%02d %s",
            if (hour > 12) hour - 12 else if (hour == 0) 12 else hour,
            min,
            if (hour >= 12) getPmString() else getAmString(),
        )
    }

/**
 * Returns the colors in [colors] as an [IntArray] of ARGB values. Below API 26 a transparent
 * color is replaced by its neighboring colors with transparent alpha: the next one for the first
 * stop, the previous one for the last stop and both of them for any other stop.
 */
fun toColorInts(extraColorsForTransparency: Int, colors: List<*>): IntArray {
    if (Build.VERSION.SDK_INT >= 26) {
        // From API 26 the colors are used as they are.
        return IntArray(colors.size) { GraphicsCalls.z((colors[it] as u_2).a) }
    }

    val lastColor = colors.lastIndex
    val result = IntArray(colors.size + extraColorsForTransparency)
    var i = 0
    for (j in 0 until colors.size) {
        val color = (colors[j] as u_2).a
        if (u_2.d(color) == 0.0f) {
            if (j == 0) {
                // If our first stop is transparent, repeat the next color with transparent alpha.
                result[i++] = GraphicsCalls.z(u_2.b((colors[1] as u_2).a, 0.0f))
            } else if (j == lastColor) {
                // If our last stop is transparent, repeat the previous color with transparent alpha.
                result[i++] = GraphicsCalls.z(u_2.b((colors[j - 1] as u_2).a, 0.0f))
            } else {
                // If any other stop is transparent, pair it with both its previous and next stops.
                val prevAlpha = (colors[j - 1] as u_2).a
                result[i++] = GraphicsCalls.z(u_2.b(prevAlpha, 0.0f))
                val nextStop = (colors[j + 1] as u_2).a
                result[i++] = GraphicsCalls.z(u_2.b(nextStop, 0.0f))
            }
        } else {
            // The stop is not transparent, so we can just add it directly.
            result[i++] = GraphicsCalls.z(color)
        }
    }
    return result
}

/**
 * Returns a float array of the stops from [colorStops]. If any inner color is transparent, its
 * stop is added twice. If the color stops aren't set, they are distributed evenly across the
 * range.
 */
fun toFloatStops(
    colorStops: List<Float>?,
    colors: List<*>,
    extraColorsForTransparency: Int,
): FloatArray? {
    if (extraColorsForTransparency == 0) {
        return colorStops?.let { FloatArray(it.size) { i -> it[i] } }
    }
    val result = FloatArray(colors.size + extraColorsForTransparency)

    // The first offset is the user specified stop if it's non-null, otherwise the start of the gradient
    result[0] = colorStops?.get(0) ?: 0f
    val lastColor = colors.lastIndex
    var i = 1
    for (j in 1 until lastColor) {
        val prevColor = (colors[j] as u_2).a
        val prevStop = colorStops?.get(j) ?: (j.toFloat() / colors.lastIndex)
        result[i++] = prevStop
        if (u_2.d(prevColor) == 0.0f) {
            result[i++] = prevStop
        }
    }
    // The last offset is the user specified stop if it's non-null, otherwise the end of the gradient
    result[i] = colorStops?.get(colors.lastIndex) ?: 1f
    return result
}

fun Int.withAlpha(alpha: Int): Int =
    when (alpha) {
        255 -> this
        0 -> this and 0x00FFFFFF
        else -> {
            val c = this and 0x00FFFFFF
            val a = this ushr 24
            val f = alpha + (alpha shr 7)
            val newA = (a * f) shr 8
            (newA shl 24) or c
        }
    }

fun Any?.savedStateTypeOf(): I_2<Any?>? =
    when (this) {
        is Int -> I_2.b
        is IntArray -> I_2.c_4
        is Long -> I_2.d
        is LongArray -> I_2.e
        is Float -> I_2.f
        is FloatArray -> I_2.g
        is Boolean -> I_2.h
        is BooleanArray -> I_2.i
        is String?, null -> I_2.j
        else -> null
    } as I_2<Any?>?

fun putNewSavedState(
    type: I_2<Any?>,
    bundle: Bundle,
    key: String,
    stateName: String,
): Any? {
    val value = type.d(stateName)
    type.e(bundle, key, value)
    return value
}

fun restoreSavedState(
    type: I_2<Any?>,
    bundle: Bundle,
    key: String,
    stateName: String,
    previousValue: Any?,
): Any? {
    require(bundle.containsKey(key)) { "There is no previous value in this savedState." }
    val value = type.c(previousValue, stateName)
    type.e(bundle, key, value)
    return value
}

/**
 * Tints the icon with the color that the tint list has for the drawable states of the layout
 * merged with those of the icon.
 */
fun tintIconStateful(
    textInputLayout: TextInputLayout,
    iconView: CheckableImageButton,
    iconTintList: ColorStateList?,
) {
    val icon = iconView.drawable
    if (iconView.drawable != null && iconTintList != null && iconTintList.isStateful) {
        val textInputLayoutDrawableState: IntArray = textInputLayout.getDrawableState()
        val iconViewDrawableState: IntArray = iconView.getDrawableState()
        val mergedDrawableStates =
            Arrays.copyOf(
                textInputLayoutDrawableState,
                textInputLayoutDrawableState.size + iconViewDrawableState.size,
            )
        System.arraycopy(
            iconViewDrawableState,
            0,
            mergedDrawableStates,
            textInputLayoutDrawableState.size,
            iconViewDrawableState.size,
        )
        val color =
            iconTintList.getColorForState(
                mergedDrawableStates,
                iconTintList.defaultColor
                )
        val newIcon = icon.mutate()
        newIcon.setTintList(ColorStateList.valueOf(color))
        iconView.setImageDrawable(newIcon)
    }
}

fun Int.resultCodeToString(): String =
    when (this) {
        Activity.RESULT_OK -> "RESULT_OK"
        Activity.RESULT_CANCELED -> "RESULT_CANCELED"
        else -> toString()
    }

fun Drawable?.attachCallback(callback: Drawable.Callback, listener: l3.r_2) {
    if (this != null) {
        this.callback = callback
        (this as? l3.q_2)?.d(listener)
    }
}

/**
 * The icon is focusable when it has a click or a long-click listener and is hidden from
 * accessibility otherwise.
 */
fun updateClickableState(
    iconView: CheckableImageButton,
    longClickListener: View.OnLongClickListener?,
) {
    val isClickable = iconView.hasOnClickListeners()
    val hasLongClickListener = longClickListener != null
    val isClickableOrLongClickable = isClickable || hasLongClickListener
    iconView.setFocusable(isClickableOrLongClickable)
    iconView.setClickable(isClickable)
    iconView.setPressable(isClickable)
    iconView.setLongClickable(hasLongClickListener)
    iconView.setImportantForAccessibility(
        if (isClickableOrLongClickable) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        },
    )
}

fun scheduleStepCounterService(context: Context) {
    val unit = TimeUnit.HOURS
    val workRequest = C_2(StepCounterServiceOnWorker::class.java, 1L).a() as D_2

    androidx.work.impl.WorkManagerImplHandle.getInstance(context)
        .enqueueUniquePeriodicWork("STEP_COUNTER_SERVICE_ON", ExistingPeriodicWorkPolicy.KEEP, workRequest)
}

fun streamSelect(
    evaluator: o_2,
    root: org.jsoup.nodes.Element,
): Stream<org.jsoup.nodes.Element> {
    // Selector.select resets the evaluator's memo before it matches.
    return Selector.select(evaluator, root).stream()
}

fun setSuppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
    when {
        Build.VERSION.SDK_INT >= 29 -> {
            group.suppressLayout(suppress)
        }

        suppressLayoutAvailable -> {
            // The method might not exist on older devices.
            try {
                group.suppressLayout(suppress)
            } catch (_: NoSuchMethodError) {
                suppressLayoutAvailable = false
            }
        }

        else -> Unit
    }
}

fun DayOfWeek.toJavaDayOfWeek(): java.time.DayOfWeek =
    when (this) {
        DayOfWeek.SUNDAY -> java.time.DayOfWeek.SUNDAY
        DayOfWeek.MONDAY -> java.time.DayOfWeek.MONDAY
        DayOfWeek.TUESDAY -> java.time.DayOfWeek.TUESDAY
        DayOfWeek.WEDNESDAY -> java.time.DayOfWeek.WEDNESDAY
        DayOfWeek.THURSDAY -> java.time.DayOfWeek.THURSDAY
        DayOfWeek.FRIDAY -> java.time.DayOfWeek.FRIDAY
        DayOfWeek.SATURDAY -> java.time.DayOfWeek.SATURDAY
    }

fun toUnsignedHexString(value: Int): String {
    l9.RadixCheck.checkRadix(16)
    return java.lang.Long.toString(value.toLong() and 0xffffffffL, 16)
}

fun parseUIntOrNull(radix: Int, value: String): UInt? {
    l9.RadixCheck.checkRadix(radix)
    val length = value.length
    if (length == 0) return null
    val firstChar = value[0]
    val start: Int
    if (firstChar < '0') {
        start = 1
        if (length == 1 || firstChar != '+') return null
    } else {
        start = 0
    }
    // 119304647 is UInt.MAX_VALUE / 36, a bound that fits every radix
    var overflowBoundary = 119304647u
    var result = 0u
    for (index in start until length) {
        val digit = Character.digit(value[index].code, radix)
        if (digit < 0) return null
        if (result > overflowBoundary) {
            if (overflowBoundary != 119304647u) return null
            overflowBoundary = UInt.MAX_VALUE / radix.toUInt()
            if (result > overflowBoundary) return null
        }
        val beforeAdding = result * radix.toUInt()
        result = digit.toUInt() + beforeAdding
        if (result < beforeAdding) return null
    }
    return result
}

fun parseULongOrNull(value: String): ULong? {
    l9.RadixCheck.checkRadix(10)
    val length = value.length
    if (length == 0) return null
    val firstChar = value[0]
    val start: Int
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }
    val radix = 10uL
    var result = 0uL
    // 512409557603043100 is ULong.MAX_VALUE / 36, a bound that fits every radix
    var overflowBoundary = 512409557603043100uL
    for (index in start until length) {
        val digit = Character.digit(value[index].code, 10)
        if (digit < 0) return null
        if (result > overflowBoundary) {
            if (overflowBoundary != 512409557603043100uL) return null
            overflowBoundary = ULong.MAX_VALUE / radix
            if (result > overflowBoundary) return null
        }
        val beforeAdding = result * radix
        result = digit.toUInt().toULong() + beforeAdding
        if (result < beforeAdding) return null
    }
    return result
}

fun okio.Buffer.UnsafeCursor.xorBuffer(mask: ByteArray) {
    val maskSize = mask.size
    var maskOffset = 0
    var offset: Long

    do {
        val data = this.data
        var pos = this.start
        val limit = this.end

        if (data != null) {
            while (pos < limit) {
                val maskIndex = maskOffset % maskSize
                data[pos] = (data[pos].toInt() xor mask[maskIndex].toInt()).toByte()
                pos++
                maskOffset = maskIndex + 1 // Count of bytes xored.
            }
        }

        if (this.offset == this.buffer!!.size) {
            throw IllegalStateException("no more bytes")
        }
        offset = this.offset
    } while (this.seek(if (offset == -1L) 0L else offset + (this.end - this.start)) != -1)
}

fun createConnectivityChecker(context: Context): ConnectivityChecker {
    val appContext = context.applicationContext
    val connectivityManager = androidx.core.content.ContextCompat.getSystemService(appContext, ConnectivityManager::class.java)

    if (connectivityManager != null &&
        androidx.core.content.ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_NETWORK_STATE") == 0
    ) {
        try {
            if (Build.VERSION.SDK_INT > 23) {
                return ConnectivityManagerChecker(connectivityManager, 1)
            }
            return ConnectivityManagerChecker(connectivityManager, 0)
        } catch (_: Exception) {
            // Falls back to the default checker below.
        }
    }
    return ConnectivityChecker.ONLINE
}

/** Moves the range [target] so that it fits the text after the range [deleted] was removed. */
fun updateRangeAfterDelete(target: Long, deleted: Long): Long {
    var start = M_2.g(target)
    var end = M_2.f(target)
    if ((M_2.g(deleted) < M_2.f(target)) and (M_2.g(target) < M_2.f(deleted))) {
        if (M_2.a(deleted, target)) {
            start = M_2.g(deleted)
            end = start
        } else if (M_2.a(target, deleted)) {
            end -= M_2.e(deleted)
        } else {
            val deletedStart = M_2.g(deleted)
            if (start >= M_2.f(deleted) || deletedStart > start) {
                end = M_2.g(deleted)
            } else {
                start = M_2.g(deleted)
                end -= M_2.e(deleted)
            }
        }
    } else if (end > M_2.g(deleted)) {
        start -= M_2.e(deleted)
        end -= M_2.e(deleted)
    }
    return M_2.pack(start, end)
}

fun SleepMainSection(
    sleepIntervalHours: ValueHolder,
    modifier: androidx.compose.ui.q_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(900403919)
    val dirty = (if (composerImpl.f(sleepIntervalHours)) 4 else 2) or changed or 0x30
    val usedModifier: androidx.compose.ui.q_2
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
        usedModifier = modifier
    } else {
        val companion = androidx.compose.ui.Modifier.Companion
        val sectionModifier = d0_2.p(d0_2.d(companion, 1.0f), 3)
        val colorSchemeLocal = ColorSchemeBridge.a
        val containerColor = ColorSchemeValues.j(composerImpl.j(colorSchemeLocal))
        val contentColor = ColorSchemeValues.k(composerImpl.j(colorSchemeLocal))
        val shape = (composerImpl.j(LocalShapesBridge.a) as E1_2).medium
        composerImpl.W(5004770)
        val invalid = (dirty and 0xe) == 4
        var onClick = composerImpl.K()
        if (invalid || onClick === androidx.compose.runtime.Composer.Empty) {
            onClick = SleepMainClick(sleepIntervalHours, 0)
            composerImpl.g0(onClick)
        }
        composerImpl.p(false)
        SurfaceBridge.b(
            onClick as () -> Unit, sectionModifier, false, shape, containerColor, contentColor, 0.0f, null, null,
            SleepMainContent.content, composerImpl, 0, 964,
        )
        usedModifier = companion
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        SleepMainSection(sleepIntervalHours, usedModifier, restartComposer, changed or 1)
    }
}

fun List<*>.requireColorStops(stops: List<*>?) {
    if (stops == null) {
        require(this.size >= 2) { "colors must have length of at least 2 if colorStops is omitted." }
    } else {
        require(this.size == stops.size) { "colors and colorStops arguments must have equal length." }
    }
}

fun BorderedSection(
    onClick: () -> Unit,
    modifier: androidx.compose.ui.q_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(-484563482)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val text = StringResourceCalls.C(composerImpl, 2131952013)
        androidx.compose.material3.ButtonDefaultsBridge.a
        val colorSchemeLocal = ColorSchemeBridge.a
        val buttonColors = androidx.compose.material3.ButtonDefaultsBridge.a(
            ColorSchemeValues.y(composerImpl.j(colorSchemeLocal)), ColorSchemeValues.w(composerImpl.j(colorSchemeLocal)),
            0L, 0L, composerImpl, 12,
        )
        val borderColor = ColorSchemeValues.w(composerImpl.j(colorSchemeLocal))
        val shape = (composerImpl.j(LocalShapesBridge.a) as E1_2).medium
        val borderBrush = U_2(borderColor)
        AppText.SmallIconButton(
            onClick as functions.UnitAction, modifier.border(1.0f.dp, borderBrush, shape), false, buttonColors, text,
            composerImpl, dirty and 0xe,
        )
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        BorderedSection(onClick, modifier, restartComposer, changed or 1)
    }
}

fun ColoredDivider(
    modifier: androidx.compose.ui.q_2,
    thickness: Float,
    color: Long,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(75144485)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.c(thickness)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.e(color)) 256 else 128)
    }
    if (composerImpl.N(dirty and 1, (dirty and 0x93) != 146)) {
        composerImpl.S()
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.Q()
        }
        composerImpl.q()
        val lineModifier = d0_2.e(d0_2.d(modifier, 1.0f), thickness)
        val invalid = ((dirty and 0x70) == 32) or
            ((((dirty and 0x380) xor 0x180) > 256 && composerImpl.e(color)) || (dirty and 0x180) == 256)
        var onDraw = composerImpl.K()
        if (invalid || onDraw === androidx.compose.runtime.Composer.Empty) {
            onDraw = HorizontalDividerLine(color, thickness)
            composerImpl.g0(onDraw)
        }
        androidx.compose.foundation.FoundationCalls.Canvas(lineModifier, onDraw as (Any?) -> Unit, composerImpl, 0)
    } else {
        composerImpl.Q()
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        ColoredDivider(modifier, thickness, color, restartComposer, changed or 1)
    }
}

fun MissionList(
    items: MissionListUiState,
    onClickItem: MissionSelector,
    modifier: androidx.compose.ui.q_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(153420446)
    val dirty = changed or (if (composerImpl.f(items)) 4 else 2) or (if (composerImpl.f(onClickItem)) 32 else 16) or 0x180
    val usedModifier: androidx.compose.ui.q_2
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
        usedModifier = modifier
    } else {
        val companion = androidx.compose.ui.Modifier.Companion
        val listModifier = d0_2.p(d0_2.d(companion, 1.0f), 3)
        val spacing = androidx.compose.foundation.layout.j.g(8)
        composerImpl.W(-1633490746)
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
        var content = composerImpl.K()
        if (invalid || content === androidx.compose.runtime.Composer.Empty) {
            content = MissionListItems(0, items, onClickItem)
            composerImpl.g0(content)
        }
        composerImpl.p(false)
        androidx.compose.foundation.lazy.LazyListCalls.LazyColumn(
            listModifier, null, null, spacing, null, null, false, null, content as (Any?) -> Unit, composerImpl,
            24576, 494,
        )
        usedModifier = companion
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        MissionList(items, onClickItem, usedModifier, restartComposer, changed or 1)
    }
}

fun SettingsButtons(
    onCancelClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDeleteClick: () -> Unit,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(-1407657412)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onCancelClick)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onSaveClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onDeleteClick)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val title = StringResourceCalls.C(composerImpl, 2131951783)
        val message = StringResourceCalls.C(composerImpl, 2131951782)
        val positive = StringResourceCalls.C(composerImpl, 2131952187)
        val negative = StringResourceCalls.C(composerImpl, 2131951757)
        val type = ButtonType.NORMAL
        val shifted = dirty shl 12
        AppDialogs.ConfirmDialog(
            title, message, positive, negative, onCancelClick, onSaveClick, onDeleteClick, type, composerImpl,
            (0xe000 and shifted) or 0xc00000 or (0x70000 and shifted) or (shifted and 0x380000),
        )
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        SettingsButtons(onCancelClick, onSaveClick, onDeleteClick, restartComposer, changed or 1)
    }
}

fun WeekDayItem(
    day: Int,
    selected: Boolean,
    onClick: ((Int) -> Unit)?,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(-402727795)
    val dirty = (if (composerImpl.d(day)) 4 else 2) or changed or (if (composerImpl.g(selected)) 32 else 16) or
        (if (composerImpl.h(onClick)) 256 else 128)
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val companion = androidx.compose.ui.Modifier.Companion
        val rowBase = d0_2.p(d0_2.d(companion, 1.0f), 3)
        val iconSize = DesignSystem.dimens(composerImpl).iconSize
        val minHeightModifier = d0_2.g(rowBase, DesignSystem.dimens(composerImpl).spaceMedium * 2 + iconSize, 0.0f, 2)
        val enabled = onClick != null
        composerImpl.W(-1633490746)
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
        var clickAction = composerImpl.K()
        if (invalid || clickAction === androidx.compose.runtime.Composer.Empty) {
            val action: () -> Unit = { onClick?.invoke(day) }
            clickAction = action
            composerImpl.g0(clickAction)
        }
        composerImpl.p(false)
        val rowModifier = androidx.compose.foundation.layout.k_2.n(
            androidx.compose.foundation.FoundationCalls.clickable(14, clickAction as () -> Unit, minHeightModifier, null, enabled),
            DesignSystem.dimens(composerImpl).spaceMedium,
        )
        val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        val measurePolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, verticalAlignment, composerImpl, 48)
        // Emit the row node
        val keyHash = composerImpl.T
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.l()
        val materializedModifier = androidx.compose.ui.k_2.c(composerImpl, rowModifier)
        val factory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        y_2.G(androidx.compose.ui.node.g_2.f, composerImpl, measurePolicy)
        y_2.G(androidx.compose.ui.node.g_2.e, composerImpl, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            composeutil.ComposeSupport.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        y_2.G(androidx.compose.ui.node.g_2.d, composerImpl, materializedModifier)
        val textBase = d0_2.d(companion, 1.0f)
        if (!(1.0f > 0.0)) {
            y.Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        val textModifier = c.WeightAndGroupCalls.weight(1.0f, true, textBase, 3)
        val fontWeight = androidx.compose.ui.text.font.FontWeight.W700
        val textColor = DesignSystem.colors(composerImpl).textPrimary()
        val fontSize = com.kizitonwose.calendar.compose.yearcalendar.c_2.I(DesignSystem.dimens(composerImpl).titleTextSize, composerImpl)
        MaterialTextBridge.b(
            com.syrorel.shakeit.v7.util.PluralFormat.format(composerImpl.j(LocalContext) as Context, 2131820548, day), textModifier,
            textColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196608, 0, 131024,
        )
        androidx.compose.foundation.layout.k_2.d(composerImpl, d0_2.n(companion, DesignSystem.dimens(composerImpl).spaceMedium))
        composerImpl.W(1169232309)
        if (selected) {
            val iconModifier = d0_2.j(companion, DesignSystem.dimens(composerImpl).iconSize)
            val tint = DesignSystem.colors(composerImpl).textPrimary()
            val colorFilter = n_2(tint, 5)
            val alignment = androidx.compose.ui.Alignment.Center
            androidx.compose.foundation.FoundationCalls.Image(
                org.slf4j.helpers.i_2.A(2131231109, composerImpl, 6), null, iconModifier, alignment,
                androidx.compose.ui.layout.j.c, 0.0f, colorFilter, composerImpl, 27696, 32,
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        WeekDayItem(day, selected, onClick, restartComposer, changed or 1)
    }
}

fun WeekDaySelector(
    on: androidx.compose.runtime.V0_2<*>,
    intervals: androidx.compose.runtime.V0_2<*>,
    selectedSetting: androidx.compose.runtime.V0_2<*>,
    onItemClick: ((Int) -> Unit)?,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(2012158698)
    var dirty = (if (composerImpl.f(on)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(intervals)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(selectedSetting)) 256 else 128)
    }
    val itemClick: ((Int) -> Unit)?
    if ((changed and 0xc00) == 0) {
        itemClick = onItemClick
        dirty = dirty or (if (composerImpl.h(onItemClick)) 2048 else 1024)
    } else {
        itemClick = onItemClick
    }
    if ((dirty and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val horizontalPadding = DesignSystem.dimens(composerImpl).spaceMedium
        val companion = androidx.compose.ui.Modifier.Companion
        val clipped = androidx.compose.ui.draw.DrawModifiers.clip(
            d0_2.p(d0_2.d(androidx.compose.foundation.layout.k_2.p(companion, horizontalPadding, 0.0f, 2), 1.0f), 3),
            androidx.compose.foundation.shape.RoundedCornerShape(DesignSystem.dimens(composerImpl).radiusMedium.dp),
        )
        val background: Long
        if (on.value as Boolean) {
            composerImpl.W(-638292506)
            background = DesignSystem.colors(composerImpl).sectionBackground()
            composerImpl.p(false)
        } else {
            composerImpl.W(-638204962)
            background = DesignSystem.colors(composerImpl).disabledSectionBackground()
            composerImpl.p(false)
        }
        val rectangleShape = GraphicsCalls.a
        val columnModifier = androidx.compose.foundation.FoundationCalls.background(clipped, background, rectangleShape)
        val measurePolicy = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.c, androidx.compose.ui.Alignment.Start, composerImpl, 0)
        // Emit the column node
        val keyHash = composerImpl.T
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.l()
        val materializedModifier = androidx.compose.ui.k_2.c(composerImpl, columnModifier)
        val factory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        y_2.G(androidx.compose.ui.node.g_2.f, composerImpl, measurePolicy)
        y_2.G(androidx.compose.ui.node.g_2.e, composerImpl, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            composeutil.ComposeSupport.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        y_2.G(androidx.compose.ui.node.g_2.d, composerImpl, materializedModifier)
        composerImpl.W(297556572)
        (intervals.value as Iterable<*>).forEachIndexed { index, item ->
            val interval = (item as Number).toInt()
            composerImpl.W(297557635)
            if (index != 0) {
                composerImpl.W(37169337)
                val dimensLocal = AppThemeLocals.LocalDimens
                val dimens = composerImpl.j(dimensLocal) as AppDimens
                composerImpl.p(false)
                val dividerBase = d0_2.d(androidx.compose.foundation.layout.k_2.p(companion, dimens.spaceMedium, 0.0f, 2), 1.0f)
                composerImpl.W(37169337)
                val dividerDimens = composerImpl.j(dimensLocal) as AppDimens
                composerImpl.p(false)
                val dividerModifier = d0_2.e(dividerBase, dividerDimens.dividerThickness)
                composerImpl.W(-1051929092)
                val colors = composerImpl.j(AppThemeLocals.LocalColors) as AppColors
                composerImpl.p(false)
                androidx.compose.foundation.layout.k_2.d(
                    composerImpl,
                    androidx.compose.foundation.FoundationCalls.background(dividerModifier, colors.divider(), rectangleShape),
                )
            }
            composerImpl.p(false)
            val setting = selectedSetting.value as ScheduleSetting?
            WeekDayItem(
                interval,
                setting != null && setting.intervalMinutes == interval,
                if (on.value as Boolean) itemClick else null,
                composerImpl,
                0,
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        WeekDaySelector(on, intervals, selectedSetting, onItemClick, restartComposer, changed or 1)
    }
}

fun EditAlarmContent(
    on: androidx.compose.runtime.V0_2<*>,
    setting: androidx.compose.runtime.V0_2<*>,
    intervals: androidx.compose.runtime.V0_2<*>,
    onBackClick: () -> Unit,
    onToggleSwitch: ((Boolean) -> Unit)?,
    onStartTimeClick: () -> Unit,
    onEndTimeClick: () -> Unit,
    onIntervalClick: ((Int) -> Unit)?,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(-76103082)
    val baseDirty = changed or (if (composerImpl.f(on)) 4 else 2) or (if (composerImpl.f(setting)) 32 else 16) or
        (if (composerImpl.f(intervals)) 256 else 128) or (if (composerImpl.h(onBackClick)) 2048 else 1024) or
        (if (composerImpl.h(onToggleSwitch)) 16384 else 8192) or (if (composerImpl.h(onStartTimeClick)) 131072 else 65536) or
        (if (composerImpl.h(onEndTimeClick)) 1048576 else 524288)
    val dirty = (if (composerImpl.h(onIntervalClick)) 8388608 else 4194304) or baseDirty
    if ((0x492493 and dirty) == 4793490 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val fillMaxSize = d0_2.c
        val colors = DesignSystem.colors(composerImpl)
        val background: Long
        when (colors.variant) {
            0 -> background = colors.screenBackground
            else -> background = colors.screenBackground
        }
        val screenModifier = androidx.compose.foundation.layout.k_2.h(
            androidx.compose.foundation.layout.k_2.s(androidx.compose.foundation.FoundationCalls.background(fillMaxSize, background, GraphicsCalls.a)),
        )
        val verticalArrangement = androidx.compose.foundation.layout.j.c
        val horizontalAlignment = androidx.compose.ui.Alignment.Start
        val outerPolicy = ColumnMeasurePolicies.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
        // Emit the outer column node
        val outerKeyHash = composerImpl.T
        val outerCompositeKeyHash = (outerKeyHash xor (outerKeyHash ushr 32)).toInt()
        val outerLocalMap = composerImpl.l()
        val outerModifier = androidx.compose.ui.k_2.c(composerImpl, screenModifier)
        val factory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        y_2.G(setMeasurePolicy, composerImpl, outerPolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.e
        y_2.G(setLocalMap, composerImpl, outerLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.S || composerImpl.K() != outerCompositeKeyHash) {
            composeutil.ComposeSupport.updateCompositeKeyHash(outerCompositeKeyHash, composerImpl, outerCompositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        y_2.G(setModifier, composerImpl, outerModifier)
        val shiftedDirty = dirty shr 9
        DesignSystem.BackTopBar(onBackClick, composerImpl, shiftedDirty and 0xe)
        val scrollModifier = ScrollCalls.verticalScroll(fillMaxSize, ScrollCalls.rememberScrollState(composerImpl), false, 14)
        val innerPolicy = ColumnMeasurePolicies.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
        // Emit the scrolling column node
        val innerKeyHash = composerImpl.T
        val innerCompositeKeyHash = (innerKeyHash xor (innerKeyHash ushr 32)).toInt()
        val innerLocalMap = composerImpl.l()
        val innerModifier = androidx.compose.ui.k_2.c(composerImpl, scrollModifier)
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        y_2.G(setMeasurePolicy, composerImpl, innerPolicy)
        y_2.G(setLocalMap, composerImpl, innerLocalMap)
        if (composerImpl.S || composerImpl.K() != innerCompositeKeyHash) {
            composeutil.ComposeSupport.updateCompositeKeyHash(innerCompositeKeyHash, composerImpl, innerCompositeKeyHash, setCompositeKeyHash)
        }
        y_2.G(setModifier, composerImpl, innerModifier)
        val topSpace = DesignSystem.dimens(composerImpl).spaceMedium
        val companion = androidx.compose.ui.Modifier.Companion
        androidx.compose.foundation.layout.k_2.d(composerImpl, d0_2.e(companion, topSpace))
        val onFlags = dirty and 0xe
        SwitchSection(on, onToggleSwitch, composerImpl, (shiftedDirty and 0x70) or onFlags)
        androidx.compose.foundation.layout.k_2.d(composerImpl, d0_2.e(companion, DesignSystem.dimens(composerImpl).spaceMedium))
        SectionTitle(StringResourceCalls.C(composerImpl, 2131952140), composerImpl, 0)
        androidx.compose.foundation.layout.k_2.d(composerImpl, d0_2.e(companion, DesignSystem.dimens(composerImpl).spaceSmall))
        TimeSection(
            on, setting, onStartTimeClick, onEndTimeClick, composerImpl,
            (dirty and 0x7e) or (shiftedDirty and 0x380) or (shiftedDirty and 0x1c00),
        )
        androidx.compose.foundation.layout.k_2.d(composerImpl, d0_2.e(companion, DesignSystem.dimens(composerImpl).spaceMedium))
        SectionTitle(StringResourceCalls.C(composerImpl, 2131952138), composerImpl, 0)
        androidx.compose.foundation.layout.k_2.d(composerImpl, d0_2.e(companion, DesignSystem.dimens(composerImpl).spaceSmall))
        WeekDaySelector(
            on, intervals, setting, onIntervalClick, composerImpl,
            ((dirty shr 3) and 0x70) or onFlags or ((dirty shl 3) and 0x380) or ((dirty shr 12) and 0x1c00),
        )
        composerImpl.p(true)
        composerImpl.p(true)
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        EditAlarmContent(
            on, setting, intervals, onBackClick, onToggleSwitch, onStartTimeClick, onEndTimeClick, onIntervalClick,
            restartComposer, changed or 1,
        )
    }
}

fun SwitchSection(
    on: androidx.compose.runtime.V0_2<*>,
    onCheckedChange: ((Boolean) -> Unit)?,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(147515013)
    var dirty = (if (composerImpl.f(on)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onCheckedChange)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val horizontalPadding = DesignSystem.dimens(composerImpl).spaceMedium
        val companion = androidx.compose.ui.Modifier.Companion
        val rowModifier = androidx.compose.foundation.layout.k_2.n(
            androidx.compose.foundation.FoundationCalls.background(
                androidx.compose.ui.draw.DrawModifiers.clip(
                    d0_2.p(d0_2.d(androidx.compose.foundation.layout.k_2.p(companion, horizontalPadding, 0.0f, 2), 1.0f), 3),
                    androidx.compose.foundation.shape.RoundedCornerShape(DesignSystem.dimens(composerImpl).radiusMedium.dp),
                ),
                DesignSystem.colors(composerImpl).sectionBackground(),
                GraphicsCalls.a,
            ),
            DesignSystem.dimens(composerImpl).spaceMedium,
        )
        val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        val measurePolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, verticalAlignment, composerImpl, 48)
        // Emit the row node
        val keyHash = composerImpl.T
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.l()
        val materializedModifier = androidx.compose.ui.k_2.c(composerImpl, rowModifier)
        val factory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        y_2.G(androidx.compose.ui.node.g_2.f, composerImpl, measurePolicy)
        y_2.G(androidx.compose.ui.node.g_2.e, composerImpl, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            composeutil.ComposeSupport.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        y_2.G(androidx.compose.ui.node.g_2.d, composerImpl, materializedModifier)
        val textBase = d0_2.d(
            androidx.compose.foundation.layout.k_2.r(companion, 0.0f, 0.0f, DesignSystem.dimens(composerImpl).spaceMedium, 0.0f, 11),
            1.0f,
        )
        if (!(1.0f > 0.0)) {
            y.Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        val textModifier = c.WeightAndGroupCalls.weight(1.0f, true, textBase, 3)
        val fontSize = com.kizitonwose.calendar.compose.yearcalendar.c_2.I(DesignSystem.dimens(composerImpl).titleTextSize, composerImpl)
        val fontWeight = androidx.compose.ui.text.font.FontWeight.W700
        val textColor = DesignSystem.colors(composerImpl).textPrimary()
        MaterialTextBridge.b(
            StringResourceCalls.C(composerImpl, 2131952139), textModifier, textColor, fontSize, fontWeight, 0L, null, 0L, 0, false,
            0, 0, null, null, composerImpl, 196608, 0, 131024,
        )
        ThemedSwitchBridge.l(
            0.0f, 0.0f, 0.0f, 0L, 0L, 0L, 0.0f, on.value as Boolean, onCheckedChange, composerImpl,
            (dirty shl 21) and 0xe000000,
        )
        composerImpl.p(true)
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        SwitchSection(on, onCheckedChange, restartComposer, changed or 1)
    }
}

fun TitledValue(
    title: String,
    value: String?,
    onClick: (() -> Unit)?,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(-276410891)
    val dirty = changed or (if (composerImpl.f(title)) 4 else 2) or (if (composerImpl.f(value)) 32 else 16) or
        (if (composerImpl.h(onClick)) 256 else 128)
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val companion = androidx.compose.ui.Modifier.Companion
        val rowBase = d0_2.p(d0_2.d(companion, 1.0f), 3)
        val enabled = onClick != null
        composerImpl.W(5004770)
        val invalid = (dirty and 0x380) == 256
        var clickAction = composerImpl.K()
        if (invalid || clickAction === androidx.compose.runtime.Composer.Empty) {
            val action: () -> Unit = { onClick?.invoke() }
            clickAction = action
            composerImpl.g0(clickAction)
        }
        composerImpl.p(false)
        val rowModifier = androidx.compose.foundation.layout.k_2.n(
            androidx.compose.foundation.FoundationCalls.clickable(14, clickAction as () -> Unit, rowBase, null, enabled),
            DesignSystem.dimens(composerImpl).spaceMedium,
        )
        val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        val measurePolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, verticalAlignment, composerImpl, 48)
        // Emit the row node
        val keyHash = composerImpl.T
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.l()
        val materializedModifier = androidx.compose.ui.k_2.c(composerImpl, rowModifier)
        val factory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        y_2.G(androidx.compose.ui.node.g_2.f, composerImpl, measurePolicy)
        y_2.G(androidx.compose.ui.node.g_2.e, composerImpl, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            composeutil.ComposeSupport.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        y_2.G(androidx.compose.ui.node.g_2.d, composerImpl, materializedModifier)
        val titleBase = d0_2.d(companion, 1.0f)
        if (!(1.0f > 0.0)) {
            y.Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        val titleModifier = c.WeightAndGroupCalls.weight(1.0f, true, titleBase, 3)
        val fontWeight = androidx.compose.ui.text.font.FontWeight.W700
        MaterialTextBridge.b(
            title, titleModifier, DesignSystem.colors(composerImpl).textPrimary(),
            com.kizitonwose.calendar.compose.yearcalendar.c_2.I(DesignSystem.dimens(composerImpl).titleTextSize, composerImpl),
            fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, (dirty and 0xe) or 0x30000, 0, 131024,
        )
        androidx.compose.foundation.layout.k_2.d(composerImpl, d0_2.n(companion, DesignSystem.dimens(composerImpl).spaceMedium))
        composerImpl.W(-972451233)
        if (value != null) {
            val chipBase = d0_2.q(companion, 3)
            val colors = DesignSystem.colors(composerImpl)
            val chipBackground: Long
            when (colors.variant) {
                0 -> chipBackground = colors.chipBackground
                else -> chipBackground = colors.chipBackground
            }
            val chipModifier = androidx.compose.foundation.layout.k_2.o(
                androidx.compose.foundation.FoundationCalls.background(chipBase, chipBackground, androidx.compose.foundation.shape.RoundedCornerShape(DesignSystem.dimens(composerImpl).radiusSmall.dp)),
                DesignSystem.dimens(composerImpl).spaceSmall,
                DesignSystem.dimens(composerImpl).spaceXSmall,
            )
            val chipColors = DesignSystem.colors(composerImpl)
            val chipContent: Long
            when (chipColors.variant) {
                0 -> chipContent = chipColors.chipContent
                else -> chipContent = chipColors.chipContent
            }
            MaterialTextBridge.b(
                value, chipModifier, chipContent,
                com.kizitonwose.calendar.compose.yearcalendar.c_2.I(DesignSystem.dimens(composerImpl).valueTextSize, composerImpl),
                null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, (dirty shr 3) and 0xe, 0, 131056,
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        TitledValue(title, value, onClick, restartComposer, changed or 1)
    }
}

fun TimeSection(
    on: androidx.compose.runtime.V0_2<*>,
    setting: androidx.compose.runtime.V0_2<*>,
    onStartTimeClick: () -> Unit,
    onEndTimeClick: () -> Unit,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(1292753784)
    var dirty = (if (composerImpl.f(on)) 4 else 2) or changed or (if (composerImpl.f(setting)) 32 else 16)
    val startClick: () -> Unit
    if ((changed and 0x180) == 0) {
        startClick = onStartTimeClick
        dirty = dirty or (if (composerImpl.h(onStartTimeClick)) 256 else 128)
    } else {
        startClick = onStartTimeClick
    }
    val fullDirty = if ((changed and 0xc00) == 0) dirty or (if (composerImpl.h(onEndTimeClick)) 2048 else 1024) else dirty
    if ((fullDirty and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val horizontalPadding = DesignSystem.dimens(composerImpl).spaceMedium
        val companion = androidx.compose.ui.Modifier.Companion
        val clipped = androidx.compose.ui.draw.DrawModifiers.clip(
            d0_2.p(d0_2.d(androidx.compose.foundation.layout.k_2.p(companion, horizontalPadding, 0.0f, 2), 1.0f), 3),
            androidx.compose.foundation.shape.RoundedCornerShape(DesignSystem.dimens(composerImpl).radiusMedium.dp),
        )
        val background: Long
        if (on.value as Boolean) {
            composerImpl.W(-543289352)
            background = DesignSystem.colors(composerImpl).sectionBackground()
            composerImpl.p(false)
        } else {
            composerImpl.W(-543201808)
            background = DesignSystem.colors(composerImpl).disabledSectionBackground()
            composerImpl.p(false)
        }
        val rectangleShape = GraphicsCalls.a
        val columnModifier = androidx.compose.foundation.FoundationCalls.background(clipped, background, rectangleShape)
        val measurePolicy = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.c, androidx.compose.ui.Alignment.Start, composerImpl, 0)
        // Emit the column node
        val keyHash = composerImpl.T
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.l()
        val materializedModifier = androidx.compose.ui.k_2.c(composerImpl, columnModifier)
        val factory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        y_2.G(androidx.compose.ui.node.g_2.f, composerImpl, measurePolicy)
        y_2.G(androidx.compose.ui.node.g_2.e, composerImpl, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            composeutil.ComposeSupport.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        y_2.G(androidx.compose.ui.node.g_2.d, composerImpl, materializedModifier)
        val currentSetting = setting.value as ScheduleSetting?
        val startTitle = StringResourceCalls.C(composerImpl, 2131952141)
        composerImpl.W(439173640)
        val startTime = if (currentSetting != null) {
            formatTime(
                composerImpl.j(LocalContext) as Context,
                currentSetting.startHourOfDay,
                currentSetting.startMinute,
            )
        } else {
            null
        }
        composerImpl.p(false)
        TitledValue(startTitle, startTime, if (on.value as Boolean) startClick else null, composerImpl, 0)
        androidx.compose.foundation.layout.k_2.d(
            composerImpl,
            androidx.compose.foundation.FoundationCalls.background(
                d0_2.e(
                    d0_2.d(androidx.compose.foundation.layout.k_2.p(companion, DesignSystem.dimens(composerImpl).spaceMedium, 0.0f, 2), 1.0f),
                    DesignSystem.dimens(composerImpl).dividerThickness,
                ),
                DesignSystem.colors(composerImpl).divider(),
                rectangleShape,
            ),
        )
        val endTitle = StringResourceCalls.C(composerImpl, 2131952136)
        composerImpl.W(439198404)
        val endTime = if (currentSetting != null) {
            formatTime(
                composerImpl.j(LocalContext) as Context,
                currentSetting.endHourOfDay,
                currentSetting.endMinute,
            )
        } else {
            null
        }
        composerImpl.p(false)
        TitledValue(endTitle, endTime, if (on.value as Boolean) onEndTimeClick else null, composerImpl, 0)
        composerImpl.p(true)
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        TimeSection(on, setting, onStartTimeClick, onEndTimeClick, restartComposer, changed or 1)
    }
}

fun SectionTitle(
    text: String,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(405156442)
    val dirty = changed or (if (composerImpl.f(text)) 4 else 2)
    if ((dirty and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        composerImpl.W(37169337)
        val dimensLocal = AppThemeLocals.LocalDimens
        val dimens = composerImpl.j(dimensLocal) as AppDimens
        composerImpl.p(false)
        val horizontalPadding = dimens.spaceMedium
        val titleModifier = d0_2.p(
            d0_2.d(androidx.compose.foundation.layout.k_2.p(androidx.compose.ui.Modifier.Companion, horizontalPadding, 0.0f, 2), 1.0f),
            3,
        )
        composerImpl.W(-1051929092)
        val colors = composerImpl.j(AppThemeLocals.LocalColors) as AppColors
        composerImpl.p(false)
        val textColor = colors.textPrimary()
        composerImpl.W(37169337)
        val textDimens = composerImpl.j(dimensLocal) as AppDimens
        composerImpl.p(false)
        MaterialTextBridge.b(
            text, titleModifier, textColor,
            com.kizitonwose.calendar.compose.yearcalendar.c_2.I(textDimens.captionTextSize, composerImpl),
            null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, dirty and 0xe, 0, 131056,
        )
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        SectionTitle(text, restartComposer, changed or 1)
    }
}

fun AlarmSwitch(
    uiState: ToneSwitchUiState,
    onClickSwitch: EditAlarmUiActionListener,
    modifier: androidx.compose.ui.q_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(426672981)
    val dirty = (if (composerImpl.f(uiState)) 4 else 2) or changed or (if (composerImpl.f(onClickSwitch)) 32 else 16) or 0x180
    val usedModifier: androidx.compose.ui.q_2
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
        usedModifier = modifier
    } else {
        val title = StringResourceCalls.C(composerImpl, 2131951662)
        val checked = uiState.on
        composerImpl.W(5004770)
        val invalid = (dirty and 0x70) == 32
        var onCheckedChange = composerImpl.K()
        if (invalid || onCheckedChange === androidx.compose.runtime.Composer.Empty) {
            onCheckedChange = EditAlarmSwitchHandler(onClickSwitch, 3)
            composerImpl.g0(onCheckedChange)
        }
        composerImpl.p(false)
        val companion = androidx.compose.ui.Modifier.Companion
        android.support.v4.media.session.b_2.j(title, checked, onCheckedChange as (Boolean) -> Unit, companion, composerImpl, 3072)
        usedModifier = companion
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        AlarmSwitch(uiState, onClickSwitch, usedModifier, restartComposer, changed or 1)
    }
}

fun TouchMissionScreen(
    viewModel: TouchMissionViewModel?,
    callbacks: MissionCallbacks,
    onStartMissionClick: () -> Unit,
    onMissionComplete: () -> Unit,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(-1140815138)
    val resolvedViewModel: TouchMissionViewModel?
    if (((changed or 2 or (if (composerImpl.f(callbacks)) 32 else 16) or (if (composerImpl.h(onStartMissionClick)) 256 else 128) or
            (if (composerImpl.h(onMissionComplete)) 2048 else 1024)) and 0x493) == 1170 && composerImpl.z()
    ) {
        composerImpl.Q()
        resolvedViewModel = viewModel
    } else {
        composerImpl.S()
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.Q()
            resolvedViewModel = viewModel
        } else {
            val owner = a1.LocalViewModelStoreOwnerBridge.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val scope = ComposeHost.scopeOf(owner, composerImpl)
            val extras = if (owner is androidx.lifecycle.q_2) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
            resolvedViewModel = S3.ViewModelAndDayOfWeekCalls.viewModel(TouchMissionViewModel::class, owner, scope, extras, composerImpl) as TouchMissionViewModel
        }
        composerImpl.q()
        ComposeHost.Content(
            androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                603543033,
                TouchMissionHost(resolvedViewModel, callbacks, onStartMissionClick, onMissionComplete, 0),
                composerImpl,
            ),
            composerImpl,
            6,
        )
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        TouchMissionScreen(resolvedViewModel, callbacks, onStartMissionClick, onMissionComplete, restartComposer, changed or 1)
    }
}

fun MissionContent(
    uiState: TouchGardaVoState,
    actions: TouchMissionActions,
    effects: TouchMissionEffects,
    navigation: TouchMissionNavigation,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(795924636)
    if (((changed or (if (composerImpl.f(uiState)) 4 else 2) or (if (composerImpl.f(actions)) 32 else 16) or
            (if (composerImpl.f(effects)) 256 else 128) or (if (composerImpl.f(navigation)) 2048 else 1024)) and 0x493) == 1170 &&
        composerImpl.z()
    ) {
        composerImpl.Q()
    } else {
        AppText.ScaffoldLayout(
            d0_2.c, null, null, null, null, 0, ColorSchemeValues.p(composerImpl.j(ColorSchemeBridge.a)), 0L, null,
            androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                -1214006767,
                TouchMissionBody(uiState, actions, navigation, effects, 1),
                composerImpl,
            ),
            composerImpl, 805306374, 446,
        )
    }
    composerImpl.r()?.d = { restartComposer: androidx.compose.runtime.l_2, _: Int ->
        MissionContent(uiState, actions, effects, navigation, restartComposer, changed or 1)
    }
}

fun applyIconTint(
    textInputLayout: TextInputLayout,
    iconView: CheckableImageButton,
    iconTintList: ColorStateList?,
    iconTintMode: PorterDuff.Mode?,
) {
    var icon = iconView.drawable
    if (icon != null) {
        icon = icon.mutate()
        if (iconTintList != null && iconTintList.isStateful) {
            val textInputLayoutDrawableState: IntArray = textInputLayout.getDrawableState()
            val iconViewDrawableState: IntArray = iconView.getDrawableState()
            val mergedDrawableStates =
                Arrays.copyOf(
                    textInputLayoutDrawableState,
                    textInputLayoutDrawableState.size + iconViewDrawableState.size,
                )
            System.arraycopy(
                iconViewDrawableState,
                0,
                mergedDrawableStates,
                textInputLayoutDrawableState.size,
                iconViewDrawableState.size,
            )
            icon.setTintList(
                ColorStateList.valueOf(iconTintList.getColorForState(mergedDrawableStates, iconTintList.defaultColor)),
            )
        } else {
            icon.setTintList(iconTintList)
        }
        if (iconTintMode != null) {
            icon.setTintMode(iconTintMode)
        }
    }
    if (iconView.drawable != icon) {
        iconView.setImageDrawable(icon)
    }
}

fun select(
    evaluator: o_2,
    root: org.jsoup.nodes.Element,
): Elements {
    val stream: Stream<org.jsoup.nodes.Element>
    run {
        stream = streamSelect(evaluator, root)
    }
    return stream.collect(Collectors.toCollection { Elements() }) as Elements
}

fun scaleTypeOf(value: Int): ImageView.ScaleType =
    when (value) {
        0 -> ImageView.ScaleType.FIT_XY
        1 -> ImageView.ScaleType.FIT_START
        2 -> ImageView.ScaleType.FIT_CENTER
        3 -> ImageView.ScaleType.FIT_END
        5 -> ImageView.ScaleType.CENTER_CROP
        6 -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.CENTER
    }

fun copyDrawableState(target: Drawable?, source: Drawable?) {
    if (source != null && target != null && target !== source) {
        target.bounds = source.bounds
        target.changingConfigurations = source.changingConfigurations
        target.level = source.level
        target.setVisible(source.isVisible, false)
        target.state = source.state
    }
}

fun countTransparentColors(colors: List<*>): Int {
    val sdkInt = Build.VERSION.SDK_INT
    var count = 0
    if (sdkInt >= 26) {
        return 0
    }
    val lastColor = colors.lastIndex
    for (i in 1 until lastColor) {
        if (u_2.d((colors[i] as u_2).a) == 0.0f) {
            count++
        }
    }
    return count
}

fun createViewModel(modelClass: Class<*>): j0_2 {
    val constructor =
        try {
            modelClass.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    if (!Modifier.isPublic(constructor.modifiers)) {
        throw RuntimeException("Cannot create an instance of $modelClass")
    }
    try {
        return constructor.newInstance() as j0_2
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

/** Returns the days of the week starting with the first day of the week of the current locale. */
fun orderedDaysOfWeek(): Array<DayOfWeek> {
    val firstDay = S3.ViewModelAndDayOfWeekCalls.dayOfWeek(Calendar.getInstance().firstDayOfWeek)
    val days = DayOfWeek.entries.toTypedArray()
    if (firstDay != DayOfWeek.MONDAY) {
        val fromFirstDay = days.sliceArray(firstDay.ordinal..days.indices.last)
        val beforeFirstDay = days.sliceArray(0 until firstDay.ordinal)
        return fromFirstDay + beforeFirstDay
    }
    return days
}

fun applyStaticLayoutOptions(builder: StaticLayout.Builder) {
    Y3.FallbackLineSpacing.setOn(builder)
}

fun editDiaryRoute(date: LocalDate): String {
    val year = date.year
    val month = date.month.ordinal + 1
    val day = date.day
    return "edit_diary/main/$year/$month/$day"
}

fun selectFirst(
    evaluator: o_2,
    root: org.jsoup.nodes.Element,
): org.jsoup.nodes.Element? = streamSelect(evaluator, root).findFirst().orElse(null)
