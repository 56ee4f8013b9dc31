@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, kotlin.time.ExperimentalTime::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.facebook.imagepipeline.nativecode

import C7.d_2
import org.jsoup.helper.Validate as i_2
import resource.ResourceHolder as ResourceProvider
import alarm.Alarm
import v6.ScheduleState as Bedtime

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.text.Layout
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.ExtractedText
import android.widget.EdgeEffect
import android.widget.LinearLayout

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material3.E1_2
import androidx.compose.material3.LocalShapesBridge
import androidx.compose.material3.ModalBottomSheetProperties as K0
import androidx.compose.material3.L2_2
import androidx.compose.material3.N2
import androidx.compose.material3.SheetDialogWrapper
import androidx.compose.material3.ColorSchemeValues
import androidx.compose.material3.ColorSchemeBridge
import androidx.compose.runtime.N
import androidx.compose.runtime.d
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.Shadow as Q_2
import androidx.compose.ui.graphics.Canvas as s_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.M_2
import androidx.compose.ui.text.b
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.A_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.preferences.protobuf.StringResourceCalls
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.yearMonth
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone

import com.android.billingclient.api.QueryPurchasesParams as h_2
import com.syrorel.shakeit.core.consent.ConsentUi as ScopeProvider
import com.syrorel.shakeit.domain.alarm.model.Mission
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionActivity
import com.syrorel.shakeit.v8.feature.appexit.AppExitViewModel
import com.syrorel.shakeit.v8.feature.editalarm.main.ContentSuccessState
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener
import com.syrorel.shakeit.v8.feature.sleep.main.SleepUiState as SleepMainUiState
import com.syrorel.shakeit.v8.feature.sleep.main.SleepHeaderCalls
import com.torrovan.core.ui.AppDialogs
import com.torrovan.core.ui.AppIcons
import com.torrovan.core.ui.AppText
import com.torrovan.core.ui.DialogButtons
import app.ui.DialogResultHandler
import buttons.DialogButtonFactory
import com.syrorel.shakeit.v8.feature.appexit.AppExitAdCalls
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.UriUpdateAction
import com.torrovan.core.navigation.NavResultHelper
import composeutil.ComposeSupport
import androidx.compose.material3.b
import androidx.compose.material3.j
import androidx.compose.material3.n

import java.time.temporal.ChronoUnit

import java.lang.reflect.Field
import java.text.Bidi
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean


import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CompletableDeferred as G_2
import kotlinx.coroutines.Job as j0_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.datetime.LocalDate
import kotlinx.datetime.YearMonth

import org.jsoup.nodes.o_2
import org.jsoup.nodes.a
import org.jsoup.nodes.e
import org.jsoup.nodes.A
import org.jsoup.nodes.n
import org.jsoup.nodes.o
import org.jsoup.nodes.U
import org.jsoup.nodes.K
import org.jsoup.nodes.b0
import Pa.b
import Pa.d
import a0.a
import a0.b
import a0.c
import a0.e
import a0.f
import a0.g
import a0.j
import b0.a
import b0.e
import b0.f
import b0.i
import s3.b
import s3.i
import s3.n
import s3.o
import org.jsoup.select.NodeFilter.FilterResult

import alarm.request.AlarmDraft

abstract class AppUtils {

    open fun reset() {}

    open fun setViewAlpha(
        view: View,
        alpha: Float,
    ) {
        if (useAlphaApi) {
            try {
                view.setTransitionAlpha(alpha)
                return
            } catch (ignore: NoSuchMethodError) {
                useAlphaApi = false
            }
        }
        view.alpha = alpha
    }

    open fun setViewVisibilityFlags(view: View, flags: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (ignore: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        if (viewFlagsField != null) {
            try {
                val viewFlags = viewFlagsField!!.getInt(view)
                viewFlagsField!!.setInt(view, flags or (viewFlags and 0xc.inv()))
            } catch (ignore: IllegalAccessException) {}
        }
    }

    open fun isEnabled(): Boolean = false

    open fun getViewAlpha(view: View): Float {
        if (useAlphaApi) {
            try {
                return view.getTransitionAlpha()
            } catch (ignore: NoSuchMethodError) {
                useAlphaApi = false
            }
        }
        return view.alpha
    }

    abstract fun start()

    abstract fun stop()

    abstract fun getTransformImpl(
        outTransform: Matrix,
        parentRect: Rect,
        childWidth: Int,
        childHeight: Int,
        focusX: Float,
        focusY: Float,
        scaleX: Float,
        scaleY: Float,
    )

    companion object {
        @JvmField
        var nativeLoaded: Boolean = false

        @JvmField
        var useAlphaApi: Boolean = true

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        @JvmField
        var mdcAdapter: org.slf4j.spi.MDCAdapter? = null

        @JvmStatic
        fun multiplyAlpha(
            color: Long,
            alpha: Float,
        ): Long {
            if (alpha.isNaN() || alpha >= 1.0f) return color
            return u_2.b(color, u_2.d(color) * alpha)
        }

        @JvmStatic
        fun currentYearMonth(): YearMonth {
            val timeZone = TimeZone.currentSystemDefault()
            return kotlin.time.Clock.System.now().toLocalDateTime(timeZone).date.yearMonth
        }

        @JvmStatic
        fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return edgeEffect.onPullDistance(deltaDistance, displacement)
            }
            edgeEffect.onPull(deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun joinPath(segments: List<String>): String {
            if (segments.isEmpty()) {
                return "/"
            }
            val builder = StringBuilder()
            var first = true
            for (segment in segments) {
                if (!first) {
                    builder.append("/")
                }
                builder.append(segment)
                first = false
            }
            return builder.toString()
        }

        @JvmStatic
        suspend fun queryPurchases(
            client: com.android.billingclient.api.BillingClient,
            params: h_2,
        ): Any? {
            val deferred: CompletableDeferred<Any?> = G_2()
            val listener = d_2()
            listener.a = deferred
            client.queryPurchasesAsync(params, listener)
            return deferred.await()
        }

        @JvmStatic
        fun setMdcAdapter(adapter: org.slf4j.spi.MDCAdapter?) {
            mdcAdapter = adapter
        }

        @JvmStatic
        fun splitPath(path: String): ArrayList<String> {
            val segments = ArrayList<String>()
            val parts = path.split("/")
            for (i in parts.indices) {
                if (parts[i].isNotEmpty()) {
                    segments.add(parts[i])
                }
            }
            return segments
        }

        @JvmStatic
        fun toAndroidTileMode(tileMode: Int): Shader.TileMode {
            if (tileMode == 0) {
                return Shader.TileMode.CLAMP
            }
            if (tileMode == 1) {
                return Shader.TileMode.REPEAT
            }
            if (tileMode == 2) {
                return Shader.TileMode.MIRROR
            }
            if (tileMode == 3) {
                if (Build.VERSION.SDK_INT >= 31) {
                    return Shader.TileMode.DECAL
                }
                return Shader.TileMode.CLAMP
            }
            return Shader.TileMode.CLAMP
        }

        @JvmStatic
        fun toBedtimeInfo(bedtime: Bedtime): BedtimeInfo =
            BedtimeInfo(bedtime.hour, bedtime.minute, bedtime.enabled)

        @JvmStatic
        fun toCssRgba(color: Int): String {
            val args = arrayOf<Any>(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *args)
        }

        @JvmStatic
        fun toAlarmEntity(
            alarm: Alarm,
            resourceProvider: ResourceProvider,
        ): AlarmEntity {
            val mission =
                when (alarm.mission) {
                    Mission.Random -> com.syrorel.shakeit.v7.data.model.Mission.Random
                    Mission.Shake -> com.syrorel.shakeit.v7.data.model.Mission.Shake
                    Mission.Blow -> com.syrorel.shakeit.v7.data.model.Mission.Blow
                    Mission.Touch -> com.syrorel.shakeit.v7.data.model.Mission.Touch
                    Mission.OneTouch -> com.syrorel.shakeit.v7.data.model.Mission.OneTouch
                }
            val ringtone = alarm.alarmToneUri
            val uri: Uri
            if (!ringtone.isBlank() && "code_ringtone_default1" != ringtone) {
                if ("code_ringtone_default2" == ringtone) {
                    uri = Uri.parse(resourceProvider.resourceUriBuilder.buildUri(2131886084).toString())
                } else if ("code_ringtone_default3" == ringtone) {
                    uri = Uri.parse(resourceProvider.resourceUriBuilder.buildUri(2131886088).toString())
                } else if ("code_ringtone_default4" == ringtone) {
                    uri = Uri.parse(resourceProvider.resourceUriBuilder.buildUri(2131886094).toString())
                } else {
                    uri = Uri.parse(ringtone)
                }
            } else {
                uri = Uri.parse(RingtoneManager.getDefaultUri(1).toString())
            }
            return AlarmEntity(
                alarm.id,
                alarm.hour,
                alarm.minute,
                alarm.dayOfWeeks.mapTo(LinkedHashSet()) { kotlinx.datetime.DayOfWeek.valueOf(it.name.uppercase()) },
                alarm.title,
                mission,
                alarm.level,
                alarm.on,
                alarm.alarmToneOn,
                alarm.vibrationOn,
                uri,
                alarm.alarmToneVolumePercent,
                alarm.homeButtonProtectOn,
                alarm.morningCall,
            )
        }

        @JvmStatic
        fun toExtractedText(value: A_2): ExtractedText {
            val extracted = ExtractedText()
            val text = value.a.b
            extracted.text = text
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            extracted.partialStartOffset = -1
            val selection = value.b
            extracted.selectionStart = M_2.g(selection)
            extracted.selectionEnd = M_2.f(selection)
            // 1 marks single-line text
            extracted.flags = if (!value.a.b.contains('\n')) 1 else 0
            return extracted
        }

        @JvmStatic
        fun toAlarmDraft(entity: AlarmEntity): AlarmDraft {
            val mission =
                when (entity.mission) {
                    com.syrorel.shakeit.v7.data.model.Mission.Random -> Mission.Random
                    com.syrorel.shakeit.v7.data.model.Mission.Shake -> Mission.Shake
                    com.syrorel.shakeit.v7.data.model.Mission.Blow -> Mission.Blow
                    com.syrorel.shakeit.v7.data.model.Mission.Touch -> Mission.Touch
                    com.syrorel.shakeit.v7.data.model.Mission.OneTouch -> Mission.OneTouch
                }
            return AlarmDraft(
                entity.id,
                entity.hour,
                entity.min,
                entity.dayOfWeek.mapTo(LinkedHashSet()) { com.syrorel.shakeit.v7.data.type.DayOfWeek.valueOf(it.name.lowercase().replaceFirstChar(Char::uppercaseChar)) },
                entity.title,
                mission,
                entity.level,
                entity.on,
                entity.alarmToneOn,
                entity.vibrationOn,
                entity.alarmToneUri.toString(),
                entity.alarmToneVolumePercent,
                entity.homeButtonProtectOn,
                entity.morningCall,
                null,
            )
        }

        // Depth-first walk that calls the visitor's head and tail callbacks and copes with nodes removed during the walk.
        @JvmStatic
        fun traverse(visitor: Pa.u_2, root: o_2) {
            i_2.notNull(root)
            var node: o_2? = root
            var depth = 0
            while (node != null) {
                var parent = node.a
                val childCount = if (parent != null) parent.e.size else 0
                val next = node.A()
                visitor.b(depth, node)
                if (parent != null && node.a == null) {
                    if (childCount == parent.e.size) {
                        node = parent.n(node.U())
                        continue
                    }
                    if (next == null) {
                        while (true) {
                            depth--
                            visitor.d(depth, parent)
                            if (parent !== root) {
                                if (parent.A() != null) {
                                    node = parent.A()
                                    break
                                }
                                parent = parent.a
                                if (parent != null) {
                                    continue
                                }
                            }
                            node = parent
                            break
                        }
                        if (node !== root && node != null) {
                            continue
                        }
                        return
                    }
                    node = next
                    continue
                }
                if (node.o() > 0) {
                    node = node.n(0)
                    depth++
                    continue
                }
                while (node!!.A() == null && depth > 0) {
                    visitor.d(depth, node)
                    node = node.a
                    depth--
                }
                visitor.d(depth, node)
                if (node === root) {
                    break
                }
                node = node.A()
            }
        }

        @JvmStatic
        fun updateMeasureSpec(
            spec: com.facebook.drawee.view.AspectRatioMeasure.Spec,
            aspectRatio: Float,
            layoutParams: ViewGroup.LayoutParams?,
            widthPadding: Int,
            heightPadding: Int,
        ) {
            if (!(aspectRatio <= 0.0f) && layoutParams != null) {
                val height = layoutParams.height
                if (height != 0 && height != -2) {
                    val width = layoutParams.width
                    if (width != 0 && width != -2) {
                        return
                    }
                    spec.width = View.MeasureSpec.makeMeasureSpec(
                        View.resolveSize(
                            ((View.MeasureSpec.getSize(spec.height) - heightPadding) * aspectRatio + widthPadding).toInt(),
                            spec.width,
                        ),
                        1073741824,
                    )
                    return
                }
                spec.height = View.MeasureSpec.makeMeasureSpec(
                    View.resolveSize(
                        ((View.MeasureSpec.getSize(spec.width) - widthPadding) / aspectRatio + heightPadding).toInt(),
                        spec.height,
                    ),
                    1073741824,
                )
            }
        }

        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun daysUntil(start: LocalDate, end: LocalDate): Int {
            val unit: DateTimeUnit.DateBased = DateTimeUnit.DAY
            if (unit !is DateTimeUnit.DayBased) {
                throw NoWhenBranchMatchedException()
            }
            return (start.value.until(end.value, ChronoUnit.DAYS) / unit.days).toInt()
        }

        @JvmStatic
        fun appExitDialog(
            viewModel: AppExitViewModel?,
            actions: DialogResultHandler,
            composer: l_2,
            changed: Int,
        ) {
            var currentViewModel = viewModel
            val r = composer as r_2
            r.startRestartGroup(-1403228074)
            val dirty = changed or 2 or (if (r.changed(actions)) 32 else 16)
            if ((dirty and 0x13) == 18 && r.skipping) {
                r.skipToGroupEnd()
            } else {
                r.startDefaults()
                if ((changed and 1) != 0 && !r.defaultsInvalid) {
                    r.skipToGroupEnd()
                } else {
                    val owner = a1.LocalViewModelStoreOwnerBridge.current(r)
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    val scope = ScopeProvider.viewModelFactory(owner, r)
                    val extras =
                        if (owner is androidx.lifecycle.q_2) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                    currentViewModel =
                        S3.ViewModelAndDayOfWeekCalls.viewModel(AppExitViewModel::class, owner, scope, extras, r) as AppExitViewModel
                }
                val dirtyWithoutViewModel = dirty and 0xe.inv()
                r.endDefaults()
                r.startReplaceGroup(1849434622)
                var stateSlot = r.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (stateSlot === empty) {
                    stateSlot = y_2.A(false)
                    r.updateRememberedValue(stateSlot)
                }
                val dialogState = stateSlot as b0_2
                r.endReplaceGroup()
                val title = StringResourceCalls.C(r, 2131951779)
                val confirmLabel = StringResourceCalls.C(r, 2131951760)
                r.startReplaceGroup(5004770)
                var confirmSlot = r.rememberedValue()
                if (confirmSlot === empty) {
                    confirmSlot = { dialogState.value = true }
                    r.updateRememberedValue(confirmSlot)
                }
                val onConfirm = confirmSlot as () -> Any?
                val confirmButton = DialogButtonFactory.create(r, false, confirmLabel, true, onConfirm)
                val dismissLabel = StringResourceCalls.C(r, 2131951757)
                r.startReplaceGroup(5004770)
                var dismissSlot = r.rememberedValue()
                if (dismissSlot === empty) {
                    dismissSlot = { dialogState.value = false }
                    r.updateRememberedValue(dismissSlot)
                }
                val dismissButton = DialogButtonFactory.create(r, false, dismissLabel, true, dismissSlot as () -> Any?)
                val buttons = DialogButtons(confirmButton, dismissButton)
                r.startReplaceGroup(-1633490746)
                val actionsChanged = (dirtyWithoutViewModel and 0x70) == 32
                var dismissRequestSlot = r.rememberedValue()
                if (actionsChanged || dismissRequestSlot === empty) {
                    dismissRequestSlot = { _: Any? -> NavResultHelper.setResult(actions.navigator, "APP_EXIT_DIALOG_RESULT", dialogState.value as Boolean) }
                    r.updateRememberedValue(dismissRequestSlot)
                }
                val onDismissRequest = dismissRequestSlot as (Any?) -> Any?
                r.endReplaceGroup()
                AppDialogs.confirmDialog(
                    title,
                    null,
                    buttons,
                    onDismissRequest,
                    false,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-1274812074, { c: r_2, ch: Int -> if ((ch and 3) == 2 && c.skipping) c.skipToGroupEnd() else AppExitAdCalls.appExitAd(currentViewModel!!, c, 0) }, r),
                    r,
                    196608,
                    18,
                )
            }
            val scopeUpdate = r.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.d = { c: r_2, _: Int -> appExitDialog(currentViewModel, actions, c, changed or 1) }
            }
        }

        @JvmStatic
        fun iconBox(
            iconRes: Int,
            changed: Int,
            composer: l_2,
            modifier: androidx.compose.ui.q_2,
        ) {
            val r = composer as r_2
            r.startRestartGroup(2110131553)
            if ((changed and 0x13) == 18 && r.skipping) {
                r.skipToGroupEnd()
            } else {
                val sized = d0_2.q(modifier, 3)
                val colorScheme = ColorSchemeBridge.a
                val padded = androidx.compose.foundation.layout.k_2.n(
                    androidx.compose.foundation.FoundationCalls.background(sized, ColorSchemeValues.j(r.consume(colorScheme)), (r.consume(LocalShapesBridge.a) as E1_2).b),
                    8f,
                )
                val measurePolicy = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.Center, false)
                val compoundKey = r.compositeKeyHashCode
                val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                val locals = r.currentCompositionLocalMap
                val materialized = androidx.compose.ui.k_2.c(r, padded)
                val factory = androidx.compose.ui.node.g_2.b
                r.startReusableNode()
                if (r.inserting) {
                    r.createNode(factory)
                } else {
                    r.useNode()
                }
                y_2.G(androidx.compose.ui.node.g_2.f, r, measurePolicy)
                y_2.G(androidx.compose.ui.node.g_2.e, r, locals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (r.inserting || r.rememberedValue() != keyHash) {
                    ComposeSupport.updateCompositeKeyHash(keyHash, r, keyHash, setKeyHash)
                }
                y_2.G(androidx.compose.ui.node.g_2.d, r, materialized)
                AppIcons.tintedIcon(org.slf4j.helpers.i_2.A(iconRes, r, 6), null, ColorSchemeValues.k(r.consume(colorScheme)), r, 0)
                r.endNode()
            }
            val scopeUpdate = r.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.d = { c: r_2, _: Int -> iconBox(iconRes, changed or 1, c, modifier) }
            }
        }

        @JvmStatic
        fun modalBottomSheetDialog(
            onDismissRequest: () -> Any?,
            color: Long,
            properties: K0,
            animatable: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
            content: androidx.compose.runtime.internal.c_2,
            composer: l_2,
            changed: Int,
        ) {
            val r = composer as r_2
            r.startRestartGroup(766784632)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (r.changedInstance(onDismissRequest)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (r.changed(color)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (r.changed(properties)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (if ((changed and 0x1000) == 0) r.changed(animatable) else r.changedInstance(animatable)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (r.changedInstance(content)) 16384 else 8192)
            }
            if (r.N(dirty and 1, (dirty and 0x2493) != 9362)) {
                val view = r.consume(LocalView) as View
                val density = r.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
                val layoutDirection = r.consume(androidx.compose.ui.platform.LocalLayoutDirection) as LayoutDirection
                val parentContext = y_2.E(r)
                val currentContent = y_2.F(content, r)
                val noInputs = arrayOf<Any>()
                var idFactorySlot = r.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (idFactorySlot === empty) {
                    idFactorySlot = { UUID.randomUUID() }
                    r.updateRememberedValue(idFactorySlot)
                }
                val dialogId = N.RememberSaveableCalls.e(noInputs, idFactorySlot as () -> Any?, r) as UUID
                var scopeSlot = r.rememberedValue()
                if (scopeSlot === empty) {
                    scopeSlot = y_2.m(EmptyCoroutineContext, r)
                    r.updateRememberedValue(scopeSlot)
                }
                val coroutineScope = scopeSlot as kotlinx.coroutines.CoroutineScope
                val hostChanged = r.changed(view) or r.changed(density)
                var dialogSlot = r.rememberedValue()
                if (hostChanged || dialogSlot === empty) {
                    val newDialog = SheetDialogWrapper(
                        onDismissRequest,
                        properties,
                        color,
                        view,
                        layoutDirection,
                        density,
                        dialogId,
                        animatable,
                        coroutineScope,
                    )
                    dialogSlot = newDialog
                    val contentLambda = { c: r_2, ch: Int -> if ((ch and 3) == 2 && c.skipping) c.skipToGroupEnd() else (currentContent.value as (r_2, Int) -> Any?)(c, 0); Unit }
                    val dialogContent = androidx.compose.runtime.internal.c_2(-1051373467, contentLambda, true)
                    val dialogLayout = newDialog.h
                    dialogLayout.setParentCompositionContext(parentContext)
                    (dialogLayout.j as b0_2).value = dialogContent
                    dialogLayout.k = true
                    dialogLayout.c()
                    r.updateRememberedValue(dialogSlot)
                }
                val dialog = dialogSlot as SheetDialogWrapper
                val dialogChanged = r.changedInstance(dialog)
                var disposeSlot = r.rememberedValue()
                if (dialogChanged || disposeSlot === empty) {
                    disposeSlot = { _: androidx.compose.runtime.DisposableEffectScope -> dialog.show(); object : androidx.compose.runtime.DisposableEffectResult { override fun dispose() { dialog.dismiss(); dialog.disposeComposition() } } }
                    r.updateRememberedValue(disposeSlot)
                }
                y_2.c(dialog, disposeSlot as (Any?) -> Any?, r)
                val updateNeeded = r.changedInstance(dialog) or ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256) or
                    ((dirty and 0x70) == 32) or r.changed(layoutDirection.ordinal)
                var updateSlot = r.rememberedValue()
                if (updateNeeded || updateSlot === empty) {
                    updateSlot = { dialog.updateParameters(onDismissRequest, properties, color, layoutDirection) }
                    r.updateRememberedValue(updateSlot)
                }
                y_2.g(updateSlot as () -> Any?, r)
            } else {
                r.skipToGroupEnd()
            }
            val scopeUpdate = r.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.d = { c: r_2, _: Int -> modalBottomSheetDialog(onDismissRequest, color, properties, animatable, content, c, changed or 1) }
            }
        }

        @JvmStatic
        fun sleepHeader(
            state: SleepMainUiState,
            modifier: androidx.compose.ui.q_2?,
            composer: l_2,
            changed: Int,
        ) {
            var currentModifier = modifier
            val r = composer as r_2
            r.startRestartGroup(-206027233)
            if ((((if (r.changed(state)) 4 else 2) or changed or 0x30) and 0x13) == 18 && r.skipping) {
                r.skipToGroupEnd()
            } else {
                val companion = Modifier.Companion
                C1.j.a(
                    d0_2.p(d0_2.d(companion, 1.0f), 3),
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-1978222299, { c: r_2, ch: Int -> if ((ch and 3) == 2 && c.skipping) c.skipToGroupEnd() else SleepHeaderCalls.content(state, c, 1) }, r),
                    r,
                    48,
                    0,
                )
                currentModifier = companion
            }
            val scopeUpdate = r.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.d = { c: r_2, _: Int -> sleepHeader(state, currentModifier, c, changed or 1) }
            }
        }

        @JvmStatic
        fun editAlarmSummaryRow(
            state: ContentSuccessState,
            listener: EditAlarmUiActionListener,
            modifier: androidx.compose.ui.q_2?,
            composer: l_2,
            changed: Int,
        ) {
            val r = composer as r_2
            r.startRestartGroup(-534255587)
            val dirty = changed or (if (r.changed(state)) 4 else 2) or (if (r.changed(listener)) 32 else 16) or 0x180
            val resultModifier: androidx.compose.ui.q_2?
            if ((dirty and 0x93) == 146 && r.skipping) {
                r.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val companion = Modifier.Companion
                val fillModifier = d0_2.p(d0_2.d(companion, 1.0f), 3)
                r.startReplaceGroup(5004770)
                val listenerChanged = (dirty and 0x70) == 32
                var clickSlot = r.rememberedValue()
                if (listenerChanged || clickSlot === androidx.compose.runtime.Composer.Empty) {
                    clickSlot = UriUpdateAction(listener, 1)
                    r.updateRememberedValue(clickSlot)
                }
                val onClick = clickSlot as () -> Any?
                r.endReplaceGroup()
                val rowModifier = androidx.compose.foundation.layout.k_2.n(
                    androidx.compose.foundation.FoundationCalls.clickable(15, onClick, fillModifier, null, false),
                    16f,
                )
                val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, verticalAlignment, r, 48)
                val rowKey = r.compositeKeyHashCode
                val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = r.currentCompositionLocalMap
                val rowMaterialized = androidx.compose.ui.k_2.c(r, rowModifier)
                val factory = androidx.compose.ui.node.g_2.b
                r.startReusableNode()
                if (r.inserting) {
                    r.createNode(factory)
                } else {
                    r.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                y_2.G(setMeasurePolicy, r, rowPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                y_2.G(setLocals, r, rowLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (r.inserting || r.rememberedValue() != rowKeyHash) {
                    ComposeSupport.updateCompositeKeyHash(rowKeyHash, r, rowKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                y_2.G(setModifier, r, rowMaterialized)
                if (!(1.0f > 0.0)) {
                    y.Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                val weightModifier = d0_2.p(LayoutWeightElement(1.0f, true), 3)
                val columnPolicy = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.c, androidx.compose.ui.Alignment.Start, r, 0)
                val columnKey = r.compositeKeyHashCode
                val columnKeyHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = r.currentCompositionLocalMap
                val columnMaterialized = androidx.compose.ui.k_2.c(r, weightModifier)
                r.startReusableNode()
                if (r.inserting) {
                    r.createNode(factory)
                } else {
                    r.useNode()
                }
                y_2.G(setMeasurePolicy, r, columnPolicy)
                y_2.G(setLocals, r, columnLocals)
                if (r.inserting || r.rememberedValue() != columnKeyHash) {
                    ComposeSupport.updateCompositeKeyHash(columnKeyHash, r, columnKeyHash, setKeyHash)
                }
                y_2.G(setModifier, r, columnMaterialized)
                val title = state.title
                val typography = N2.a
                AppText.StyledText(
                    title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    (r.consume(typography) as L2_2).j, false, r, 0, 3072, 188414,
                )
                AppText.StyledText(
                    StringResourceCalls.B(2131951672, arrayOf<Any?>(state.volumePercent), r),
                    androidx.compose.foundation.layout.k_2.r(companion, 0.0f, 2f, 0.0f, 0.0f, 13),
                    0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    (r.consume(typography) as L2_2).n, false, r, 48, 3072, 188412,
                )
                r.endNode()
                AppIcons.icon(org.slf4j.helpers.i_2.A(2131231097, r, 6), null, 0L, r, 0, 14)
                r.endNode()
                resultModifier = companion
            }
            val scopeUpdate = r.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.d = { c: r_2, _: Int -> editAlarmSummaryRow(state, listener, resultModifier, c, changed or 1) }
            }
        }

        @JvmStatic
        fun takeOrElse(value: Float, fallback: () -> Any?): Float =
            if (value.isNaN()) (fallback.invoke() as Number).toFloat() else value

        @JvmStatic
        fun checkHyphenAt(index: Int, input: String) {
            if (input[index] != '-') {
                val message = StringBuilder("Expected '-' (hyphen) at index ").append(index).append(", but was '")
                    .append(input[index]).append('\'').toString()
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun deleteAlarmConfirmDialogRoute(alarmId: Int): String =
            "alarm_list/delete_alarm_confirm_dialog/" + alarmId

        @JvmStatic
        fun paintParagraphs(
            multiParagraph: androidx.compose.ui.text.MultiParagraph,
            canvas: s_2,
            brush: androidx.compose.ui.graphics.Brush,
            alpha: Float,
            shadow: Q_2?,
            decoration: androidx.compose.ui.text.style.TextDecoration?,
            drawStyle: androidx.compose.ui.graphics.drawscope.DrawStyle?,
        ) {
            val paragraphInfos = multiParagraph.paragraphInfoList
            val size = paragraphInfos.size
            for (i in 0 until size) {
                val info = paragraphInfos.get(i) as androidx.compose.ui.text.ParagraphInfo
                info.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
                canvas.translate(0.0f, info.paragraph.height)
            }
        }

        @JvmStatic
        @Synchronized
        fun ensureNativeLoaded() {
            if (!nativeLoaded) {
                com.facebook.soloader.nativeloader.NativeLoader.loadLibrary("native-imagetranscoder")
                nativeLoaded = true
            }
        }

        @JvmStatic
        fun filter(nodeFilter: Pa.t_2, root: o_2): FilterResult {
            var node: o_2? = root
            var depth = 0
            while (node != null) {
                val foundText = (nodeFilter as E4.HasTextFilter).b as AtomicBoolean
                var result: FilterResult
                if (node is org.jsoup.nodes.v_2 && !node.b0()) {
                    foundText.set(true)
                    result = FilterResult.STOP
                } else {
                    result = FilterResult.CONTINUE
                }
                if (result == FilterResult.STOP) {
                    return result
                }
                if (result == FilterResult.CONTINUE && node.o() > 0) {
                    node = node.n(0)
                    depth++
                    continue
                }
                while (node!!.A() == null && depth > 0) {
                    val tailResult = FilterResult.CONTINUE
                    if (result == tailResult || result == FilterResult.SKIP_CHILDREN) {
                        if (tailResult == FilterResult.STOP) {
                            return tailResult
                        }
                        result = tailResult
                    }
                    val parent: o_2? = node.a
                    depth--
                    if (result == FilterResult.REMOVE) {
                        node.K()
                    }
                    result = tailResult
                    node = parent
                }
                val tailResult = FilterResult.CONTINUE
                if (result == tailResult || result == FilterResult.SKIP_CHILDREN) {
                    if (tailResult == FilterResult.STOP) {
                        return tailResult
                    }
                    result = tailResult
                }
                if (node === root) {
                    return result
                }
                val next = node!!.A()
                if (result == FilterResult.REMOVE) {
                    node.K()
                }
                node = next
            }
            return FilterResult.CONTINUE
        }

        // Writes the bytes of value from startIndex up to endIndex as two hex digits each.
        @JvmStatic
        fun writeHexBytes(
            value: Long,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            destination: ByteArray,
        ) {
            var byteIndex = 7 - startIndex
            val lastByteIndex = 8 - endIndex
            var offset = destinationOffset
            if (lastByteIndex <= byteIndex) {
                while (true) {
                    val octet = (value shr (byteIndex shl 3) and 0xffL).toInt()
                    val hexPair = BYTE_TO_HEX_DIGITS[octet]
                    val next = offset + 1
                    destination[offset] = (hexPair shr 8).toByte()
                    offset += 2
                    destination[next] = hexPair.toByte()
                    if (byteIndex == lastByteIndex) {
                        return
                    }
                    byteIndex--
                }
            }
        }

        @JvmStatic
        fun getRightEdge(
            distances: FloatArray,
            index: Int,
            firstVisibleChunkIndex: Int,
        ): Float = distances[(index - firstVisibleChunkIndex) * 2 + 1]

        @JvmStatic
        fun getDistance(edgeEffect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return edgeEffect.getDistance()
            }
            return 0.0f
        }

        @JvmStatic
        fun requireJob(scope: kotlinx.coroutines.CoroutineScope): j0_2 {
            val element = scope.coroutineContext.get(j0_2)
            if (element == null) {
                throw IllegalArgumentException("Required value was null.")
            }
            return element as j0_2
        }

        @JvmStatic
        fun oneTouchMissionIntent(context: Context, entity: AlarmEntity): Intent =
            Intent(context, OneTouchMissionActivity::class.java)
                .addFlags(268435456)
                .addFlags(262144)
                .putExtra("EXTRA_ALARM_ENTITY", entity)

        @JvmStatic
        fun getMdcAdapter(): org.slf4j.spi.MDCAdapter? {
            if (mdcAdapter == null) {
                val provider = Ra.LoggerFactoryBridge.getProvider()
                val adapter: org.slf4j.spi.MDCAdapter
                if (provider != null) {
                    adapter = provider.mdcAdapter
                    if (provider is org.slf4j.helpers.SubstituteServiceProvider) {
                        org.slf4j.helpers.Reporter.info("Temporary mdcAdapter given by SubstituteServiceProvider.")
                        org.slf4j.helpers.Reporter.info("This mdcAdapter will be replaced after backend initialization has completed.")
                    }
                } else {
                    org.slf4j.helpers.Reporter.error("Failed to find provider.")
                    org.slf4j.helpers.Reporter.error("Defaulting to no-operation MDCAdapter implementation.")
                    adapter = org.slf4j.helpers.NOPMDCAdapter()
                }
                mdcAdapter = adapter
            }
            return mdcAdapter
        }

        @JvmStatic
        fun getRangeForRect(
            layoutHelper: a0.k_2,
            layout: Layout,
            bidiHelper: s3.c_2,
            rect: RectF,
            granularity: Int,
            inclusionStrategy: (RectF, RectF) -> Any?,
        ): IntArray? {
            val segmentFinder: b0.d_2
            if (granularity == 1) {
                segmentFinder = androidx.compose.ui.text.android.selection.WordSegmentFinder(layoutHelper.f.text, layoutHelper.j())
            } else {
                val text = layoutHelper.f.text
                val paint: TextPaint = layoutHelper.a
                if (Build.VERSION.SDK_INT >= 29) {
                    segmentFinder = b0.b_2(text, paint)
                } else {
                    segmentFinder = b0.c_2(text)
                }
            }
            var startLine = layout.getLineForVertical(rect.top.toInt())
            if (rect.top > layoutHelper.e(startLine)) {
                startLine++
                if (startLine >= layoutHelper.g) {
                    return null
                }
            }
            var endLine = layout.getLineForVertical(rect.bottom.toInt())
            if (endLine != 0 || !(rect.bottom < layoutHelper.g(0))) {
                var startOffset =
                    findOffsetOnLine(layoutHelper, layout, bidiHelper, startLine, rect, segmentFinder, inclusionStrategy, true)
                while (startOffset == -1 && startLine < endLine) {
                    startLine++
                    startOffset =
                        findOffsetOnLine(layoutHelper, layout, bidiHelper, startLine, rect, segmentFinder, inclusionStrategy, true)
                }
                if (startOffset != -1) {
                    var endOffset =
                        findOffsetOnLine(layoutHelper, layout, bidiHelper, endLine, rect, segmentFinder, inclusionStrategy, false)
                    while (endOffset == -1 && startLine < endLine) {
                        endLine--
                        endOffset =
                            findOffsetOnLine(layoutHelper, layout, bidiHelper, endLine, rect, segmentFinder, inclusionStrategy, false)
                    }
                    if (endOffset != -1) {
                        return intArrayOf(segmentFinder.e(startOffset + 1), segmentFinder.f(endOffset - 1))
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getParcelableExtraCompat(intent: Intent, name: String, clazz: Class<*>): Parcelable? {
            var parcelable: Parcelable? = null
            try {
                val value: Any?
                if (Build.VERSION.SDK_INT >= 34) {
                    value = androidx.core.content.IntentCompat.getParcelableExtra(intent, name, clazz as Class<Parcelable>)
                } else {
                    val extra = intent.getParcelableExtra<Parcelable>(name)
                    value = if (!clazz.isInstance(extra)) null else extra
                }
                return value as Parcelable?
            } catch (e: Throwable) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
                intent.setExtrasClassLoader(clazz.classLoader)
                try {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 33) {
                        val value: Any?
                        if (sdkInt >= 34) {
                            value = androidx.core.content.IntentCompat.getParcelableExtra(intent, name, clazz as Class<Parcelable>)
                        } else {
                            val extra = intent.getParcelableExtra<Parcelable>(name)
                            value = if (!clazz.isInstance(extra)) null else extra
                        }
                        parcelable = value as Parcelable?
                    } else {
                        parcelable = intent.getParcelableExtra(name)
                    }
                } catch (retryError: Throwable) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(retryError)
                }
                return parcelable
            }
        }

        // Finds the first (fromStart) or last text offset on the line whose segment bounds satisfy the inclusion strategy.
        @JvmStatic
        fun findOffsetOnLine(
            layoutHelper: a0.k_2,
            layout: Layout,
            bidiHelper: s3.c_2,
            line: Int,
            rect: RectF,
            segmentFinder: b0.d_2,
            inclusionStrategy: (RectF, RectF) -> Any?,
            fromStart: Boolean,
        ): Int {
            val lineTop = layout.getLineTop(line)
            val lineBottom = layout.getLineBottom(line)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            if (lineStart != lineEnd) {
                val arraySize = (lineEnd - lineStart) * 2
                val horizontalBounds = FloatArray(arraySize)
                val helperLayout = layoutHelper.f
                var offset = helperLayout.getLineStart(line)
                val endOffset = layoutHelper.f(line)
                if (arraySize < (endOffset - offset) * 2) {
                    y.Preconditions.throwIllegalArgumentException("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
                }
                val horizontalPositions = a0.d_2(layoutHelper)
                val isLtrLine = helperLayout.getParagraphDirection(line) == 1
                var boundsIndex = 0
                while (offset < endOffset) {
                    val isRtlChar = helperLayout.isRtlCharAt(offset)
                    val left: Float
                    val right: Float
                    if (isLtrLine && !isRtlChar) {
                        left = horizontalPositions.a(false, false, true, offset)
                        right = horizontalPositions.a(true, true, true, offset + 1)
                    } else if (isLtrLine && isRtlChar) {
                        right = horizontalPositions.a(false, false, false, offset)
                        left = horizontalPositions.a(true, true, false, offset + 1)
                    } else if (isRtlChar) {
                        right = horizontalPositions.a(false, false, true, offset)
                        left = horizontalPositions.a(true, true, true, offset + 1)
                    } else {
                        left = horizontalPositions.a(false, false, false, offset)
                        right = horizontalPositions.a(true, true, false, offset + 1)
                    }
                    horizontalBounds[boundsIndex] = left
                    horizontalBounds[boundsIndex + 1] = right
                    boundsIndex += 2
                    offset++
                }
                val bidiLayout = bidiHelper.b as Layout
                val bidiLineStart = bidiLayout.getLineStart(line)
                val bidiLineEnd = bidiLayout.getLineEnd(line)
                val paragraphIndex = bidiHelper.n(bidiLineStart, false)
                val paragraphStart = bidiHelper.o(paragraphIndex)
                val paragraphBidi: Bidi? = bidiHelper.i(paragraphIndex)
                val lineBidi: Bidi? =
                    paragraphBidi?.createLineBidi(bidiLineStart - paragraphStart, bidiLineEnd - paragraphStart)
                val runs: Array<a0.f_2>
                if (lineBidi != null) {
                    val runCount = lineBidi.runCount
                    runs = Array(runCount) { run ->
                        a0.f_2(
                            lineBidi.getRunStart(run) + bidiLineStart,
                            lineBidi.getRunLimit(run) + bidiLineStart,
                            lineBidi.getRunLevel(run) % 2 == 1,
                        )
                    }
                } else {
                    runs = arrayOf(a0.f_2(bidiLineStart, bidiLineEnd, bidiLayout.isRtlCharAt(bidiLineStart)))
                }
                val progression: IntProgression =
                    if (fromStart) IntProgression.fromClosedRange(0, runs.size - 1, 1) else IntProgression.fromClosedRange(runs.size - 1, 0, -1)
                var runIndex = progression.first
                val lastRunIndex = progression.last
                val step = progression.step
                if (step > 0 && runIndex <= lastRunIndex || step < 0 && lastRunIndex <= runIndex) {
                    while (true) {
                        val run = runs[runIndex]
                        val isRtlRun = run.c
                        val runStart = run.a
                        val runEnd = run.b
                        val runLeft =
                            if (isRtlRun) horizontalBounds[(runEnd - 1 - lineStart) * 2]
                            else horizontalBounds[(runStart - lineStart) * 2]
                        val runRight =
                            if (isRtlRun) getRightEdge(horizontalBounds, runStart, lineStart)
                            else getRightEdge(horizontalBounds, runEnd - 1, lineStart)
                        val found =
                            if (fromStart) {
                                run findStart@{
                                    val left = rect.left
                                    if (runRight >= left) {
                                        val right = rect.right
                                        if (runLeft <= right) {
                                            val firstIndex: Int
                                            if (!isRtlRun && left <= runLeft || isRtlRun && right >= runRight) {
                                                firstIndex = runStart
                                            } else {
                                                var high = runEnd
                                                var low = runStart
                                                while (high - low > 1) {
                                                    val mid = (high + low) / 2
                                                    val midLeft = horizontalBounds[(mid - lineStart) * 2]
                                                    if (!isRtlRun && midLeft > rect.left || isRtlRun && midLeft < rect.right) {
                                                        high = mid
                                                    } else {
                                                        low = mid
                                                    }
                                                }
                                                firstIndex = if (isRtlRun) high else low
                                            }
                                            var segmentEnd = segmentFinder.f(firstIndex)
                                            if (segmentEnd != -1) {
                                                val segmentStart = segmentFinder.e(segmentEnd)
                                                if (segmentStart < runEnd) {
                                                    var current = runStart
                                                    if (segmentStart >= runStart) {
                                                        current = segmentStart
                                                    }
                                                    if (segmentEnd > runEnd) {
                                                        segmentEnd = runEnd
                                                    }
                                                    val segmentBounds =
                                                        RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
                                                    while (true) {
                                                        segmentBounds.left =
                                                            if (isRtlRun) horizontalBounds[(segmentEnd - 1 - lineStart) * 2]
                                                            else horizontalBounds[(current - lineStart) * 2]
                                                        val segmentRight: Float
                                                        if (isRtlRun) {
                                                            segmentRight = getRightEdge(horizontalBounds, current, lineStart)
                                                        } else {
                                                            segmentEnd--
                                                            segmentRight = getRightEdge(horizontalBounds, segmentEnd, lineStart)
                                                        }
                                                        segmentBounds.right = segmentRight
                                                        if (inclusionStrategy.invoke(segmentBounds, rect) as Boolean) {
                                                            return@findStart current
                                                        }
                                                        current = segmentFinder.a(current)
                                                        if (current == -1 || current >= runEnd) {
                                                            break
                                                        }
                                                        segmentEnd = segmentFinder.f(current)
                                                        if (segmentEnd > runEnd) {
                                                            segmentEnd = runEnd
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    -1
                                }
                            } else {
                                run findEnd@{
                                    val left = rect.left
                                    if (runRight >= left) {
                                        val right = rect.right
                                        if (runLeft <= right) {
                                            val lastIndex: Int
                                            if (!isRtlRun && right >= runRight || isRtlRun && left <= runLeft) {
                                                lastIndex = runEnd - 1
                                            } else {
                                                var high = runEnd
                                                var low = runStart
                                                while (high - low > 1) {
                                                    val mid = (high + low) / 2
                                                    val midLeft = horizontalBounds[(mid - lineStart) * 2]
                                                    if (!isRtlRun && midLeft > rect.right || isRtlRun && midLeft < rect.left) {
                                                        high = mid
                                                    } else {
                                                        low = mid
                                                    }
                                                }
                                                lastIndex = if (isRtlRun) high else low
                                            }
                                            var segmentStart = segmentFinder.e(lastIndex + 1)
                                            if (segmentStart != -1) {
                                                val segmentEnd = segmentFinder.f(segmentStart)
                                                if (segmentEnd > runStart) {
                                                    if (segmentStart < runStart) {
                                                        segmentStart = runStart
                                                    }
                                                    var current = runEnd
                                                    if (segmentEnd <= runEnd) {
                                                        current = segmentEnd
                                                    }
                                                    val segmentBounds =
                                                        RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
                                                    while (true) {
                                                        segmentBounds.left =
                                                            if (isRtlRun) horizontalBounds[(current - 1 - lineStart) * 2]
                                                            else horizontalBounds[(segmentStart - lineStart) * 2]
                                                        segmentBounds.right =
                                                            if (isRtlRun) getRightEdge(horizontalBounds, segmentStart, lineStart)
                                                            else getRightEdge(horizontalBounds, current - 1, lineStart)
                                                        if (inclusionStrategy.invoke(segmentBounds, rect) as Boolean) {
                                                            return@findEnd current
                                                        }
                                                        current = segmentFinder.i(current)
                                                        if (current == -1 || current <= runStart) {
                                                            break
                                                        }
                                                        segmentStart = segmentFinder.e(current)
                                                        if (segmentStart < runStart) {
                                                            segmentStart = runStart
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    -1
                                }
                            }
                        if (found >= 0) {
                            return found
                        }
                        if (runIndex == lastRunIndex) {
                            return -1
                        }
                        runIndex += step
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun verticalMargins(view: View): Int {
            val layoutParams = view.layoutParams
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            val topMargin: Int? = params?.topMargin
            val bottomMargin: Int? = params?.bottomMargin
            return (topMargin ?: 0) + (bottomMargin ?: 0)
        }

        @JvmStatic
        fun hardAssert(condition: Boolean, format: String, vararg args: Any?) {
            if (!condition) {
                throw AssertionError("hardAssert failed: " + String.format(format, *args))
            }
        }

        @JvmStatic
        fun inflate(parent: LinearLayout, layoutId: Int): View =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
}

/** Each byte's two lowercase hex digits, the high digit in the upper byte (Kotlin keeps its own table private). */
private val BYTE_TO_HEX_DIGITS = IntArray(256) { ("0123456789abcdef"[it shr 4].code shl 8) or "0123456789abcdef"[it and 15].code }
