/*
 * Joins a hashing sink base to a companion of unrelated static helpers. On the instance side, d
 * hands a CharSequence to h, h encodes it with the given Charset and passes the bytes to putBytes,
 * and both putBytes and c end in the subclass's e over the whole array. The companion holds
 * ValidationException checks, stream and Parcel readers, PreAlarmReceiver setters, a text measure
 * cache lookup, a backtracking parse loop, a reactive drain, Compose screens written as direct
 * composer calls, file copy guards, ad request extras and a diff that edits a modifier node chain.
 * The only static field the helpers write is TextMeasureCache.last, set by rememberConstraints.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package app.util2

import ads.NetworkExtras
import alarm.AlarmRepository
import android.app.Activity
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.fonts.Font
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.collection.M_2
import composeutil.LayoutWeightElement
import composeutil.VerticalAlignElement
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material.MaterialTextBridge
import androidx.compose.runtime.G0_2
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.b0_2
import androidx.compose.ui.graphics.GraphicsCalls
import androidx.compose.ui.node.F_2
import androidx.compose.ui.node.Z_2
import androidx.compose.ui.node.e0_2
import androidx.compose.ui.o_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.o0_2
import androidx.compose.ui.text.N_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.preferences.protobuf.StringResourceCalls
import buttons.ButtonFactory
import callbacks.CompositionCallback
import preconditions.Preconditions as InlineChecks
import com.google.android.gms.ads.MobileAds
import com.syrorel.shakeit.core.consent.ConsentStore
import com.syrorel.shakeit.v7.presentation.dreamresult.DreamResultActivity
import com.syrorel.shakeit.v7.receiver.PreAlarmReceiver
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmActions
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmTimeState
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.TimePickerFactory
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.TimePickerUpdate
import com.inmobi.compliance.InMobiPrivacyCompliance
import com.torrovan.core.ui.DialogButtonPair
import com.torrovan.core.ui.Dialogs
import com.torrovan.core.ui.IconViews
import components.DreamEditor
import components.JettyAlpn
import confirm.ConfirmHandler
import confirmdialog.ConfirmDialogRestart
import confirmdialog.DismissAction
import countcard.CountCardRestart
import diff.DiffIntBuffer
import dreamcalendar.CalendarContentRestart
import editorlambdas.EditorRestart
import errors.InternalErrors
import functions.NoArgFunction
import functions.TernaryFunction
import functions.UnaryFunction
import headerlambdas.HeaderRestart
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.nio.charset.Charset
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.text.NumberFormat
import java.util.Queue
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.SSLSocket
import jobs.JobSchedulerCompat
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.IllegalFileNameException
import kotlin.io.path.OnErrorResult
import kotlinx.coroutines.E_2
import kotlinx.datetime.LocalDate
import kotlinx.datetime.internal.format.parser.ParseException
import kotlinx.serialization.SerializationException
import listutil.ArrayLists
import mainapp.MainApp
import org.jsoup.helper.ValidationException
import org.reactivestreams.Subscriber
import composeutil.ComposeSupport as ComposeOutlines
import reminder.PreAlarmNotifier
import rx.BooleanCondition
import shapes.AppShapes
import statelambdas.StateUpdateLambda
import support.FatalErrors
import support.TextStyles
import textalign.TextAlignValue
import textlayout.TextMeasureCache
import theme.AppColors
import theme.AppDimens
import theme.AppThemeLocals
import designsystem.DesignSystem as AppTheme
import duration.HourMinute

import time.TimeRange
import toolbar.DreamToolbar
import trace.TraceContext
import trace.TraceElement
import units.DensityValues
import units.ScreenDensity
import yearview.YearViews
import androidx.compose.runtime.*

abstract class MiscUtils : androidx.media3.common.b_2, com.google.common.hash.i_2 {

    // Calls e with 0, bytes.size and the array itself. Each ByteArray and CharSequence input of
    // this class ends up here, so an empty array still reaches e, with a size of 0.
    fun putBytes(bytes: ByteArray): com.google.common.hash.i_2 {
        return e(0, bytes.size, bytes)
    }

    // Same route as putBytes; the i_2 it returns is handed back where the overridden signature
    // declares w_2.
    override fun c(bytes: ByteArray): com.google.common.hash.w_2 {
        return putBytes(bytes)
    }

    // Delegates to h instead of encoding here, so a subclass that overrides h changes this path as
    // well.
    override fun d(sequence: CharSequence, charset: Charset): com.google.common.hash.i_2 {
        return h(sequence, charset)
    }

    // Left to subclasses; no method defined in this class routes characters through it.
    abstract fun putChar(c: Char): com.google.common.hash.i_2

    // Encodes the whole sequence into a new array before feeding putBytes. The byte count depends
    // on the charset: for example 'é' is two bytes in UTF-8 but one in ISO-8859-1.
    override fun h(sequence: CharSequence, charset: Charset): com.google.common.hash.i_2 {
        return putBytes(sequence.toString().toByteArray(charset))
    }

    // Every member is @JvmStatic or @JvmField, so Java callers reach them as static members of
    // MiscUtils.
    companion object {

        /**
         * Holds 32 symbols, indexes 0 to 31: the ten digits, then 22 capital letters, with I, L, O
         * and U absent.
         */
        @JvmField
        val BASE32_ALPHABET: CharArray = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',
            'G', 'H', 'J', 'K', 'M', 'N', 'P', 'Q',
            'R', 'S', 'T', 'V', 'W', 'X', 'Y', 'Z'
        )

        /**
         * One step of the 31-multiplier hash; null contributes 0 and Int overflow wraps. Example:
         * combineHash(1, null) is 31, then combineHash(31, "a") is 961 + 97 = 1058.
         */
        @JvmStatic
        fun combineHash(hash: Int, next: Any?): Int {
            return (hash * 31) + (next?.hashCode() ?: 0)
        }

        /**
         * Returns whatever JobSchedulerCompat.wrap builds around the given scheduler; nothing else
         * happens here.
         */
        @JvmStatic
        fun toCompatScheduler(scheduler: JobScheduler): JobScheduler {
            return JobSchedulerCompat.wrap(scheduler)
        }

        /**
         * Looks for a reusable TextMeasureCache in two places, the caller's previous one and then
         * the static TextMeasureCache.last, and builds a new one only when neither matches. A
         * match needs the same layout direction, a stored style equal to style after
         * TextStyles.resolveDefaults, the same density() value and the very same fontResolver
         * instance (reference equality, not equals).
         */
        @JvmStatic
        fun rememberConstraints(
            previous: TextMeasureCache?,
            layoutDirection: LayoutDirection,
            style: N_2,
            density: ScreenDensity,
            fontResolver: androidx.compose.ui.text.font.j
        ): TextMeasureCache {
            // Checked first, so a matching previous is returned even when TextMeasureCache.last
            // holds a different entry.
            if (
                previous != null &&
                layoutDirection == previous.layoutDirection &&
                TextStyles.resolveDefaults(style, layoutDirection) == previous.style &&
                density.density() == previous.density.density &&
                fontResolver === previous.fontResolver
            ) {
                return previous
            }
            // Read once into a local, so every check below tests the same object even if another
            // call replaces TextMeasureCache.last meanwhile.
            val previous2 = TextMeasureCache.last
            if (
                previous2 != null &&
                layoutDirection == previous2.layoutDirection &&
                TextStyles.resolveDefaults(style, layoutDirection) == previous2.style &&
                density.density() == previous2.density.density &&
                fontResolver === previous2.fontResolver
            ) {
                return previous2
            }
            // The resolved style stored here is what later calls compare against, which is why
            // both checks above resolve style before comparing.
            val resolvedStyle = TextStyles.resolveDefaults(style, layoutDirection)
            val densityValue = density.density()
            val fontScale = density.fontScale()
            // Stores both density and fontScale taken from the same ScreenDensity.
            val densityValues = DensityValues(densityValue, fontScale)
            val created = TextMeasureCache(layoutDirection, resolvedStyle, densityValues, fontResolver)
            // Overwrites the shared entry unconditionally; only one cache is kept there at a time,
            // the most recently built.
            TextMeasureCache.last = created
            return created
        }

        /**
         * The date travels as the EXTRA_DATE extra; whatever reads it back has to use that same
         * key.
         */
        @JvmStatic
        fun createDreamResultIntent(activity: Activity, date: LocalDate): Intent {
            return Intent(activity, DreamResultActivity::class.java)
                .putExtra("EXTRA_DATE", date)
        }

        /**
         * Packs the raw bits of dragEvent.a.x into the high 32 bits and of dragEvent.a.y into the
         * low 32 bits. The low half is masked with 0xFFFFFFFF because a negative y would otherwise
         * sign-extend over x: -0.0f has bits 0x80000000, which toLong turns into
         * 0xFFFFFFFF80000000 before the mask cuts it back.
         */
        @JvmStatic
        fun packDragOffset(dragEvent: androidx.compose.ui.draganddrop.c_2): Long {
            val float1 = dragEvent.a.x
            val float2 = dragEvent.a.y
            return (float1.toRawBits().toLong() shl 32) or (float2.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        /**
         * Writes at INFO level under the fixed tag NavController, so these lines are filtered
         * together with any others logged under that tag.
         */
        @JvmStatic
        fun logNavigation(message: String) {
            Log.i("NavController", message)
        }

        /**
         * This and the four inject setters below each assign one PreAlarmReceiver field; they
         * overwrite any earlier value without a null or repeat check.
         */
        @JvmStatic
        fun injectMainApp(receiver: PreAlarmReceiver, mainApp: MainApp) {
            receiver.mainApp = mainApp
        }

        @JvmStatic
        fun injectAppCoroutineScope(receiver: PreAlarmReceiver, appCoroutineScope: E_2) {
            receiver.appCoroutineScope = appCoroutineScope
        }

        @JvmStatic
        fun injectConsentStore(receiver: PreAlarmReceiver, consentStore: ConsentStore) {
            receiver.consentStore = consentStore
        }

        @JvmStatic
        fun injectAlarmRepository(receiver: PreAlarmReceiver, alarmRepository: AlarmRepository) {
            receiver.alarmRepository = alarmRepository
        }

        @JvmStatic
        fun injectPreAlarmNotifier(receiver: PreAlarmReceiver, preAlarmNotifier: PreAlarmNotifier) {
            receiver.preAlarmNotifier = preAlarmNotifier
        }

        /**
         * Fills fileData from offset 0 with up to size bytes and returns how many were actually
         * read.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(input: InputStream, size: Int, fileData: ByteArray): Int {
            // Only a negative size is rejected here; a size larger than fileData is left to
            // InputStream.read, which throws IndexOutOfBoundsException when offset plus length
            // exceeds the array.
            if (size < 0) {
                throw IndexOutOfBoundsException("len is negative")
            }
            var totalByteRead = 0
            // read may return fewer bytes than asked, so the loop keeps requesting the remainder
            // at offset totalByteRead. Example: size 10 with reads of 4 then 6 returns 10; reads
            // of 4 then -1 return 4. A size of 0 returns 0 without reading.
            while (totalByteRead < size) {
                val byteRead = input.read(fileData, totalByteRead, size - totalByteRead)
                // End of stream stops early, so the caller has to compare the result with size to
                // notice a short read.
                if (byteRead == -1) break
                totalByteRead += byteRead
            }
            return totalByteRead
        }

        /**
         * Uses the intent from createDreamResultIntent, so starting the activity and building its
         * intent share one set of extras.
         */
        @JvmStatic
        fun startDreamResult(activity: Activity, date: LocalDate) {
            activity.startActivity(createDreamResultIntent(activity, date))
        }

        /**
         * Always throws, yet it is declared to return Unit, so flow analysis at call sites does
         * not treat the call as terminating.
         */
        @JvmStatic
        fun throwUnknownField(index: Int) {
            throw SerializationException(
                "An unknown field for index " + index
            )
        }

        /**
         * The message comes first here, unlike checkNotEmptyMessage and checkNotNullNamed, which
         * take it second.
         */
        @JvmStatic
        fun checkArgument(message: String, isValid: Boolean) {
            if (!isValid) throw ValidationException(message)
        }

        @JvmStatic
        fun checkTrue(isValid: Boolean) {
            if (!isValid) throw ValidationException("Must be true")
        }

        /**
         * Runs a backtracking parse of [input]: every pending branch is tried in turn and the
         * first one that consumes the whole input wins; otherwise all collected errors are thrown.
         */
        @JvmStatic
        fun matchParser(
            parser: kotlinx.datetime.internal.format.parser.m_2,
            input: CharSequence,
            initialContainer: kotlinx.datetime.internal.format.parser.b_2
        ): kotlinx.datetime.internal.format.parser.b_2 {
            // Every failed branch adds one entry, so the final ParseException lists why each
            // alternative stopped.
            val errors = ArrayList<kotlinx.datetime.internal.format.parser.h_2>()
            // pending serves as the stack of open branches; it starts with a single state over
            // initialContainer at position 0.
            val pending = ArrayLists.of(
                arrayOf(kotlinx.datetime.internal.format.parser.i_2(initialContainer, parser, 0))
            )
            outer@ while (true) {
                // The state comes from v_2.c0 on pending; a null result means no branch is left
                // and every one has failed.
                val state = kotlin.collections.v_2.c0(pending) as kotlinx.datetime.internal.format.parser.i_2?
                if (state == null) {
                    // u_2.X with a new j runs only when more than one error exists; all errors
                    // then go into the exception.
                    if (errors.size > 1) {
                        kotlin.collections.u_2.X(errors, kotlinx.datetime.internal.format.parser.j())
                    }
                    throw ParseException(errors)
                }
                // state.a, state.b and state.c hold what was passed to i_2: container, parser and
                // position. The branch works on the object the stored container's b() returns.
                val container = (state.a as kotlinx.datetime.internal.format.parser.b_2).b()
                    as kotlinx.datetime.internal.format.parser.b_2
                var position = state.c
                val current = state.b
                // current.a holds the operations run in sequence; current.b holds the parsers that
                // become separate branches once all of them succeed.
                val operations = current.a
                val followedBy = current.b
                val size = operations.size
                var index = 0
                while (index < size) {
                    val result = (current.a[index] as kotlinx.datetime.internal.format.parser.l_2)
                        .a(container, input, position)
                    // An Int result is the new position, and the next operation starts there.
                    if (result is Int) {
                        position = result
                        index++
                        continue
                    }
                    // Only Int and h_2 are expected; any other result ends the whole parse with
                    // IllegalStateException instead of being treated as a failed branch.
                    if (result !is kotlinx.datetime.internal.format.parser.h_2) {
                        throw IllegalStateException("Unexpected parse result: $result")
                    }
                    // The branch is dropped at its first failing operation, and the outer loop
                    // takes the next pending state.
                    errors.add(result)
                    continue@outer
                }
                // A parser with no followers is a leaf, and it succeeds only if it stopped exactly
                // at the end of the input. Example: for a 6-character input, stopping at position
                // 5 records an h_2 at 5 with k_2.a and moves on to the next branch.
                if (followedBy.isEmpty()) {
                    if (position == input.length) {
                        // The first leaf that consumes the whole input wins, even if later pending
                        // branches could also match.
                        return container
                    }
                    errors.add(
                        kotlinx.datetime.internal.format.parser.h_2(
                            position,
                            kotlinx.datetime.internal.format.parser.k_2.a
                        )
                    )
                    continue
                }
                // Push the follow-up branches in reverse so the first one is tried next.
                var nextIndex = followedBy.size - 1
                while (nextIndex >= 0) {
                    // Every follower is seeded with this branch's container and current position;
                    // each one calls b() on that container again when it is taken from pending.
                    pending.add(
                        kotlinx.datetime.internal.format.parser.i_2(
                            container,
                            followedBy[nextIndex] as kotlinx.datetime.internal.format.parser.m_2,
                            position
                        )
                    )
                    nextIndex--
                }
            }
        }

        @JvmStatic
        fun checkNotEmpty(value: String?) {
            if (value.isNullOrEmpty()) throw ValidationException("String must not be empty")
        }

        @JvmStatic
        fun checkNotEmptyMessage(string: String?, errorMessage: String) {
            if (string.isNullOrEmpty()) throw ValidationException(errorMessage)
        }

        @JvmStatic
        fun checkNotEmptyNamed(string: String?, name: String) {
            if (string.isNullOrEmpty()) throw ValidationException("The '$name' parameter must not be empty.")
        }

        @JvmStatic
        fun checkNotNullObject(obj: Any?) {
            if (obj == null) throw ValidationException("Object must not be null")
        }

        @JvmStatic
        fun checkNotNullSerializable(message: String, obj: Serializable?) {
            if (obj == null) throw ValidationException(message)
        }

        @JvmStatic
        fun checkNotNullNamed(obj: Any?, name: String) {
            if (obj == null) throw ValidationException("The parameter '${name}' must not be null.")
        }

        /**
         * Repeats three writer calls until index lies strictly between writer.v and writer.u, or
         * both writer.v and index are 0. Each round calls writer.L, then applier.k only when
         * writer.x(writer.v) is true, then writer.j. Example: with v 3 and u 10, index 5 returns
         * at once; index 12 keeps looping until the writer's v and u move so that v < 12 < u.
         */
        @JvmStatic
        fun closeGroupsUntil(writer: G0_2, applier: androidx.compose.runtime.c_2, index: Int) {
            while (true) {
                val parent = writer.v
                if (index > parent && index < writer.u || parent == 0 && index == 0) {
                    return
                }
                writer.L()
                if (writer.x(writer.v)) {
                    applier.k()
                }
                writer.j()
            }
        }

        /**
         * Emits queued items after completion while honouring the requested amount; the top bit
         * of the request counter marks that the source has completed.
         */
        @JvmStatic
        fun drainAfterComplete(
            n: Long,
            subscriber: Subscriber<Any?>,
            queue: Queue<Any?>,
            state: AtomicLong,
            isCancelled: BooleanCondition
        ): Boolean {
            // requested keeps the flag bit plus a 63-bit count of requested items. emitted starts
            // as that flag bit alone, so emitted != requested means some demand is still unserved.
            var requested = n
            var emitted = requested and Long.MIN_VALUE
            while (true) {
                if (emitted != requested) {
                    // If isCancelled itself throws, FatalErrors.rethrowIfFatal receives the error
                    // and, when it returns, the drain treats the stream as cancelled.
                    val cancelled = try {
                        isCancelled.getAsBoolean()
                    } catch (e: Throwable) {
                        FatalErrors.rethrowIfFatal(e)
                        true
                    }
                    if (!cancelled) {
                        // A null poll while demand remains means the queue is empty, so onComplete
                        // is sent and true is returned.
                        val item = queue.poll()
                        if (item == null) {
                            subscriber.onComplete()
                            return true
                        }
                        subscriber.onNext(item)
                        emitted += 1L
                        continue
                    }
                } else {
                    val cancelled = try {
                        isCancelled.getAsBoolean()
                    } catch (e: Throwable) {
                        FatalErrors.rethrowIfFatal(e)
                        true
                    }
                    if (!cancelled) {
                        // Even with no demand left, an empty queue still finishes the stream; only
                        // a non-empty queue has to wait for more requests.
                        if (queue.isEmpty()) {
                            subscriber.onComplete()
                            return true
                        }
                        // Re-reads the counter to pick up requests added while items were being
                        // emitted.
                        requested = state.get()
                        if (requested == emitted) {
                            // No new demand arrived, so only the emitted count (the low bits) is
                            // subtracted and the flag stays. Example: a state of MIN_VALUE or 2
                            // with two items emitted leaves MIN_VALUE, a count of 0, and false is
                            // returned with items still queued.
                            requested = state.addAndGet(-(emitted and Long.MAX_VALUE))
                            if ((Long.MAX_VALUE and requested) == 0L) {
                                return false
                            }
                            // New demand arrived between the read and the subtraction; emitted
                            // resets to the flag alone and the loop serves the remaining count.
                            emitted = requested and Long.MIN_VALUE
                        }
                        continue
                    }
                }
                // Reached only when isCancelled reported cancellation or threw; true is returned
                // without calling onComplete.
                return true
            }
        }

        /**
         * Sums m over all items, takes the integer mean and adds layoutInfo.g(). Example: m values
         * 100 and 101 give 201 / 2 = 100, plus g(). An empty list makes the division throw
         * ArithmeticException.
         */
        @JvmStatic
        fun averageItemSizeWithSpacing(layoutInfo: androidx.compose.foundation.lazy.q_2): Int {
            val items = layoutInfo.m()
            val size = items.size
            var total = 0
            for (index in 0 until size) {
                total += (items[index] as androidx.compose.foundation.lazy.r_2).m
            }
            val average = total / items.size
            return layoutInfo.g() + average
        }

        /**
         * Reads an int flag first: 0 means null; any other value means a Parcelable follows, which
         * creator reads. Whatever wrote the parcel must have put the same flag before the object.
         */
        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
        }

        /**
         * Emits, in order, a full-size column with the theme background, DreamToolbar, a spaceM
         * gap, a weighted inner column with DreamEditor, a spaceL gap, YearViews.YearCalendar and
         * a c_2.b element bound to onAlarmScheduleClick. Each parameter is described by a
         * three-bit slot in an Int, and those slots are re-packed into the layout each child
         * expects. Afterwards a CalendarContentRestart holding every argument is stored in scope.d
         * whenever composer.r() returns a scope.
         */
        @JvmStatic
        fun ShowYearCalendarContent(
            showConfirmDialog: V0_2,
            editDate: V0_2,
            selectedDate: V0_2,
            dreamTexts: V0_2,
            loading: V0_2,
            onDeleteDreamClick: NoArgFunction,
            onEditDreamClick: UnaryFunction,
            onDreamClick: UnaryFunction,
            onLoadYearRequested: UnaryFunction,
            onAlarmScheduleClick: NoArgFunction,
            navigateToDream: UnaryFunction,
            composerParam: androidx.compose.runtime.l_2,
            i: Int
        ) {
            val composer = composerParam as androidx.compose.runtime.r_2
            composer.X(-636515404)
            val firstChanged = composer.f(showConfirmDialog)
            var navigateChanged = 4
            // The ten parameters take slots starting at bits 1, 4, 7 and so on up to 28. The lower
            // value (2, 16, 128, ...) is or-ed in when composer.f or composer.h returns false, and
            // the upper one (4, 32, 256, ...) when it returns true. navigateToDream has no room
            // left in the Int, so it gets its own navigateChanged of 2 or 4.
            val changed = i or (if (firstChanged) 4 else 2) or
                (if (composer.f(editDate)) 32 else 16) or
                (if (composer.f(selectedDate)) 256 else 128) or
                (if (composer.f(dreamTexts)) 2048 else 1024) or
                (if (composer.f(loading)) 16384 else 8192) or
                (if (composer.h(onDeleteDreamClick)) 131072 else 65536) or
                (if (composer.h(onEditDreamClick)) 1048576 else 524288) or
                (if (composer.h(onDreamClick)) 8388608 else 4194304) or
                (if (composer.h(onLoadYearRequested)) 67108864 else 33554432) or
                (if (composer.h(onAlarmScheduleClick)) 536870912 else 268435456)
            if (!composer.h(navigateToDream)) {
                navigateChanged = 2
            }
            // 0x12492493 selects bit 0 and bits 1, 4, 7, ..., 28; 306783378 is 0x12492492, the
            // same set without bit 0. With i = 0 and every lower value chosen, changed is exactly
            // 0x12492492, so this holds, and if navigateChanged is 2 and composer.z() is true,
            // only composer.Q() runs.
            if ((changed and 0x12492493) == 306783378 && (navigateChanged and 3) == 2 && composer.z()) {
                composer.Q()
            } else {
                val fillMaxSize = d0_2.c
                composer.W(-1051929092)
                val themeColors = composer.j(AppThemeLocals.LocalColors) as AppColors
                composer.p(false)
                val color = when (themeColors.themeIndex) {
                    0 -> themeColors.background
                    else -> themeColors.background
                }
                val modifier = androidx.compose.foundation.layout.k_2.h(
                    androidx.compose.foundation.layout.k_2.s(
                        androidx.compose.foundation.FoundationCalls.background(fillMaxSize, color, GraphicsCalls.a)
                    )
                )
                val arrangement = androidx.compose.foundation.layout.j.c
                val horizontalAlignment = androidx.compose.ui.Alignment.Start
                val columnPolicy = ColumnMeasurePolicies.a(arrangement, horizontalAlignment, composer, 0)
                // The Long composer.T is folded into an Int by xoring its two halves.
                // updateCompositeKeyHash runs below only when composer.S is true or composer.K()
                // differs from this value.
                val keyHash = composer.T
                val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.k_2.c(composer, modifier)
                val constructor = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.j0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.y_2.G(setLocalMap, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.y_2.G(setModifier, composer, materialized)
                // Shifting by 15 moves onDeleteDreamClick's slot from bits 16 to 18 down to bits 1
                // to 3, which and 0xe keeps: 131072 becomes 4 and 65536 becomes 2.
                val callbackFlags = changed shr 15
                DreamToolbar.Content(onDeleteDreamClick, composer, callbackFlags and 0xe)
                composer.W(37169337)
                val dimensLocal = AppThemeLocals.LocalDimens
                val dimens = composer.j(dimensLocal) as AppDimens
                composer.p(false)
                val spacing = dimens.spaceM
                val companion = androidx.compose.ui.Modifier.Companion
                androidx.compose.foundation.layout.k_2.d(composer, d0_2.e(companion, spacing))
                if (!(1.0f > 0.0)) {
                    InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val weighted = LayoutWeightElement(1.0f, true).P(fillMaxSize)
                val innerPolicy = ColumnMeasurePolicies.a(arrangement, horizontalAlignment, composer, 6)
                val innerKeyHash = composer.T
                val innerCompositeKeyHash = (innerKeyHash xor (innerKeyHash ushr 32)).toInt()
                val innerLocalMap = composer.l()
                val innerMaterialized = androidx.compose.ui.k_2.c(composer, weighted)
                composer.Z()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.j0()
                }
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, innerPolicy)
                androidx.compose.runtime.y_2.G(setLocalMap, composer, innerLocalMap)
                if (composer.S || composer.K() != innerCompositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(innerCompositeKeyHash, composer, innerCompositeKeyHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.G(setModifier, composer, innerMaterialized)
                val shifted = changed shr 6
                // Re-packs five slots in argument order. and 0x7e keeps showConfirmDialog and
                // editDate in bits 1 to 6; loading moves from bits 13 to 15 into 7 to 9;
                // onEditDreamClick moves from 19 to 21 into 10 to 12; navigateChanged shifted left
                // by 12 fills 13 to 15, so 2 becomes 8192 and 4 becomes 16384.
                DreamEditor.Content(
                    showConfirmDialog, editDate, loading,
                    onEditDreamClick, navigateToDream, composer,
                    (changed and 0x7e) or
                        (shifted and 0x380) or
                        ((changed shr 9) and 0x1c00) or
                        ((navigateChanged shl 12) and 0xe000)
                )
                composer.p(true)
                composer.W(37169337)
                val dimens2 = composer.j(dimensLocal) as AppDimens
                composer.p(false)
                androidx.compose.foundation.layout.k_2.d(composer, d0_2.e(companion, dimens2.spaceL))
                // YearCalendar's four slots come from three sources: selectedDate and dreamTexts
                // from bits 7 to 12 through shifted, onDreamClick from bits 22 to 24 through
                // callbackFlags and 0x380, and onLoadYearRequested from bits 25 to 27 through
                // callbackFlags and 0x1c00.
                YearViews.YearCalendar(
                    selectedDate, dreamTexts, onDreamClick,
                    onLoadYearRequested, composer,
                    (callbackFlags and 0x1c00) or ((shifted and 0x7e) or (callbackFlags and 0x380))
                )
                // onAlarmScheduleClick is the third argument, so its slot at bits 28 to 30 is
                // shifted right by 21 into bits 7 to 9.
                com.kizitonwose.calendar.compose.yearcalendar.c_2.b(
                    StringResourceCalls.C(composer, 2131952101),
                    false,
                    onAlarmScheduleClick,
                    composer,
                    (changed shr 21) and 0x380,
                    2
                )
                composer.p(true)
            }

            // CalendarContentRestart receives the caller's i, not the changed mask computed above.
            val scope = composer.r()
            if (scope != null) {
                scope.d = CalendarContentRestart(
                    showConfirmDialog, editDate, selectedDate,
                    dreamTexts, loading, onDeleteDreamClick,
                    onEditDreamClick, onDreamClick, onLoadYearRequested,
                    onAlarmScheduleClick, navigateToDream, i
                )
            }
        }

        /**
         * Draws one full-width row with the card background and spaceM padding: an iconSize image,
         * a bold title from a string resource, and countState's value formatted with NumberFormat.
         * Only countState's slot enters the skip test; composer.Q() runs instead when that slot
         * leaves bits 0 and 1 at exactly 2 and composer.z() is true.
         */
        @JvmStatic
        fun ShowCountCard(countState: V0_2, composerParam: androidx.compose.runtime.l_2, i: Int) {
            val composer = composerParam as androidx.compose.runtime.r_2
            composer.X(-539341530)
            if ((((if (composer.f(countState)) 4 else 2) or i) and 3) == 2 && composer.z()) {
                composer.Q()
            } else {
                val companion = androidx.compose.ui.Modifier.Companion
                val fullWidth = d0_2.p(d0_2.d(companion, 1.0f), 3)
                val cardColors = AppTheme.colors(composer)
                val background = when (cardColors.themeIndex) {
                    0 -> cardColors.cardBackground
                    else -> cardColors.cardBackground
                }
                val modifier = androidx.compose.foundation.layout.k_2.o(
                    androidx.compose.foundation.FoundationCalls.background(fullWidth, background, GraphicsCalls.a),
                    AppTheme.dimens(composer).spaceM,
                    AppTheme.dimens(composer).spaceM
                )
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, centerVertically, composer, 48)
                val keyHash = composer.T
                val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.k_2.c(composer, modifier)
                val constructor = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.j0()
                }
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composer, rowPolicy)
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
                val iconModifier = d0_2.j(companion, AppTheme.dimens(composer).iconSize)
                val center = androidx.compose.ui.Alignment.Center
                androidx.compose.foundation.FoundationCalls.Image(
                    org.slf4j.helpers.i_2.A(2131231170, composer, 6),
                    null,
                    iconModifier,
                    center,
                    androidx.compose.ui.layout.j.b,
                    0.0f,
                    null,
                    composer,
                    27696,
                    96
                )
                val titleModifier = d0_2.q(
                    androidx.compose.foundation.layout.k_2.r(
                        companion, AppTheme.dimens(composer).spaceS, 0.0f, 0.0f, 0.0f, 14
                    ),
                    3
                )
                val fontWeight = androidx.compose.ui.text.font.FontWeight.W700
                val titleColors = AppTheme.colors(composer)
                val titleColor = when (titleColors.themeIndex) {
                    0 -> titleColors.titleText
                    else -> titleColors.titleText
                }
                // The title and the value share textSizeBody and FontWeight.W700; they differ only
                // in colour and start spacing (spaceS against spaceXs).
                val titleSize = com.kizitonwose.calendar.compose.yearcalendar.c_2.I(
                    AppTheme.dimens(composer).textSizeBody, composer
                )
                MaterialTextBridge.b(
                    StringResourceCalls.C(composer, 2131952186), titleModifier, titleColor, titleSize, fontWeight,
                    0L, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131024
                )
                val valueModifier = d0_2.q(
                    androidx.compose.foundation.layout.k_2.r(
                        companion, AppTheme.dimens(composer).spaceXs, 0.0f, 0.0f, 0.0f, 14
                    ),
                    3
                )
                val valueColors = AppTheme.colors(composer)
                val valueColor = when (valueColors.themeIndex) {
                    0 -> valueColors.valueText
                    else -> valueColors.valueText
                }
                val valueSize = com.kizitonwose.calendar.compose.yearcalendar.c_2.I(
                    AppTheme.dimens(composer).textSizeBody, composer
                )
                // NumberFormat.getInstance() follows the default locale, so 12345 shows as 12,345
                // in English and 12.345 in German.
                MaterialTextBridge.b(
                    NumberFormat.getInstance().format(countState.value), valueModifier, valueColor, valueSize,
                    fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131024
                )
                composer.p(true)
            }

            val scope = composer.r()
            if (scope != null) {
                scope.d = CountCardRestart(countState, i, 0)
            }
        }

        /**
         * Shows an AppDialog with a resource title and two buttons, each bound to a
         * StateUpdateLambda over one remembered b0_2 object. The remembered values are built only
         * on a pass where composer.K() yields Composer.Empty; the dismiss handler alone is also
         * rebuilt when confirmDialog's slot reports a change.
         */
        @JvmStatic
        fun ShowConfirmDialog(confirmDialog: ConfirmHandler, composerParam: androidx.compose.runtime.l_2, i: Int) {
            val composer = composerParam as androidx.compose.runtime.r_2
            composer.X(1457765472)
            val changed = (if (composer.f(confirmDialog)) 4 else 2) or i
            if ((changed and 3) == 2 && composer.z()) {
                composer.Q()
            } else {
                composer.W(1849434622)
                var isOpen = composer.K()
                val empty = androidx.compose.runtime.Composer.Empty
                if (isOpen === empty) {
                    isOpen = androidx.compose.runtime.y_2.A(false)
                    composer.g0(isOpen)
                }
                val isOpenState = isOpen as b0_2
                composer.p(false)
                val title = StringResourceCalls.C(composer, 2131951781)
                val confirmText = StringResourceCalls.C(composer, 2131951762)
                composer.W(5004770)
                var confirmAction = composer.K()
                if (confirmAction === empty) {
                    confirmAction = StateUpdateLambda(isOpenState, 10)
                    composer.g0(confirmAction)
                }
                val confirmButton = ButtonFactory.rememberDialogButton(
                    composer, false, confirmText, true, confirmAction as NoArgFunction
                )
                val dismissText = StringResourceCalls.C(composer, 2131951757)
                composer.W(5004770)
                var dismissAction = composer.K()
                if (dismissAction === empty) {
                    dismissAction = StateUpdateLambda(isOpenState, 11)
                    composer.g0(dismissAction)
                }
                val dismissButton = ButtonFactory.rememberDialogButton(
                    composer, false, dismissText, true, dismissAction as NoArgFunction
                )
                val buttons = DialogButtonPair(confirmButton, dismissButton)
                composer.W(-1633490746)
                // True when the confirmDialog slot is exactly 4, which is what composer.f
                // returning true gives when i adds no bit 1 or 3. DismissAction is then rebuilt
                // around the new handler even though a cached one exists.
                val handlerChanged = (changed and 0xe) == 4
                var onDismiss = composer.K()
                if (handlerChanged || onDismiss === empty) {
                    onDismiss = DismissAction(confirmDialog, isOpenState, 1)
                    composer.g0(onDismiss)
                }
                val dismiss = onDismiss as UnaryFunction
                composer.p(false)
                Dialogs.AppDialog(
                    title, null, buttons, dismiss, false, null, composer, 0, 50
                )
            }

            val scope = composer.r()
            if (scope != null) {
                scope.d = ConfirmDialogRestart(confirmDialog, i, 1)
            }
        }

        /**
         * Builds a box holding an AndroidView time picker, two tinted icons and a centred column
         * with a label and the current duration text. A TimeRange from editorState's four hour and
         * minute fields is remembered, and TimePickerFactory and TimePickerUpdate are rebuilt only
         * when their keys change.
         */
        @JvmStatic
        fun EditAlarmTimeEditor(
            editorState: EditAlarmTimeState,
            uiActions: EditAlarmActions,
            modifier: androidx.compose.ui.q_2,
            composerParam: androidx.compose.runtime.l_2,
            i: Int
        ) {
            val composer = composerParam as androidx.compose.runtime.r_2
            composer.X(-727807654)
            // 0x180 sets bits 7 and 8 in modifier's slot regardless of i. With i = 0 and both
            // composer.f calls false, changed is 2 | 16 | 0x180 = 0x192; masked with 0x93 this
            // gives 0x92, which is 146, so the skip path runs if composer.z() is true.
            val changed = i or (if (composer.f(editorState)) 4 else 2) or
                (if (composer.f(uiActions)) 32 else 16) or 0x180
            val usedModifier: androidx.compose.ui.q_2
            if ((changed and 0x93) == 146 && composer.z()) {
                composer.Q()
                usedModifier = modifier
            } else {
                val densityLocal = o0_2.h
                // Each size goes through dpToPx and toInt, which truncates: 12 dp at density 2.625
                // is 31.5 and becomes 31.
                val largeSizePx = (composer.j(densityLocal) as ScreenDensity).dpToPx(34).toInt()
                val mediumSizePx = (composer.j(densityLocal) as ScreenDensity).dpToPx(16).toInt()
                val smallSizePx = (composer.j(densityLocal) as ScreenDensity).dpToPx(12).toInt()
                val backgroundArgb = GraphicsCalls.z(androidx.compose.material3.h_2.f(composer).C)
                val primaryArgb = GraphicsCalls.z(androidx.compose.material3.h_2.f(composer).a)
                val onPrimaryArgb = GraphicsCalls.z(androidx.compose.material3.h_2.f(composer).b)
                val secondaryTextArgb = GraphicsCalls.z(androidx.compose.material3.h_2.f(composer).q)
                val state = editorState.startHour
                val state2 = editorState.startMinute
                val state3 = editorState.endHour
                val state4 = editorState.endMinute
                composer.W(1849434622)
                var cachedRange = composer.K()
                val empty = androidx.compose.runtime.Composer.Empty
                // The range is seeded from editorState only on the pass that finds Composer.Empty;
                // later passes reuse the stored rangeState object as it is.
                if (cachedRange === empty) {
                    cachedRange = androidx.compose.runtime.y_2.A(
                        TimeRange(HourMinute(state, state2), HourMinute(state3, state4))
                    )
                    composer.g0(cachedRange)
                }
                val rangeState = cachedRange as b0_2
                composer.p(false)
                val companion = androidx.compose.ui.Modifier.Companion
                val layoutParams = d0_2.p(d0_2.d(companion, 1.0f), 3)
                val boxPolicy = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)
                val keyHash = composer.T
                val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.k_2.c(composer, layoutParams)
                val constructor = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.j0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, boxPolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.y_2.G(setLocalMap, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.y_2.G(setModifier, composer, materialized)
                val boundsLayout = d0_2.e(d0_2.d(companion, 1.0f), 276f)
                composer.W(-1224400529)
                // Built with or rather than ||, so composer.d runs for all eleven keys on every
                // pass. Any of them, or uiActions' slot being exactly 32, rebuilds
                // TimePickerFactory; rangeState is passed along but is not one of the keys.
                val firstKeyChanged = composer.d(largeSizePx) or
                    composer.d(primaryArgb) or
                    composer.d(backgroundArgb) or
                    composer.d(mediumSizePx) or
                    composer.d(onPrimaryArgb) or
                    composer.d(smallSizePx) or
                    composer.d(secondaryTextArgb) or
                    ((changed and 0x70) == 32) or
                    composer.d(state3) or
                    composer.d(state4) or
                    composer.d(state) or
                    composer.d(state2)
                var factory = composer.K()
                if (firstKeyChanged || factory === empty) {
                    factory = TimePickerFactory(
                        largeSizePx, primaryArgb, backgroundArgb, mediumSizePx, onPrimaryArgb,
                        smallSizePx, secondaryTextArgb, state3, state4, state, state2, uiActions, rangeState
                    )
                    composer.g0(factory)
                }
                val factoryLambda = factory as UnaryFunction
                composer.p(false)
                composer.W(-1224400529)
                // The update lambda is keyed only on the four hour and minute values, not on
                // colours, sizes or uiActions.
                val secondaryKeyChanged = composer.d(state3) or
                    composer.d(state4) or
                    composer.d(state) or
                    composer.d(state2)
                var update = composer.K()
                if (secondaryKeyChanged || update === empty) {
                    update = TimePickerUpdate(state3, state4, state, state2)
                    composer.g0(update)
                }
                val updateLambda = update as UnaryFunction
                composer.p(false)
                androidx.compose.ui.viewinterop.AndroidViewCalls.AndroidView(factoryLambda, boundsLayout, updateLambda, composer, 48, 0)
                val topCenter = androidx.compose.ui.Alignment.TopCenter
                val boxScope = androidx.compose.foundation.layout.DefaultBoxScope.a
                val hSpacing = boxScope.a(companion, topCenter)
                val iconOffset = 58f
                val layoutParams2 = androidx.compose.foundation.layout.k_2.r(hSpacing, 0.0f, iconOffset, 0.0f, 0.0f, 13)
                IconViews.TintedIcon(
                    org.slf4j.helpers.i_2.A(2131231147, composer, 6),
                    layoutParams2,
                    androidx.compose.material3.h_2.f(composer).f,
                    composer,
                    0,
                    4
                )
                val layoutParamsClock = androidx.compose.foundation.layout.k_2.r(
                    boxScope.a(companion, androidx.compose.ui.Alignment.BottomCenter), 0.0f, 0.0f, 0.0f, iconOffset, 7
                )
                IconViews.TintedIcon(
                    org.slf4j.helpers.i_2.A(2131231169, composer, 6),
                    layoutParamsClock,
                    androidx.compose.material3.h_2.f(composer).O,
                    composer,
                    0,
                    4
                )
                val columnModifier = boxScope.a(d0_2.p(d0_2.d(companion, 1.0f), 3), androidx.compose.ui.Alignment.Center)
                val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                val columnPolicy = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.c, centerHorizontally, composer, 48)
                val columnKeyHash = composer.T
                val columnCompositeKeyHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                val columnLocalMap = composer.l()
                val columnMaterialized = androidx.compose.ui.k_2.c(composer, columnModifier)
                composer.Z()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.j0()
                }
                androidx.compose.runtime.y_2.G(setMeasurePolicy, composer, columnPolicy)
                androidx.compose.runtime.y_2.G(setLocalMap, composer, columnLocalMap)
                if (composer.S || composer.K() != columnCompositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnCompositeKeyHash, composer, columnCompositeKeyHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.G(setModifier, composer, columnMaterialized)
                val labelModifier = d0_2.q(companion, 3)
                val labelColor = androidx.compose.material3.h_2.f(composer).s
                MaterialTextBridge.b(
                    StringResourceCalls.C(composer, 2131952206), labelModifier, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, androidx.compose.material3.h_2.i(composer).n, composer, 48, 0, 65528
                )
                val durationModifier = d0_2.q(companion, 3)
                val durationColor = androidx.compose.material3.h_2.f(composer).q
                val durationText: String
                // A whole number of hours shows only the hour string; otherwise the hours and
                // minutes strings are both shown. Example: 120 minutes gives 2 for the hours; 90
                // gives 1 hour and 30 minutes.
                if ((rangeState.value as TimeRange).durationMinutes() % 60 == 0) {
                    composer.W(-2882967)
                    durationText = String.format(
                        "%s",
                        YearViews.quantityString(
                            composer.j(LocalContext) as Context,
                            2131820547,
                            (rangeState.value as TimeRange).durationMinutes() / 60 % 24
                        )
                    )
                    composer.p(false)
                } else {
                    composer.W(-2669594)
                    val contextLocal = LocalContext
                    val singleLine = String.format(
                        "%s %s",
                        YearViews.quantityString(
                            composer.j(contextLocal) as Context,
                            2131820547,
                            (rangeState.value as TimeRange).durationMinutes() / 60 % 24
                        ),
                        YearViews.quantityString(
                            composer.j(contextLocal) as Context,
                            2131820548,
                            (rangeState.value as TimeRange).durationMinutes() % 60
                        )
                    )
                    // Long hour-and-minute texts are split onto two lines.
                    durationText = if (singleLine.length >= 20) {
                        String.format(
                            "%s\n%s",
                            YearViews.quantityString(
                                composer.j(contextLocal) as Context,
                                2131820547,
                                (rangeState.value as TimeRange).durationMinutes() / 60 % 24
                            ),
                            YearViews.quantityString(
                                composer.j(contextLocal) as Context,
                                2131820548,
                                (rangeState.value as TimeRange).durationMinutes() % 60
                            )
                        )
                    } else {
                        singleLine
                    }
                    composer.p(false)
                }
                val durationStyle = androidx.compose.material3.h_2.i(composer).j
                MaterialTextBridge.b(
                    durationText, durationModifier, durationColor, 0L, null, 0L, TextAlignValue(3), 0L, 0, false,
                    0, 0, null, durationStyle, composer, 48, 0, 65016
                )
                composer.p(true)
                composer.p(true)
                usedModifier = companion
            }

            val scope = composer.r()
            if (scope != null) {
                scope.d = EditorRestart(editorState, uiActions, usedModifier, i, 21)
            }
        }

        @JvmStatic
        fun SectionHeader(onClick: NoArgFunction, composerParam: androidx.compose.runtime.l_2, i: Int) {
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val composer = composerParam as androidx.compose.runtime.r_2
            composer.X(1925809258)
            // composer.h(onClick) adds its 4 or 2 only when bits 1 and 2 of i are both clear;
            // otherwise i alone decides whether composer.Q() runs.
            if (((if ((i and 6) == 0) ((if (composer.h(onClick)) 4 else 2) or i) else i) and 3) == 2 &&
                composer.z()
            ) {
                composer.Q()
            } else {
                val companion = androidx.compose.ui.Modifier.Companion
                val rowModifier = d0_2.e(d0_2.d(companion, 1.0f), AppTheme.dimens(composer).rowHeight)
                val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, centerVertically, composer, 48)
                val keyHash = composer.T
                val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.k_2.c(composer, rowModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.j0()
                }
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.f, composer, rowPolicy)
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                androidx.compose.runtime.y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
                // The icon is clipped to a circle of touchTarget size, made clickable with
                // onClick, and given (touchTarget - iconSizeSmall) / 2 through k_2.n. Example: 48
                // and 24 give 12 on each side.
                val buttonModifier = androidx.compose.foundation.layout.k_2.n(
                    androidx.compose.foundation.FoundationCalls.clickable(
                        15,
                        onClick,
                        androidx.compose.ui.draw.DrawModifiers.clip(
                            d0_2.j(companion, AppTheme.dimens(composer).touchTarget),
                            AppShapes.circle
                        ),
                        null,
                        false
                    ),
                    (AppTheme.dimens(composer).touchTarget - AppTheme.dimens(composer).iconSizeSmall) / 2
                )
                val center = androidx.compose.ui.Alignment.Center
                val painter = org.slf4j.helpers.i_2.A(2131231100, composer, 6)
                val tint = AppTheme.colors(composer).content()
                val colorFilter = androidx.compose.ui.graphics.n_2(tint, 5)
                androidx.compose.foundation.FoundationCalls.Image(
                    painter, null, buttonModifier, center, androidx.compose.ui.layout.j.b, 0.0f, colorFilter,
                    composer, 27696, 32
                )
                val textModifier = androidx.compose.foundation.layout.k_2.n(
                    d0_2.p(d0_2.d(ComposeOutlines.weighted(companion), 1.0f), 3),
                    AppTheme.dimens(composer).spaceM
                ).P(VerticalAlignElement(centerVertically))
                val text = StringResourceCalls.C(composer, 2131952187)
                val fontWeight = androidx.compose.ui.text.font.FontWeight.W700
                MaterialTextBridge.b(
                    text,
                    textModifier,
                    AppTheme.colors(composer).content(),
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).textSizeTitle, composer),
                    fontWeight,
                    0L,
                    TextAlignValue(3),
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    3120,
                    120272
                )
                androidx.compose.foundation.layout.k_2.d(
                    composer,
                    d0_2.n(companion, AppTheme.dimens(composer).touchTarget)
                )
                composer.p(true)
            }

            val scope = composer.r()
            if (scope != null) {
                scope.d = HeaderRestart(onClick, i, 1)
            }
        }

        /**
         * Returns a flat array alternating keys and values. Example: an exception with a stack
         * trace and no authError gives six entries: exception_name, its simple class name,
         * description, its message (possibly null), stack_trace and the trace text.
         */
        @JvmStatic
        fun buildErrorPairs(
            throwable: Throwable,
            authError: com.digitalturbine.ignite.authenticator.events.c_2?
        ): Array<Any?> {
            // An initial capacity of 3 covers the case without authError; error_code makes a
            // fourth entry and the list grows as needed.
            val bundleData = ArrayList<Pair<String, Any?>>(3)
            bundleData += Pair("exception_name", throwable.javaClass.simpleName)
            bundleData += Pair("description", throwable.message)
            StringWriter().also { stringWriter ->
                throwable.printStackTrace(PrintWriter(stringWriter))
                val stackTrace = stringWriter.buffer.toString()
                // TextUtils.isEmpty treats null and empty alike, so the key is left out rather
                // than sent empty.
                if (!TextUtils.isEmpty(stackTrace)) bundleData += Pair("stack_trace", stackTrace)
            }
            authError?.let {
                bundleData += Pair("error_code", it.a())
            }
            // flatMap keeps insertion order, so keys land at even indexes and their values at the
            // odd index right after.
            return bundleData.flatMap { listOf(it.first, it.second) }.toTypedArray()
        }

        /**
         * Does nothing without a listener; otherwise wraps anchor, writer and listener in a
         * TraceElement with 0 and passes it with the throwable to d_2.O.
         */
        @JvmStatic
        fun reportErrorToObserver(
            throwable: Throwable,
            listener: TraceContext?,
            writer: G0_2,
            anchor: androidx.compose.runtime.a_2
        ) {
            if (listener == null) return
            io.reactivex.internal.observers.d_2.O(TraceElement(anchor, 0, writer, listener), throwable)
        }

        /**
         * Only builds the CompositionCallback with 7, listener and writer; nothing is invoked
         * here.
         */
        @JvmStatic
        fun createErrorCallback(
            listener: TraceContext, writer: G0_2
        ): CompositionCallback {
            return CompositionCallback(7, listener, writer)
        }

        /**
         * Collects partner extras into a String map: every bundle key except those containing
         * IABUSPrivacy_String, then the tp, tp-ver and coppa entries, which overwrite any bundle
         * keys of the same names. As a side effect, a stored IABUSPrivacy_String from the
         * NonNullPackage preferences is passed to InMobiPrivacyCompliance before the map is
         * wrapped.
         */
        @JvmStatic
        fun buildAdRequestExtras(context: Context, partnerName: String, bundle: Bundle?): NetworkExtras {
            val extrasStorage = HashMap<String, String?>()
                .also { extras ->
                    if (bundle != null && bundle.keySet() != null) {
                        for (key in bundle.keySet()) {
                            if (!key.contains("IABUSPrivacy_String")) {
                                // getString yields null for values that are not strings, so such
                                // keys are kept in the map with a null value.
                                extras[key] = bundle.getString(key)
                            }
                        }
                    }
                    // Mode 0 is Context.MODE_PRIVATE; a missing key returns null and skips the
                    // InMobi call.
                    context.getSharedPreferences(
                        "NonNullPackage", 0
                    ).getString("IABUSPrivacy_String", null)?.let {
                        InMobiPrivacyCompliance.setUSPrivacyString(it)
                    }
                    extras["tp"] = partnerName
                    extras["tp-ver"] = MobileAds.getVersion().toString()
                    // tagForChildDirectedTreatment is 1 only for the child-directed tag; the
                    // unspecified and false settings both map to "0".
                    extras["coppa"] = MobileAds.getRequestConfiguration().tagForChildDirectedTreatment.let {
                        if (it == 1) "1" else "0"
                    }
                }
            return NetworkExtras(extrasStorage, 29)
        }

        /**
         * Returns null on Java 9 or later, and also when any of the Jetty ALPN classes or methods
         * cannot be found; otherwise bundles the put, get and remove Methods with the client and
         * server provider classes.
         */
        @JvmStatic
        fun detectAlpnSupport(): JettyAlpn? {
            val javaVersionStr = System.getProperty("java.specification.version", "unknown")
            try {
                // "11" returns null here; "1.8" throws NumberFormatException and goes on to the
                // lookup, as does the default "unknown".
                if (javaVersionStr.toInt() >= 9) return null
            } catch (e: NumberFormatException) {
                // A non-numeric version falls through to the reflective lookup below.
            }
            return try {
                // A null loader means the bootstrap class loader, so the classes must be on the
                // boot class path; true runs their static initialisers during the lookup.
                val alpnClass = Class.forName("org.eclipse.jetty.alpn.ALPN", true, null)
                val providerClass = Class.forName("org.eclipse.jetty.alpn.ALPN\$Provider", true, null)
                val clientProviderClass = Class.forName("org.eclipse.jetty.alpn.ALPN\$ClientProvider", true, null)
                val serverProviderClass = Class.forName("org.eclipse.jetty.alpn.ALPN\$ServerProvider", true, null)

                // put is looked up with (SSLSocket, Provider), get and remove with SSLSocket
                // alone; any signature mismatch ends in null through NoSuchMethodException.
                val putMethod = alpnClass.getMethod("put", SSLSocket::class.java, providerClass)
                val getMethod = alpnClass.getMethod("get", SSLSocket::class.java)
                val removeMethod = alpnClass.getMethod("remove", SSLSocket::class.java)

                JettyAlpn(putMethod, getMethod, removeMethod, clientProviderClass, serverProviderClass)
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: NoSuchMethodException) {
                null
            }
        }

        /**
         * Rejects a last name component of . or .., alone or with a trailing slash or backslash. A
         * path without a file name, such as a root, becomes the empty string and passes.
         */
        @JvmStatic
        @Throws(IllegalFileNameException::class)
        fun validateFileName(path: Path) = when (path.fileName?.toString().orEmpty()) {
            ".", "..", ".\\", "../", "..\\", "./" -> throw IllegalFileNameException(path)
            else -> Unit
        }

        /**
         * Maps currentPath, which lies inside fromPath, to the matching path under targetPath, and
         * refuses results that normalise outside normalizedDestinationPath. Example: relative
         * "../x" against target /out resolves to /out/../x, which normalises to /x and throws
         * IllegalFileNameException. The path returned is the resolved one, not its normalised
         * form.
         */
        @JvmStatic
        fun resolveCopyTarget(fromPath: Path, targetPath: Path, normalizedDestinationPath: Path, currentPath: Path): Path {
            val relative = try {
                kotlin.io.path.d_2.a(currentPath, fromPath)
            } catch (cause: IllegalArgumentException) {
                throw IllegalArgumentException(
                    cause.message + "\nthis path: $currentPath" + "\nbase path: $fromPath",
                    cause
                )
            }
            // Going through toString lets relative come from a different file system provider than
            // targetPath.
            val targetResolved = targetPath.resolve(relative.toString())
            // Path.startsWith compares whole name elements, so /out2/x does not count as inside
            // /out.
            if (!targetResolved.normalize().startsWith(normalizedDestinationPath)) {
                throw IllegalFileNameException(
                    currentPath,
                    targetResolved,
                    "Copying files to outside the specified target directory is prohibited. " +
                            "The directory being recursively copied might contain an entry with an illegal name."
                )
            }
            return targetResolved

        }

        /**
         * Asks onError what to do for currentPath, its copy target and the exception, then
         * converts the answer to a FileVisitResult. resolveCopyTarget runs first, so a target
         * outside the destination throws instead of reaching onError.
         */
        @JvmStatic
        @OptIn(ExperimentalPathApi::class)
        fun mapOnErrorResult(
            onError: TernaryFunction,
            fromPath: Path,
            targetPath: Path,
            normalizedDestinationPath: Path,
            currentPath: Path,
            exception: Exception
        ): FileVisitResult {
            val result = onError.invoke(
                currentPath,
                resolveCopyTarget(fromPath, targetPath, normalizedDestinationPath, currentPath),
                exception
            ) as OnErrorResult
            // OnErrorResult has only TERMINATE and SKIP_SUBTREE, so the when needs no else branch;
            // a result of any other type fails at the cast above.
            return when (result) {
                OnErrorResult.TERMINATE -> FileVisitResult.TERMINATE
                OnErrorResult.SKIP_SUBTREE -> FileVisitResult.SKIP_SUBTREE
            }
        }

        /**
         * Forwards unchanged to Canvas.drawGlyphs, which exists only from API level 31, so callers
         * must check the SDK level first.
         */
        @JvmStatic
        fun drawGlyphsCompat(
            canvas: Canvas,
            glyphs: IntArray,
            glyphOffset: Int,
            positions: FloatArray,
            positionOffset: Int,
            glyphCount: Int,
            font: Font,
            paint: Paint
        ) {
            canvas.drawGlyphs(
                glyphs,
                glyphOffset,
                positions,
                positionOffset,
                glyphCount,
                font,
                paint
            )
        }

        /**
         * Canvas.drawPatch has one overload for Rect and one for RectF, hence two wrappers; a null
         * paint draws with default settings.
         */
        @JvmStatic
        fun drawNinePatchRect(
            canvas: Canvas,
            patch: NinePatch,
            bounds: Rect,
            paint: Paint?
        ) {
            canvas.drawPatch(
                patch,
                bounds,
                paint
            )
        }

        @JvmStatic
        fun drawNinePatchRectF(
            canvas: Canvas,
            patch: NinePatch,
            bounds: RectF,
            paint: Paint?
        ) {
            canvas.drawPatch(
                patch,
                bounds,
                paint
            )
        }

        /**
         * Diffs the old and new modifier element lists (Myers' algorithm over an explicit range
         * stack) and applies the resulting removals, insertions and updates to the node chain.
         */
        @JvmStatic
        fun applyDiffEdits(oldSize: Int, newSize: Int, util: Z_2) {
            // chain is read once; removals and insertions below pass it to the b0_2 helpers.
            val chain = util.f

            // Half the combined length, rounded up, the largest edit distance one range can need.
            // Example: 3 old and 4 new elements give 4.
            val max = (oldSize + newSize + 1) / 2

            // diagonals receives (x, y, length) triples through pushTriple and ranges receives
            // (oldStart, oldEnd, newStart, newEnd) quads through pushRange.
            val diagonals = DiffIntBuffer(max * 3)
            val ranges = DiffIntBuffer(max * 4)
            ranges.pushRange(0, oldSize, 0, newSize)
            // forward and backward are indexed by diagonal k plus center, which covers k from -max
            // to max.
            val tableSize = max * 2 + 1
            val forward = IntArray(tableSize)
            val backward = IntArray(tableSize)
            // snake holds start x, start y, end x, end y, and a flag that is 1 when the backward
            // pass found the overlap.
            val snake = IntArray(5)
            while (true) {
                var top = ranges.size
                if (top == 0) {
                    break
                }
                // Pops one quad from the top of ranges by lowering size step by step, reading
                // newEnd, newStart, oldEnd and oldStart in that order.
                val values = ranges.values as IntArray
                ranges.size = top - 1
                val newEnd = values[top - 1]
                ranges.size = top - 2
                val newStart = values[top - 2]
                ranges.size = top - 3
                val oldEnd = values[top - 3]
                top -= 4
                ranges.size = top
                val oldStart = values[top]
                val oldRange = oldEnd - oldStart
                val newRange = newEnd - newStart
                // A range empty on either side needs no search; its leftover elements are handled
                // later as plain removals or insertions between diagonals.
                if (oldRange >= 1 && newRange >= 1) {
                    val maxD = (oldRange + newRange + 1) / 2
                    val center = tableSize / 2
                    // Seeding diagonal 1 lets the first step at d = 0, k = 0 start from oldStart
                    // (forward) or oldEnd (backward) without a special case.
                    val initial = center + 1
                    forward[initial] = oldStart
                    backward[initial] = oldEnd
                    var d = 0
                    search@ while (d < maxD) {
                        val delta = oldRange - newRange
                        val absDelta = Math.abs(delta)
                        val negD = -d
                        // Forward paths can meet backward ones only when the size difference is
                        // odd, and backward ones only when it is even, so each pass tests for
                        // overlap only in its own case.
                        val checkInForward = (absDelta and 1) == 1
                        var found = false
                        var k = negD
                        while (k <= d) {
                            val startX: Int
                            var x: Int
                            // At k = -d the path comes down from k + 1, at k = d from k - 1, and
                            // otherwise from whichever neighbour reached further; coming from k -
                            // 1 steps one element along old.
                            if (k != negD && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                startX = forward[k - 1 + center]
                                x = startX + 1
                            } else {
                                startX = forward[k + 1 + center]
                                x = startX
                            }
                            var y = x - oldStart + newStart - k
                            // startY backs off by one when this step moved only along new (x
                            // unchanged) and d is not 0, so the snake's start sits before that
                            // insertion step.
                            val startY = y - ((if (d != 0) 1 else 0) and (if (x == startX) 1 else 0))
                            // Advances along the diagonal while util.a(x, y) holds; this run is
                            // the diagonal part of the snake.
                            while (x < oldEnd && y < newEnd && util.a(x, y)) {
                                x++
                                y++
                            }
                            forward[center + k] = x
                            if (checkInForward) {
                                val backwardK = delta - k
                                // An overlap exists when the backward path on diagonal delta - k
                                // has already come down to x or less; only diagonals reached in
                                // the previous backward round, -d + 1 to d - 1, are checked.
                                if (backwardK >= negD + 1 && backwardK <= d - 1 && backward[center + backwardK] <= x) {
                                    snake[0] = startX
                                    snake[1] = startY
                                    snake[2] = x
                                    snake[3] = y
                                    snake[4] = 0
                                    found = true
                                    break
                                }
                            }
                            k += 2
                        }
                        if (!found) {
                            val checkInBackward = (delta and 1) == 0
                            k = negD
                            while (k <= d) {
                                val startX: Int
                                var x: Int
                                // Mirrors the forward step from the end of the range: x moves
                                // left, and the run extends while util.a(x - 1, y - 1) holds.
                                if (k != negD && (k == d || backward[k + 1 + center] >= backward[k - 1 + center])) {
                                    startX = backward[k - 1 + center]
                                    x = startX - 1
                                } else {
                                    startX = backward[k + 1 + center]
                                    x = startX
                                }
                                var y = newEnd - (oldEnd - x - k)
                                val startY = y + ((if (d != 0) 1 else 0) and (if (x == startX) 1 else 0))
                                while (x > oldStart && y > newStart && util.a(x - 1, y - 1)) {
                                    x--
                                    y--
                                }
                                backward[center + k] = x
                                if (checkInBackward) {
                                    val forwardK = delta - k
                                    // The snake is stored in forward order: the backward run's end
                                    // becomes its start, its start becomes the end, and the flag
                                    // is 1.
                                    if (forwardK >= negD && forwardK <= d && forward[center + forwardK] >= x) {
                                        snake[0] = x
                                        snake[1] = y
                                        snake[2] = startX
                                        snake[3] = startY
                                        snake[4] = 1
                                        found = true
                                        break
                                    }
                                }
                                k += 2
                            }
                            if (!found) {
                                d++
                                continue@search
                            }
                        }
                        // Only a snake whose x and y spans are both positive adds a diagonal; a
                        // snake that moves along only one side records nothing.
                        if (Math.min(snake[2] - snake[0], snake[3] - snake[1]) > 0) {
                            var diagonalX = snake[0]
                            var diagonalY = snake[1]
                            val yDiff = snake[3] - diagonalY
                            var length = snake[2] - diagonalX
                            // When the spans differ, the snake includes one insertion or removal
                            // besides its diagonal, so length becomes the shorter span and the
                            // start moves past the edit. A forward insertion (dy > dx) moves y by
                            // 1, a forward removal moves x by 1, and a backward snake (flag 1)
                            // keeps its start, since its edit sits at the end.
                            if (yDiff != length) {
                                length = Math.min(length, yDiff)
                                val reverse = snake[4]
                                val reverseFlag = if (reverse != 0) 1 else 0
                                val isAddition = if (snake[3] - snake[1] > snake[2] - snake[0]) 1 else 0
                                diagonalX += (isAddition or reverseFlag) xor 1
                                diagonalY += ((if (reverse != 0) 1 else 0) or (isAddition xor 1)) xor 1
                            }
                            diagonals.pushTriple(diagonalX, diagonalY, length)
                        }
                        // The parts before and after the snake are pushed for further splitting;
                        // the after part, pushed last, is popped first.
                        ranges.pushRange(oldStart, snake[0], newStart, snake[1])
                        ranges.pushRange(snake[2], oldEnd, snake[3], newEnd)
                        break
                    }
                }
            }

            val diagonalCount = diagonals.size
            if (diagonalCount % 3 != 0) {
                InternalErrors.throwIllegalState("Array size not a multiple of 3")
            }
            var oldIndex = 0
            if (diagonalCount > 3) {
                diagonals.sortRange(0, diagonalCount - 3)
            }
            // The sentinel (oldSize, newSize, 0) makes the last round remove and insert whatever
            // remains after the final real diagonal.
            diagonals.pushTriple(oldSize, newSize, 0)
            var newIndex = 0
            var position = 0
            while (position < diagonals.size) {
                val values = diagonals.values as IntArray
                val endX = values[position]
                var size = values[position + 2]
                // For each triple (x, y, size), old elements are removed until oldIndex reaches x
                // - size, new ones inserted until newIndex reaches y - size, then size matched
                // pairs are walked.
                val removeUntil = endX - size
                val insertUntil = values[position + 1] - size
                position += 3
                // Each removal takes the node after util.a. When bit 2 of its c_4 is set, its
                // coordinator h is cut out by joining its s and r neighbours and handing next to
                // b0_2.b; then util.a moves to b0_2.f(child).
                while (oldIndex < removeUntil) {
                    val child = util.a.f!!
                    if ((child.c_4 and 2) != 0) {
                        val coordinator = child.h!!
                        val previous = coordinator.s
                        val next = coordinator.r!!
                        if (previous != null) {
                            previous.r = next
                        }
                        next.s = previous
                        androidx.compose.ui.node.b0_2.b(chain, util.a, next)
                    }
                    util.a = androidx.compose.ui.node.b0_2.f(child)
                    oldIndex++
                }
                while (newIndex < insertUntil) {
                    // New elements are read from util.d.a at util.b + newIndex, the same offset
                    // the update loop below uses.
                    val afterIndex = util.b + newIndex
                    val current = util.a
                    val inserted = androidx.compose.ui.node.b0_2.e(util.d.a[afterIndex] as o_2, current)
                    util.a = inserted
                    // With util.e set, the inserted node is set up at once: a wrapper coordinator
                    // goes in front of the existing one when l_2.f finds a layout node, then x0,
                    // F0 and e0_2.a run. Otherwise only inserted.i is set.
                    if (util.e) {
                        val child = inserted.f!!
                        val coordinator = child.h!!
                        val layoutNode = androidx.compose.ui.node.l_2.f(util.a)
                        if (layoutNode != null) {
                            val wrapper: androidx.compose.ui.node.d0_2 =
                                androidx.compose.ui.node.A_2(chain.b as F_2, layoutNode)
                            util.a.I0(wrapper)
                            androidx.compose.ui.node.b0_2.b(chain, util.a, wrapper)
                            wrapper.s = coordinator.s
                            wrapper.r = coordinator
                            coordinator.s = wrapper
                        } else {
                            util.a.I0(coordinator)
                        }
                        util.a.x0()
                        util.a.F0()
                        val attachedNode = util.a
                        val pendingInvalidations: M_2 = e0_2.a
                        // e0_2.a needs attachedNode.n to be true; if it is false, this check
                        // throws IllegalStateException first.
                        if (!attachedNode.n) {
                            InternalErrors.throwIllegalState("autoInvalidateInsertedNode called on unattached node")
                        }
                        e0_2.a(attachedNode, -1, 1)
                    } else {
                        inserted.i = true
                    }
                    newIndex++
                }
                // Walks size matched pairs, moving util.a forward once per pair; only unequal
                // elements lead to a b0_2.l call.
                while (true) {
                    val remaining = size - 1
                    if (size <= 0) {
                        break
                    }
                    val next = util.a.f!!
                    util.a = next
                    val before = util.c
                    val offset = util.b
                    // The old element is read from util.c.a and the new one from util.d.a, both at
                    // util.b plus the running index.
                    val oldElement = before.a[offset + oldIndex] as o_2
                    val newElement = util.d.a[offset + newIndex] as o_2
                    if (oldElement != newElement) {
                        androidx.compose.ui.node.b0_2.l(oldElement, newElement, util.a)
                    }
                    oldIndex++
                    newIndex++
                    size = remaining
                }
            }
        }
    }
}
