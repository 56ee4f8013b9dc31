package app.misc

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Matrix
import android.graphics.PathMeasure
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.text.LineBreakConfig
import android.os.Build
import android.text.StaticLayout
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.widget.EditText
import composeutil.LayoutWeightElement
import composeutil.VerticalAlignElement
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.d0_2
import androidx.compose.material.MaterialTextBridge
import androidx.compose.material3.E1_2
import androidx.compose.material3.LocalShapesBridge
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.material3.SurfaceBridge
import androidx.compose.runtime.*
import androidx.compose.material3.*
import androidx.compose.ui.P
import androidx.compose.ui.text.*
import androidx.compose.ui.text.input.*
import geometry.isEmpty
import coil3.network.*
import androidx.compose.runtime.V_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.q0_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.datastore.preferences.protobuf.StringResourceCalls
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import callbacks.MissionSelectAction
import callbacks.ProviderDisposeEffect
import com.syrorel.shakeit.core.consent.ConsentUi
import com.syrorel.shakeit.frontend.ShakeItApp
import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo as MissionLaunchArgs
import com.syrorel.shakeit.v7.presentation.mission.MissionNotificationDeleteReceiver
import com.syrorel.shakeit.v7.presentation.mission.shake.ShakeMissionViewModel
import com.syrorel.shakeit.v7.work.RefreshInactiveCandidatesWorker
import com.syrorel.shakeit.v8.core.type.Mission
import com.syrorel.shakeit.v8.feature.editalarm.main.TimeSuccessState as AlarmTimeRange
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionItemUiState as MissionOption
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionSelector as MissionSelection
import com.torrovan.core.platform.datetime.DateTimeUtilKt as TimeFormatter
import com.torrovan.core.ui.CoreComponents
import com.torrovan.core.ui.DialogButtons
import com.torrovan.core.ui.Dialogs
import com.torrovan.core.ui.IconComponents
import composeutil.ComposeSupport
import buttons.DialogButtonFactory
import extras.CreationExtrasDefaults
import geometry.Bounds
import handlers.IndexedCallback
import app.mission.ui.ScreenContent as ContextMenuContent
import gardavo.MissionButtonContent
import owners.ViewModelOwners
import app.ui.DialogResultHandler as PromptTarget
import ui.dialog.action.IntentAction as PromptConfirmAction
import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo as ScreenCallbacks
import app.mission.ui.ScreenContent
import functions.UnitAction as ScreenEvents
import functions.UnitAction as ScreenOptions
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionViewModel as ScreenState
import shakeui.ShakeScreenContent
import shapes.RoundShapes
import stream.ByteInputStream
import textio.TextSink
import textio.TextSource
import textrange.TextRanges
import textstyle.TextAlignment
import app.theme3.CalendarColors as AppColors
import app.theme3.Spacing as AppDimens
import app.theme3.ThemeLocals
import tooltip.TooltipHandler
import viewmodels.ViewModelLoader
import wrappers.ClickForwarder
import java.io.IOException
import java.io.RandomAccessFile
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.ZipException
import kotlin.math.max
import kotlin.math.min
import kotlinx.datetime.LocalTime

/**
 * Equals the hash of the entry set, which is the sum of each entry's hash (key hash xor value
 * hash), so maps holding the same pairs hash alike whatever their iteration order.
 */
fun mapHashCode(map: kotlin.collections.AbstractMap<Any?, *>): Int {
    return map.entries.hashCode()
}

fun hasInputType(editText: EditText): Boolean {
    // InputType.TYPE_NULL is 0, so this is false only for a field whose input type is exactly that
    // value; any class or flag bit makes it true.
    return editText.inputType != 0
}

fun isFallbackLineSpacingEnabled(layout: StaticLayout): Boolean {
    return layout.isFallbackLineSpacingEnabled
}

/** True for the Unicode punctuation categories (dash, start, end, connector, other, initial and final quote). */
fun isPunctuation(codePoint: Int): Boolean {
    // Character.getType takes an Int code point, so characters outside the Basic Multilingual
    // Plane are classified as one unit rather than as two surrogates.
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

/**
 * Parses the layout writeNetworkResponse emits: a status line, the two times named requestMillis
 * and responseMillis, a header-count line, then that many name:value lines. A non-numeric number
 * line fails in toInt or toLong with NumberFormatException; a header line without a colon fails
 * the require with IllegalArgumentException.
 */
fun readNetworkResponse(source: TextSource): coil3.network.m_2 {
    val code = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
    val requestMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
    val responseMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
    val headers = LinkedHashMap<String, MutableList<String>>()
    val headerCount = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
    for (index in 0 until headerCount) {
        val line = source.readUtf8LineStrict(Long.MAX_VALUE)
        // indexOf finds the first colon, so a value may itself contain colons: the line x-a: b:c
        // splits into name x-a and value " b:c".
        val colon = line.indexOf(':')
        require(colon != -1) { "Unexpected header: $line" }
        // Only the name is trimmed and lowercased, with Locale.ROOT so the device locale cannot
        // change the result; Content-Type and content-type land in one list, while the value keeps
        // its leading space and case.
        val name = line.substring(0, colon).trim()
        val value = line.substring(colon + 1)
        // Repeated names append to one list in read order, so two set-cookie lines become one key
        // with two values; writeNetworkResponse later writes each list element on its own line
        // again.
        headers.getOrPut(name.lowercase(Locale.ROOT)) { ArrayList() }.add(value)
    }
    // headers.toMap() copies the LinkedHashMap, keeping the order in which names were first seen,
    // before it is wrapped in k_2.
    return coil3.network.m_2(
        code, requestMillis, responseMillis,
        coil3.network.k_2(headers.toMap()), null, null,
    )
}

fun reverseBytes(value: Short): Short {
    // Swaps the two bytes of the 16-bit value, for example 0x1234 becomes 0x3412; applying it
    // twice returns the input.
    return java.lang.Short.reverseBytes(value)
}

fun setLineBreakConfig(builder: StaticLayout.Builder, lineBreakStyle: Int, lineBreakWordStyle: Int) {
    // LineBreakConfig and StaticLayout.Builder.setLineBreakConfig exist only from API 33, so
    // callers must gate this call on that level; both ints reach the config builder unchecked.
    builder.setLineBreakConfig(
        LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build()
    )
}

fun setTooltipText(view: View, text: CharSequence?) {
    // From API 26 the platform View.tooltipText handles showing and hiding; everything below is
    // the path for older releases.
    if (Build.VERSION.SDK_INT >= 26) {
        view.tooltipText = text
        return
    }
    // A pending handler anchored to this same view is dropped from TooltipHandler.pendingHandler
    // first, whether the text is being cleared or replaced.
    val pending = TooltipHandler.pendingHandler
    if (pending != null && pending.anchor === view) {
        TooltipHandler.setPendingHandler(null)
    }
    // TextUtils.isEmpty is true for null and for zero length, so both clear the tooltip: a tooltip
    // currently shown for this view is hidden, the long-click and hover listeners are removed and
    // long-click is disabled.
    if (TextUtils.isEmpty(text)) {
        val active = TooltipHandler.activeHandler
        if (active != null && active.anchor === view) {
            active.hide()
        }
        view.setOnLongClickListener(null)
        view.isLongClickable = false
        view.setOnHoverListener(null)
        return
    }
    // The new handler is not stored by this function; nothing here references it after
    // construction.
    TooltipHandler(view, text)
}

/**
 * Enqueues RefreshInactiveCandidatesWorker as unique periodic work named
 * REFRESH_INACTIVE_CANDIDATES with ExistingPeriodicWorkPolicy.REPLACE, so calling this again swaps
 * any existing work of that name for the new request instead of adding a second one.
 */
fun scheduleRefreshInactiveCandidates(app: ShakeItApp) {
    val unit = TimeUnit.HOURS
    val builder: androidx.work.F_2 = androidx.work.C_2(RefreshInactiveCandidatesWorker::class.java, 6L)
    val networkRequest = androidx.work.impl.utils.NetworkRequestHolder(null)
    // NetworkType.NOT_REQUIRED lets the work run without any connectivity.
    val networkType = NetworkType.NOT_REQUIRED
    val contentUriTriggers = LinkedHashSet<Nothing>()
    val triggers: Set<Nothing> = if (Build.VERSION.SDK_INT >= 24) contentUriTriggers.toSet() else emptySet()
    val constraints = androidx.work.e_2(networkRequest, networkType, true, false, false, false, -1L, -1L, triggers)
    builder.c.j = constraints
    val request = builder.a() as androidx.work.D_2
    androidx.work.impl.WorkManagerImplHandle.getInstance(app).enqueueUniquePeriodicWork("REFRESH_INACTIVE_CANDIDATES", ExistingPeriodicWorkPolicy.REPLACE, request)
}

@Throws(IOException::class)
fun toByteArray(input: ByteInputStream): ByteArray {
    val buffers = ArrayDeque<ByteArray>(20)
    // Integer.highestOneBit(0) is 0, so this is min(8192, max(128, 0)) = 128: the first chunk is
    // always 128 bytes.
    var bufferSize = min(8192, max(128, Integer.highestOneBit(0) * 2))
    var totalLength = 0
    // 2147483639 is the largest array size that can be allocated safely.
    while (totalLength < 2147483639) {
        // The chunk is trimmed so totalLength can never pass the limit; with 100 bytes left below
        // it, a 16384-byte step allocates only 100.
        val chunkSize = min(bufferSize, 2147483639 - totalLength)
        val buffer = ByteArray(chunkSize)
        buffers.add(buffer)
        var offset = 0
        // A read may return fewer bytes than asked, so the inner loop keeps filling the same
        // chunk; only a full chunk moves on to a larger one.
        while (offset < chunkSize) {
            val read = input.read(buffer, offset, chunkSize - offset)
            // At end of stream the last chunk may be only partly filled, and totalLength, not the
            // chunk sizes, tells combineBuffers how many bytes count. For 600 input bytes the
            // chunks are 128 and 512, and the second holds 472 bytes when -1 arrives.
            if (read == -1) {
                return combineBuffers(totalLength, buffers)
            }
            offset += read
            totalLength += read
        }
        // Grow the next buffer, saturating at the Int range.
        val grown = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
        if (grown > 2147483647L) {
            bufferSize = Int.MAX_VALUE
            continue
        }
        if (grown < -2147483648L) {
            bufferSize = Int.MIN_VALUE
            continue
        }
        bufferSize = grown.toInt()
    }
    // Getting here means exactly the limit was read; one more single-byte read tells a stream that
    // ends right there from a longer one, and only the longer one throws.
    if (input.read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return combineBuffers(2147483639, buffers)
}

fun writeNetworkResponse(response: coil3.network.m_2, sink: TextSink) {
    // Numbers are written in decimal, and each line ends with byte 10, the line feed, matching the
    // line reads in readNetworkResponse.
    sink.writeDecimalLong(response.a.toLong())
    sink.writeByte(10)
    sink.writeDecimalLong(response.b)
    sink.writeByte(10)
    sink.writeDecimalLong(response.c)
    sink.writeByte(10)
    val entries = response.d.a.entries
    // The count line holds the number of header values, not of names, because each value gets its
    // own line below; a name with two values adds 2. The same entries are walked twice, so the
    // count equals the number of lines written.
    var count = 0
    for (entry in entries) {
        count += entry.value.size
    }
    sink.writeDecimalLong(count.toLong())
    sink.writeByte(10)
    for (entry in entries) {
        for (value in entry.value) {
            // Key and value are joined by a bare colon with nothing added; the reader trims only
            // the name, so a value's own leading space survives the round trip.
            sink.writeUtf8(entry.key)
            sink.writeUtf8(":")
            sink.writeUtf8(value)
            sink.writeByte(10)
        }
    }
}

fun RoundedSurface(
    modifier: androidx.compose.ui.q_2,
    content: androidx.compose.runtime.internal.c_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(994490521)
    // When bit 0 of defaults is set, the modifier argument is ignored and Modifier.Companion is used. The slot
    // is marked 6, so the modifier is never compared.
    val useDefaultModifier = defaults and 1
    var dirty: Int
    var actualModifier: androidx.compose.ui.q_2
    if (useDefaultModifier != 0) {
        dirty = changed or 6
        actualModifier = modifier
    } else if ((changed and 6) == 0) {
        actualModifier = modifier
        dirty = changed or (if (composerImpl.f(modifier)) 4 else 2)
    } else {
        actualModifier = modifier
        dirty = changed
    }
    // The content slot (bits 4-6) works the same way, using composerImpl.h and the values 32 or
    // 16.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
    }
    // 0x13 keeps bit 0 and the low bits of both slots, and 18 means bit 0 clear with modifier slot
    // 2 and content slot 16. Example: changed 0 with both checks false gives dirty 18, so the emit
    // branch runs only if composerImpl.z() is false.
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        if (useDefaultModifier != 0) {
            actualModifier = androidx.compose.ui.Modifier.Companion
        }
        val shape = (composerImpl.j(LocalShapesBridge.a) as E1_2).d
        val colorSchemeLocal = androidx.compose.material3.ColorSchemeBridge.a
        SurfaceBridge.a(
            actualModifier, shape,
            androidx.compose.material3.ColorSchemeValues.F(composerImpl.j(colorSchemeLocal)),
            androidx.compose.material3.ColorSchemeValues.q(composerImpl.j(colorSchemeLocal)),
            0.0f, 0.0f, content, composerImpl, (dirty and 0xe) or ((dirty shl 18) and 0x1c00000), 112,
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The lambda repeats the call with bit 0 of changed set and the same defaults; when
        // defaults has bit 0 set, the re-run again uses Modifier.Companion whatever actualModifier
        // holds.
        scope.d = { nextComposer, _ -> RoundedSurface(actualModifier, content, nextComposer, changed or 1, defaults) }
    }
}

fun CenteredCaption(
    text: String,
    modifier: androidx.compose.ui.q_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(594614087)
    // The caller's slot bits are not consulted here: both checks run on every call and their bits
    // are ORed into changed.
    val dirty = changed or (if (composerImpl.f(text)) 4 else 2) or (if (composerImpl.f(modifier)) 32 else 16)
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val wrappedModifier = d0_2.q(modifier, 3)
        val style = (composerImpl.j(N2.a) as L2_2).i
        CoreComponents.text(
            text, wrappedModifier,
            androidx.compose.material3.ColorSchemeValues.q(composerImpl.j(androidx.compose.material3.ColorSchemeBridge.a)),
            0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, style, false, composerImpl, dirty and 0xe, 0, 196088,
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = { nextComposer, _ -> CenteredCaption(text, modifier, nextComposer, changed or 1) }
    }
}

fun PromptDialog(target: PromptTarget, composer: androidx.compose.runtime.l_2, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(352389869)
    val dirty = (if (composerImpl.f(target)) 4 else 2) or changed
    // Mask 3 looks only at bit 0 and bit 1, so a target slot of 2 (or 6, which also sets bit 1)
    // with bit 0 clear leads to the skip test.
    if ((dirty and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val context = composerImpl.j(LocalContext) as Context
        val title = StringResourceCalls.C(composerImpl, 2131951778)
        val buttonText = StringResourceCalls.C(composerImpl, 2131951756)
        composerImpl.W(-1633490746)
        // The confirm action is rebuilt when the target slot reads 4 or composerImpl.h(context) is
        // true, and the stored one is reused otherwise. Composer.Empty marks a slot where nothing
        // has been remembered yet, which forces creation on the first call.
        val invalid = ((dirty and 0xe) == 4) or composerImpl.h(context)
        var confirm = composerImpl.K()
        val empty = androidx.compose.runtime.Composer.Empty
        if (invalid || confirm == empty) {
            confirm = PromptConfirmAction(context, target, 0)
            composerImpl.g0(confirm)
        }
        val button = DialogButtonFactory.create(composerImpl, false, buttonText, false, confirm as () -> Unit)
        val buttons = DialogButtons(button, null, 6)
        composerImpl.W(1849434622)
        var dismiss = composerImpl.K()
        // The dismiss callback captures no argument of this call, so it is created only when its
        // slot is empty and reused from then on.
        if (dismiss == empty) {
            dismiss = IndexedCallback(5)
            composerImpl.g0(dismiss)
        }
        val onDismiss = dismiss as Function1<*, *>
        composerImpl.p(false)
        Dialogs.alertDialog(title, null, buttons, onDismiss, false, null, composerImpl, 27648, 34)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = { nextComposer, _ -> PromptDialog(target, nextComposer, changed or 1) }
    }
}

fun MissionButton(
    selected: Boolean,
    mission: Mission,
    onClick: () -> Unit,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(1240893503)
    var dirty: Int
    // Four slots: selected in bits 1-3 via composerImpl.g, mission in bits 4-6 via f, onClick in
    // bits 7-9 via h, and the fixed modifier in bits 10-12. Each check runs only when the caller's
    // bits for that slot are zero.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(selected)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(mission)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 256 else 128)
    }
    // The modifier is fixed to Modifier.Companion rather than passed in, but it still occupies the fourth slot
    // (bits 10 to 12).
    val modifierChanged = changed and 0xc00
    val modifier = androidx.compose.ui.Modifier.Companion
    if (modifierChanged == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 plus the low bits of each slot, and 1170 = 2 + 16 + 128 + 1024 is the
    // value when every slot holds its lower value.
    if ((dirty and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val buttonModifier = d0_2.g(d0_2.p(d0_2.d(modifier, 1.0f), 3), 80.0f, 0.0f, 2)
        val containerColor = androidx.compose.ui.graphics.u_2.f
        val contentColor: Long
        // A true selected takes ColorSchemeValues.q, a false one ColorSchemeValues.m; each branch
        // opens composerImpl.W with its own key, and both close at the shared p(false).
        if (selected) {
            composerImpl.W(-1502238232)
            contentColor = androidx.compose.material3.ColorSchemeValues.q(composerImpl.j(androidx.compose.material3.ColorSchemeBridge.a))
        } else {
            composerImpl.W(-1502236910)
            contentColor = androidx.compose.material3.ColorSchemeValues.m(composerImpl.j(androidx.compose.material3.ColorSchemeBridge.a))
        }
        composerImpl.p(false)
        val shape = (composerImpl.j(LocalShapesBridge.a) as E1_2).c
        composerImpl.W(5004770)
        // The forwarder is rebuilt only when the onClick slot holds exactly 256, the value a true
        // h(onClick) writes; 128, or 384 preset by a caller, keeps the stored one unless the slot
        // is still empty.
        val invalid = (dirty and 0x380) == 256
        var click = composerImpl.K()
        if (invalid || click == androidx.compose.runtime.Composer.Empty) {
            click = ClickForwarder(6, onClick)
            composerImpl.g0(click)
        }
        val clickAction = click as () -> Unit
        composerImpl.p(false)
        SurfaceBridge.b(
            clickAction, buttonModifier, false, shape, containerColor, contentColor, 0.0f, null, null,
            androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-1726294134, MissionButtonContent(selected, mission), composerImpl),
            composerImpl, 24576, 964,
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = { nextComposer, _ -> MissionButton(selected, mission, onClick, nextComposer, changed or 1) }
    }
}

fun MissionOptionButton(
    option: MissionOption,
    selection: MissionSelection,
    modifier: androidx.compose.ui.q_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    var currentModifier = modifier
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(921179092)
    // ORing in 0x180 fills the modifier slot (bits 7-9) with a fixed value, so the modifier never
    // affects the skip test. 0x93 then checks bit 0, option (bits 1-3) and selection (bits 4-6),
    // and in 146 = 2 + 16 + 128 the 128 always comes from that fill.
    val dirty = (if (composerImpl.f(option)) 4 else 2) or changed or (if (composerImpl.f(selection)) 32 else 16) or 0x180
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val selected = option.isSelected
        val mission = option.mission
        composerImpl.W(-1633490746)
        // The MissionSelectAction is rebuilt when selection's slot is 32 or option's slot is 4, so
        // the click never stays bound to an earlier option or selector.
        val invalid = ((dirty and 0x70) == 32) || ((dirty and 0xe) == 4)
        var click = composerImpl.K()
        if (invalid || click == androidx.compose.runtime.Composer.Empty) {
            click = MissionSelectAction(23, selection, option)
            composerImpl.g0(click)
        }
        val onClick = click as () -> Unit
        composerImpl.p(false)
        // 3072 (0xc00) presets MissionButton's fourth slot, so MissionButton skips its own check
        // of the fixed modifier while still checking selected, mission and onClick.
        MissionButton(selected, mission, onClick, composerImpl, 3072)
        // After composing, the caller's modifier is replaced with Modifier.Companion, and that value is what
        // the re-run receives.
        currentModifier = androidx.compose.ui.Modifier.Companion
    }
    val finalModifier = currentModifier
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = { nextComposer, _ -> MissionOptionButton(option, selection, finalModifier, nextComposer, changed or 1) }
    }
}

fun FilledHeaderBar(onBack: () -> Unit, composer: androidx.compose.runtime.l_2, changed: Int) {
    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(2025339787)
    // Lays out a row holding a back icon clipped to RoundShapes.circle that calls onBack when
    // clicked, a bold (W700) weighted title from a string resource, and a trailing element, all on
    // a background color from getAppColors.
    val dirty = if ((changed and 6) == 0) (if (composerImpl.h(onBack)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val modifier = androidx.compose.ui.Modifier.Companion
        val sizedModifier = d0_2.e(d0_2.d(modifier, 1.0f), getAppDimens(composerImpl).headerHeight)
        val colors = getAppColors(composerImpl)
        val background: Long = when (colors.kind) {
            0 -> colors.surfaceColor
            else -> colors.surfaceColor
        }
        val rowModifier = androidx.compose.foundation.FoundationCalls.background(sizedModifier, background, androidx.compose.ui.graphics.GraphicsCalls.a)
        val measurePolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, centerVertically, composerImpl, 48)
        val keyHash = composerImpl.T
        // The Long in composerImpl.T is folded into an Int by xoring its high 32 bits into its low
        // 32: for 0x0000000100000002 the result is 3.
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.l()
        val materializedModifier = androidx.compose.ui.k_2.c(composerImpl, rowModifier)
        val factory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composerImpl, measurePolicy)
        androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composerImpl, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        // updateCompositeKeyHash runs only when composerImpl.S is set or the value read back
        // differs from compositeKey, so an unchanged hash is not written again.
        if (composerImpl.S || composerImpl.K() != compositeKey) {
            ComposeSupport.updateCompositeKeyHash(compositeKey, composerImpl, compositeKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composerImpl, materializedModifier)
        // Padding of half the size difference centers the icon inside the clickable square: with
        // iconButtonSize 48 and iconSize 24 it is 12 on each side.
        val iconModifier = androidx.compose.foundation.layout.k_2.n(
            androidx.compose.foundation.FoundationCalls.clickable(
                15, onBack,
                androidx.compose.ui.draw.DrawModifiers.clip(d0_2.j(modifier, getAppDimens(composerImpl).iconButtonSize), RoundShapes.circle),
                null, false,
            ),
            (getAppDimens(composerImpl).iconButtonSize - getAppDimens(composerImpl).iconSize) / 2,
        )
        val iconAlignment = androidx.compose.ui.Alignment.Center
        val painter = org.slf4j.helpers.i_2.A(2131231100, composerImpl, 6)
        val tint = getAppColors(composerImpl).contentPrimary()
        val colorFilter = androidx.compose.ui.graphics.n_2(tint, 5)
        androidx.compose.foundation.FoundationCalls.Image(
            painter, null, iconModifier, iconAlignment, androidx.compose.ui.layout.j.b, 0.0f, colorFilter,
            composerImpl, 27696, 32,
        )
        val titleModifier = androidx.compose.foundation.layout.k_2.n(
            d0_2.p(d0_2.d(ComposeSupport.weighted(modifier), 1.0f), 3),
            getAppDimens(composerImpl).textPadding,
        ).P(VerticalAlignElement(centerVertically))
        val title = StringResourceCalls.C(composerImpl, 2131952137)
        val bold = androidx.compose.ui.text.font.FontWeight.W700
        MaterialTextBridge.b(
            title, titleModifier, getAppColors(composerImpl).contentPrimary(),
            com.kizitonwose.calendar.compose.yearcalendar.c_2.I(getAppDimens(composerImpl).titleTextSize, composerImpl),
            bold, 0L, TextAlignment(3), 0L, 2, false, 1, 0, null, null, composerImpl, 196608, 3120, 120272,
        )
        // The trailing element takes the same iconButtonSize as the back button on the other side
        // of the title.
        androidx.compose.foundation.layout.k_2.d(composerImpl, d0_2.n(modifier, getAppDimens(composerImpl).iconButtonSize))
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = { nextComposer, _ -> FilledHeaderBar(onBack, nextComposer, changed or 1) }
    }
}

fun createPathMeasure(): androidx.compose.ui.graphics.PlatformPathMeasure {
    // Each call wraps a new android.graphics.PathMeasure, so instances share no path or position.
    return androidx.compose.ui.graphics.PlatformPathMeasure(PathMeasure())
}

fun ProvideTextContextMenu(
    modifier: androidx.compose.ui.q_2,
    menuLocal: q0_2,
    content: androidx.compose.runtime.internal.c_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val defaultMenu = androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuBlock.a
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(-714464401)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(menuLocal)) 32 else 16)
    }
    // The fixed default menu block still gets a slot (bits 7-9), so its identity takes part in the
    // skip decision and is forwarded to rememberTextContextMenuProvider.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(defaultMenu)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 2048 else 1024)
    }
    // composerImpl.N receives bit 0 of dirty and whether the low slot bits differ from 1170 (2 +
    // 16 + 128 + 1024); the menu is built when it returns true, and the else branch calls Q()
    // instead.
    if (composerImpl.N(dirty and 1, (dirty and 0x493) != 1170)) {
        var state = composerImpl.K()
        // The state comes from y_2.z(null, V_2.c) only while its slot is empty and is never
        // rebuilt, so it outlives changes to every argument.
        if (state == androidx.compose.runtime.Composer.Empty) {
            state = androidx.compose.runtime.y_2.z(null, V_2.c)
            composerImpl.g0(state)
        }
        val menuState = state as b0_2
        // (dirty shr 6) and 0xe moves the default-menu slot from bits 7-9 down to bits 1-3, the
        // helper's only slot: 256 becomes 4 and 128 becomes 2.
        val provider = rememberTextContextMenuProvider(defaultMenu, composerImpl, (dirty shr 6) and 0xe)
        androidx.compose.runtime.y_2.a(
            menuLocal.a(provider),
            androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                274270255, ContextMenuContent(modifier, menuState, content, provider, 1), composerImpl,
            ),
            composerImpl, 56,
        )
    } else {
        composerImpl.Q()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = { nextComposer, _ -> ProvideTextContextMenu(modifier, menuLocal, content, nextComposer, changed or 1) }
    }
}

fun ShakeMissionScreen(
    viewModel: ShakeMissionViewModel?,
    args: MissionLaunchArgs?,
    firstAction: () -> Unit,
    firstHandler: Function1<*, *>,
    secondAction: () -> Unit,
    pairHandler: Function2<*, *, *>,
    secondHandler: Function1<*, *>,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    var resolvedViewModel = viewModel
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(1104520363)
    val currentViewModel: ShakeMissionViewModel?
    val dirty = changed or 2 or (if (composerImpl.f(args)) 32 else 16) or
        (if (composerImpl.h(firstAction)) 256 else 128) or
        (if (composerImpl.h(firstHandler)) 2048 else 1024) or
        (if (composerImpl.h(secondAction)) 16384 else 8192) or
        (if (composerImpl.h(pairHandler)) 131072 else 65536) or
        (if (composerImpl.h(secondHandler)) 1048576 else 524288)
    if ((dirty and 0x92493) == 599186 && composerImpl.z()) {
        composerImpl.Q()
        currentViewModel = resolvedViewModel
    } else {
        composerImpl.S()
        // With bit 0 of changed set and composerImpl.x() false, the passed viewModel is kept as it
        // is. Otherwise it is loaded from the current owner, even when the caller passed a
        // non-null one.
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.Q()
        } else {
            // A view-model store owner must be in scope; without one this throws
            // IllegalStateException before anything is drawn.
            val owner = ViewModelOwners.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = ConsentUi.viewModelFactory(owner, composerImpl)
            // Owners of type androidx.lifecycle.q_2 supply their defaultViewModelCreationExtras,
            // and any other owner gets CreationExtrasDefaults.empty.
            val extras = if (owner is androidx.lifecycle.q_2) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtrasDefaults.empty
            }
            // ViewModelLoader.load receives the class, the owner, the factory from ConsentUi and
            // the extras, and its result is cast to ShakeMissionViewModel; a result of another
            // type throws ClassCastException.
            resolvedViewModel = ViewModelLoader.load(
                ShakeMissionViewModel::class, owner, factory, extras, composerImpl,
            ) as ShakeMissionViewModel
        }
        currentViewModel = resolvedViewModel
        composerImpl.q()
        // The screen body runs inside ConsentUi.withConsent as a ShakeScreenContent lambda
        // carrying the resolved view model and all six callbacks.
        ConsentUi.withConsent(
            androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(
                -1161413008,
                ShakeScreenContent(currentViewModel, args, firstAction, firstHandler, secondAction, pairHandler, secondHandler, 1),
                composerImpl,
            ),
            composerImpl, 6,
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The re-run receives currentViewModel, the instance resolved above, rather than the
        // original argument; with bit 0 set it keeps that instance whenever composerImpl.x() is
        // false.
        scope.d = { nextComposer, _ ->
            ShakeMissionScreen(
                currentViewModel, args, firstAction, firstHandler, secondAction, pairHandler, secondHandler,
                nextComposer, changed or 1,
            )
        }
    }
}

fun ScaffoldScreen(
    state: ScreenState,
    callbacks: ScreenCallbacks,
    options: ScreenOptions,
    events: ScreenEvents,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(1688254958)
    // All four arguments are checked with composerImpl.f on every call. When the emit branch runs,
    // CoreComponents.container gets a color from ColorSchemeBridge and a ScreenContent lambda
    // holding the four arguments.
    val dirty = changed or (if (composerImpl.f(state)) 4 else 2) or (if (composerImpl.f(callbacks)) 32 else 16) or
        (if (composerImpl.f(options)) 256 else 128) or (if (composerImpl.f(events)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        CoreComponents.container(
            d0_2.c, null, null, null, null, 0,
            androidx.compose.material3.ColorSchemeValues.p(composerImpl.j(androidx.compose.material3.ColorSchemeBridge.a)), 0L, null,
            androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-321676445, ScreenContent(state, callbacks, options, events, 0), composerImpl),
            composerImpl, 805306374, 446,
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = { nextComposer, _ -> ScaffoldScreen(state, callbacks, options, events, nextComposer, changed or 1) }
    }
}

fun HeaderBar(onBack: () -> Unit, composer: androidx.compose.runtime.l_2, changed: Int) {
    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(1191743104)
    // Differs from FilledHeaderBar only by having no background call on the row and by its title
    // string resource and group key.
    val dirty = if ((changed and 6) == 0) (if (composerImpl.h(onBack)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val modifier = androidx.compose.ui.Modifier.Companion
        val rowModifier = d0_2.e(d0_2.d(modifier, 1.0f), getAppDimens(composerImpl).headerHeight)
        val measurePolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, centerVertically, composerImpl, 48)
        val keyHash = composerImpl.T
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.l()
        val materializedModifier = androidx.compose.ui.k_2.c(composerImpl, rowModifier)
        val factory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composerImpl, measurePolicy)
        androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composerImpl, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.S || composerImpl.K() != compositeKey) {
            ComposeSupport.updateCompositeKeyHash(compositeKey, composerImpl, compositeKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composerImpl, materializedModifier)
        val iconModifier = androidx.compose.foundation.layout.k_2.n(
            androidx.compose.foundation.FoundationCalls.clickable(
                15, onBack,
                androidx.compose.ui.draw.DrawModifiers.clip(d0_2.j(modifier, getAppDimens(composerImpl).iconButtonSize), RoundShapes.circle),
                null, false,
            ),
            (getAppDimens(composerImpl).iconButtonSize - getAppDimens(composerImpl).iconSize) / 2,
        )
        val iconAlignment = androidx.compose.ui.Alignment.Center
        val painter = org.slf4j.helpers.i_2.A(2131231100, composerImpl, 6)
        val tint = getAppColors(composerImpl).contentPrimary()
        val colorFilter = androidx.compose.ui.graphics.n_2(tint, 5)
        androidx.compose.foundation.FoundationCalls.Image(
            painter, null, iconModifier, iconAlignment, androidx.compose.ui.layout.j.b, 0.0f, colorFilter,
            composerImpl, 27696, 32,
        )
        val titleModifier = androidx.compose.foundation.layout.k_2.n(
            d0_2.p(d0_2.d(ComposeSupport.weighted(modifier), 1.0f), 3),
            getAppDimens(composerImpl).textPadding,
        ).P(VerticalAlignElement(centerVertically))
        val title = StringResourceCalls.C(composerImpl, 2131952230)
        val bold = androidx.compose.ui.text.font.FontWeight.W700
        MaterialTextBridge.b(
            title, titleModifier, getAppColors(composerImpl).contentPrimary(),
            com.kizitonwose.calendar.compose.yearcalendar.c_2.I(getAppDimens(composerImpl).titleTextSize, composerImpl),
            bold, 0L, TextAlignment(3), 0L, 2, false, 1, 0, null, null, composerImpl, 196608, 3120, 120272,
        )
        androidx.compose.foundation.layout.k_2.d(composerImpl, d0_2.n(modifier, getAppDimens(composerImpl).iconButtonSize))
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = { nextComposer, _ -> HeaderBar(onBack, nextComposer, changed or 1) }
    }
}

fun TimeColumn(
    iconRes: Int,
    label: String,
    hour: Int,
    minute: Int,
    modifier: androidx.compose.ui.q_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(-1084120380)
    // iconRes has no check, so its slot (bits 1-3) comes only from changed. The skip test with
    // 0x2493 and 9362 (2 + 16 + 128 + 1024 + 8192) therefore needs bit 1 set by the caller;
    // TimeRangeRow passes 6, which sets bits 1 and 2.
    val dirty = changed or (if (composerImpl.f(label)) 32 else 16) or (if (composerImpl.d(hour)) 256 else 128) or
        (if (composerImpl.d(minute)) 2048 else 1024) or (if (composerImpl.f(modifier)) 16384 else 8192)
    if ((dirty and 0x2493) == 9362 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        // A column with 4.0f spacing holds two rows: the icon beside the label, then the formatted
        // time with an optional marker.
        val columnModifier = d0_2.p(d0_2.d(modifier, 1.0f), 3)
        val spacing = 4.0f
        val columnPolicy = androidx.compose.foundation.layout.ColumnMeasurePolicies.a(
            androidx.compose.foundation.layout.j.g(spacing), androidx.compose.ui.Alignment.Start, composerImpl, 6,
        )
        val columnKeyHash = composerImpl.T
        val columnCompositeKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
        val columnLocalMap = composerImpl.l()
        val materializedColumn = androidx.compose.ui.k_2.c(composerImpl, columnModifier)
        val factory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.y_2.G(setMeasurePolicy, composerImpl, columnPolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.y_2.G(setLocalMap, composerImpl, columnLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.S || composerImpl.K() != columnCompositeKey) {
            ComposeSupport.updateCompositeKeyHash(columnCompositeKey, composerImpl, columnCompositeKey, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.y_2.G(setModifier, composerImpl, materializedColumn)
        val baseModifier = androidx.compose.ui.Modifier.Companion
        val labelRowModifier = d0_2.p(d0_2.d(baseModifier, 1.0f), 3)
        val labelRowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.g(spacing), androidx.compose.ui.Alignment.Top, composerImpl, 6)
        val labelKeyHash = composerImpl.T
        val labelCompositeKey = (labelKeyHash xor (labelKeyHash ushr 32)).toInt()
        val labelLocalMap = composerImpl.l()
        val materializedLabelRow = androidx.compose.ui.k_2.c(composerImpl, labelRowModifier)
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        androidx.compose.runtime.y_2.G(setMeasurePolicy, composerImpl, labelRowPolicy)
        androidx.compose.runtime.y_2.G(setLocalMap, composerImpl, labelLocalMap)
        if (composerImpl.S || composerImpl.K() != labelCompositeKey) {
            ComposeSupport.updateCompositeKeyHash(labelCompositeKey, composerImpl, labelCompositeKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.y_2.G(setModifier, composerImpl, materializedLabelRow)
        val painter = org.slf4j.helpers.i_2.A(iconRes, composerImpl, 6)
        val colorSchemeLocal = androidx.compose.material3.ColorSchemeBridge.a
        IconComponents.icon(
            painter, null, androidx.compose.material3.ColorSchemeValues.s(composerImpl.j(colorSchemeLocal)), composerImpl, 0, 6,
        )
        val textColor = androidx.compose.material3.ColorSchemeValues.q(composerImpl.j(colorSchemeLocal))
        val typographyLocal = N2.a
        // (dirty shr 3) and 0xe moves the label slot from bits 4-6 down to bits 1-3 for the text
        // argument, so 32 becomes 4.
        CoreComponents.text(
            label, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composerImpl.j(typographyLocal) as L2_2).n, false, composerImpl, (dirty shr 3) and 0xe, 0, 196602,
        )
        composerImpl.p(true)
        val timeRowModifier = d0_2.p(d0_2.d(baseModifier, 1.0f), 3)
        val timeRowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.g(spacing), androidx.compose.ui.Alignment.CenterVertically, composerImpl, 54)
        val timeKeyHash = composerImpl.T
        val timeCompositeKey = (timeKeyHash xor (timeKeyHash ushr 32)).toInt()
        val timeLocalMap = composerImpl.l()
        val materializedTimeRow = androidx.compose.ui.k_2.c(composerImpl, timeRowModifier)
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        androidx.compose.runtime.y_2.G(setMeasurePolicy, composerImpl, timeRowPolicy)
        androidx.compose.runtime.y_2.G(setLocalMap, composerImpl, timeLocalMap)
        if (composerImpl.S || composerImpl.K() != timeCompositeKey) {
            ComposeSupport.updateCompositeKeyHash(timeCompositeKey, composerImpl, timeCompositeKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.y_2.G(setModifier, composerImpl, materializedTimeRow)
        val timeModifier = d0_2.q(baseModifier, 3)
        // kotlinx.datetime LocalTime(hour, minute) throws IllegalArgumentException when hour is
        // outside 0..23 or minute outside 0..59, so callers must pass valid clock values.
        MaterialTextBridge.b(
            TimeFormatter.formatTimeOfDay(LocalTime(hour, minute), false), timeModifier,
            androidx.compose.material3.ColorSchemeValues.q(composerImpl.j(colorSchemeLocal)), 0L, null, 0L, null, 0L, 0, false, 0, 0,
            null, (composerImpl.j(typographyLocal) as L2_2).f, composerImpl, 48, 0, 65528,
        )
        composerImpl.W(-265309458)
        // The AM/PM marker is only shown for the 12-hour clock.
        if (!TimeFormatter.is24HourClock()) {
            val markerModifier = d0_2.q(
                androidx.compose.foundation.layout.k_2.r(baseModifier, 0.0f, 2.0f, 0.0f, 0.0f, 13), 3,
            )
            // Pattern "a" renders only the day-period text for the same hour and minute.
            MaterialTextBridge.b(
                TimeFormatter.formatLocalTime(LocalTime(hour, minute), "a"), markerModifier,
                androidx.compose.material3.ColorSchemeValues.q(composerImpl.j(colorSchemeLocal)), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, (composerImpl.j(typographyLocal) as L2_2).j, composerImpl, 48, 0, 65528,
            )
        }
        composerImpl.p(false)
        composerImpl.p(true)
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = { nextComposer, _ -> TimeColumn(iconRes, label, hour, minute, modifier, nextComposer, changed or 1) }
    }
}

fun TimeRangeRow(
    range: AlarmTimeRange,
    modifier: androidx.compose.ui.q_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.X(813919)
    val currentModifier: androidx.compose.ui.q_2
    // ORing in 0x30 fills the modifier slot, so the skip test with mask 0x13 and 18 depends only
    // on bit 0 and on range's slot being 2.
    if ((((if (composerImpl.f(range)) 4 else 2) or changed or 0x30) and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
        currentModifier = modifier
    } else {
        // The caller's modifier is ignored; Modifier.Companion is used and passed on to the re-run.
        currentModifier = androidx.compose.ui.Modifier.Companion
        val rowModifier = d0_2.p(d0_2.d(currentModifier, 1.0f), 3)
        // A row with 16.0f spacing and top alignment; each TimeColumn below carries
        // LayoutWeightElement(1.0f, true), so both columns get the same weight.
        val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.g(16.0f), androidx.compose.ui.Alignment.Top, composerImpl, 6)
        val keyHash = composerImpl.T
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.l()
        val materializedModifier = androidx.compose.ui.k_2.c(composerImpl, rowModifier)
        val factory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.j0()
        }
        androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composerImpl, rowPolicy)
        androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composerImpl, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.S || composerImpl.K() != compositeKey) {
            ComposeSupport.updateCompositeKeyHash(compositeKey, composerImpl, compositeKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composerImpl, materializedModifier)
        val startLabel = StringResourceCalls.C(composerImpl, 2131952200)
        val startHour = range.bedtimeHour
        val startMinute = range.bedtimeMinute
        require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
        // The bedtime pair goes into the first column and the wake-up pair into the second;
        // changed 6 sets bits 1 and 2, so TimeColumn's unchecked iconRes slot can reach its skip
        // test.
        TimeColumn(2131231101, startLabel, startHour, startMinute, d0_2.p(LayoutWeightElement(1.0f, true), 3), composerImpl, 6)
        val endLabel = StringResourceCalls.C(composerImpl, 2131952209)
        val endHour = range.wakeUpHour
        val endMinute = range.wakeUpMinute
        require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
        TimeColumn(2131231144, endLabel, endHour, endMinute, d0_2.p(LayoutWeightElement(1.0f, true), 3), composerImpl, 6)
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = { nextComposer, _ -> TimeRangeRow(range, currentModifier, nextComposer, changed or 1) }
    }
}

fun containsNonAsciiOrLetter(text: String): Boolean {
    // Stops at the first character whose code is 128 or above or that Character.isLetter accepts:
    // "12:30" gives false, "a1" and "é" give true, and an empty string gives false.
    for (index in 0 until text.length) {
        val ch = text[index]
        if (ch.code >= 128 || Character.isLetter(ch)) {
            return true
        }
    }
    return false
}

fun rememberTextContextMenuProvider(
    content: androidx.compose.runtime.internal.c_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int,
): androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderBridge {
    // Traces of the caller's content slot: 4 gives 4 xor 6 = 2, not above 4, but 4 and 6 = 4, so
    // the provider is rebuilt. 2 gives 4 and 2, so no rebuild, and 6 gives 0 and 6, also no
    // rebuild. 0 gives 6, above 4, so composerImpl.f(content) decides.
    val invalid = (((changed and 0xe) xor 6) > 4 && (composer as androidx.compose.runtime.r_2).f(content)) ||
        (changed and 6) == 4
    val composerImpl = composer as androidx.compose.runtime.r_2
    var remembered = composerImpl.K()
    val empty = androidx.compose.runtime.Composer.Empty
    if (invalid || remembered == empty) {
        remembered = androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderBridge(content)
        composerImpl.g0(remembered)
    }
    val provider = remembered as androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderBridge
    val providerChanged = composerImpl.f(provider)
    var effect = composerImpl.K()
    // The effect object is replaced whenever composerImpl.f(provider) is true or its slot is
    // empty, and y_2.c then receives the provider together with that effect.
    if (providerChanged || effect == empty) {
        effect = ProviderDisposeEffect(provider, 14)
        composerImpl.g0(effect)
    }
    androidx.compose.runtime.y_2.c(provider, effect as Function1<*, *>, composerImpl)
    return provider
}

fun buildCursorAnchorInfo(
    builder: CursorAnchorInfo.Builder,
    value: androidx.compose.ui.text.input.A_2,
    offsetMapping: androidx.compose.ui.text.input.u_2,
    layoutResult: androidx.compose.ui.text.K_2,
    matrix: Matrix,
    innerTextFieldBounds: Bounds,
    decorationBoxBounds: Bounds,
    includeInsertionMarker: Boolean,
    includeCharacterBounds: Boolean,
    includeEditorBounds: Boolean,
    includeLineBounds: Boolean,
): CursorAnchorInfo {
    // reset() clears whatever the builder holds from an earlier call; without it, character or
    // line bounds from a previous cursor state would be mixed into the new info.
    builder.reset()
    builder.setMatrix(matrix)
    val selection = value.b
    val composition = value.c
    val selectionStart = androidx.compose.ui.text.M_2.g(selection)
    builder.setSelectionRange(selectionStart, androidx.compose.ui.text.M_2.f(value.b))
    // A negative selection start skips the insertion marker; every offset is mapped through
    // offsetMapping.b before any layout lookup.
    if (includeInsertionMarker && selectionStart >= 0) {
        val transformedOffset = offsetMapping.b(selectionStart)
        val cursorRect = layoutResult.c(transformedOffset)
        // x is clamped between 0 and the upper 32 bits of layoutResult.c, taken as a float.
        val x = cursorRect.left.coerceIn(0.0f, (layoutResult.c shr 32).toInt().toFloat())
        val topVisible = containsPoint(innerTextFieldBounds, x, cursorRect.top)
        val bottomVisible = containsPoint(innerTextFieldBounds, x, cursorRect.bottom)
        val rtl = layoutResult.a(transformedOffset) == ResolvedTextDirection.Rtl
        var flags: Int
        // The flags are CursorAnchorInfo's: 1 is FLAG_HAS_VISIBLE_REGION, set when the top or
        // bottom point lies in innerTextFieldBounds; 2 is FLAG_HAS_INVISIBLE_REGION, set when
        // either lies outside; 4 is FLAG_IS_RTL. A cursor with its top inside and its bottom
        // outside gets 3, or 7 in right-to-left text.
        if (!topVisible && !bottomVisible) {
            flags = 0
        } else {
            flags = 1
        }
        if (!topVisible || !bottomVisible) {
            flags = flags or 2
        }
        val markerFlags = if (rtl) flags or 4 else flags
        val bottom = cursorRect.bottom
        // cursorRect.bottom serves as both the baseline and the bottom argument.
        builder.setInsertionMarkerLocation(x, cursorRect.top, bottom, bottom, markerFlags)
    }
    if (includeCharacterBounds) {
        var compositionStart: Int
        if (composition != null) {
            compositionStart = androidx.compose.ui.text.M_2.g(composition.a)
        } else {
            compositionStart = -1
        }
        val compositionEnd = if (composition != null) androidx.compose.ui.text.M_2.f(composition.a) else -1
        // Character bounds are sent only for a non-empty composition; with no composition both
        // ends are -1 and this check fails.
        if (compositionStart >= 0 && compositionStart < compositionEnd) {
            builder.setComposingText(compositionStart, value.a.b.subSequence(compositionStart, compositionEnd))
            val transformedStart = offsetMapping.b(compositionStart)
            val transformedEnd = offsetMapping.b(compositionEnd)
            // Four floats (left, top, right, bottom) per character.
            val boxes = FloatArray((transformedEnd - transformedStart) * 4)
            layoutResult.b.a(boxes, TextRanges.of(transformedStart, transformedEnd))
            while (compositionStart < compositionEnd) {
                val transformedIndex = offsetMapping.b(compositionStart)
                // The boxes are laid out in mapped positions, so each original index is mapped
                // again and measured from transformedStart: index 5 mapped to 7 with
                // transformedStart 6 reads boxes[4] to boxes[7].
                val boxOffset = (transformedIndex - transformedStart) * 4
                val left = boxes[boxOffset]
                val top = boxes[boxOffset + 1]
                val right = boxes[boxOffset + 2]
                val bottom = boxes[boxOffset + 3]
                val overlapsRight = if (innerTextFieldBounds.left < right) 1 else 0
                // Bit 1 is set only when the box overlaps the bounds on both axes, with strict
                // comparisons; bit 2 is added when the top-left or bottom-right corner falls
                // outside. Example: box 10,0 to 20,30 in bounds 0,5 to 100,50 overlaps, but its
                // corner (10, 0) lies above top 5, so the flags are 3.
                var charFlags = (if (left < innerTextFieldBounds.right) 1 else 0) and overlapsRight and
                    (if (innerTextFieldBounds.top < bottom) 1 else 0) and (if (top < innerTextFieldBounds.bottom) 1 else 0)
                if (!containsPoint(innerTextFieldBounds, left, top) || !containsPoint(innerTextFieldBounds, right, bottom)) {
                    charFlags = charFlags or 2
                }
                if (layoutResult.a(transformedIndex) == ResolvedTextDirection.Rtl) {
                    charFlags = charFlags or 4
                }
                builder.addCharacterBounds(compositionStart, left, top, right, bottom, charFlags)
                compositionStart++
            }
        }
    }
    val sdkInt = Build.VERSION.SDK_INT
    // EditorBoundsInfo exists from API 33; the same decorationBoxBounds, converted through
    // GraphicsCalls.y, serve as both editor and handwriting bounds.
    if (sdkInt >= 33 && includeEditorBounds) {
        builder.setEditorBoundsInfo(
            EditorBoundsInfo.Builder()
                .setEditorBounds(androidx.compose.ui.graphics.GraphicsCalls.y(decorationBoxBounds))
                .setHandwritingBounds(androidx.compose.ui.graphics.GraphicsCalls.y(decorationBoxBounds))
                .build()
        )
    }
    // addVisibleLineBounds needs API 34; empty innerTextFieldBounds add no lines.
    if (sdkInt >= 34 && includeLineBounds && !innerTextFieldBounds.isEmpty()) {
        val top = innerTextFieldBounds.top
        val paragraph = layoutResult.b
        var firstLine = paragraph.e(top)
        val lastLine = paragraph.e(innerTextFieldBounds.bottom)
        // Lines run from the one at the top edge to the one at the bottom edge inclusive; the
        // check before the increment stops exactly at lastLine, and a firstLine above lastLine
        // adds nothing.
        if (firstLine <= lastLine) {
            while (true) {
                builder.addVisibleLineBounds(
                    layoutResult.e(firstLine), paragraph.f(firstLine), layoutResult.f(firstLine), paragraph.b(firstLine),
                )
                if (firstLine == lastLine) {
                    break
                }
                firstLine++
            }
        }
    }
    return builder.build()
}

fun mergeValues(first: Double, second: Double): Double {
    // NaN yields the other value, equal values are kept, and differing values give NaN: (NaN, 3)
    // gives 3, (3, NaN) gives 3, (3, 3) gives 3 and (3, 4) gives NaN.
    if (first.isNaN()) {
        return second
    }
    return if (!second.isNaN() && first != second) Double.NaN else first
}

fun combineBuffers(totalLength: Int, buffers: ArrayDeque<ByteArray>): ByteArray {
    // Joins the chunks from toByteArray into totalLength bytes, removing them from the head of the
    // deque in order, so the deque is consumed.
    if (buffers.isEmpty()) {
        return ByteArray(0)
    }
    val first = buffers.remove()
    // When the first chunk holds exactly totalLength bytes, that array itself is returned without
    // a copy.
    if (first.size == totalLength) {
        return first
    }
    var remaining = totalLength - first.size
    // copyOf both copies the first chunk and sizes the result. A totalLength below the first
    // chunk's size truncates, remaining goes negative and the loop is skipped: 50 bytes read into
    // the 128-byte chunk give a 50-byte array.
    val result = first.copyOf(totalLength)
    while (remaining > 0) {
        val buffer = buffers.remove()
        val count = min(remaining, buffer.size)
        // Each later chunk lands at totalLength - remaining. For 600 bytes in chunks of 128 and
        // 512, remaining starts at 472, and the 512 chunk supplies min(472, 512) = 472 bytes at
        // offset 128, leaving 0.
        System.arraycopy(buffer, 0, result, totalLength - remaining, count)
        remaining -= count
    }
    return result
}

fun combineLocales(
    overlay: androidx.core.os.h_2?,
    base: androidx.core.os.h_2,
): androidx.core.os.h_2 {
    // Puts the locales of overlay.a first and then those of base.a, dropping nulls; the
    // LinkedHashSet drops repeats but keeps each locale's first position, so [fr, en] over [en,
    // de] gives [fr, en, de].
    if (overlay != null) {
        val overlayList = overlay.a
        if (!overlayList.isEmpty()) {
            val locales = LinkedHashSet<Locale>()
            var index = 0
            while (true) {
                val size = overlayList.size()
                // The bound is the combined size, so index walks through the overlay list and then
                // the base list exactly once.
                if (index >= base.a.size() + size) {
                    return androidx.core.os.h_2.a(*locales.toTypedArray())
                }
                val locale: Locale?
                if (index < overlayList.size()) {
                    locale = overlayList.get(index)
                } else {
                    val baseIndex = index - overlayList.size()
                    locale = base.a.get(baseIndex)
                }
                if (locale != null) {
                    locales.add(locale)
                }
                index++
            }
        }
    }
    // A null or empty overlay returns androidx.core.os.h_2.b and never reads base.
    return androidx.core.os.h_2.b
}

fun containsPoint(bounds: Bounds, x: Float, y: Float): Boolean {
    val left = bounds.left
    // All edges are inclusive: with left 0 and right 10, both x 0 and x 10 count as inside, and
    // 10.01 does not.
    if (x <= bounds.right && left <= x) {
        val top = bounds.top
        if (y <= bounds.bottom && top <= y) {
            return true
        }
    }
    return false
}

fun mapContentEquals(map: kotlin.collections.AbstractMap<Any?, *>, other: Map<*, *>): Boolean {
    // Maps of different sizes are not equal.
    if (map.size != other.size) return false
    // Equal sizes plus a match for every entry of other leave no room for extra keys in map; two
    // empty maps are equal at once.
    if (!other.isEmpty()) {
        for (entry in other.entries) {
            // get returns null both for a missing key and for a key mapped to null, and
            // containsKey separates the two. {k: null} equals {k: null}, but {j: null} does not
            // equal {k: null}, even though get(k) is null in both.
            val value = map.get(entry.key)
            val mismatch = if (value != null) {
                value != entry.value
            } else {
                entry.value != null || !map.containsKey(entry.key)
            }
            if (mismatch) {
                return false
            }
        }
    }
    return true
}

@Throws(IOException::class)
fun findCentralDirectory(file: RandomAccessFile): androidx.multidex.CentralDirectory {
    // Scans backwards one byte at a time from the last position where the fixed-size record could
    // start, and returns the size and offset read after the first match.
    val length = file.length()
    // The end-of-central-directory record is at least 22 bytes and may be followed by a comment.
    var position = length - 22L
    var limit = 0L
    if (position < 0L) {
        throw ZipException("File too short to be a zip file: " + file.length())
    }
    // 65558 is 22 plus 65535, the largest value of the record's 16-bit comment length, so the scan
    // never goes back further than a record with a maximum comment could start; shorter files are
    // searched down to 0.
    val searchStart = length - 65558L
    if (searchStart >= 0L) {
        limit = searchStart
    }
    // readInt reads big-endian while zip fields are little-endian, so the constant is
    // byte-reversed once here rather than every value read being reversed.
    val signature = Integer.reverseBytes(101010256)
    do {
        file.seek(position)
        if (file.readInt() == signature) {
            // The four 2-byte skips step over the 8 bytes between the signature and the directory
            // size field.
            file.skipBytes(2)
            file.skipBytes(2)
            file.skipBytes(2)
            file.skipBytes(2)
            val directory = androidx.multidex.CentralDirectory()
            // reverseBytes restores the little-endian value, and the 0xffffffff mask makes it
            // unsigned, so a field with its top bit set reads as a value up to 4294967295 rather
            // than as a negative number.
            directory.size = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL
            directory.offset = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL
            return directory
        }
        // A file of exactly 22 bytes is checked only at position 0; with no match at or above
        // limit, a ZipException follows.
        position -= 1L
    } while (position >= limit)
    throw ZipException("End Of Central Directory signature not found")
}

fun colorStateListOf(drawable: Drawable?): ColorStateList? {
    // A null drawable matches neither check and returns null, as does any drawable of another
    // type.
    if (drawable is ColorDrawable) {
        return ColorStateList.valueOf(drawable.color)
    }
    // ColorStateListDrawable exists only from API 29, so below that level such drawables also
    // return null.
    if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
        return drawable.colorStateList
    }
    return null
}

fun getAppColors(composer: androidx.compose.runtime.l_2): AppColors {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.W(-1051929092)
    // The value of ThemeLocals.lightProvider is cast to AppColors, so a provided value of another
    // type throws ClassCastException; the read sits between composerImpl.W with its own key and
    // p(false).
    val colors = composerImpl.j(ThemeLocals.lightProvider) as AppColors
    composerImpl.p(false)
    return colors
}

fun getAppDimens(composer: androidx.compose.runtime.l_2): AppDimens {
    val composerImpl = composer as androidx.compose.runtime.r_2
    composerImpl.W(37169337)
    // Same pattern as getAppColors, reading ThemeLocals.darkProvider as AppDimens under a
    // different W key.
    val dimens = composerImpl.j(ThemeLocals.darkProvider) as AppDimens
    composerImpl.p(false)
    return dimens
}

fun missionNotificationDeleteIntent(context: Context): Intent {
    // An explicit intent addressed to MissionNotificationDeleteReceiver through this context; no
    // action or extras are set here.
    return Intent(context, MissionNotificationDeleteReceiver::class.java)
}

/**
 * The facade's entry points under the names its callers use: the mission notification's delete
 * intent and the shake mission screen (view model null: resolved from the owner in scope).
 */
object Theme {
    @JvmStatic
    fun createDeleteIntent(context: Context): Intent = missionNotificationDeleteIntent(context)

    /**
     * Forwards every argument unchanged to ShakeMissionScreen, so its skip rules and view-model
     * loading apply as they are.
     */
    @JvmStatic
    fun Content(
        viewModel: ShakeMissionViewModel?,
        args: MissionLaunchArgs?,
        firstAction: () -> Unit,
        firstHandler: Function1<*, *>,
        secondAction: () -> Unit,
        pairHandler: Function2<*, *, *>,
        secondHandler: Function1<*, *>,
        composer: androidx.compose.runtime.l_2,
        changed: Int,
    ) = ShakeMissionScreen(viewModel, args, firstAction, firstHandler, secondAction, pairHandler, secondHandler, composer, changed)
}
