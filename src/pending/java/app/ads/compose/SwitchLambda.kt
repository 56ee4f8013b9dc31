/*
 * Packs many unrelated zero-argument actions into one Function0: the integer kind picks one branch
 * of a single when expression, and target is cast to whatever that branch needs. The branches
 * cover screen navigation and finishing activities, starting mission view models, changing Compose
 * node and animation state, building a memory cache, decoding bitmaps and GIFs with coil3 types,
 * and wiring an Rx pipeline that feeds live data. Both fields are fixed at construction and
 * nothing else is shared, so each invoke is independent of earlier calls. The caller must pair
 * each kind with a target of the matching type, or the cast throws ClassCastException.
 */
package app.ads.compose

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import androidx.compose.animation.core.o0_2
import androidx.compose.foundation.lazy.x_2
import androidx.compose.material.k0_2
import androidx.compose.material3.N1_2
import androidx.compose.material3.W1_2
import androidx.compose.material3.SheetDialogWrapper
import androidx.compose.runtime.L0_2
import androidx.compose.runtime.O0_2
import androidx.lifecycle.F_2
import androidx.lifecycle.T_2
import androidx.work.impl.WorkManagerImplHandle
import animation.AnimationListener
import app.accessibility.ObserverFactory
import app.callbacks.MultiTaskRunnable
import app.dispatch.MultiplexHolder
import app.misc.TaskHolder
import app.mission.ui.StateHolder
import app.promotion.state.BooleanCallbackHolder
import app.promotion.state.ForwardingLambda
import app.screen.DispatchingThunk
import app.ui.DialogResultHandler
import app.ui.composable.FlagCallbackHolder
import bytesource.BufferedSourceImpl
import bytesource.PeekingSource
import bytesource.SourceInputStream
import cache.MemoryCacheFactory
import cache.MemoryCacheKey
import coil3.RealImageLoader
import coil3.gif.PixelOpacity
import coil3.size.Precision
import coil3.size.Scale
import com.taltevia.chat.ChatViewModel
import com.google.firebase.database.core.G_2
import com.syrorel.shakeit.core.consent.ConsentComposeUtils
import com.syrorel.shakeit.presentation.BaseViewModel
import com.syrorel.shakeit.v7.presentation.dreaminput.DreamInputActivity
import com.syrorel.shakeit.v7.presentation.drinksummary.DrinkSummaryActivity
import com.syrorel.shakeit.v7.presentation.mission.blow.BlowMissionViewModel
import com.syrorel.shakeit.v7.presentation.mission.shake.ShakeMissionViewModel
import com.syrorel.shakeit.v7.presentation.stepsummary.StepSummaryActivity
import com.syrorel.shakeit.v8.feature.sleep.main.ValueHolder
import compat.ContextCompat
import data.DataHolder
import delegate.ComposeDelegate
import exif.ExifReader
import io.reactivex.internal.observers.LambdaObserver
import layout.LayoutNode
import platform.ActivityOptionsHelper
import pool.BitmapPool
import rx.BufferConfig
import rx.ObservableSource
import rxschedulers.SchedulerFactory
import scaling.SizeUtils
import shared.Closeable2
import shared.EmptyModifier
import sizing.Dimension
import kotlin.math.roundToInt
import output.ValueHolder as OutputValueHolder

/**
 * Kinds 0 to 28 each have their own branch. Every other value, including negatives, lands in the
 * final branch, which treats target as a StepSummaryActivity. The result type depends on the
 * branch: side-effect branches return Unit, a few return true or a computed Boolean, and the rest
 * return the object they build or read. Callers must therefore know which kind they hold before
 * they use the value.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    /**
     * Every branch recasts target on each call and caches nothing, so invoking the same instance
     * twice repeats the full work, for example decoding the image again in kind 24.
     */
    override fun invoke(): Any? = when (kind) {
                    0 -> {
                            // A null value in the holder makes this branch a silent no-op that
                            // still returns Unit.
                            val activity = (target as ValueHolder).value as Activity?
                            if (activity != null) {
                                DreamInputActivity.startDreamInputActivity(activity)
                            }
                            Unit
                        }
                    1 -> {
                            val navigator = ((target as ValueHolder).value as DialogResultHandler).navigator
                            // Going back only when previous() is non-null keeps the first
                            // destination from being popped.
                            if (navigator.previous() != null) {
                                navigator.goBack()
                            }
                            Unit
                        }
                    2 -> {
                            ((target as BooleanCallbackHolder).callback as Function1<Boolean, Any?>).invoke(false)
                            Unit
                        }
                    3 -> {
                            // Kinds 3 and 6 share this shape. They differ only in the view model
                            // type expected in rangeEnd and in the kind passed to
                            // ForwardingLambda, which is 0 here and 1 there.
                            val holder = target as TaskHolder
                            val mission = holder.rangeEnd as BlowMissionViewModel
                            val scheduledExecutor = holder.scheduledExecutor as Function2<Any?, Any?, Any?>
                            val onVisibilityChange = holder.onVisibilityChange as Function1<Any?, Any?>
                            val onDismissed = holder.onDismissed as Function1<Any?, Any?>
                            // The two holder callbacks are bundled into one ForwardingLambda, so
                            // start receives exactly two arguments: the executor function and the
                            // combined listener.
                            mission.start(scheduledExecutor, ForwardingLambda(onVisibilityChange, onDismissed, 0))
                            Unit
                        }
                    4 -> {
                            // Clears the node's owner before the three l_2 calls, which run in the
                            // order m, l, k; the branch then returns true.
                            val owner = target as LayoutNode
                            owner.owner = null
                            androidx.compose.ui.node.l_2.m(owner)
                            androidx.compose.ui.node.l_2.l(owner)
                            androidx.compose.ui.node.l_2.k(owner)
                            true
                        }
                    5 -> {
                            (target as FlagCallbackHolder).callback.invoke(false)
                            Unit
                        }
                    6 -> {
                            val holder = target as TaskHolder
                            val mission = holder.rangeEnd as ShakeMissionViewModel
                            val scheduledExecutor = holder.scheduledExecutor as Function2<Any?, Any?, Any?>
                            val onVisibilityChange = holder.onVisibilityChange as Function1<Any?, Any?>
                            val onDismissed = holder.onDismissed as Function1<Any?, Any?>
                            mission.start(scheduledExecutor, ForwardingLambda(onVisibilityChange, onDismissed, 1))
                            Unit
                        }
                    7 -> {
                            // Atomically increments the counter state.
                            val counter = (target as StateHolder).model.counter
                            // Each pass rereads counter.value, so a rejected attempt retries with
                            // the newest count. Reading 4 offers 5, and if another writer got in
                            // first the loop reads again. The stored value must be a Number or the
                            // cast throws.
                            while (true) {
                                val value = counter.value
                                if (counter.i(value, (value as Number).toInt() + 1)) {
                                    break
                                }
                            }
                            Unit
                        }
                    8 -> {
                            (target as androidx.compose.animation.core.i_2).f = false
                            Unit
                        }
                    9 -> {
                            val animation = target as o0_2
                            val stateRecord = animation.g
                            // Returns true unless all three parts hold: d's value equals a.a(),
                            // the record read through p_2.u has c equal to Long.MIN_VALUE, and h's
                            // value is false. Any one part failing makes the result true, and the
                            // && chain skips the later reads once a part is false.
                            !(
                                (animation.d as O0_2).value == animation.a.a() &&
                                    (androidx.compose.runtime.snapshots.p_2.u(stateRecord.b, stateRecord) as L0_2).c ==
                                    Long.MIN_VALUE &&
                                    !((animation.h as O0_2).value as Boolean)
                            )
                        }
                    // Returns target itself; the cast only makes a wrong type fail here rather
                    // than at a later use.
                    10 -> target as OutputValueHolder<*, *>
                    11 -> (target as androidx.compose.foundation.text.contextmenu.provider.d_2).A()
                    12 -> {
                            (target as Closeable2).close()
                            Unit
                        }
                    13 -> {
                            val actionIntent = (target as RemoteAction).actionIntent
                            // On API 34 and later the intent is sent with a bundle built from
                            // basic ActivityOptions passed through
                            // ActivityOptionsHelper.configure. A cancelled PendingIntent is logged
                            // under the TextClassification tag and is not thrown.
                            if (Build.VERSION.SDK_INT >= 34) {
                                try {
                                    actionIntent.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle())
                                } catch (e: PendingIntent.CanceledException) {
                                    Log.e(
                                        "TextClassification",
                                        "error sending pendingIntent: ".plus(actionIntent).plus(" error: ").plus(e),
                                    )
                                }
                            } else {
                                // Below API 34 there is no catch, so a
                                // PendingIntent.CanceledException from a cancelled intent
                                // propagates to the caller of invoke.
                                actionIntent.send()
                            }
                            Unit
                        }
                    14 -> {
                            val node = target as androidx.compose.foundation.text.contextmenu.modifier.h_2
                            // When n is false the result is EmptyModifier.EMPTY; otherwise it is
                            // whatever g_2.b returns.
                            if (node.n) {
                                androidx.compose.foundation.text.contextmenu.modifier.g_2.b(node)
                            } else {
                                EmptyModifier.EMPTY
                            }
                        }
                    15 -> (target as x_2).e.a()
                    16 -> {
                            (target as SheetDialogWrapper).d.invoke()
                            Unit
                        }
                    17 -> (target as N1_2).c
                    18 -> {
                            (target as W1_2).a()
                            // Returns true whatever a() returns.
                            true
                        }
                    19 -> (target as MultiplexHolder).open(":memory:")
                    20 -> {
                            val launcher = target as WorkManagerImplHandle
                            val database = launcher.h
                            // The runnable is built around both the database and the launcher. It
                            // is submitted through database.o, wrapped in a DispatchingThunk,
                            // before k_2.b is called with the launcher's g, h and j_2 fields.
                            val task = MultiTaskRunnable(10, database, launcher)
                            database.o(DispatchingThunk(task, 16))
                            androidx.work.impl.k_2.b(launcher.g, launcher.h, launcher.j_2)
                            Unit
                        }
                    21 -> ComposeDelegate(target as DataHolder, 1)
                    // Wraps the pair in a one-element list; a target that is not a Pair fails the
                    // cast.
                    22 -> listOf(target as Pair<*, *>)
                    23 -> {
                            // Builds the memory cache, sized as a share of the app's memory class.
                            val context = (target as TaskHolder).rangeEnd as Context
                            // Starts at 20 percent of the memory class and drops to 15 percent on
                            // low-RAM devices. If the ActivityManager lookup throws, the exception
                            // is swallowed and 20 percent stays.
                            var percent = 0.2
                            try {
                                val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                                if (manager.isLowRamDevice) {
                                    percent = 0.15
                                }
                            } catch (e: Exception) {
                            }
                            require(0.0 <= percent && percent <= 1.0) { "percent must be in the range [0.0, 1.0]." }
                            // The same BitmapPool instance goes both into the strong cache and to
                            // the factory, so the two share one weak cache.
                            val weakCache = BitmapPool(1, 0.toByte())
                            // 256 is the fallback when the ActivityManager lookup throws;
                            // memoryClass is measured in megabytes.
                            var memoryClass = 256
                            try {
                                val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                                // When the tested bit of applicationInfo.flags is set, the larger
                                // memory class is used; otherwise the standard one is used.
                                memoryClass = if (context.applicationInfo.flags and 0x100000 != 0) {
                                    manager.largeMemoryClass
                                } else {
                                    manager.memoryClass
                                }
                            } catch (e: Exception) {
                            }
                            // The size in bytes is percent times memoryClass megabytes times
                            // 1048576. For example, 256 MB at 0.2 gives 53687091 bytes after
                            // truncating 53687091.2, and at 0.15 it gives 40265318. The megabyte
                            // product is computed in Long.
                            val strongCache = MemoryCacheKey((percent * (memoryClass * 1048576L)).toLong(), weakCache)
                            MemoryCacheFactory(strongCache, weakCache)
                        }
                    24 -> {
                            // Decodes a bitmap, applying sampling, scaling and EXIF orientation.
                            val decoder = target as coil3.decode.d_2
                            // One Options object is reused for the bounds pass, the configuration
                            // steps and the final decode. Fields filled early, such as
                            // outMimeType, outWidth, outHeight and outConfig, feed every later
                            // decision.
                            val options = BitmapFactory.Options()
                            val requestOptions = decoder.b
                            val source = decoder.a.source()
                            val safeSource = coil3.decode.b_2(source)
                            val bufferedSource = BufferedSourceImpl(safeSource)
                            // With inJustDecodeBounds true, BitmapFactory only fills the out
                            // fields and returns no pixels. This read goes through a PeekingSource
                            // over bufferedSource, while the final decode reads bufferedSource
                            // directly.
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeStream(
                                SourceInputStream(BufferedSourceImpl(PeekingSource(bufferedSource)), 1),
                                null,
                                options,
                            )
                            // After each of the three reads (bounds, EXIF and full decode), any
                            // exception held in safeSource.b is rethrown, so decoding stops on it.
                            val boundsException = safeSource.b as Exception?
                            if (boundsException != null) {
                                throw boundsException
                            }
                            // Must be cleared before the full decode, or that decode would again
                            // return no bitmap.
                            options.inJustDecodeBounds = false
                            val outMimeType = options.outMimeType
                            // Only JPEG, WebP, HEIC and HEIF sources are read for EXIF; other
                            // types and a null MIME type get the k_2.c default.
                            val exifData = if (outMimeType != null && (outMimeType == "image/jpeg" ||
                                    outMimeType == "image/webp" || outMimeType == "image/heic" ||
                                    outMimeType == "image/heif")
                            ) {
                                val exif = ExifReader(
                                    coil3.decode.l_2(
                                        SourceInputStream(BufferedSourceImpl(PeekingSource(bufferedSource)), 1),
                                    ),
                                )
                                val orientation = exif.orientation()
                                // Follows the EXIF orientation codes: 2, 4, 5 and 7 are mirrored;
                                // 3 and 4 rotate 180; 6 and 7 rotate 90; 5 and 8 rotate 270. Code
                                // 1 or any unknown code gives 0 with no flip. For example, code 7
                                // yields a flip plus 90 degrees.
                                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                                val degrees = when (exif.orientation()) {
                                    3, 4 -> 180
                                    5, 8 -> 270
                                    6, 7 -> 90
                                    else -> 0
                                }
                                coil3.decode.k_2(isFlipped, degrees)
                            } else {
                                coil3.decode.k_2.c
                            }
                            val rotationDegrees = exifData.b
                            val isFlipped = exifData.a
                            val exifException = safeSource.b as Exception?
                            if (exifException != null) {
                                throw exifException
                            }
                            options.inMutable = false
                            val sdkInt = Build.VERSION.SDK_INT
                            // On API 26 and later, a color space is set on options only when
                            // j.b(requestOptions) is non-null.
                            if (sdkInt >= 26 && coil3.request.j.b(requestOptions) != null) {
                                androidx.compose.ui.autofill.e_2.m(
                                    options,
                                    coil3.n_2.f(requestOptions, coil3.request.j.c) as ColorSpace,
                                )
                            }
                            val premultiplied = coil3.n_2.f(requestOptions, coil3.request.j.d) as Boolean
                            val context = requestOptions.a
                            options.inPremultiplied = premultiplied
                            var config = coil3.n_2.f(requestOptions, coil3.request.j.b) as Bitmap.Config?
                            if ((isFlipped || rotationDegrees > 0) && (config == null || coil3.util.h_2.f(config))) {
                                config = Bitmap.Config.ARGB_8888
                            }
                            // RGB_565 replaces ARGB_8888 only for JPEG sources and only when the
                            // j.g option is true.
                            if ((coil3.n_2.f(requestOptions, coil3.request.j.g) as Boolean) &&
                                config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg"
                            ) {
                                config = Bitmap.Config.RGB_565
                            }
                            // A source whose own config is RGBA_F16 keeps F16 on API 26 and later
                            // unless HARDWARE was chosen. Otherwise the chosen config, possibly
                            // null, is used.
                            options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                                config != Bitmap.Config.HARDWARE
                            ) {
                                Bitmap.Config.RGBA_F16
                            } else {
                                config
                            }
                            // Zero or negative bounds mean the size is unknown, so sampling and
                            // scaling are turned off and the image decodes at its full size.
                            if (options.outWidth > 0 && options.outHeight > 0) {
                                // For a 90 or 270 degree rotation, width and height are swapped,
                                // so the target size is computed against the image as it will be
                                // displayed.
                                val rotated = rotationDegrees == 90 || rotationDegrees == 270
                                val srcWidth = if (rotated) options.outHeight else options.outWidth
                                val srcHeight = if (rotated) options.outWidth else options.outHeight
                                val scale = requestOptions.c
                                val dstSize = SizeUtils.computeTargetSize(
                                    srcWidth,
                                    srcHeight,
                                    requestOptions.b,
                                    scale,
                                    coil3.n_2.f(requestOptions, coil3.request.i_2.b) as Dimension,
                                )
                                // computeTargetSize returns both sides packed in one Long: width
                                // in the high 32 bits and height in the low 32.
                                val dstWidth = (dstSize shr 32).toInt()
                                val dstHeight = (dstSize and 0xffffffffL).toInt()
                                // Sample sizes are powers of two from Integer.highestOneBit. A
                                // 4000x3000 source aimed at 1200x1200 gives 4000/1200=3, then 2,
                                // and 3000/1200=2, then 2. FILL takes the smaller, so the result
                                // still covers the target; FIT takes the larger. A target bigger
                                // than the source gives 0, which the clamp below raises to 1.
                                val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                                val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                                var sampleSize = when (scale) {
                                    Scale.FILL -> Math.min(widthSampleSize, heightSampleSize)
                                    Scale.FIT -> Math.max(widthSampleSize, heightSampleSize)
                                }
                                if (sampleSize < 1) {
                                    sampleSize = 1
                                }
                                options.inSampleSize = sampleSize
                                val sampled = sampleSize.toDouble()
                                // The remaining scale is measured against the sampled size.
                                // Continuing the example, 1200/(4000/2)=0.6 and 1200/(3000/2)=0.8,
                                // and FILL picks 0.8.
                                val widthScale = dstWidth / (srcWidth / sampled)
                                val heightScale = dstHeight / (srcHeight / sampled)
                                var scaleFactor = when (scale) {
                                    Scale.FILL -> Math.max(widthScale, heightScale)
                                    Scale.FIT -> Math.min(widthScale, heightScale)
                                }
                                // With inexact precision, upscaling is dropped: a factor above 1.0
                                // becomes 1.0, and decoding stays at the sampled size.
                                if (requestOptions.d == Precision.INEXACT && scaleFactor > 1.0) {
                                    scaleFactor = 1.0
                                }
                                val isUnscaled = scaleFactor == 1.0
                                options.inScaled = !isUnscaled
                                if (!isUnscaled) {
                                    // The scale is expressed as the ratio
                                    // inTargetDensity/inDensity, with one side pinned at
                                    // Int.MAX_VALUE. A factor of 0.8 gives inDensity=Int.MAX_VALUE
                                    // and inTargetDensity about 0.8 of it; a factor of 2.0 gives
                                    // inTargetDensity=Int.MAX_VALUE and inDensity about half of
                                    // it.
                                    if (scaleFactor > 1.0) {
                                        options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                                        options.inTargetDensity = Int.MAX_VALUE
                                    } else {
                                        options.inDensity = Int.MAX_VALUE
                                        options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                                    }
                                }
                            } else {
                                options.inSampleSize = 1
                                options.inScaled = false
                            }
                            // use closes bufferedSource after the full decode, even if decoding
                            // throws.
                            val decoded = bufferedSource.use {
                                BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
                            }
                            val decodeException = safeSource.b as Exception?
                            if (decodeException != null) {
                                throw decodeException
                            }
                            // A null result with no stored source exception means the data could
                            // not be decoded as an image, and this is reported as
                            // IllegalStateException.
                            var bitmap: Bitmap = decoded
                                ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                            // Replaces whatever density the scaled decode produced with the
                            // display's densityDpi.
                            bitmap.density = context.resources.displayMetrics.densityDpi
                            if (isFlipped || rotationDegrees > 0) {
                                val matrix = Matrix()
                                val centerX = bitmap.width / 2.0f
                                val centerY = bitmap.height / 2.0f
                                if (isFlipped) {
                                    // The flip is posted before the rotation, so for the combined
                                    // codes the mirror happens first; both pivot on the bitmap
                                    // centre.
                                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                                }
                                if (rotationDegrees > 0) {
                                    matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                                }
                                val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                                // Rotating about the centre can move the image off the origin. A
                                // 100x50 bitmap turned 90 degrees maps to left 25 and top -25, so
                                // it is shifted by (-25, 25) to land inside the new 50x100 bitmap.
                                matrix.mapRect(rect)
                                if (rect.left != 0.0f || rect.top != 0.0f) {
                                    matrix.postTranslate(-rect.left, -rect.top)
                                }
                                // Quarter turns swap width and height for the new bitmap, while
                                // 180 degrees or a flip alone keep them. A null config falls back
                                // to ARGB_8888.
                                val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                                } else {
                                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                                }
                                Canvas(transformed).drawBitmap(bitmap, matrix, coil3.decode.n_2.a)
                                // The original is recycled once it has been drawn, so only the
                                // transformed bitmap survives.
                                bitmap.recycle()
                                bitmap = transformed
                            }
                            val image = coil3.n_2.c(BitmapDrawable(context.resources, bitmap))
                            // The second argument is true when the bitmap was downsampled or
                            // density-scaled, so its size differs from the source dimensions.
                            coil3.decode.g_2(image, options.inSampleSize > 1 || options.inScaled)
                        }
                    25 -> {
                            // Decodes an animated GIF into a movie drawable.
                            val decoder = target as coil3.gif.f_2
                            val source = decoder.a
                            val requestOptions = decoder.b
                            // The source is wrapped by c_2.O and closed by use after
                            // Movie.decodeStream has read it.
                            val movie = com.kizitonwose.calendar.compose.yearcalendar.c_2.O(source, true).use {
                                Movie.decodeStream(it.source().inputStream())
                            }
                            // A null movie, or one without a positive width and height, is
                            // rejected.
                            if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                                throw IllegalStateException("Failed to decode GIF.")
                            }
                            // The config is RGB_565 for an opaque movie when the j.g option is
                            // true. Otherwise it is ARGB_8888 when j.a(requestOptions) passes
                            // h_2.f, and otherwise the requested config as stored.
                            val config = if (movie.isOpaque &&
                                (coil3.n_2.f(requestOptions, coil3.request.j.g) as Boolean)
                            ) {
                                Bitmap.Config.RGB_565
                            } else if (coil3.util.h_2.f(coil3.request.j.a(requestOptions))) {
                                Bitmap.Config.ARGB_8888
                            } else {
                                coil3.n_2.f(requestOptions, coil3.request.j.b) as Bitmap.Config
                            }
                            val drawable = coil3.gif.h_2(movie, config, requestOptions.c)
                            val repeatCountKey = coil3.gif.g_2.a
                            // A value of -2 leaves the drawable's q untouched. Any other value is
                            // applied only if it is at least -1, so -3 fails the require with
                            // "Invalid repeatCount: -3".
                            if ((coil3.n_2.f(requestOptions, repeatCountKey) as Number).toInt() != -2) {
                                val repeatCount = (coil3.n_2.f(requestOptions, repeatCountKey) as Number).toInt()
                                require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
                                drawable.q = repeatCount
                            }
                            val onStart = coil3.n_2.f(requestOptions, coil3.gif.g_2.c) as Function0<*>?
                            val onEnd = coil3.n_2.f(requestOptions, coil3.gif.g_2.d) as Function0<*>?
                            if (onStart != null || onEnd != null) {
                                drawable.e.add(AnimationListener(onStart, onEnd))
                            }
                            if (coil3.n_2.f(requestOptions, coil3.gif.g_2.b) != null) {
                                throw ClassCastException()
                            }
                            drawable.r = null
                            drawable.s = PixelOpacity.UNCHANGED
                            drawable.t = false
                            drawable.invalidateSelf()
                            // Unlike the bitmap path, this branch always passes false as the
                            // second argument.
                            coil3.decode.g_2(coil3.n_2.c(drawable), false)
                        }
                    26 -> (target as RealImageLoader).a.e.value as coil3.disk.h_2
                    27 -> {
                            // Combines the chat messages with the alarm talk settings into live data.
                            val viewModel = target as ChatViewModel
                            // The LiveData is returned at once; values reach it later through the
                            // subscription below.
                            val liveData = T_2()
                            // Three sources feed the combiner. The first is the view model's
                            // messages, passed twice through i_2 with the main-thread scheduler,
                            // in modes 0 and then 1. The other two are streams built from the
                            // alarmTalkRepository data store.
                            val messages = io.reactivex.internal.operators.observable.d_2(ObserverFactory(viewModel, 16), 0)
                            val firstScheduled = io.reactivex.internal.operators.observable.i_2(
                                messages,
                                SchedulerFactory.mainThread(),
                                0,
                            )
                            val secondScheduled = io.reactivex.internal.operators.observable.i_2(
                                firstScheduled,
                                SchedulerFactory.mainThread(),
                                1,
                            )
                            val repository = viewModel.alarmTalkRepository
                            val settings = repository.preferences.dataStore.data
                            // Settings are mapped with MappedFlow kind 11 and converted to an
                            // observable in the coroutine context taken from the view model's
                            // wrapped scope.
                            val mappedSettings = com.aallam.openai.client.internal.http.MappedFlow(settings, 11)
                            val settingsContext = ConsentComposeUtils.wrapScope(F_2.f(viewModel)).context
                            val settingsObservable = io.reactivex.internal.operators.observable.d_2(
                                kotlinx.coroutines.rx2.f_2(settingsContext, mappedSettings),
                                0,
                            )
                            val talkRepository = viewModel.alarmTalkRepository
                            val talkSettings = talkRepository.preferences.dataStore.data
                            val mappedTalkSettings = com.aallam.openai.client.internal.http.MappedFlow(talkSettings, 12)
                            // The talk stream is built by k_2.t from the repository's stateFlow
                            // and the data store mapped with kind 12, then converted in the same
                            // way as the settings.
                            val talks = kotlinx.coroutines.flow.k_2.t(talkRepository.stateFlow, mappedTalkSettings)
                            val talksContext = ConsentComposeUtils.wrapScope(F_2.f(viewModel)).context
                            val talksObservable = io.reactivex.internal.operators.observable.d_2(
                                kotlinx.coroutines.rx2.f_2(talksContext, talks),
                                0,
                            )
                            val combiner = G_2(11)
                            val bufferSize = BufferConfig.BUFFER_SIZE
                            val sources = arrayOf<ObservableSource<*>>(secondScheduled, settingsObservable, talksObservable)
                            io.reactivex.internal.functions.b_2.c(bufferSize, "bufferSize")
                            // The buffer size passed is twice BufferConfig.BUFFER_SIZE, and the
                            // sources go in the order messages, settings, talks.
                            val combined = io.reactivex.internal.operators.observable.c_2(sources, combiner, bufferSize shl 1)
                            val clearedSubject = viewModel.clearedSubject
                            val disposeSignal = io.reactivex.internal.operators.observable.d_2(
                                androidx.loader.content.f_2(BaseViewModel.AutoDisposeException(), 3),
                                1,
                            )
                            // j ties the combined stream to untilCleared, which is built from
                            // clearedSubject and a signal carrying
                            // BaseViewModel.AutoDisposeException.
                            val untilCleared = io.reactivex.internal.operators.mixed.a_2(clearedSubject, disposeSignal)
                            val observable = io.reactivex.internal.operators.observable.j(combined, untilCleared)
                            // Emissions go to SwitchFunction(liveData, 23) wrapped in
                            // ObserverFactory, and errors go to a k0_2 handler. The subscription's
                            // Disposable is not kept here.
                            observable.subscribe(
                                LambdaObserver<Any?>(
                                    ObserverFactory(SwitchFunction(liveData, 23), 17),
                                    ObserverFactory(k0_2(29), 12),
                                    io.reactivex.internal.functions.b_2.b,
                                    io.reactivex.internal.functions.b_2.c,
                                ),
                            )
                            liveData
                        }
                    28 -> {
                            (target as DrinkSummaryActivity).finish()
                            Unit
                        }
                    else -> {
                            (target as StepSummaryActivity).finish()
                            Unit
                        }
                }
}
