/*
 * Holds an abstract callback type for visibility, reset, progress and state changes, plus a
 * companion of static helpers that share one piece of state. The main flow is the ad player
 * script: downloadBundle fetches it into the app's files directory and sets bundleReady,
 * isValidBundle gates both the cached and the fresh copy, and readBundledScript later reads the
 * same file name back. The other helpers do independent jobs: clamping and range building, bit
 * packing, Compose text styling and sizing, consent defaults, preference reads and writes, and
 * cascading WorkManager cancellation. None of them depend on call order except the bundle path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.banner

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.material3.LocalTextStyle as s2
import androidx.compose.runtime.ProvidedValue as r0_2
import androidx.compose.runtime.ScopeUpdateScope as t0_2
import androidx.compose.runtime.*
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModelProvider.Factory as l0_2
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import app.preferences.PreferencesInfo
import com.syrorel.shakeit.core.consent.ConsentCategory
import com.syrorel.shakeit.core.consent.ConsentSnapshot
import com.syrorel.shakeit.core.consent.ConsentStatus
import com.syrorel.shakeit.frontend.MapKeyComponent
import core.producer.ValueProducer
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Objects

abstract class ConsentStatusMapper {

    /**
     * Has an empty default body, so subclasses need to override it only when they react to
     * creation changes; the other three callbacks must be implemented.
     */
    open fun onStateChanged(created: Boolean) {
    }

    abstract fun onVisibilityChanged(visible: Boolean)
    abstract fun onReset()

    abstract fun onProgress(progress: Int)

    companion object {
        @JvmField
        val log = androidx.datastore.core.n_2(ConsentStatusMapper::class.java)

        const val DEFAULT_LEVEL: Int = 0
        const val DEFAULT_SCOPE: Int = 0
        const val DEFAULT_MODE: Int = 0
        const val DEFAULT_OPTIONS: Int = 0
        const val DEFAULT_FLAGS: Int = 0

        // Shared by every thread that calls downloadBundle; @Volatile makes a true written by one
        // thread visible to the next caller. It becomes true only once a file that passed
        // isValidBundle sits at the final path.
        @JvmField
        @Volatile
        var bundleReady = false

        @JvmStatic
        fun withStep(range: IntRange, step: Int): IntProgression {
            require(step > 0) { "Step must be positive, was: $step." }
            // The given step's sign follows the range's direction. For example, 10 downTo 1 with
            // step 3 gives 10, 7, 4, 1, while 1..10 with step 3 gives 1, 4, 7, 10.
            return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) step else -step)
        }

        @JvmStatic
        fun toConsentStatus(granted: Boolean): ConsentStatus =
            if (granted) ConsentStatus.GRANTED else ConsentStatus.DENIED

        @JvmStatic
        fun until(start: Int, endExclusive: Int): IntRange {
            // Subtracting 1 from Int.MIN_VALUE would wrap to Int.MAX_VALUE and yield a huge range,
            // so that end returns EMPTY instead; until(0, 5) gives 0..4.
            return if (endExclusive <= Int.MIN_VALUE) {
                IntRange.EMPTY
            } else {
                start..(endExclusive - 1).toInt()
            }
        }

        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            // First value in the high 32 bits, second in the low 32 bits.
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()
            // The mask is needed because a negative float's bits sign-extend in toLong. For -1.0f
            // the raw Int 0xBF800000 would become 0xFFFFFFFFBF800000 and overwrite the high half
            // taken from val1.
            return v1.shl(Int.SIZE_BITS) or (v2 and 0x00000000FFFFFFFFL)
        }

        @JvmStatic
        fun styledText(
            color: Long,
            style: androidx.compose.ui.text.TextStyle,
            content: Function2<androidx.compose.runtime.l_2, Int, Unit>,
            composer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.X(-684938728)
            // The low bits of changed carry per-argument flags: bits 1–2 are for color, 4–5 for
            // style and 7–8 for content. Only when the caller left a field at zero is the argument
            // checked here, and the answer picks the higher bit (4, 32, 256) on true or the lower
            // one (2, 16, 128) otherwise.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.e(color)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.f(style)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.h(content)) 256 else 128
            }
            // 146 is 0x92, the three lower per-argument bits together. Masking dirty with 0x93
            // equals 146 only when every argument took the lower value and bit 0 is clear, which
            // makes the second argument false.
            if (composerImpl.N(dirty and 1, (dirty and 0x93) != 146)) {
                val textStyleLocal = s2
                val merged = (composerImpl.j(textStyleLocal) as androidx.compose.ui.text.TextStyle).merge(style)
                // The merged style layers the caller's style over the current local text style, so
                // fields unset in style keep their inherited values. The last argument moves
                // content's flags from bits 7–9 down to 4–6, as in 0x100 shr 3 = 0x20, and sets 8.
                androidx.compose.runtime.y_2.b(
                    arrayOf<r0_2<*>>(
                        androidx.compose.material3.LocalContentColor.provides(androidx.compose.ui.graphics.Color(color.toULong())),
                        textStyleLocal.provides(merged),
                    ),
                    content,
                    composerImpl,
                    dirty shr 3 and 0x70 or 8,
                )
            } else {
                composerImpl.Q()
            }
            val scope: t0_2? = composerImpl.r()
            if (scope != null) {
                // Restarts this function with the same arguments on recomposition.
                scope.d = { nextComposer, _ -> styledText(color, style, content, nextComposer, changed or 1) }
            }
        }

        @JvmStatic
        fun readBundledScript(context: Context): String? = try {
            // Reads the file downloadBundle writes; a missing file or any read error gives null
            // rather than an exception.
            File(context.filesDir, "ad-player.bundled.min.js").takeIf { it.exists() }?.readText()
        } catch (_: Exception) {
            null
        }

        @JvmStatic
        fun downloadBundle(application: Application, version: String) {
            // Returns early when an earlier call already confirmed the bundle, so repeat calls
            // cost no disk or network work.
            if (bundleReady) return
            val saveFile = File(application.filesDir, "ad-player.bundled.min.js").absolutePath
            val outputFile = File(saveFile)
            val tmpFile = File(saveFile + "_tmp")

            // An existing file that passes the content check is reused without a download and
            // marks the bundle ready.
            if (outputFile.exists() && isValidBundle(outputFile)) {
                bundleReady = true
                return
            }

            var connection: HttpURLConnection? = null
            var input: BufferedInputStream? = null
            var output: FileOutputStream? = null

            try {
                // The player is fetched from the adrop.cdn system property's host, by default this machine.
                val fileUrl = System.getProperty("adrop.cdn", "http://127.0.0.1") + "/gh/OpenRhapsody/dist@$version/ad-player.bundled.min.js"
                val url = URL(fileUrl)
                connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connectTimeout = 10000
                connection.readTimeout = 10000

                val responseCode = connection.responseCode
                // Any status other than 200, redirects included, ends the attempt with a log line;
                // the finally block still tidies up.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    log.d("Failed to download ad-player version $version. HTTP response code: $responseCode")
                    return
                }

                input = BufferedInputStream(connection.inputStream)
                // Bytes go to a separate _tmp file first, so a partial download never sits at the
                // path readBundledScript reads.
                output = FileOutputStream(tmpFile)

                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }

                // flush & close output
                output.close()
                // Clearing the reference after close keeps the finally block from closing the
                // output stream a second time.
                output = null
                input.close()

                if (isValidBundle(tmpFile)) {
                    // The final file is replaced only when the temporary one passes validation,
                    // and bundleReady is set only when the rename succeeds.
                    if (tmpFile.renameTo(outputFile)) {
                        bundleReady = true
                    } else {
                        log.d("Failed to finalize ad-player version $version download")
                    }
                } else {
                    log.d("Downloaded ad-player version $version is invalid")
                }
            } catch (e: Exception) {
                log.d("Error downloading ad-player version $version: ${e.message}")
                // On an exception the final file is deleted too, so the next call downloads again
                // instead of reusing it.
                if (outputFile.exists()) outputFile.delete()
            } finally {
                input?.close()
                output?.close()
                connection?.disconnect()
                // Runs on every exit path, so the temporary file never outlives a call.
                if (tmpFile.exists()) tmpFile.delete()
            }
        }

        @JvmStatic
        fun isValidBundle(file: File): Boolean {
            // Files under 100 bytes are rejected before reading. Larger ones pass if their text
            // contains any of three script-like markers.
            if (!file.exists() || file.length() < 100) return false
            return try {
                val content = file.readText()
                content.contains("AdPlayer") || content.contains("function") || content.contains("var ")
            } catch (_: Exception) {
                false
            }
        }

        @JvmStatic
        fun containsVideoMarkup(slot: String?): Boolean = slot != null && (slot.contains("<video") || slot.contains("video/mp4") || slot.contains("vjsPlayer") || slot.contains("video-js"))

        @JvmStatic
        fun dispatcherOrDefault(default: kotlinx.coroutines.CoroutineDispatcher): kotlinx.coroutines.CoroutineDispatcher {
            val mainLooper = Looper.getMainLooper()
            val thisThread = Thread.currentThread()
            // Code already on the main thread gets the caller's default dispatcher, while any
            // other thread is sent to Dispatchers.Main.
            return if (mainLooper.thread == thisThread) default else kotlinx.coroutines.Dispatchers.Main
        }

        @JvmStatic
        fun cancelWorkRecursively(impl: androidx.work.impl.WorkManagerImpl, id: String) {
            val workDatabase: WorkDatabase = impl.workDatabase
            val workSpecDao = workDatabase.workSpecDao()
            val dependencyDao = workDatabase.dependencyDao()
            // Walks the work and everything that depends on it; unfinished ones are updated in a write transaction.
            val pending = mutableListOf(id)
            while (pending.isNotEmpty()) {
                // removeLast makes the walk depth-first. A dependent reached through two parents
                // is processed once for each path.
                val current = pending.removeLast()
                val state = workSpecDao.getState(current)
                // Work that already succeeded or failed keeps its state, yet its dependents are
                // still pushed and may be cancelled.
                if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                    workSpecDao.setCancelledState(current)
                }
                pending.addAll(dependencyDao.getDependentWorkIds(current))
            }

            val processor = impl.processor
            // Only the root id is handed to the processor and to the schedulers; the dependents
            // are changed only in the database.
            processor.stopAndCancelWork(id, 1)

            for (scheduler in impl.schedulers) {
                scheduler.cancel(id)
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Both bounds are inclusive, so 2 and 36 pass and 1 or 37 throw.
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @JvmStatic
        fun coerceDouble(value: Double, minimumValue: Double, maximumValue: Double): Double =
            when {
                // The empty-range check comes first, so a bad range throws even when value would
                // fit. A NaN value fails both comparisons and comes back unchanged.
                minimumValue > maximumValue -> throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else -> value
            }

        @JvmStatic
        fun coerceFloat(value: Float, minimumValue: Float, maximumValue: Float): Float =
            when {
                // Same order as coerceDouble: the range check, then the lower bound, then the
                // upper bound, and NaN passes through untouched.
                minimumValue > maximumValue -> throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else -> value
            }

        @JvmStatic
        fun coerceInt(value: Int, minimumValue: Int, maximumValue: Int): Int =
            when {
                // Clamps with plain comparisons, so coerceInt(15, 0, 10) gives 10 and
                // coerceInt(-3, 0, 10) gives 0.
                minimumValue > maximumValue -> throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else -> value
            }

        @JvmStatic
        fun coerceLong(value: Long, minimumValue: Long, maximumValue: Long): Long =
            when {
                // Long counterpart of coerceInt, with the same order of checks and the same
                // exception text.
                minimumValue > maximumValue -> throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else -> value
            }

        /**
         * Clamps [value] into [range], comparing with the range's own ordering.
         */
        @JvmStatic
        fun coerceInClosedRange(value: Float, range: ClosedFloatingPointRange<Float>): Comparable<Float> {
            val endInclusive: Float = range.endInclusive
            val start: Float = range.start
            // The check uses plain <=, so a NaN bound makes it false and throws.
            require(start <= endInclusive) { "Cannot coerce value to an empty range: $range." }
            return when {
                // Each branch asks for strict order under the range's comparison, because both
                // directions must disagree. A value the range treats as equal to a bound is
                // returned as is, not replaced by that bound.
                range.lessThanOrEquals(value, start) && !range.lessThanOrEquals(start, value) -> {
                    start
                }
                range.lessThanOrEquals(endInclusive, value) && !range.lessThanOrEquals(value, endInclusive) -> {
                    endInclusive
                }
                else -> {
                    value
                }
            }
        }

        @JvmStatic
        fun equalsIgnoreCaseChar(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
            if (char1 == char2) return true
            if (!ignoreCase) return false

            val upperChar1 = char1.uppercaseChar()
            val upperChar2 = char2.uppercaseChar()
            // The lowercase comparison catches letters whose uppercase forms differ but whose
            // lowercase forms agree.
            return upperChar1 == upperChar2 || upperChar1.lowercaseChar() == upperChar2.lowercaseChar()
        }

        @JvmStatic
        fun constrainSize(constraints: Long, wrap: Boolean, measureMode: Int, finalSize: Float): Long {
            // The width is only bounded when wrapping or for modes 2, 4 and 5.
            val maxWidth = if (!wrap && measureMode != 2 && measureMode != 4 && measureMode != 5 || !androidx.compose.ui.unit.Constraints(constraints).hasBoundedWidth) {
                // An unbounded incoming width also forces Int.MAX_VALUE, even when wrap or the
                // mode would otherwise use the maximum.
                Int.MAX_VALUE
            } else {
                androidx.compose.ui.unit.Constraints(constraints).maxWidth
            }
            return androidx.compose.ui.unit.Constraints.fitPrioritizingWidth(
                0,
                if (androidx.compose.ui.unit.Constraints(constraints).minWidth != maxWidth) coerceInt(kotlin.math.ceil(finalSize).toInt(), androidx.compose.ui.unit.Constraints(constraints).minWidth, maxWidth) else maxWidth,
                0,
                androidx.compose.ui.unit.Constraints(constraints).maxHeight,
            ).value
        }

        @JvmStatic
        fun readPreference(preferences: androidx.datastore.preferences.core.Preferences, preference: PreferencesInfo): Any? =
            preferences.get(preference.key) ?: preference.defaultValue

        @JvmStatic
        fun createViewModelProvider(activity: androidx.activity.ComponentActivity, factory: l0_2): d9.HiltViewModelFactory {
            // As Hilt's EntryPoints.get: the activity produces its component or manages a generated one.
            val component = ((activity as? ValueProducer)?.produce() ?: (activity as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()) as d9.ActivityEntryPoint as MapKeyComponent
            val viewModelKeys = component.viewModelKeyMap()
            val componentBuilder = com.google.firebase.crashlytics.internal.settings.d_2(
                component.appComponent,
                component.retainedComponent,
            )
            // requireNonNull makes a null factory fail here, not later when a ViewModel is
            // created.
            return d9.HiltViewModelFactory(viewModelKeys, Objects.requireNonNull(factory), componentBuilder)
        }

        @JvmStatic
        fun isBlankChar(char: Char): Boolean = Character.isWhitespace(char) || Character.isSpaceChar(char)

        @JvmStatic
        fun filterEnabledKeys(map: Map<String, o1.h_2?>, predicate: (String) -> Boolean): ArrayList<String> =
            map.filterValues { value -> value?.b!!.not() && value!!.c.not() }.keys.filterTo(ArrayList()) { predicate(it) }

        @JvmStatic
        fun defaultConsentState(): ConsentSnapshot {
            // Every category starts PENDING; toConsentStatus is what later yields GRANTED or
            // DENIED.
            val status = ConsentStatus.PENDING
            return ConsentSnapshot(
                mapOf(
                    ConsentCategory.AD_REQUEST to status,
                    ConsentCategory.AD_STORAGE to status,
                    ConsentCategory.AD_USER_DATA to status,
                    ConsentCategory.AD_PERSONALIZATION to status,
                    ConsentCategory.ANALYTICS to status,
                    ConsentCategory.CRASH_REPORTING to status,
                )
            )
        }

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"

        /**
         * Returns a copy of [style] where every unset span and paragraph attribute gets its default;
         * alignment and direction depend on [layoutDirection].
         */
        @JvmStatic
        fun resolveTextLayout(
            style: androidx.compose.ui.text.TextStyle,
            layoutDirection: LayoutDirection,
        ): androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.resolveDefaults(style, layoutDirection)

        @JvmStatic
        fun writePreference(preferences: androidx.datastore.preferences.core.MutablePreferences, preference: PreferencesInfo, value: Any?) {
            // The cast to Key<Any?> lets any value compile here, so the caller must pass a value
            // of the key's own type.
            preferences.set(preference.key as androidx.datastore.preferences.core.Preferences.Key<Any?>, value)
        }
    }

}
