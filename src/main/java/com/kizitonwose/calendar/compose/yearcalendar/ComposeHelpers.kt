/*
 * Gathers unrelated static helpers in the companion object of an abstract class: Compose UI pieces
 * (switch rows, buttons, bottom sheets, action rows), reflection used to find and call compiled
 * Composable functions, okio and InputStream stream helpers, and small Android, ads and logging
 * adapters. The only shared state is the lazily filled cache of Canvas barrier methods used by
 * setCanvasZEnabled. For previews, invokePreviewComposable resolves a method through
 * findMethodByArgs and findMatchingMethod, then invokeComposableMethod builds the full argument
 * array. The sheet composables rely on SheetActionRow and convertDensityFloatToLong. The
 * file-level suppression lets the code reach internal members such as ByteString.data and the
 * coroutine platformExceptionHandlers list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.kizitonwose.calendar.compose.yearcalendar

import androidx.core.view.accessibility.AccessibilityEventCompat as AccessibilityEventApi34
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.PopupWindow
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.privacysandbox.ads.adservices.java.topics.TopicsManagerFutures
import okio.ByteString as RawBytes
import button.rememberSheetButton
import coil3.decode.ImageSource
import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.facebook.datasource.SimpleDataSource
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionActivity
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmActions
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiState
import com.syrorel.shakeit.v8.feature.editdiary.moodpicker.MoodPickerContent
import com.syrorel.shakeit.v8.feature.sleep.main.SleepScreenActions as SleepActions
import com.syrorel.shakeit.v8.feature.sleep.main.SleepMainContent
import com.syrorel.shakeit.v8.feature.sleep.main.SleepUiState
import com.torrovan.core.ui.AppBottomSheet
import com.torrovan.core.ui.AppSwitch
import com.torrovan.core.ui.AppText
import com.torrovan.core.ui.HorizontalModalButtons
import config.CalendarConfig
import config.SettingsStore
import designsystem.AppCard
import com.syrorel.shakeit.v7.compose.theme.appColors
import com.syrorel.shakeit.v7.compose.theme.appDimens
import app.ui.DialogResultHandler
import diary.MoodPickerHandler
import coil3.gif.internal.FrameDelayRewritingSource
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier as ReflectModifier
import java.nio.charset.Charset
import java.text.NumberFormat
import java.util.Locale
import java.util.logging.Level
import java.util.logging.LogRecord
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import kotlinx.coroutines.internal.platformExceptionHandlers
import okio.Source
import okio.buffer
import okio.source
import palette.PaletteColors
import java.io.InputStream as BufferedSource
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.sheetBackground

/** Compose, reflection and platform helpers. */
abstract class ComposeHelpers {

    companion object {
        /**
         * Cached Canvas.insertReorderBarrier method; stays null when lookup failed, which makes
         * the pre-29 enable path a silent no-op.
         */
        @JvmField
        var reorderBarrierMethod: Method? = null

        /**
         * Cached Canvas.insertInorderBarrier method; stays null when lookup failed, which makes
         * the pre-29 disable path a silent no-op.
         */
        @JvmField
        var inorderBarrierMethod: Method? = null

        /**
         * Set after the first lookup attempt whether or not it succeeded, so reflection lookup
         * runs at most once per process and failures are never retried.
         */
        @JvmField
        var barrierMethodsResolved: Boolean = false

        /**
         * Each colour accessor returns the matching PaletteColors Long unchanged, so the packed
         * format is whatever PaletteColors uses.
         */
        @JvmStatic
        fun purpleColor(): Long = PaletteColors.purple

        @JvmStatic
        fun pinkColor(): Long = PaletteColors.pink

        @JvmStatic
        fun brownColor(): Long = PaletteColors.brown

        @JvmStatic
        fun deepOrangeColor(): Long = PaletteColors.deepOrange

        @JvmStatic
        fun orangeColor(): Long = PaletteColors.orange

        @JvmStatic
        fun greenColor(): Long = PaletteColors.green

        @JvmStatic
        fun tealColor(): Long = PaletteColors.teal

        @JvmStatic
        fun redColor(): Long = PaletteColors.red

        @JvmStatic
        fun cyanColor(): Long = PaletteColors.cyan

        @JvmStatic
        fun indigoColor(): Long = PaletteColors.indigo

        @JvmStatic
        fun blueColor(): Long = PaletteColors.blue

        @JvmStatic
        fun lightBlueColor(): Long = PaletteColors.lightBlue

        @JvmStatic
        fun deepPurpleColor(): Long = PaletteColors.deepPurple

        @JvmStatic
        fun lightGreenColor(): Long = PaletteColors.lightGreen

        @JvmStatic
        fun limeColor(): Long = PaletteColors.lime

        /**
         * Toggles Z ordering on a Canvas across API levels: public enableZ or disableZ from API
         * 29, otherwise a reorder barrier when value is true and an in-order barrier when false,
         * via reflection.
         */
        @JvmStatic
        fun setCanvasZEnabled(canvas: Canvas, value: Boolean) {
                    // enableZ and disableZ are public only from API 29, so older devices fall
                    // through to the reflective path.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (value) canvas.enableZ() else canvas.disableZ()
                    } else {
                        // The first call on an older device resolves both methods and caches them
                        // in the companion fields; later calls reuse the cache.
                        if (!barrierMethodsResolved) {
                            try {
                                // API 28 calls getDeclaredMethod reflectively instead of directly,
                                // while earlier levels look the methods up directly.
                                if (Build.VERSION.SDK_INT == 28) {
                                    // Reflection through Class.getDeclaredMethod to reach the hidden barrier methods
                                    val getDeclaredMethod: Method =
                                        Class::class.java.getDeclaredMethod("getDeclaredMethod", String::class.java, emptyArray<Class<*>>().javaClass)
                                    reorderBarrierMethod         = getDeclaredMethod.invoke(Canvas::class.java, "insertReorderBarrier", arrayOf<Class<*>>()) as Method?
                                    inorderBarrierMethod = getDeclaredMethod.invoke(Canvas::class.java, "insertInorderBarrier", arrayOf<Class<*>>()) as Method?
                                } else {
                                    reorderBarrierMethod         = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                                    inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                                }
                                // Made accessible because the barrier methods are not public; a
                                // null from a failed lookup is skipped by the safe call.
                                reorderBarrierMethod?.isAccessible = true
                                inorderBarrierMethod?.isAccessible = true
                            } catch (unused: IllegalAccessException) {
                            } catch (unused: InvocationTargetException) {
                            } catch (unused: NoSuchMethodException) {
                            }
                            // Placed after the try so a lookup exception still marks resolution
                            // done and leaves the fields null.
                            barrierMethodsResolved = true
                        }
                        // Invocation failures are swallowed, so on failure the canvas is simply
                        // left as it was.
                        try {
                            if (value) {
                                reorderBarrierMethod?.invoke(canvas)
                            }
                            if (!value) {
                                inorderBarrierMethod?.invoke(canvas)
                            }
                        } catch (unused2: IllegalAccessException) {
                        } catch (unused3: InvocationTargetException) {
                        }
                    }
                }

                /**
                 * Scans methods for the first one whose name equals funName or starts with funName
                 * followed by a dash, whose parameter count equals args.size, and whose parameters
                 * each accept the matching arg class; throws NoSuchMethodException if none
                 * qualifies.
                 */
                @JvmStatic
                @Throws(NoSuchMethodException::class)
                fun findMatchingMethod(
                    methods: Array<Method>,
                    funName: String,
                    vararg args: Class<*>
                ): Method {
                    // Holds the first match; later candidates are never examined once one is
                    // found.
                    var next: Method? = null
                    for (method in methods) {
                        // Accepts either the exact name or the dash-suffixed form Kotlin gives
                        // functions whose names are mangled, such as those taking inline value
                        // classes.
                        if (funName != method.name) {
                            val name = method.name
                            if (!name.startsWith("$funName-")) continue
                        }
                        // Arity is checked first so the per-index lookup below never indexes past
                        // args.
                        if (method.parameterTypes.size != args.size) {
                            continue
                        }
                        // Comparing Kotlin classes lets a boxed argument class such as Integer
                        // match a primitive int parameter, since both map to Int; otherwise the
                        // parameter must be a supertype of the argument class.
                        val failed = method.parameterTypes.mapIndexed { i, paramType ->
                            paramType.kotlin == args[i].kotlin || paramType.isAssignableFrom(args[i])
                        }
                        if (failed.any { r: Boolean -> !r }) continue
                        next = method
                        break
                    }
                    // Returns the first match in the order of the supplied array, so with
                    // overloads of equal arity the earlier compatible one wins.
                    return next ?: throw NoSuchMethodException("$funName not found")
                }

                /**
                 * Guesses the compiled Composable signature from runtime argument classes: the
                 * argument classes, then a Composer, then one or more int words; if no exact match
                 * exists, falls back to the first method with the same or dash-suffixed name, or
                 * null.
                 */
                @JvmStatic
                fun findMethodByArgs(clazz: Class<*>, funName: String, vararg args: Any?): Method? {
                    // Null arguments are dropped because they carry no class, so each one shortens
                    // the signature being searched.
                    val argsCls: MutableList<Class<*>> = arrayListOf()
                    for (arg in args) {
                        val cls = arg?.javaClass
                        if (cls != null) {
                            argsCls.add(cls)
                        }
                    }
                    val cls = argsCls.toTypedArray()
                    // One int word per ten arguments, rounded up, with one for no arguments: 0
                    // args gives 1, 3 args gives ceil(0.3) = 1, 11 args gives ceil(1.1) = 2.
                    val numDefaultsWords = if (cls.isEmpty()) 1 else Math.ceil(cls.size / 10.0).toInt()
                    val intCls = arrayListOf<Class<*>>().apply {
                        repeat(numDefaultsWords
                        ) {
                            add(Int::class.javaPrimitiveType!!)
                        }
                    }.toTypedArray()


                    // NoSuchMethodException is a ReflectiveOperationException, so a failed exact
                    // match reaches the name-only fallback instead of propagating.
                    return try {
                        val finalCls = arrayListOf<Class<*>>().apply {
                            addAll(cls)
                            add(Composer::class.java)
                            addAll(intCls)
                        }
                        // Example: args ("a", 5) searches for (String, Int, Composer, int); the
                        // boxed Integer class from 5 still matches a primitive int parameter.
                        findMatchingMethod(clazz.declaredMethods, funName, *finalCls.toTypedArray())
                    } catch (e: ReflectiveOperationException) {
                        try {
                            // The fallback ignores parameter types entirely, so it can return a
                            // method whose signature does not fit the given arguments.
                            clazz.declaredMethods.firstOrNull { m -> m.name == funName || m.name.startsWith("$funName-") }
                        } catch (e2: ReflectiveOperationException) {
                            null
                        }
                    }
                }

        /**
         * Wraps an image source in FrameDelayRewritingSource only when animation is supported and
         * the data starts with one of the two GifHeaders byte sequences; every other case returns
         * src unchanged.
         */
        @JvmStatic
        fun wrapGifSource(src: ImageSource, supportsAnimation: Boolean): ImageSource {
            if (supportsAnimation) {
                val stream = src.source()
                // okio rangeEquals peeks into the buffer without consuming, so the header bytes
                // are still there for the wrapper that follows.
                if (!stream.rangeEquals(0L, coil3.gif.GifHeaders.b) && !stream.rangeEquals(0L, coil3.gif.GifHeaders.a)) {
                    return src
                }
                // The new ImageSource keeps the original file system and only replaces the byte
                // stream with the buffered, rewritten one.
                return ImageSource(
                    source = FrameDelayRewritingSource(src.source()).buffer(),
                    fileSystem = src.fileSystem,
                )
            }
            return src
        }

        /**
         * Sets the accessibility-data-sensitive flag on API 34 and above; on older versions the
         * call does nothing.
         */
        @JvmStatic
        fun setAccessibilityEventFlag(event: AccessibilityEvent, flag: Boolean) {
            if (Build.VERSION.SDK_INT >= 34) {
                AccessibilityEventApi34.setAccessibilityDataSensitive(event, flag)
            }
        }

        /**
         * Returns whatever TopicsManagerFutures.from yields for this context, including null, with
         * no further checks.
         */
        @JvmStatic
        fun createTopicsManager(context: Context): TopicsManagerFutures? {
            return TopicsManagerFutures.from(context)
        }

        /**
         * Copies the mediation configuration's watermark into the request's extra info under
         * "admob_watermark", only when both the bid response and the watermark are non-empty.
         */
        @JvmStatic
        fun applyAdMobWatermark(request: PAGRequest, bidResponse: String?, configuration: MediationAdConfiguration) {
            if (!TextUtils.isEmpty(bidResponse)) {
                val watermark = configuration.watermark
                if (!TextUtils.isEmpty(watermark)) {
                    // Reuses the existing map so other extra entries survive, or starts a new
                    // HashMap when none is set; it is assigned back below so the new-map case
                    // takes effect.
                    val extraInfo: MutableMap<String, Any> = request.extraInfo ?: HashMap()
                    extraInfo["admob_watermark"] = watermark
                    request.extraInfo = extraInfo
                }
            }
        }

        /**
         * Skips exactly byteCount bytes or stops silently at end of stream; a negative count
         * throws IllegalArgumentException and zero returns at once.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun skipFully(bufferedSource: BufferedSource, byteCount: Long) {
            if (byteCount < 0L) throw IllegalArgumentException()
            var bytesRemaining = byteCount
            // InputStream.skip may skip fewer bytes than asked, so the loop keeps going until the
            // remainder reaches zero.
            while (bytesRemaining > 0) {
                var toSkipped = bufferedSource.skip(bytesRemaining)
                // When skip makes no progress, one byte is read instead: -1 means end of stream
                // and ends the call, otherwise that byte counts as skipped. For example, 5
                // requested, skip returns 3 then 0, a read succeeds, then 1 more byte is skipped.
                if (toSkipped <= 0) {
                    if (bufferedSource.read() == -1) return
                    toSkipped = 1L
                }
                bytesRemaining -= toSkipped
            }
        }

        @JvmStatic
        fun fileSource(file: File): Source = file.source()

        @JvmStatic
        fun inputStreamSource(stream: InputStream): Source = stream.source()

        /**
         * Calls a compiled Composable method, placing the caller's args before the last Composer
         * parameter, then changed words set to 0 and default-mask words after them; the check
         * throws IllegalStateException when the slot counts do not match the parameter count.
         */
        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun invokeComposableMethod(
            method: Method,
            obj: Any?,
            composer: Composer?,
            vararg args: Any?
        ) {
            // The last Composer parameter marks where the caller's arguments end; -1 when there is
            // none.
            val lastComposerIndex = method.parameterTypes.indices.findLast {
                method.parameterTypes[it] == Composer::class.java
            } ?: -1
            // Changed words are one per ten slots, counting the receiver slot when obj is
            // non-null: a static method with a Composer at index 2 gives ceil(2/10) = 1.
            val changedParams = if (lastComposerIndex != 0) {
                Math.ceil((lastComposerIndex + (if (obj == null) 0 else 1)) / 10.0).toInt()
            } else {
                1
            }
            val changedIndex = lastComposerIndex + 1
            val defaultIndex = changedIndex + changedParams
            val totalParams = method.parameterTypes.size
            // Any parameters left after the changed words are default words, one per 31 parameters
            // before the Composer. Example: (String, Int, Composer, int, int) gives Composer at 2,
            // changed at 3, defaults start at 4, total 5, extra ceil(2/31) = 1, and 4 + 1 = 5
            // passes.
            val additionalChangedWords = if (totalParams != defaultIndex) Math.ceil(lastComposerIndex / 31.0).toInt() else 0
            // With no Composer parameter both counts work out to 0, so any method with parameters
            // fails here.
            check(defaultIndex + additionalChangedWords == totalParams) { "params don't add up to total params" }

            // Every slot is filled by the index ranges below, so no entry stays null unless the
            // caller passed null or the parameter is a reference type.
            val finalParams = arrayOfNulls<Any>(totalParams)
            for (i in 0 until totalParams) {
                finalParams[i] = when {
                    // Positions map straight onto args; missing positions get false, zero or the
                    // null char for primitives (which cannot take null) and null for reference
                    // types.
                    i in 0 until lastComposerIndex -> if (i in args.indices) args.getOrNull(i) else {
                        when (method.parameterTypes[i].name) {
                            "boolean" -> false
                            "byte" -> 0.toByte()
                            "short" -> 0.toShort()
                            "int" -> 0
                            "long" -> 0L
                            "float" -> 0f
                            "double" -> 0.0
                            "char" -> '\u0000'
                            else -> null
                        }
                    }

                    // Placed exactly at the last Composer index found above.
                    i == lastComposerIndex -> composer
                    // 0 in every changed word means no parameter is reported as known or stable.
                    i in changedIndex until defaultIndex -> 0
                    // default masks: every parameter uses its default value
                    i in defaultIndex until totalParams -> 0b111111111111111111111
                    else -> error("Unexpected index")
                }
            }

            // The receiver is null for static methods; a failure inside the target comes back as
            // InvocationTargetException.
            method.invoke(obj, *finalParams.copyOf(totalParams))
        }

        /**
         * Loads className, finds functionName through findMethodByArgs, and calls it with the
         * given Composer, on an instance made with the public no-arg constructor when the method
         * is not static.
         */
        @JvmStatic
        fun invokePreviewComposable(
            className: String,
            functionName: String,
            composer: Composer,
            vararg args: Any?
        ) {
            try {
                val clazz = Class.forName(className)
                val method = findMethodByArgs(clazz, functionName, *args)
                    ?: throw NoSuchMethodException("Composable $className.$functionName not found")
                method.isAccessible = true
                // Static methods take a null receiver, so that is passed to invokeComposableMethod
                // as obj, which also changes its changed-word count.
                if (ReflectModifier.isStatic(method.modifiers)) {
                    invokeComposableMethod(method, null, composer, *args)
                } else {
                    val instance = clazz.getConstructor().newInstance()
                    invokeComposableMethod(method, instance, composer, *args)
                }
            } catch (e: Exception) {
                // Any failure, including a missing class, method or constructor, is logged and
                // then rethrown unchanged to the caller.
                Log.w("PreviewLogger", "Failed to invoke Composable Method '$className.$functionName'")
                throw e
            }
        }

        @JvmStatic
        fun logComposeError(message: String, error: Throwable) {
            Log.e("ComposeInternal", message, error)
        }

        /**
         * Decodes the raw bytes of an okio ByteString with the given charset; reading data
         * directly needs the file-level suppression.
         */
        @JvmStatic
        fun bytesToString(bytes: RawBytes, charset: Charset): String {
            return String(bytes.data, charset)
        }

        /**
         * Percent-encodes only the listed reserved characters, space and percent, copying every
         * other character as it is. Example: "a b[" gives "a%20b%5B", since space is 0x20 and '['
         * is 0x5b, uppercased.
         */
        @JvmStatic
        fun percentEncode(str: String): String = buildString {
            for (c in str) {
                when (c) {
                    in "!#\$&'\"()*+,/:;=?@[]{}% " -> append("%${c.code.toString(16)}".uppercase(Locale.ROOT))
                    else -> append(c)
                }
            }
        }

        /**
         * Maps java.util.logging levels onto Android log priorities: above INFO (such as WARNING
         * or SEVERE) to 5, INFO to 4, and everything below (FINE and lower) to 3.
         */
        @JvmStatic
        fun logLevelPriority(record: LogRecord): Int = when {
            record.level.intValue() > Level.INFO.intValue() -> 5      // WARN
            record.level.intValue() == Level.INFO.intValue() -> 4     // INFO
            else -> 3                                   // DEBUG
        }

        /**
         * The count both selects the plural form and, formatted in the default locale, fills the
         * format argument; 1234 in a US locale becomes "1,234".
         */
        @JvmStatic
        fun formatQuantityString(context: Context, resId: Int, count: Int): String {
            return context.resources.getQuantityString(resId, count, NumberFormat.getInstance().format(count.toLong()))
        }

        /**
         * Passes a coroutine exception to each platform handler in turn, then reports it to the
         * current thread's uncaught exception handler with the coroutine context attached as a
         * suppressed diagnostic.
         */
        @JvmStatic
        fun handleCoroutineException(exception: Throwable, context: CoroutineContext) {
            for (handler in platformExceptionHandlers) {
                try {
                    handler.handleException(context, exception)
                } catch (_: ExceptionSuccessfullyProcessed) {
                    // A handler throwing ExceptionSuccessfullyProcessed means it fully dealt with
                    // the exception, so no further handlers run and nothing is reported.
                    return
                } catch (handlerException: Throwable) {
                    // If the handler rethrew the same exception it is reported as it is; otherwise
                    // the handler's failure is wrapped with the original added as suppressed.
                    val reported = if (exception === handlerException) {
                        exception
                    } else {
                        RuntimeException("Exception while trying to handle coroutine exception", handlerException)
                            .apply { addSuppressed(exception) }
                    }
                    // The handler failure is reported at once, and the loop then carries on with
                    // the remaining handlers.
                    Thread.currentThread().let { it.uncaughtExceptionHandler.uncaughtException(it, reported) }
                }
            }
            // Adding the suppressed diagnostic can itself fail, for example when suppression is
            // disabled on the exception, and that failure is ignored.
            try {
                exception.addSuppressed(DiagnosticCoroutineContextException(context))
            } catch (_: Throwable) {
            }
            // Reached after every handler has run without ExceptionSuccessfullyProcessed, so the
            // original exception is always reported once at the end.
            Thread.currentThread().let { it.uncaughtExceptionHandler.uncaughtException(it, exception) }
        }

        /**
         * Converts a Dp to sp through the current Density, so the text renders at the same pixel
         * size as that Dp and does not follow the user's font-scale setting.
         */
        @JvmStatic
        @Composable
        fun convertDensityFloatToLong(value: Dp): TextUnit {
            return with(LocalDensity.current) { value.toSp() }
        }

        /**
         * Resolves a colour resource against the current context theme, so theme-dependent colour
         * state lists resolve correctly, then wraps the int in a Compose Color.
         */
        @JvmStatic
        @Composable
        fun resolveColorRes(id: Int): Color {
            val context = LocalContext.current
            val resources = LocalResources.current
            return Color(ResourcesCompat.getColor(resources, id, context.theme))
        }

        /**
         * Sets the popup to the ordinary application window layer.
         */
        @JvmStatic
        fun setPopupWindowLayoutType(popupWindow: PopupWindow) {
            popupWindow.windowLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION
        }

        /**
         * Returns a SimpleDataSource already in the failed state with the given exception, so
         * subscribers see the failure at once.
         */
        @JvmStatic
        fun <T> createFailedDataSource(
            failure: Exception
        ): SimpleDataSource<T> {
            val dataSource = SimpleDataSource.create<T>()
            dataSource.setFailure(failure)
            return dataSource
        }

        /**
         * Builds an intent for TouchMissionActivity that carries the alarm under
         * "EXTRA_ALARM_ENTITY"; NEW_TASK lets it be started from a non-Activity context, and
         * NO_USER_ACTION marks the launch as not user-driven.
         */
        @JvmStatic
        fun createTouchMissionIntent(context: Context, entity: AlarmEntity): Intent {
            return Intent(context, TouchMissionActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                .putExtra("EXTRA_ALARM_ENTITY", entity)
        }

        /**
         * Shows a surface-coloured row with a label and a switch bound to state.checked, followed
         * by a caption line below it.
         */
        @JvmStatic
        @Composable
        fun AlarmSwitchSection(
            state: EditAlarmUiState,
            actions: EditAlarmActions,
            modifier: Modifier = Modifier,
        ) {
            Column(
                modifier = modifier.fillMaxWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(
                        text = stringResource(2131952201),
                        modifier = Modifier.weight(1f).wrapContentHeight(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // The switch only reports changes through actions; its checked state changes
                    // only once a new state is passed in.
                    AppSwitch(
                        checked = state.checked,
                        onCheckedChange = { actions.onCheckedChange(it) },
                    )
                }
                AppText(
                    text = stringResource(2131951673),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }

        /**
         * Full-width material Button with zero elevation in every interaction state and sizes and
         * colours taken from appDimens and appColors.
         */
        @JvmStatic
        @Composable
        fun AppButton(text: String, enabled: Boolean = true, onClick: () -> Unit) {
            val dimens = appDimens()
            val colors = appColors()
            Button(
                onClick = onClick,
                modifier = Modifier
                    .padding(
                        start = dimens.spacingSmall,
                        top = dimens.spacingMedium,
                        end = dimens.spacingSmall,
                        bottom = dimens.spacingLarge,
                    )
                    .fillMaxWidth()
                    .height(dimens.buttonHeight),
                enabled = enabled,
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    focusedElevation = 0.dp,
                ),
                shape = RoundedCornerShape(dimens.buttonCornerRadius),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colors.buttonBackground,
                    contentColor = colors.buttonContent,
                    disabledBackgroundColor = colors.buttonDisabledBackground,
                    disabledContentColor = colors.buttonDisabledContent,
                ),
                contentPadding = PaddingValues(dimens.spacingSmall),
            ) {
                Text(text)
            }
        }

        /**
         * Bottom sheet with a toggle button and a close button; the result for index, the current
         * toggle value, is delivered only when the sheet is dismissed.
         */
        @JvmStatic
        @Composable
        fun ConfirmOptionSheet(handler: DialogResultHandler, index: Int) {
            val checked = remember { mutableStateOf(false) }
            val title = stringResource(2131951776)
            val toggleLabel = stringResource(2131951759)
            // remember keeps the same lambda instance across recompositions, and since it reads
            // checked at call time the flip always uses the current value.
            val onToggle: () -> Unit = remember { { checked.value = !checked.value } }
            val toggleButton = rememberSheetButton(false, toggleLabel, true, onToggle)
            val closeLabel = stringResource(2131951757)
            // The close button does nothing itself, so closing relies on AppBottomSheet dismissal
            // to trigger onDismissRequest.
            val onClose: () -> Unit = remember { {} }
            val closeButton = rememberSheetButton(false, closeLabel, true, onClose)
            // Dismissal is the single exit point, and handler.onResult receives whatever checked
            // holds at that moment.
            AppBottomSheet(
                title = title,
                buttons = HorizontalModalButtons(toggleButton, closeButton),
                onDismissRequest = { _: Boolean -> handler.onResult(index, checked.value) },
            )
        }

        /**
         * Clickable rounded row with an icon and bold text, used by InfoSheetContent for its
         * action rows.
         */
        @JvmStatic
        @Composable
        fun SheetActionRow(iconRes: Int, text: String, onClick: () -> Unit) {
            val dimens = appDimens()
            val colors = appColors()
            // The outer padding comes before clickable so the margin is not tappable; clip comes
            // before background and clickable so both the fill and the ripple follow the rounded
            // corners; the last padding insets the content inside the tappable area.
            Row(
                modifier = Modifier
                    .padding(horizontal = dimens.spacingMedium)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(dimens.itemCornerRadius))
                    .background(colors.itemBackground)
                    .clickable(onClick = onClick)
                    .padding(dimens.spacingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(dimens.iconSize),
                )
                Spacer(Modifier.width(dimens.spacingSmall))
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    color = colors.itemContent,
                    fontSize = convertDensityFloatToLong(dimens.itemTextSize),
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        /**
         * Shows a Material 3 bottom sheet holding MoodPickerContent and reports the selected mood
         * state to the handler when the sheet is dismissed.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun MoodPickerSheet(handler: MoodPickerHandler) {
            val sheetState = androidx.compose.material3.rememberModalBottomSheetState()
            val scope = rememberCoroutineScope()
            val selectedMood = remember { mutableStateOf<Any?>(null) }
            val title = stringResource(2131951797)
            // selectedMood starts null and is handed to MoodPickerContent; whatever it holds at
            // dismissal, possibly still null, goes to handler.onDismiss.
            AppBottomSheet(
                title = title,
                onDismissRequest = { _: Boolean -> handler.onDismiss(selectedMood.value) },
                sheetState = sheetState,
                content = { MoodPickerContent(scope, sheetState, selectedMood) },
            )
        }

        /**
         * Full-screen material ModalBottomSheetLayout that opens expanded with InfoSheetContent
         * and no drag gestures, plus a confirmation dialog shown whenever showDialog is true.
         */
        @JvmStatic
        @Composable
        fun InfoBottomSheet(
            title: String,
            description: String?,
            imageRes: Int?,
            count: Int,
            showSecondAction: Boolean,
            showDialog: State<Boolean>,
            onCountClick: () -> Unit,
            onSecondActionClick: () -> Unit,
            onDismiss: () -> Unit,
            onDialogConfirm: () -> Unit,
            onDialogDismiss: () -> Unit,
        ) {
            // confirmValueChange always allows the change but calls onDismiss whenever a move to
            // Hidden is requested, so hiding and notifying happen together.
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Expanded,
                confirmValueChange = { value ->
                    if (value == ModalBottomSheetValue.Hidden) onDismiss()
                    true
                },
            )
            val cornerRadius = LocalAppDimens.current.sheetCornerRadius
            // The body lambda is empty and the scrim is transparent, so nothing visible sits
            // behind the sheet; with gestures disabled the user cannot drag it closed.
            ModalBottomSheetLayout(
                sheetContent = {
                    InfoSheetContent(
                        title,
                        description,
                        imageRes,
                        count,
                        showSecondAction,
                        onCountClick,
                        onSecondActionClick,
                    )
                },
                modifier = Modifier.fillMaxSize(),
                sheetState = sheetState,
                sheetGesturesEnabled = false,
                sheetShape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
                sheetElevation = 0.dp,
                sheetBackgroundColor = LocalAppColors.current.sheetBackground,
                sheetContentColor = Color.Transparent,
                scrimColor = Color.Transparent,
            ) {}
            // Reading showDialog.value here makes the dialog appear and vanish on recomposition as
            // the state flips; onDialogDismiss serves both dismiss-style callbacks.
            if (showDialog.value) {
                coil3.network.ConfirmPurchaseDialog(onDialogConfirm, onDialogDismiss, onDialogDismiss)
            }
        }

        /**
         * ColumnScope receiver allows Modifier.align on the image. The title always shows;
         * description and image appear only when non-null, the count row only when count > 0, and
         * the second row only when showSecondAction is true.
         */
        @JvmStatic
        @Composable
        fun ColumnScope.InfoSheetContent(
            title: String,
            description: String?,
            imageRes: Int?,
            count: Int,
            showSecondAction: Boolean,
            onCountClick: () -> Unit,
            onSecondActionClick: () -> Unit,
        ) {
            val dimens = appDimens()
            val colors = appColors()
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = dimens.spacingMedium).fillMaxWidth().wrapContentHeight(),
                color = colors.textPrimary,
                fontSize = convertDensityFloatToLong(dimens.titleTextSize),
                fontWeight = FontWeight.Bold,
            )
            if (description != null) {
                Spacer(Modifier.height(dimens.spacingSmall))
                Text(
                    text = description,
                    modifier = Modifier.padding(horizontal = dimens.spacingMedium).fillMaxWidth().wrapContentHeight(),
                    color = colors.textPrimary,
                    fontSize = convertDensityFloatToLong(dimens.bodyTextSize),
                )
            }
            if (imageRes != null) {
                Spacer(Modifier.height(dimens.spacingMedium))
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterHorizontally).size(dimens.imageSize),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                )
            }
            Spacer(Modifier.height(dimens.spacingMedium))
            // The count is formatted with default-locale grouping before it fills the string
            // resource; with count = 0 or below the row is omitted.
            if (count > 0) {
                SheetActionRow(
                    2131231170,
                    stringResource(
                        2131952174,
                        LocalContext.current.getString(2131951901),
                        NumberFormat.getInstance().format(count),
                    ),
                    onCountClick,
                )
                // The gap is added only when both rows show: count = 3 with showSecondAction true
                // gives row, gap, row; count = 0 gives just the second row.
                if (showSecondAction) {
                    Spacer(Modifier.height(dimens.spacingSmall))
                }
            }
            if (showSecondAction) {
                SheetActionRow(2131231093, stringResource(2131952175), onSecondActionClick)
            }
            Spacer(Modifier.height(dimens.spacingExtraLarge))
        }

        /**
         * Wraps SleepMainContent in an AppCard, passing the modifier to the card.
         */
        @JvmStatic
        @Composable
        fun SleepMainCard(
            state: SleepUiState,
            actions: SleepActions,
            modifier: Modifier = Modifier,
        ) {
            AppCard(modifier) {
                SleepMainContent(state, actions)
            }
        }
    }

    /**
     * Abstract members that each concrete subclass supplies.
     */
    abstract val settingsStore: SettingsStore
    /**
     * Returns a ComposeHelpers for the given configuration; whether that is a new object or this
     * one depends on the subclass.
     */
    abstract fun withConfig(value: CalendarConfig): ComposeHelpers
    abstract val typeface: Typeface?
}
