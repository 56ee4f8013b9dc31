@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION", "EXPOSED_PARAMETER_TYPE")

package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.Image
import android.os.Build
import android.text.style.TtsSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import functions.UnitAction as ButtonAction
import androidx.compose.foundation.ScrollCalls
import androidx.compose.foundation.gestures.Orientation
import composeutil.LayoutWeightElement
import androidx.compose.foundation.layout.RowMeasurePolicies
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.BoxCalls
import androidx.compose.foundation.layout.DefaultBoxScope
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo as s_2
import androidx.compose.material.MaterialTextBridge
import androidx.compose.material3.E1_2
import androidx.compose.material3.LocalShapesBridge
import androidx.compose.material3.SurfaceBridge
import androidx.compose.material3.ColorSchemeValues
import androidx.compose.material3.ColorSchemeBridge
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.GraphicsCalls
import androidx.compose.ui.text.VerbatimTtsAnnotation as Q_2
import androidx.datastore.preferences.protobuf.StringResourceCalls
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.asImageBitmap
import coil3.asDrawable
import calendarview.CalendarViewUpdate
import com.facebook.common.file.FileUtils.CreateDirectoryException
import com.facebook.common.file.FileUtils.FileDeleteException
import com.facebook.common.file.FileUtils.ParentDirNotFoundException
import com.facebook.common.file.FileUtils.RenameException
import com.facebook.common.internal.ImmutableMap
import com.facebook.imagepipeline.request.ImageRequest.CacheChoice
import coil3.network.getShortDayName

import com.syrorel.shakeit.core.admob.BannerAdResult as BannerAdLoaded
import com.syrorel.shakeit.core.admob.AdLoading as BannerAdLoading
import com.syrorel.shakeit.core.admob.BannerAdOption as BannerAdState
import com.syrorel.shakeit.v7.presentation.shop.ShopActivity
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener
import com.syrorel.shakeit.v8.feature.editalarm.main.HomeButtonProtectSwitchUiState
import com.syrorel.shakeit.v8.feature.editdiary.main.SaveAction as EditDiaryUiActionListener
import com.syrorel.shakeit.v8.feature.editdiary.main.SaveUiState as EditDiaryUiState
import com.syrorel.shakeit.v8.feature.enterchat.main.NicknameController as EnterChatUiActionListener
import com.syrorel.shakeit.v8.feature.enterchat.main.LocaleUiState as EnterChatUiState
import com.torrovan.core.ui.AppText
import androidx.appcompat.content.res.AppCompatResources as ContextResources
import components.LocaleButtonLabel
import composeutil.ComposeSupport as NodeUpdates
import content.ContentState
import conversion.DateConversions
import dateformat.IcuDateFormats
import kotlinx.datetime.plus
import kotlinx.datetime.LocalDateRange as DateRange
import kotlinx.datetime.DateTimeUnit as DateUnit
import theme.AppColors
import theme.AppDimens
import theme.AppThemeLocals
import com.google.accompanist.drawablepainter.DrawablePainter as DrawableImagePainter
import androidx.appcompat.content.res.AppCompatResources as DrawableResources
import androidx.compose.ui.unit.IntSize as PackedSize
import com.facebook.imagepipeline.request.ImageRequest as CacheRequest
import preconditions.Preconditions as PreconditionErrors
import steps.DailyStepCount as DailyRecord
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection as SqlConnection
import stats.ChartBarsContent
import stats.MonthCalendarViewFactory
import androidx.appcompat.widget.TintTypedArray as StyledAttributes
import textstyle.TextAlignment
import functions.UnitAction as ActionHandler
import designsystem.DesignSystem as AppTheme
import java.io.File
import java.io.FileNotFoundException
import java.text.DateFormat
import java.text.Format
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.collections.builders.ListBuilder

import kotlin.math.abs
import kotlin.math.max
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import okhttp3.Request as D_2
import okhttp3.Response as J_2
import okhttp3.CacheControl as r_2
import okhttp3.internal.platform.BouncyCastlePlatform as FeatureHandle
import androidx.compose.ui.P
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.runtime.*

abstract class CommonUtils {
    // Declared without a body, so a concrete subclass decides how the size is taken from the view
    // and its margin params. No code in the companion calls any of the four abstract members.
    abstract fun getSize(
        view: View,
        params: ViewGroup.MarginLayoutParams,
    ): Int

    abstract fun getEdge(): Int

    abstract fun createTranslationAnimator(
        offset: Int,
        view: View,
    ): ViewPropertyAnimator

    abstract fun bind(
        target: Any?,
        value: Any?,
    )

    companion object {
        // Canvas.clipOutRect exists only from API level 26, so each clip-out wrapper here needs
        // its caller to have checked Build.VERSION first. The Boolean is Canvas's own result: true
        // when the clip left after removing the area is not empty.
        @JvmStatic
        fun clipOutRect(
            canvas: Canvas,
            rect: Rect,
        ): Boolean = canvas.clipOutRect(rect)

        // Same as clipOutRect but takes float edges through a RectF, so fractional edges are
        // removed without rounding.
        @JvmStatic
        fun clipOutRectF(
            canvas: Canvas,
            rect: RectF,
        ): Boolean = canvas.clipOutRect(rect)

        // Removes the area enclosed by the path, using the path's own fill type, from the current
        // clip. The API-level precondition is the same as for the rect variants.
        @JvmStatic
        fun clipOutPath(
            canvas: Canvas,
            path: Path,
        ): Boolean = canvas.clipOutPath(path)

        // Takes the four edges as separate ints, in left, top, right, bottom order, so callers
        // need no Rect instance.
        @JvmStatic
        fun clipOutRectInts(
            canvas: Canvas,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
        ): Boolean = canvas.clipOutRect(left, top, right, bottom)

        // Float-edge form of clipOutRectInts, with the same argument order and API-level
        // precondition.
        @JvmStatic
        fun clipOutRectFloats(
            canvas: Canvas,
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
        ): Boolean = canvas.clipOutRect(left, top, right, bottom)

        // Both ends are inclusive, as in Kotlin ranges. A range from day 3 to day 3 holds exactly
        // one date.
        @JvmStatic
        fun createDateRange(
            startDate: LocalDate,
            endDate: LocalDate,
        ): DateRange = DateRange(startDate, endDate)

        // Turns a half-open start-to-end pair into an inclusive LocalDateRange by moving the end
        // back one day. For example, day 10 to day 15 becomes day 10 through day 14, and an end
        // equal to the start gives an empty range because its last day falls before its first.
        @JvmStatic
        fun createExclusiveDateRange(
            start: LocalDate,
            end: LocalDate,
        ): DateRange =
            if (end == LocalDate.MIN) {
                // The end cannot be stepped back from LocalDate.MIN, so that end is mapped
                // straight to the empty range instead of being decremented.
                DateRange.EMPTY
            } else {
                // end.plus(-1L, DAY) moves the end back one day. Any other end, including one
                // earlier than start, goes through this branch unchanged.
                DateRange(start, end.plus(-1L, DateUnit.DAY))
            }

        // Same lookup as resolveColorStateList, but for an androidx TintTypedArray. The
        // resource-id path reads its underlying TypedArray, while the fallback still goes through
        // the wrapper's own getColorStateList.
        @JvmStatic
        fun resolveColorStateListWrapped(
            context: Context,
            attrs: StyledAttributes,
            index: Int,
        ): ColorStateList? {
            // The wrapped array is needed for hasValue and getResourceId. The cast assumes
            // wrappedTypeArray is a TypedArray.
            val wrapped = attrs.wrappedTypeArray as TypedArray
            if (wrapped.hasValue(index)) {
                // getResourceId returns the default 0 when the attribute holds an inline value,
                // such as a literal color, rather than a reference. That case skips the AppCompat
                // lookup.
                val resourceId = wrapped.getResourceId(index, 0)
                if (resourceId != 0) {
                    // A referenced color-state-list resource is loaded through AppCompatResources,
                    // which can inflate color lists the framework's own loader may not handle on
                    // older releases. A null result falls through to the plain lookup.
                    val value = ContextResources.getColorStateList(context, resourceId)
                    if (value != null) return value
                }
            }
            // Reached when the attribute is absent, holds an inline value, or the AppCompat load
            // returned null. A missing attribute yields null here.
            return attrs.getColorStateList(index)
        }

        // Resolution order: if the attribute is set and references a resource, the result comes
        // from AppCompatResources.getColorStateList; otherwise, or if that returns null, from the
        // TypedArray itself. An inline color such as a hex literal has resource id 0 and so takes
        // the TypedArray path.
        @JvmStatic
        fun resolveColorStateList(
            context: Context,
            a: TypedArray,
            index: Int,
        ): ColorStateList? {
            if (a.hasValue(index)) {
                val resourceId = a.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value = ContextResources.getColorStateList(context, resourceId)
                    if (value != null) return value
                }
            }
            return a.getColorStateList(index)
        }

        // Drawable counterpart of resolveColorStateList with the same order: a referenced drawable
        // is loaded through AppCompatResources, and the TypedArray's getDrawable covers inline
        // values, unset attributes and null loads.
        @JvmStatic
        fun resolveDrawable(
            context: Context,
            a: TypedArray,
            index: Int,
        ): Drawable? {
            if (a.hasValue(index)) {
                val resourceId = a.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value = DrawableResources.getDrawable(context, resourceId)
                    if (value != null) return value
                }
            }
            return a.getDrawable(index)
        }

        // Reports BouncyCastlePlatform.isSupported, aliased here as FeatureHandle.
        @JvmStatic
        fun isFeatureEnabled(): Boolean = FeatureHandle.isSupported

        // Returns null without calling buildIfSupported when isSupported is false. When the flag
        // is true, whatever buildIfSupported returns, null included, is passed on.
        @JvmStatic
        fun createIfEnabled(): FeatureHandle? = if (FeatureHandle.isSupported) FeatureHandle.buildIfSupported() else null

        // Decides whether a response may be stored in an HTTP cache. The status code must be in
        // the always-cacheable list, or be 302 or 307 with at least one explicit freshness or
        // visibility header. After that, neither the response nor the request may carry no-store.
        @JvmStatic
        fun isResponseCacheable(
            response: J_2,
            request: D_2,
        ): Boolean {
            // Any status outside the two branches below, for example 201, 206 or 500, returns
            // false before headers are examined.
            when (response.code) {
                // These codes can be cached unless headers forbid it.
                200, 203, 204, 300, 301, 308, 404, 405, 410, 414, 501 -> {}

                // These codes can only be cached with the right response headers.
                302, 307 -> {
                    // A 302 or 307 is rejected only when all four signals are missing: no Expires
                    // header, max-age -1 (unset), neither public nor private. For example, a 302
                    // with Cache-Control: max-age=60 passes this step, but a bare 302 returns
                    // false.
                    if (response.header("Expires") == null &&
                        response.cacheControl.maxAgeSeconds == -1 &&
                        !response.cacheControl.isPublic &&
                        !response.cacheControl.isPrivate
                    ) {
                        return false
                    }
                }

                else -> return false
            }
            // A no-store directive on either side forbids caching; the request's parsed
            // cache control is stored back on the request.
            if (!response.cacheControl.noStore) {
                // The request's cache control is read first. If that property is null, one is
                // parsed from the request headers, so a no-store sent only as a raw header is
                // still seen.
                var cacheControl: r_2? = request.cacheControl
                if (cacheControl == null) {
                    cacheControl = r_2.parse(request.headers)
                }
                if (!cacheControl.noStore) {
                    return true
                }
            }
            // Reached when either side declares no-store.
            return false
        }

        // Checks whether the candidate lies in the given direction from the node, allowing partial
        // overlap. For FOCUS_LEFT with the node spanning x 100 to 200: a candidate spanning 0 to
        // 50 passes (100 >= 50 and 100 > 0); 50 to 150 passes (200 > 150 and 100 > 50); 150 to 250
        // fails on both halves of the first test. The other three directions mirror this on their
        // own edges.
        @JvmStatic
        fun isInDirection(
            nodeRect: Rect,
            candidateRect: Rect,
            direction: Int,
        ): Boolean =
            when (direction) {
                View.FOCUS_LEFT -> {
                    ((nodeRect.right > candidateRect.right || nodeRect.left >= candidateRect.right) &&
                        nodeRect.left > candidateRect.left)
                }

                View.FOCUS_RIGHT -> {
                    ((nodeRect.left < candidateRect.left || nodeRect.right <= candidateRect.left) &&
                        nodeRect.right < candidateRect.right)
                }

                View.FOCUS_UP -> {
                    ((nodeRect.bottom > candidateRect.bottom || nodeRect.top >= candidateRect.bottom) &&
                        nodeRect.top > candidateRect.top)
                }

                View.FOCUS_DOWN -> {
                    ((nodeRect.top < candidateRect.top || nodeRect.bottom <= candidateRect.top) &&
                        nodeRect.bottom < candidateRect.bottom)
                }

                else -> {
                    // Any direction other than the four View.FOCUS_ constants throws, so relative
                    // directions such as FOCUS_FORWARD must be mapped by the caller.
                    throw IllegalArgumentException(
                        "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                    )
                }
            }

        /**
         * Returns true if the font scale is 1.3 or higher.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean = context.resources.configuration.fontScale >= 1.3f

        /**
         * Returns the gap from the node rect to the candidate rect in the given direction, never negative.
         */
        @JvmStatic
        fun getGapInDirection(
            nodeRect: Rect,
            candidateRect: Rect,
            direction: Int,
        ): Int =
            max(
                0,
                when (direction) {
                    // Distance from the node's left edge back to the candidate's right edge. For
                    // example, node.left 100 and candidate.right 80 give 20. An overlapping
                    // candidate gives a negative value, which the surrounding max turns into 0.
                    View.FOCUS_LEFT -> {
                        nodeRect.left - candidateRect.right
                    }

                    View.FOCUS_RIGHT -> {
                        // Mirror of the left case: candidate.left 260 and node.right 200 give 60.
                        candidateRect.left - nodeRect.right
                    }

                    View.FOCUS_UP -> {
                        // Node top minus candidate bottom. Overlap along the vertical axis yields
                        // 0 after the max.
                        nodeRect.top - candidateRect.bottom
                    }

                    View.FOCUS_DOWN -> {
                        // Candidate top minus node bottom, clamped at 0 like the other three.
                        candidateRect.top - nodeRect.bottom
                    }

                    else -> {
                        throw IllegalArgumentException(
                            "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                        )
                    }
                },
            )

        /**
         * get the distance between center points node rect and candidate rect
         */
        @JvmStatic
        fun getCenterDistance(
            nodeRect: Rect,
            candidateRect: Rect,
            direction: Int,
        ): Int =
            if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
                // For horizontal moves, only the vertical offset between centers matters. Centers
                // use integer halving, so a node with top 0 and height 10 has center 5, and a
                // candidate with top 20 and height 7 has center 23 (20 + 3), giving a distance of
                // 18.
                abs(
                    (nodeRect.top + nodeRect.height() / 2) -
                        (candidateRect.top + candidateRect.height() / 2),
                )
            } else if (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN) {
                // For vertical moves, the horizontal offset between centers is compared instead,
                // again with truncating halves.
                abs(
                    (nodeRect.left + nodeRect.width() / 2) -
                        (candidateRect.left + candidateRect.width() / 2),
                )
            } else {
                throw IllegalArgumentException(
                    "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                )
            }

        /**
         * Returns true if the first candidate is a better choice than the second one, judged by
         * whether it lies in the beam of the source rect.
         */
        @JvmStatic
        fun beamBeats(
            direction: Int,
            source: Rect,
            first: Rect,
            second: Rect,
        ): Boolean {
            // The first candidate can only win when it is in the source's beam and the second is
            // not. Both overlap tests run on every call, and either can throw for a bad direction.
            val firstInBeam = beamsOverlap(source, first, direction)
            // If both or neither are in the beam, or only the second is, the result is false. The
            // caller then has to rank the pair some other way.
            if (!beamsOverlap(source, second, direction) && firstInBeam) {
                when (direction) {
                    // For FOCUS_LEFT, the second candidate's right edge passing the source's left
                    // edge means it is not fully on the requested side, so the in-beam first one
                    // wins at once. For example, source.left 100 and second.right 120 return true.
                    View.FOCUS_LEFT -> if (source.left < second.right) return true
                    View.FOCUS_UP -> if (source.top < second.bottom) return true
                    View.FOCUS_RIGHT -> if (source.right > second.left) return true
                    View.FOCUS_DOWN -> if (source.bottom > second.top) return true
                    else -> throw IllegalArgumentException(
                        "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                    )
                }
                // Left and right moves that got past the edge checks return true directly. Up and
                // down moves face one more test that compares the first candidate's gap with how
                // far the second one lies.
                if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                    val gap = getGapInDirection(source, first, direction)
                    val farEdge: Int
                    val nearEdge: Int
                    // For FOCUS_UP, the span is source.top minus second.top. For FOCUS_DOWN, it is
                    // second.bottom minus source.bottom.
                    when (direction) {
                        View.FOCUS_LEFT -> {
                            farEdge = source.left
                            nearEdge = second.left
                        }

                        View.FOCUS_UP -> {
                            farEdge = source.top
                            nearEdge = second.top
                        }

                        View.FOCUS_RIGHT -> {
                            farEdge = second.right
                            nearEdge = source.right
                        }

                        View.FOCUS_DOWN -> {
                            farEdge = second.bottom
                            nearEdge = source.bottom
                        }

                        else -> throw IllegalArgumentException(
                            "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                        )
                    }
                    // The first candidate loses if its gap is at least the span to the second one,
                    // with the span floored at 1. Example for FOCUS_UP: source.top 500 and
                    // second.top 300 give a span of 200. A first candidate whose bottom is at 450
                    // has gap 50 and still wins; one whose bottom is at 250 has gap 250 and loses.
                    if (gap >= max(1, farEdge - nearEdge)) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * Returns true if both rects overlap across the given direction.
         */
        @JvmStatic
        fun beamsOverlap(
            source: Rect,
            candidate: Rect,
            direction: Int,
        ): Boolean =
            when (direction) {
                // Edges are compared inclusively, so rects that merely touch count as overlapping.
                // A candidate with bottom 100 next to a source with top 100 is in the beam for
                // left and right moves.
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> candidate.bottom >= source.top && candidate.top <= source.bottom
                // The vertical-move form tests horizontal spans in the same inclusive way.
                View.FOCUS_UP, View.FOCUS_DOWN -> candidate.right >= source.left && candidate.left <= source.right
                else -> throw IllegalArgumentException(
                    "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                )
            }

        @JvmStatic
        @Throws(CreateDirectoryException::class)
        fun mkdirs(directory: File) {
            // An existing directory means nothing to do. An existing plain file at that path is
            // deleted first, so it can be replaced by a directory.
            if (directory.exists()) {
                if (directory.isDirectory) {
                    return
                }
                // If the plain file cannot be deleted, the CreateDirectoryException carries a
                // FileDeleteException for the same path as its cause.
                if (!directory.delete()) {
                    throw CreateDirectoryException(
                        directory.absolutePath,
                        FileDeleteException(directory.absolutePath),
                    )
                }
            }
            // A false from mkdirs is tolerated when the directory exists afterwards, as happens
            // when it appears between the checks. Only a path that is still not a directory
            // throws.
            if (!directory.mkdirs() && !directory.isDirectory) {
                throw CreateDirectoryException(directory.absolutePath)
            }
        }

        /**
         * Reads the size along the given orientation from the packed size value.
         */
        @JvmStatic
        fun getSizeForOrientation(
            s: s_2,
            orientation: Orientation,
        ): Int =
            (
                if (orientation == Orientation.Vertical) {
                    // The packed size keeps one dimension in each 32-bit half. Vertical reads the
                    // low half and any other orientation reads the high half. For example, packed
                    // 0x0000_0064_0000_0032 gives 50 for Vertical and 100 for Horizontal.
                    s.size.packedValue and 0xffff_ffffL
                } else {
                    s.size.packedValue shr 32
                }
            ).toInt()

        @JvmStatic
        fun getFirstPurchaseOrDefault(
            purchase: com.android.billingclient.api.ProductDetails,
        ): com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails? {
            // Prefers the first entry of the offer-details list. The single
            // oneTimePurchaseOfferDetails property is the fallback when the list is null or empty,
            // and its value, null included, is returned as is.
            val plans = purchase.oneTimePurchaseOfferDetailsList
            if (plans != null) {
                val first: com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails? = plans.firstOrNull()
                if (first != null) {
                    return first
                }
            }
            return purchase.oneTimePurchaseOfferDetails
        }

        @JvmStatic
        @Throws(RenameException::class)
        fun renameOrThrow(
            from: File,
            to: File,
        ) {
            // The target is deleted unconditionally and its result ignored, so an existing target
            // is gone even when the rename below fails.
            to.delete()

            // On failure, the cause is chosen in this order: a target that still exists (it could
            // not be removed), a missing source parent directory, a missing source file, or null
            // when none of these apply.
            if (!from.renameTo(to)) {
                throw RenameException(
                    "Unknown error renaming ${from.absolutePath} to ${to.absolutePath}",
                    if (to.exists()) {
                        // Checked first because a leftover target is the most direct reason
                        // renameTo can fail after the delete above.
                        FileDeleteException(to.absolutePath)
                    } else if (!from.parentFile.exists()) {
                        ParentDirNotFoundException(from.absolutePath)
                    } else if (!from.exists()) {
                        FileNotFoundException(from.absolutePath)
                    } else {
                        null // Some other error - we just don't know.
                    },
                )
            }
        }

        @JvmStatic
        fun readTableInfo(
            connection: SqlConnection,
            tableName: String,
        ): androidx.room.util.TableInfo {
            // Columns are keyed by name in a map, so each column of the table appears once. Every
            // Column gets 2 as its last constructor argument.
            val columns =
                connection.prepare("PRAGMA table_info(`$tableName`)").use<androidx.sqlite.SQLiteStatement, Map<String, androidx.room.util.TableInfo.Column>> { stmt ->
                    if (!stmt.step()) {
                        return@use emptyMap()
                    } else {
                        // Column positions are looked up once, from the first row, and reused for
                        // every row of the do-while loop.
                        val nameIndex = androidx.room.util.getColumnIndex(stmt, "name")
                        val typeIndex = androidx.room.util.getColumnIndex(stmt, "type")
                        val notNullIndex = androidx.room.util.getColumnIndex(stmt, "notnull")
                        val pkIndex = androidx.room.util.getColumnIndex(stmt, "pk")
                        val defaultValueIndex = androidx.room.util.getColumnIndex(stmt, "dflt_value")
                        // A do-while is used because step() already advanced to the first row in
                        // the if test above. A plain while loop would skip that row.
                        return@use buildMap {
                            do {
                                val name = stmt.getText(nameIndex)
                                val type = stmt.getText(typeIndex)
                                val notNull = stmt.getLong(notNullIndex) != 0L
                                // SQLite reports pk as 0 for columns outside the primary key and
                                // as the 1-based position within the key otherwise. For example, a
                                // two-column key gives 1 and 2.
                                val primaryKeyLevel = stmt.getLong(pkIndex).toInt()
                                // dflt_value is SQL NULL when there is no default, which maps to a
                                // Kotlin null rather than a text value.
                                val defaultValue = if (stmt.isNull(defaultValueIndex)) null else stmt.getText(defaultValueIndex)
                                this[name] = androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyLevel, defaultValue, 2)
                            } while (stmt.step())
                        }
                    }
                }
            val foreignKeys =
                connection.prepare("PRAGMA foreign_key_list(`$tableName`)").use { stmt ->
                    val idIndex = androidx.room.util.getColumnIndex(stmt, "id")
                    val sequenceIndex = androidx.room.util.getColumnIndex(stmt, "seq")
                    val tableIndex = androidx.room.util.getColumnIndex(stmt, "table")
                    val onDeleteIndex = androidx.room.util.getColumnIndex(stmt, "on_delete")
                    val onUpdateIndex = androidx.room.util.getColumnIndex(stmt, "on_update")

                    // d_2.F collects the statement's foreign-key rows into rawForeignKeys before
                    // the main loop. Each entry is later matched on its a field and supplies its c
                    // and d values as the local and referenced column names.
                    val rawForeignKeys = io.reactivex.internal.observers.d_2.F(stmt)

                    // reset() rewinds the statement so the loop below walks its rows from the
                    // start, whatever position d_2.F left it at.
                    stmt.reset()
                    buildSet {
                        while (stmt.step()) {
                            // Only the first row of each foreign key describes it.
                            if (stmt.getLong(sequenceIndex) != 0L) {
                                continue
                            }
                            // Example: a key with id 0 over two columns produces rows with seq 0
                            // and 1. Only the seq-0 row gets here, and both column pairs come from
                            // the rawForeignKeys entries whose a is 0.
                            val foreignKeyId = stmt.getLong(idIndex).toInt()
                            val columnNames = ArrayList<String>()
                            val referenceColumnNames = ArrayList<String>()
                            // Pair order follows the order of rawForeignKeys, so the local and
                            // referenced column lists stay aligned by position.
                            rawForeignKeys
                                .filter { fk -> fk.a == foreignKeyId }
                                .forEach {
                                    columnNames.add(it.c)
                                    referenceColumnNames.add(it.d)
                                }
                            add(
                                androidx.room.util.TableInfo.ForeignKey(
                                    stmt.getText(tableIndex),
                                    stmt.getText(onDeleteIndex),
                                    stmt.getText(onUpdateIndex),
                                    columnNames,
                                    referenceColumnNames,
                                ),
                            )
                        }
                    }
                }
            // The result type is nullable: null means the index set could not be read, which is
            // different from an empty set meaning no indices.
            val indices =
                connection.prepare("PRAGMA index_list(`$tableName`)").use<androidx.sqlite.SQLiteStatement, Set<androidx.room.util.TableInfo.Index>?> { stmt ->
                    val nameIndex = androidx.room.util.getColumnIndex(stmt, "name")
                    val originIndex = androidx.room.util.getColumnIndex(stmt, "origin")
                    val uniqueIndex = androidx.room.util.getColumnIndex(stmt, "unique")
                    // If any of the three needed column lookups returns -1, the whole index set is
                    // null.
                    if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                        return@use null
                    } else {
                        buildSet {
                            while (stmt.step()) {
                                // Only rows with origin "c", which SQLite uses for indices made by
                                // CREATE INDEX, are kept. Indices that back UNIQUE or PRIMARY KEY
                                // constraints are skipped.
                                if ("c" != stmt.getText(originIndex)) {
                                    continue
                                }
                                val indexName = stmt.getText(nameIndex)
                                // The unique column is compared with exactly 1, so any other value
                                // counts as non-unique.
                                val unique = stmt.getLong(uniqueIndex) == 1L
                                // A null from d_2.G for any one index aborts the builder and makes
                                // the whole index set null, not just that entry.
                                add(io.reactivex.internal.observers.d_2.G(connection, indexName, unique) ?: return@use null)
                            }
                        }
                    }
                }
            // Assembled from the three passes. The index part may be null, as described above.
            return androidx.room.util.TableInfo(tableName, columns, foreignKeys, indices)
        }

        // Binds every element of args to the statement in array order. Narrower numbers are
        // widened: Float goes to bindDouble, while Int, Short and Byte go to bindLong.
        @JvmStatic
        fun bindArgs(
            statement: androidx.sqlite.db.SupportSQLiteProgram,
            args: Array<Any?>,
        ) {
            // The index is incremented before each bind, so the first argument goes to index 1.
            // For example, [null, 5, "x"] becomes bindNull(1), bindLong(2, 5) and bindString(3,
            // "x").
            var index = 0
            for (arg in args) {
                // Bind indexes are 1-based.
                index++
                when (arg) {
                    // A null element binds SQL NULL rather than failing. Booleans are stored as 1
                    // or 0 through bindLong.
                    null -> statement.bindNull(index)
                    is ByteArray -> statement.bindBlob(index, arg)
                    is Float -> statement.bindDouble(index, arg.toDouble())
                    is Double -> statement.bindDouble(index, arg)
                    is Long -> statement.bindLong(index, arg)
                    is Int -> statement.bindLong(index, arg.toLong())
                    is Short -> statement.bindLong(index, arg.toLong())
                    is Byte -> statement.bindLong(index, arg.toLong())
                    is String -> statement.bindString(index, arg)
                    is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind " + arg + " at index " + index +
                            " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String",
                    )
                }
            }
        }

        @JvmStatic
        fun selectDiskCache(
            request: CacheRequest,
            smallCache: com.facebook.imagepipeline.cache.BufferedDiskCache,
            defaultCache: com.facebook.imagepipeline.cache.BufferedDiskCache,
            dynamicCaches: ImmutableMap<*, *>,
        ): com.facebook.imagepipeline.cache.BufferedDiskCache? {
            val choice = request.cacheChoice
            // SMALL and DEFAULT map to their caches, and DYNAMIC to the supplied cache stored under
            // the request's disk cache id; every other choice returns null.
            if (choice == CacheChoice.DYNAMIC) {
                val id = request.diskCacheId
                // A DYNAMIC request with no disk cache id falls through the two checks below and
                // returns null. So does an id with no entry in dynamicCaches.
                if (id != null) {
                    return (dynamicCaches as Map<Any?, *>)[id] as com.facebook.imagepipeline.cache.BufferedDiskCache?
                }
            }
            if (choice == CacheChoice.SMALL) {
                return smallCache
            }
            if (choice == CacheChoice.DEFAULT) {
                return defaultCache
            }
            return null
        }

        // Starts the shop screen from the given activity, using the explicit intent built by
        // createShopIntent.
        @JvmStatic
        fun startShopActivity(activity: Activity) {
            activity.startActivity(createShopIntent(activity))
        }

        // Explicit intent naming ShopActivity, with no extras or flags added.
        @JvmStatic
        fun createShopIntent(activity: Activity): Intent = Intent(activity, ShopActivity::class.java)

        // Resolves a single attribute against the Animation_Activity framework style and returns
        // the resource it points to.
        @SuppressLint("PrivateResource")
        @JvmStatic
        fun resolveResourceId(
            context: Context,
            attribute: Int,
        ): Int =
            context
                .obtainStyledAttributes(
                    android.R.style.Animation_Activity,
                    intArrayOf(attribute),
                ).let {
                    // Index 0 refers to the only attribute requested. -1 is returned when that
                    // attribute does not resolve to a resource.
                    val id = it.getResourceId(0, -1)
                    // The TypedArray is recycled before the id is returned, so the array is not
                    // used after recycle.
                    it.recycle()
                    id
                }

        // Copies only the verbatim text of the annotation into a framework TtsSpan. Anything else
        // the annotation may carry is not passed on.
        @JvmStatic
        fun buildVerbatimTtsSpan(text: Q_2): TtsSpan = TtsSpan.VerbatimBuilder(text.verbatim)
.build()

        /**
         * Converts the first plane of an RGBA image into an ARGB bitmap.
         */
        @JvmStatic
        fun imageToBitmap(image: Image): Bitmap {
            // Only the first plane is read, so the image must hold its pixels packed in one plane
            // of 32-bit values.
            val planes = image.planes
            val plane = planes[0]
            val width = image.width
            val size = image.height * width
            // The array holds width × height ints. For example, a 4 × 3 image reads 12 ints from
            // the plane's buffer, viewed as an IntBuffer.
            val pixels = IntArray(size)
            plane.buffer.asIntBuffer().get(pixels)
            for (index in 0 until size) {
                val pixel = pixels[index]
                // Each int is split into four bytes, lowest first: bits 0-7, 8-15, 16-23 and
                // 24-31, in that order. These are passed to GraphicsCalls.d and the result to GraphicsCalls.z, and the
                // converted value overwrites the same slot.
                pixels[index] =
                    GraphicsCalls.z(GraphicsCalls.d(pixel and 0xff, (pixel shr 8) and 0xff, (pixel shr 16) and 0xff, (pixel shr 24) and 0xff))
            }
            // Width and height come from the image again, matching the width × height count used
            // to fill the array.
            return Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
        }

        @JvmStatic
        fun toPainter(
            image: coil3.Image,
            context: Context,
            filterQuality: Int,
        ): androidx.compose.ui.graphics.painter.Painter {
            // A bitmap image is wrapped without copying its pixels, and the int filterQuality is
            // turned into a FilterQuality value.
            if (image is coil3.BitmapImage) {
                val bitmap = image.bitmap
                return BitmapPainter(bitmap.asImageBitmap(), filterQuality = androidx.compose.ui.graphics.FilterQuality(filterQuality))
            }
            if (image is coil3.DrawableImage) {
                // mutate() is called before wrapping, so changes the painter makes to the drawable
                // do not spread to other users of the same drawable's shared state.
                return DrawableImagePainter(image.asDrawable(context.resources).mutate())
            }
            // Any other coil image type falls back to coil's own ImagePainter.
            return coil3.compose.ImagePainter(image)
        }

        // Walks a datetime format structure depth-first and appends every directive it reaches to
        // builder, in the order they appear in the format.
        @JvmStatic
        fun collectDirectives(
            builder: ListBuilder<Any?>,
            format: kotlinx.datetime.internal.format.FormatStructure<*>,
        ) {
            // A basic structure holds exactly one directive and ends that branch of the walk.
            if (format is kotlinx.datetime.internal.format.BasicFormatStructure<*>) {
                builder.add(format.directive)
                return
            }
            // A concatenated format contributes each part's directives in sequence.
            if (format is kotlinx.datetime.internal.format.ConcatenatedFormatStructure<*>) {
                for (part in format.formats) {
                    collectDirectives(builder, part)
                }
            } else {
                // Constant text carries no directive and adds nothing.
                if (format is kotlinx.datetime.internal.format.ConstantFormatStructure<*>) {
                    return
                }
                // Signed and optional structures wrap a single inner format, which is walked in
                // their place.
                if (format is kotlinx.datetime.internal.format.SignedFormatStructure<*>) {
                    collectDirectives(builder, format.format)
                    return
                }
                // Any structure type not handled by these checks throws
                // NoWhenBranchMatchedException. Adding a new kind of structure therefore needs a
                // new branch here.
                if (format !is kotlinx.datetime.internal.format.AlternativesParsingFormatStructure<*>) {
                    if (format !is kotlinx.datetime.internal.format.OptionalFormatStructure<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    collectDirectives(builder, format.format)
                    return
                }
                // For alternatives, directives from the main format come first, followed by those
                // of each alternative in order. The same directive can therefore be added more
                // than once.
                collectDirectives(builder, format.mainFormat)
                for (alternative in format.formats) {

                    collectDirectives(builder, alternative)
                }
            }
        }

        // Shows either an image at the bottom center while the ad state is loading, or the loaded
        // AdView centered, inside a Box. The modifier parameter is not applied to that Box.
        @JvmStatic
        fun AdBannerContent(
            bannerAdState: BannerAdState,
            modifier: androidx.compose.ui.q_2,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            var appliedModifier = modifier
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(-4185495)
            // The modifier slot is forced to 0x30, so bit 4 is always set. The check against 0x13
            // then depends on the state code and bit 0 alone. For example,
            // composer.f(bannerAdState) false with changed 0 gives 0x32, masked to 18, so
            // composer.Q() runs when composer.z() is true. A rerun with changed or 1 gives 19, and
            // the body runs.
            if ((((if (composer.f(bannerAdState)) 4 else 2) or changed or 0x30) and 0x13) == 18 && composer.z()) {
                composer.Q()
            } else {
                val fillMaxSize = d0_2.c
                val measurePolicy = BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)
                val keySource = composer.T
                // Folds the 64-bit key source into 32 bits by XOR-ing its high half into its low
                // half. For example, 0x0000_0003_0000_0005 becomes 5 xor 3 = 6.
                val keyHash = (keySource xor (keySource ushr 32)).toInt()
                val locals = composer.l()
                val materialized = androidx.compose.ui.k_2.c(composer, fillMaxSize)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                // Emits the layout node, then applies its policy, locals, key hash and modifier.
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                y_2.G(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                y_2.G(androidx.compose.ui.node.g_2.e, composer, locals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != keyHash) {
                    NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
                // Only two state types are handled: a loading state shows the image, and a loaded
                // state shows the AdView.
                val isLoading = bannerAdState is BannerAdLoading
                val companion = androidx.compose.ui.Modifier.Companion
                val boxScope = DefaultBoxScope.a
                if (isLoading) {
                    composer.W(1212829973)
                    AppText.PainterImage(
                        org.slf4j.helpers.i_2.A(2131231230, composer, 6),
                        d0_2.k(boxScope.a(companion, androidx.compose.ui.Alignment.BottomCenter), 264f, 190f),
                        null,
                        null,
                        null,
                        false,
                        composer,
                        0,
                        122,
                    )
                    composer.p(false)
                } else {
                    // Any other BannerAdOption subtype reaches this branch, which closes the group
                    // it opened and then throws NoWhenBranchMatchedException.
                    if (bannerAdState !is BannerAdLoaded) {
                        composer.W(1701689619)
                        composer.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                    composer.W(1213067278)
                    androidx.databinding.AppUiHelpers.AdMobBannerView(
                        bannerAdState.adView,
                        boxScope.a(companion, androidx.compose.ui.Alignment.Center),
                        composer,
                        0,
                    )
                    composer.p(false)
                }
                composer.p(true)
                // After a full run, the restart lambda receives Modifier.Companion rather than the
                // caller's modifier. After a skipped run it keeps the original.
                appliedModifier = companion
            }
            val scope = composer.r()
            if (scope != null) {
                // Bit 0 set in changed makes the masked check odd, so a rerun never takes the skip
                // branch.
                scope.d = { nextComposer, _ -> AdBannerContent(bannerAdState, appliedModifier, nextComposer, changed or 1) }
            }
        }

        // Draws a LazyRow of bars for the records, with an average line and its label in a Column
        // beside them. maxValue and the average are computed again from recordsState.value on
        // every run of the body.
        @JvmStatic
        fun MonthSummaryChart(
            recordsState: V0_2<List<DailyRecord>>,
            selectedDateState: V0_2<LocalDate>,
            chartHeight: Float,
            barWidth: Float,
            onSelect: (LocalDate) -> Unit,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(-1873234836)
            // Each parameter owns a slot: records 0x6, selected date 0x30, chartHeight 0x180,
            // barWidth 0xc00, onSelect 0xe000. When the caller's changed already has bits in a
            // slot they are kept and the composer is not queried for that parameter. Otherwise the
            // slot gets the higher code (4, 32, 256, 2048, 16384) when the composer call returns
            // true and the lower one (2, 16, 128, 1024, 8192) when it returns false.
            var dirty = if ((changed and 6) == 0) (if (composer.f(recordsState)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(selectedDateState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.c(chartHeight)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.c(barWidth)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onSelect)) 16384 else 8192)
            }
            // 9362 is 2 + 16 + 128 + 1024 + 8192, the lower code of every slot with bit 0 clear,
            // so any higher code or the restart bit forces the body to run.
            if ((dirty and 0x2493) == 9362 && composer.z()) {
                composer.Q()
            } else {
                val records = recordsState.value
                // The largest step count, with null steps read as 0, and never below 1. For
                // example, [null, 3000, 5000] gives 5000. An all-null list gives 0, which fails
                // takeIf and becomes 1. An empty list gives null, which also becomes 1. This keeps
                // the later divisions by maxValue away from zero.
                val maxValue = records.maxOfOrNull { it.steps ?: 0 }?.takeIf { it >= 1 } ?: 1
                val selectedDate = selectedDateState.value
                val companion = androidx.compose.ui.Modifier.Companion
                val boxModifier = d0_2.q(companion, 3)
                val boxPolicy = BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)
                val boxKeySource = composer.T
                val boxKeyHash = (boxKeySource xor (boxKeySource ushr 32)).toInt()
                val boxLocals = composer.l()
                val boxMaterialized = androidx.compose.ui.k_2.c(composer, boxModifier)
                val boxFactory = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(boxFactory)
                } else {
                    composer.j0()
                }
                y_2.G(androidx.compose.ui.node.g_2.f, composer, boxPolicy)
                y_2.G(androidx.compose.ui.node.g_2.e, composer, boxLocals)
                val boxSetKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != boxKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, boxSetKeyHash)
                }
                y_2.G(androidx.compose.ui.node.g_2.d, composer, boxMaterialized)
                val listModifier = d0_2.q(DefaultBoxScope.a.a(companion, androidx.compose.ui.Alignment.TopEnd), 3)
                composer.W(-1224400529)
                // Built with the non-short-circuit or, so composer.h(records),
                // composer.d(maxValue) and composer.h(selectedDate) are called on every run,
                // whatever the slot checks return. A preset onSelect slot of 0x6000 masks to
                // 24576, not 16384, so it never marks the content stale.
                val invalid =
                    ((dirty and 0x380) == 256) or
                        (composer.h(records) or ((dirty and 0x1c00) == 2048) or ((dirty and 0xe000) == 16384)) or
                        composer.d(maxValue) or composer.h(selectedDate)
                var listContent = composer.K()
                if (invalid || listContent === androidx.compose.runtime.Composer.Empty) {
                    // A new ChartBarsContent is stored only when something above marks it stale or
                    // nothing is stored yet. Otherwise LazyRow gets the same object as before.
                    listContent = ChartBarsContent(records, barWidth, onSelect, chartHeight, maxValue, selectedDate)
                    composer.g0(listContent)
                }
                composer.p(false)
                androidx.compose.foundation.lazy.LazyListCalls.LazyRow(
                    listModifier,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    listContent as (Any?) -> Unit,
                    composer,
                    0,
                    510,
                )
                // The average is the mean of the non-null step counts, truncated by toInt. It
                // stays null when every record lacks steps. The line's top padding below is (1 -
                // average / maxValue) × chartHeight: an average of 2500 with a max of 5000 and a
                // chartHeight of 200 puts it 100 from the top. A null average counts as 0 and puts
                // the line a full chartHeight down.
                var average: Int? = null
                if (!records.mapNotNull { it.steps }.isEmpty()) {
                    average = records.mapNotNull { it.steps }.average().toInt()
                }
                val columnModifier = d0_2.p(d0_2.d(companion, 1.0f), 3)
                val columnPolicy =
                    androidx.compose.foundation.layout.ColumnMeasurePolicies.a(
                        androidx.compose.foundation.layout.j.c,
                        androidx.compose.ui.Alignment.Start,
                        composer,
                        0,
                    )
                val columnKeySource = composer.T
                val columnKeyHash = (columnKeySource xor (columnKeySource ushr 32)).toInt()
                val columnLocals = composer.l()
                val columnMaterialized = androidx.compose.ui.k_2.c(composer, columnModifier)
                val columnFactory = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(columnFactory)
                } else {
                    composer.j0()
                }
                y_2.G(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                y_2.G(androidx.compose.ui.node.g_2.e, composer, columnLocals)
                val columnSetKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != columnKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
                }
                y_2.G(androidx.compose.ui.node.g_2.d, composer, columnMaterialized)
                // The average line sits at the height of the average relative to the maximum.
                val lineModifier =
                    d0_2.e(
                        d0_2.d(
                            androidx.compose.foundation.layout.k_2.r(
                                companion,
                                0.0f,
                                (1.0f - (average ?: 0).toFloat() / maxValue) * chartHeight,
                                0.0f,
                                0.0f,
                                13,
                            ),
                            1.0f,
                        ),
                        AppTheme.dimens(composer).chartBaselineHeight,
                    )
                val colors = AppTheme.colors(composer)
                val lineColor =
                    when (colors.variant) {
                        0 -> colors.chartAverageLineColor
                        else -> colors.chartAverageLineColor
                    }
                androidx.compose.foundation.layout.k_2.d(
                    composer,
                    androidx.compose.foundation.FoundationCalls.background(
                        lineModifier,
                        lineColor,
                        RoundedCornerShape(AppTheme.dimens(composer).barCornerRadius.dp),
                    ),
                )
                val labelModifier =
                    d0_2.q(androidx.compose.foundation.layout.k_2.n(companion, AppTheme.dimens(composer).spacingXSmall), 3)
                // With no step counts, the label is "-". Otherwise it is the truncated average in
                // the default locale's number format.
                val averageText = if (average == null) "-" else NumberFormat.getInstance().format(average)
                val labelFontSize =
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).chartLabelTextSize, composer)
                MaterialTextBridge.b(
                    averageText,
                    labelModifier,
                    AppTheme.colors(composer).textSecondary(),
                    labelFontSize,
                    androidx.compose.ui.text.font.FontWeight.W700,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    0,
                    131024,
                )
                composer.p(true)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer, _ ->
                    MonthSummaryChart(recordsState, selectedDateState, chartHeight, barWidth, onSelect, nextComposer, changed or 1)
                }
            }
        }

        // A full-width PrimaryIconTextButton whose click calls action.invoke(). The action lambda
        // is kept across runs until the action's slot shows its higher code.
        @JvmStatic
        fun CalendarActionButton(
            action: ButtonAction,
            modifier: androidx.compose.ui.q_2,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(-648748188)
            // Only the action is queried, so the modifier slot comes from changed alone. The 0x13
            // check needs bit 4 set, which must come from the caller's changed. Without it, the
            // body runs on every call.
            val dirty = (if (composer.f(action)) 4 else 2) or changed
            if ((dirty and 0x13) == 18 && composer.z()) {
                composer.Q()
            } else {
                val text = StringResourceCalls.C(composer, 2131952012)
                val buttonModifier = d0_2.d(modifier, 1.0f)
                composer.W(5004770)
                // 4 is the code for composer.f(action) returning true, which rebuilds the click
                // lambda around the new action.
                val invalid = (dirty and 0xe) == 4
                var onClick = composer.K()
                if (invalid || onClick === androidx.compose.runtime.Composer.Empty) {
                    onClick = { action.invoke() }
                    composer.g0(onClick)
                }
                composer.p(false)
                AppText.PrimaryIconTextButton(onClick as () -> Unit, buttonModifier, false, text, composer, 0, 116)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer, _ -> CalendarActionButton(action, modifier, nextComposer, changed or 1) }
            }
        }

        // Shows one day card as a Row: the record's date in long format, its step count filling
        // the remaining width, and a unit label. A null record still renders, using the current
        // date and "-".
        @JvmStatic
        fun DayCellContent(
            record: DailyRecord?,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(-340942295)
            // Only the record slot exists. The body is skipped when composer.h(record) is false
            // (code 2), bit 0 of changed is clear and composer.z() is true.
            if (((changed or (if (composer.h(record)) 4 else 2)) and 3) == 2 && composer.z()) {
                composer.Q()
            } else {
                val companion = androidx.compose.ui.Modifier.Companion
                val cardModifier = d0_2.p(d0_2.d(companion, 1.0f), 3)
                val cardColors = AppTheme.colors(composer)
                val background =
                    when (cardColors.variant) {
                        0 -> cardColors.dayCardBackground
                        else -> cardColors.dayCardBackground
                    }
                val paddedModifier =
                    androidx.compose.foundation.layout.k_2.n(
                        androidx.compose.foundation.FoundationCalls.background(
                            cardModifier,
                            background,
                            RoundedCornerShape(AppTheme.dimens(composer).cardCornerRadius.dp),
                        ),
                        AppTheme.dimens(composer).spacingSmall,
                    )
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, centerVertically, composer, 48)
                val keySource = composer.T
                val keyHash = (keySource xor (keySource ushr 32)).toInt()
                val locals = composer.l()
                val materialized = androidx.compose.ui.k_2.c(composer, paddedModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                y_2.G(androidx.compose.ui.node.g_2.f, composer, rowPolicy)
                y_2.G(androidx.compose.ui.node.g_2.e, composer, locals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != keyHash) {
                    NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
                val dateModifier = d0_2.q(companion, 3)
                val bold = androidx.compose.ui.text.font.FontWeight.W700
                val dateColors = AppTheme.colors(composer)
                val dateColor =
                    when (dateColors.variant) {
                        0 -> dateColors.dayDateTextColor
                        else -> dateColors.dayDateTextColor
                    }
                val dateFontSize =
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).dayDateTextSize, composer)
                // DateFormat.LONG in the default locale. When the record or its date is null, the
                // current date is shown instead of a blank.
                val dateFormat = DateFormat.getDateInstance(DateFormat.LONG)
                val recordDate = record?.date
                val date = if (recordDate != null) DateConversions.toDate(recordDate) else Date()
                MaterialTextBridge.b(
                    dateFormat.format(date),
                    dateModifier,
                    dateColor,
                    dateFontSize,
                    bold,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196656,
                    0,
                    131024,
                )
                val countBaseModifier =
                    androidx.compose.foundation.layout.k_2
                        .r(companion, AppTheme.dimens(composer).spacingSmall, 0.0f, 0.0f, 0.0f, 14)
                        .P(d0_2.c)
                if (!(1.0f > 0.0)) {
                    PreconditionErrors.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill true lets the count text take all the row width left over
                // after the date and unit texts.
                val countModifier = countBaseModifier.then(LayoutWeightElement(1.0f, true))
                val countColors = AppTheme.colors(composer)
                val countColor =
                    when (countColors.variant) {
                        0 -> countColors.dayCountTextColor
                        else -> countColors.dayCountTextColor
                    }
                val countFontSize =
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).dayCountTextSize, composer)
                // Checks the steps field rather than the record, so a record without steps and a
                // null record both show "-". A count such as 12345 is grouped by the default
                // locale's NumberFormat.
                val countText =
                    if (record?.steps == null) {
                        "-"
                    } else {
                        NumberFormat.getInstance().format(record.steps)
                    }
                MaterialTextBridge.b(
                    countText,
                    countModifier,
                    countColor,
                    countFontSize,
                    bold,
                    0L,
                    TextAlignment(6),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    0,
                    130512,
                )
                val unitModifier =
                    d0_2.q(
                        androidx.compose.foundation.layout.k_2.r(companion, 0.0f, AppTheme.dimens(composer).spacingXSmall, 0.0f, 0.0f, 13),
                        3,
                    )
                val unitColors = AppTheme.colors(composer)
                val unitColor =
                    when (unitColors.variant) {
                        0 -> unitColors.dayUnitTextColor
                        else -> unitColors.dayUnitTextColor
                    }
                val unitFontSize =
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).dayUnitTextSize, composer)
                MaterialTextBridge.b(
                    StringResourceCalls.B(2131952227, arrayOf<Any>(""), composer),
                    unitModifier,
                    unitColor,
                    unitFontSize,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131056,
                )
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer, _ -> DayCellContent(record, nextComposer, changed or 1) }
            }
        }

        // Passes a click lambda that calls handler.invoke() and the caller's modifier to
        // coil3.network.BorderedSection.
        @JvmStatic
        fun NetworkImageContent(
            handler: ActionHandler,
            modifier: androidx.compose.ui.q_2,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(-1199801932)
            // The handler takes the first slot (4 or 2) and the modifier the second (32 or 16).
            // Both come from composer.f, on top of whatever bits changed already holds.
            val dirty = (if (composer.f(handler)) 4 else 2) or changed or (if (composer.f(modifier)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.z()) {
                composer.Q()
            } else {
                composer.W(5004770)
                val invalid = (dirty and 0xe) == 4
                var onClick = composer.K()
                if (invalid || onClick === androidx.compose.runtime.Composer.Empty) {
                    onClick = { handler.invoke() }
                    composer.g0(onClick)
                }
                composer.p(false)
                // dirty and 0x70 forwards only the modifier's slot, so BorderedSection sees
                // whether the modifier changed. The click lambda's stability is handled by the
                // stored value instead.
                coil3.network.BorderedSection(onClick as () -> Unit, modifier, composer, dirty and 0x70)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer, _ -> NetworkImageContent(handler, modifier, nextComposer, changed or 1) }
            }
        }

        // A titled switch row whose checked state is state.on. Toggling forwards the new value to
        // listener.onHomeButtonProtectSwitchChanged. The caller's modifier is not passed on;
        // Modifier.Companion is used instead.
        @JvmStatic
        fun AlarmToggleRow(
            state: HomeButtonProtectSwitchUiState,
            listener: EditAlarmUiActionListener,
            modifier: androidx.compose.ui.q_2,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(-1300136365)
            // 0x180 presets the modifier slot, so its bit 7 is always set. The 0x93 check then
            // equals 146 only when the state code is 2, the listener code is 16 and bit 0 of
            // changed is clear.
            val dirty = (if (composer.f(state)) 4 else 2) or changed or (if (composer.f(listener)) 32 else 16) or 0x180
            val appliedModifier: androidx.compose.ui.q_2
            if ((dirty and 0x93) == 146 && composer.z()) {
                composer.Q()
                appliedModifier = modifier
            } else {
                val title = StringResourceCalls.C(composer, 2131951668)
                val checked = state.on
                composer.W(5004770)
                // The toggle lambda captures the listener, so it is rebuilt when the listener's
                // slot holds 32. A change to state alone reuses it, since state.on is read fresh
                // on each run.
                val invalid = (dirty and 0x70) == 32
                var onCheckedChange = composer.K()
                if (invalid || onCheckedChange === androidx.compose.runtime.Composer.Empty) {
                    onCheckedChange = { isChecked: Boolean -> listener.onHomeButtonProtectSwitchChanged(isChecked) }
                    composer.g0(onCheckedChange)
                }
                composer.p(false)
                val companion = androidx.compose.ui.Modifier.Companion
                android.support.v4.media.session.b_2.j(
                    title,
                    checked,
                    onCheckedChange as (Boolean) -> Unit,
                    companion,
                    composer,
                    3072,
                )
                // After a full run, the restart lambda receives Modifier.Companion. After a skip
                // it keeps the caller's modifier.
                appliedModifier = companion
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer, _ -> AlarmToggleRow(state, listener, appliedModifier, nextComposer, changed or 1) }
            }
        }

        // A 36-high surface button whose colors depend on isSelected. Its label comes from
        // LocaleButtonLabel built with the modifier and the locale, where a null locale is
        // allowed.
        @JvmStatic
        fun LocaleToggleButton(
            isSelected: Boolean,
            locale: Locale?,
            onClick: () -> Unit,
            modifier: androidx.compose.ui.q_2,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(-389587426)
            val selectedDirty = changed or (if (composer.g(isSelected)) 4 else 2)
            // The locale slot is queried only when the caller left 0x30 empty. The onClick and
            // modifier slots are always ORed in. For example, changed 48 with isSelected unchanged
            // gives 48 | 2 before those two are added.
            val dirty =
                (if ((changed and 0x30) == 0) selectedDirty or (if (composer.h(locale)) 32 else 16) else selectedDirty) or
                    (if (composer.h(onClick)) 256 else 128) or
                    (if (composer.f(modifier)) 2048 else 1024)
            // 1170 is 2 + 16 + 128 + 1024: all four slots at their lower codes, plus a clear bit
            // 0.
            if ((dirty and 0x493) == 1170 && composer.z()) {
                composer.Q()
            } else {
                val buttonModifier = d0_2.e(modifier, 36f)
                composer.W(-731354474)
                // The selected and unselected states each take their container and content colors
                // from different ColorSchemeValues accessors, p and m when selected and s when
                // not. The unselected container color is u_2.f.
                val containerColor =
                    if (isSelected) ColorSchemeValues.p(composer.j(ColorSchemeBridge.a)) else androidx.compose.ui.graphics.u_2.f
                composer.p(false)
                val contentColor: Long
                if (isSelected) {
                    composer.W(-1196994081)
                    contentColor = ColorSchemeValues.m(composer.j(ColorSchemeBridge.a))
                    composer.p(false)
                } else {
                    composer.W(-1196919774)
                    contentColor = ColorSchemeValues.s(composer.j(ColorSchemeBridge.a))
                    composer.p(false)
                }
                // (dirty shr 6) and 0xe moves the onClick slot down to the first slot for
                // SurfaceBridge.b. For example, 256 becomes 4 and 128 becomes 2.
                SurfaceBridge.b(
                    onClick,
                    buttonModifier,
                    false,
                    (composer.j(LocalShapesBridge.a) as E1_2).b,
                    containerColor,
                    contentColor,
                    0.0f,
                    null,
                    null,
                    androidx.compose.runtime.internal.ComposableLambdaCalls.rememberComposableLambda(-1073757783, LocaleButtonLabel(12, modifier, locale), composer),
                    composer,
                    (dirty shr 6) and 0xe,
                    964,
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer, _ ->
                    LocaleToggleButton(isSelected, locale, onClick, modifier, nextComposer, changed or 1)
                }
            }
        }

        // Lays out two equal-weight LocaleToggleButtons side by side, one for no explicit locale
        // and one for the device locale. Each forwards its click to a different listener method.
        @JvmStatic
        fun LocaleSelector(
            state: EnterChatUiState,
            listener: EnterChatUiActionListener,
            modifier: androidx.compose.ui.q_2,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            // Read before any composer call, so both buttons compare against the same locale value
            // on a given run.
            val selectedLocale = state.value
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(2002933580)
            val dirty = changed or (if (composer.f(state)) 4 else 2) or (if (composer.f(listener)) 32 else 16)
            // Only the state and listener slots are queried. The 0x93 check needs bit 7, which has
            // to come from the caller's changed, so without it the body runs on every call.
            if ((dirty and 0x93) == 146 && composer.z()) {
                composer.Q()
            } else {
                val rowModifier =
                    androidx.compose.foundation.layout.k_2.n(
                        androidx.compose.foundation.FoundationCalls.background(
                            d0_2.p(d0_2.d(modifier, 1.0f), 3),
                            ColorSchemeValues.F(composer.j(ColorSchemeBridge.a)),
                            (composer.j(LocalShapesBridge.a) as E1_2).c,
                        ),
                        8f,
                    )
                val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, androidx.compose.ui.Alignment.Top, composer, 0)
                val keySource = composer.T
                val keyHash = (keySource xor (keySource ushr 32)).toInt()
                val locals = composer.l()
                val materialized = androidx.compose.ui.k_2.c(composer, rowModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                y_2.G(androidx.compose.ui.node.g_2.f, composer, rowPolicy)
                y_2.G(androidx.compose.ui.node.g_2.e, composer, locals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != keyHash) {
                    NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
                // The default option is selected exactly when no locale is chosen.
                val isDefaultSelected = selectedLocale == null
                composer.W(5004770)
                val listenerDirty = dirty and 0x70
                // Both click lambdas capture the listener and share the same test: they are
                // rebuilt only when the listener's slot holds 32.
                val defaultInvalid = listenerDirty == 32
                var onDefaultClick = composer.K()
                val empty = androidx.compose.runtime.Composer.Empty
                if (defaultInvalid || onDefaultClick === empty) {
                    onDefaultClick = { listener.onDefaultLocaleClick() }
                    composer.g0(onDefaultClick)
                }
                composer.p(false)
                if (!(1.0f > 0.0)) {
                    PreconditionErrors.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // changed 48 fills the locale slot for this call, so LocaleToggleButton does not
                // query the composer about the null locale.
                LocaleToggleButton(
                    isDefaultSelected,
                    null,
                    onDefaultClick as () -> Unit,
                    LayoutWeightElement(1.0f, true),
                    composer,
                    48,
                )
                // Selected only when the chosen locale equals the current default locale. A
                // non-null locale other than the default leaves both buttons unselected.
                val isDeviceSelected = selectedLocale == Locale.getDefault()
                val deviceLocale = Locale.getDefault()
                composer.W(5004770)
                val deviceInvalid = listenerDirty == 32
                var onDeviceClick = composer.K()
                if (deviceInvalid || onDeviceClick === empty) {
                    onDeviceClick = { listener.onDeviceLocaleClick() }
                    composer.g0(onDeviceClick)
                }
                composer.p(false)
                if (!(1.0f > 0.0)) {
                    PreconditionErrors.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // changed 0 here, so the device locale is queried through composer.h inside
                // LocaleToggleButton.
                LocaleToggleButton(
                    isDeviceSelected,
                    deviceLocale,
                    onDeviceClick as () -> Unit,
                    LayoutWeightElement(1.0f, true),
                    composer,
                    0,
                )
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer, _ -> LocaleSelector(state, listener, modifier, nextComposer, changed or 1) }
            }
        }

        // Builds the month card: a header with the month and the average, a weekday row, the day
        // card for the displayed date, an AndroidView calendar, a divider, and two legend rows for
        // the thresholds. The date shown is a remembered state seeded from selectedDateState on
        // the first run.
        @JvmStatic
        fun CalendarMonthContent(
            selectedDateState: V0_2<LocalDate>,
            recordsState: V0_2<List<DailyRecord>>,
            firstThreshold: Int,
            secondThreshold: Int,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(1397098011)
            // The selected-date slot is always queried. The records and threshold slots are
            // queried only when the caller left them empty, which StatisticsScreen never does.
            var dirty = (if (composer.f(selectedDateState)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(recordsState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(firstThreshold)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.d(secondThreshold)) 2048 else 1024)
            }
            // Written inversely: the body runs unless the masked value is exactly 1170 (2 + 16 +
            // 128 + 1024) and composer.z() is true.
            if ((dirty and 0x493) != 1170 || !composer.z()) {
                val records = recordsState.value
                val horizontalPadding = AppTheme.dimens(composer).spacingMedium
                val companion = androidx.compose.ui.Modifier.Companion
                val cardModifier =
                    androidx.compose.foundation.layout.k_2.o(
                        androidx.compose.foundation.FoundationCalls.background(
                            d0_2.p(d0_2.d(androidx.compose.foundation.layout.k_2.p(companion, horizontalPadding, 0.0f, 2), 1.0f), 3),
                            AppTheme.colors(composer).cardBackground(),
                            RoundedCornerShape(AppTheme.dimens(composer).sectionCornerRadius.dp),
                        ),
                        AppTheme.dimens(composer).spacingMedium,
                        AppTheme.dimens(composer).spacingLarge,
                    )
                val columnPolicy =
                    androidx.compose.foundation.layout.ColumnMeasurePolicies.a(
                        androidx.compose.foundation.layout.j.c,
                        androidx.compose.ui.Alignment.Start,
                        composer,
                        0,
                    )
                val columnKeySource = composer.T
                val columnKeyHash = (columnKeySource xor (columnKeySource ushr 32)).toInt()
                val columnLocals = composer.l()
                val columnMaterialized = androidx.compose.ui.k_2.c(composer, cardModifier)
                val columnFactory = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(columnFactory)
                } else {
                    composer.j0()
                }
                y_2.G(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                y_2.G(androidx.compose.ui.node.g_2.e, composer, columnLocals)
                val columnSetKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != columnKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
                }
                y_2.G(androidx.compose.ui.node.g_2.d, composer, columnMaterialized)
                val counts = records.mapNotNull { it.steps }
                val averageText =
                    if (counts.isEmpty()) {
                        "-"
                    } else {
                        val numberFormat = NumberFormat.getInstance()
                        // Unlike WeeklySummaryCard, the mean is formatted as a Double without
                        // toInt. An average of 1000.5 therefore keeps its fraction digits, as many
                        // as NumberFormat.getInstance allows.
                        numberFormat.format(records.mapNotNull { it.steps }.average())
                    }
                val headerModifier = d0_2.p(d0_2.d(companion, 1.0f), 3)
                val monthText: String
                // From API 24, the month and year text comes from IcuDateFormats for the default
                // locale. Older devices use the fixed pattern "MMMM, yyyy".
                if (Build.VERSION.SDK_INT >= 24) {
                    val format = IcuDateFormats.monthYearFormat(Locale.getDefault())
                    val first: DailyRecord? = records.firstOrNull()
                    val firstDate = first?.date
                    // The month shown follows the first record's date, so the records are expected
                    // to belong to a single month. An empty list falls back to the current date.
                    val date = if (firstDate != null) DateConversions.toDate(firstDate) else Date()
                    monthText = IcuDateFormats.format(format, date)
                } else {
                    val format = SimpleDateFormat("MMMM, yyyy", Locale.getDefault())
                    val first: DailyRecord? = records.firstOrNull()
                    val firstDate = first?.date
                    val date = if (firstDate != null) DateConversions.toDate(firstDate) else Date()
                    monthText = format.format(date)
                }
                // n_2.B receives the month text, a newline and the formatted average string, for a
                // two-line header.
                val headerText =
                    androidx.compose.ui.n_2.B(monthText, "\n", StringResourceCalls.B(2131952237, arrayOf<Any>(averageText), composer))
                val bold = androidx.compose.ui.text.font.FontWeight.W700
                composer.W(-1051929092)
                val themeColors = composer.j(AppThemeLocals.LocalColors) as AppColors
                composer.p(false)
                val headerColor = themeColors.textPrimary()
                composer.W(37169337)
                val dimensLocal = AppThemeLocals.LocalDimens
                val themeDimens = composer.j(dimensLocal) as AppDimens
                composer.p(false)
                MaterialTextBridge.b(
                    headerText,
                    headerModifier,
                    headerColor,
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(themeDimens.summaryTextSize, composer),
                    bold,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196656,
                    0,
                    131024,
                )
                composer.W(37169337)
                val rowDimens = composer.j(dimensLocal) as AppDimens
                composer.p(false)
                val weekdayRowModifier =
                    d0_2.e(
                        d0_2.d(androidx.compose.foundation.layout.k_2.r(companion, 0.0f, rowDimens.spacingMedium, 0.0f, 0.0f, 13), 1.0f),
                        32f,
                    )
                val weekdayRowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, centerVertically, composer, 48)
                val rowKeySource = composer.T
                val rowKeyHash = (rowKeySource xor (rowKeySource ushr 32)).toInt()
                val rowLocals = composer.l()
                val rowMaterialized = androidx.compose.ui.k_2.c(composer, weekdayRowModifier)
                val rowFactory = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(rowFactory)
                } else {
                    composer.j0()
                }
                y_2.G(androidx.compose.ui.node.g_2.f, composer, weekdayRowPolicy)
                y_2.G(androidx.compose.ui.node.g_2.e, composer, rowLocals)
                val rowSetKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != rowKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                }
                y_2.G(androidx.compose.ui.node.g_2.d, composer, rowMaterialized)
                composer.W(347473562)
                // One equal-weight, centered cell per day returned by orderedDaysOfWeek, in the
                // order that function returns them.
                for (dayOfWeek in coil3.network.orderedDaysOfWeek()) {
                    val fillMaxSize = d0_2.c
                    if (!(1.0f > 0.0)) {
                        PreconditionErrors.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val cellModifier = fillMaxSize.P(LayoutWeightElement(1.0f, true))
                    val cellPolicy = BoxCalls.d(androidx.compose.ui.Alignment.Center, false)
                    val cellKeySource = composer.T
                    val cellKeyHash = (cellKeySource xor (cellKeySource ushr 32)).toInt()
                    val cellLocals = composer.l()
                    val cellMaterialized = androidx.compose.ui.k_2.c(composer, cellModifier)
                    val cellFactory = androidx.compose.ui.node.g_2.b
                    composer.Z()
                    if (composer.S) {
                        composer.k(cellFactory)
                    } else {
                        composer.j0()
                    }
                    y_2.G(androidx.compose.ui.node.g_2.f, composer, cellPolicy)
                    y_2.G(androidx.compose.ui.node.g_2.e, composer, cellLocals)
                    val cellSetKeyHash = androidx.compose.ui.node.g_2.g
                    if (composer.S || composer.K() != cellKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(cellKeyHash, composer, cellKeyHash, cellSetKeyHash)
                    }
                    y_2.G(androidx.compose.ui.node.g_2.d, composer, cellMaterialized)
                    val labelModifier = d0_2.q(companion, 3)
                    val labelFontSize =
                        com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).weekdayTextSize, composer)
                    val labelColor: Long
                    // Sunday and Saturday get their own theme colors. Every other day uses
                    // textPrimary.
                    when (dayOfWeek) {
                        DayOfWeek.SUNDAY -> {
                            composer.W(206842066)
                            labelColor = AppTheme.colors(composer).sundayColor()
                            composer.p(false)
                        }

                        DayOfWeek.SATURDAY -> {
                            composer.W(206992912)
                            labelColor = AppTheme.colors(composer).saturdayColor()
                            composer.p(false)
                        }

                        else -> {
                            composer.W(207131823)
                            labelColor = AppTheme.colors(composer).textPrimary()
                            composer.p(false)
                        }
                    }
                    val labelWeight = androidx.compose.ui.text.font.FontWeight.W700
                    MaterialTextBridge.b(
                        dayOfWeek.getShortDayName(),
                        labelModifier,
                        labelColor,
                        labelFontSize,
                        labelWeight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        196656,
                        0,
                        131024,
                    )
                    composer.p(true)
                }
                composer.p(false)
                composer.p(true)
                composer.W(1849434622)
                var rememberedDate = composer.K()
                val empty = androidx.compose.runtime.Composer.Empty
                // Seeded only when nothing is stored yet. A later change to selectedDateState does
                // not move the displayed date; only writes to displayedDate do, and it is handed
                // to MonthCalendarViewFactory for that purpose.
                if (rememberedDate === empty) {
                    rememberedDate = y_2.A(selectedDateState.value)
                    composer.g0(rememberedDate)
                }
                val displayedDate = rememberedDate as MutableState<LocalDate>
                composer.p(false)
                displayedDate.value
                // The day card shows the first record whose date equals the displayed date. If no
                // record matches, DayCellContent receives null.
                val selectedRecord = records.firstOrNull { it.date == displayedDate.value }
                androidx.compose.foundation.layout.k_2.d(
                    composer,
                    androidx.compose.foundation.layout.k_2.r(companion, 0.0f, AppTheme.dimens(composer).spacingSmall, 0.0f, 0.0f, 13),
                )
                DayCellContent(selectedRecord, composer, 0)
                val calendarModifier = d0_2.p(d0_2.d(companion, 1.0f), 3)
                composer.W(-1224400529)
                // Uses the non-short-circuit or. The factory is rebuilt when the records, date,
                // secondThreshold or firstThreshold slot holds its higher code (32, 4, 2048 or
                // 256).
                val factoryInvalid =
                    ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4) or ((dirty and 0x1c00) == 2048) or
                        ((dirty and 0x380) == 256)
                var viewFactory = composer.K()
                if (factoryInvalid || viewFactory === empty) {
                    // The thresholds are passed with secondThreshold before firstThreshold, which
                    // is the reverse of this function's parameter order.
                    viewFactory =
                        MonthCalendarViewFactory(selectedDateState, recordsState, displayedDate, secondThreshold, firstThreshold)
                    composer.g0(viewFactory)
                }
                composer.p(false)
                composer.W(5004770)
                // The update callback is rebuilt only when composer.h(records) is true. A change
                // to the thresholds alone reuses the old callback.
                val recordsChanged = composer.h(records)
                var viewUpdate = composer.K()
                if (recordsChanged || viewUpdate === empty) {
                    viewUpdate = CalendarViewUpdate(records, 2)
                    composer.g0(viewUpdate)
                }
                composer.p(false)
                androidx.compose.ui.viewinterop.AndroidViewCalls.AndroidView(
                    viewFactory as (Context) -> View,
                    calendarModifier,
                    viewUpdate as (View) -> Unit,
                    composer,
                    48,
                    0,
                )
                // A full-width divider whose height and color come from the theme, separating the
                // calendar from the legend.
                androidx.compose.foundation.layout.k_2.d(
                    composer,
                    androidx.compose.foundation.FoundationCalls.background(
                        d0_2.e(d0_2.d(companion, 1.0f), AppTheme.dimens(composer).dividerHeight),
                        AppTheme.colors(composer).dividerColor(),
                        GraphicsCalls.a,
                    ),
                )
                val legendModifier =
                    d0_2.p(
                        d0_2.d(androidx.compose.foundation.layout.k_2.r(companion, 0.0f, AppTheme.dimens(composer).spacingMedium, 0.0f, 0.0f, 13), 1.0f),
                        3,
                    )
                val horizontal = androidx.compose.foundation.layout.j.a
                val legendPolicy = RowMeasurePolicies.a(horizontal, centerVertically, composer, 48)
                val legendKeySource = composer.T
                val legendKeyHash = (legendKeySource xor (legendKeySource ushr 32)).toInt()
                val legendLocals = composer.l()
                val legendMaterialized = androidx.compose.ui.k_2.c(composer, legendModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                y_2.G(setMeasurePolicy, composer, legendPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                y_2.G(setLocals, composer, legendLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != legendKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(legendKeyHash, composer, legendKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                y_2.G(setModifier, composer, legendMaterialized)
                val firstDotModifier = d0_2.j(companion, AppTheme.dimens(composer).legendSize)
                // The two legend rows differ only in the color resource of the dot and in which
                // threshold is formatted into the shared label string.
                val firstDotColor = com.kizitonwose.calendar.compose.yearcalendar.c_2.j(composer, 2131099734)
                val circle = androidx.compose.foundation.shape.CircleShape
                androidx.compose.foundation.layout.k_2.d(composer, androidx.compose.foundation.FoundationCalls.background(firstDotModifier, firstDotColor, circle))
                val firstTextModifier =
                    d0_2.p(
                        d0_2.d(androidx.compose.foundation.layout.k_2.r(companion, AppTheme.dimens(composer).spacingSmall, 0.0f, 0.0f, 0.0f, 14), 1.0f),
                        3,
                    )
                val firstFontSize =
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).legendSize, composer)
                val firstTextColor = AppTheme.colors(composer).textPrimary()
                MaterialTextBridge.b(
                    StringResourceCalls.B(2131952228, arrayOf<Any>(NumberFormat.getInstance().format(firstThreshold)), composer),
                    firstTextModifier,
                    firstTextColor,
                    firstFontSize,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131056,
                )
                composer.p(true)
                // The second legend row reuses the node factory and setter references captured for
                // the first one.
                val secondLegendModifier =
                    d0_2.p(
                        d0_2.d(androidx.compose.foundation.layout.k_2.r(companion, 0.0f, AppTheme.dimens(composer).spacingSmall, 0.0f, 0.0f, 13), 1.0f),
                        3,
                    )
                val secondLegendPolicy = RowMeasurePolicies.a(horizontal, centerVertically, composer, 48)
                val secondKeySource = composer.T
                val secondKeyHash = (secondKeySource xor (secondKeySource ushr 32)).toInt()
                val secondLocals = composer.l()
                val secondMaterialized = androidx.compose.ui.k_2.c(composer, secondLegendModifier)
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                y_2.G(setMeasurePolicy, composer, secondLegendPolicy)
                y_2.G(setLocals, composer, secondLocals)
                if (composer.S || composer.K() != secondKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(secondKeyHash, composer, secondKeyHash, setKeyHash)
                }
                y_2.G(setModifier, composer, secondMaterialized)
                androidx.compose.foundation.layout.k_2.d(
                    composer,
                    androidx.compose.foundation.FoundationCalls.background(
                        d0_2.j(companion, AppTheme.dimens(composer).legendSize),
                        com.kizitonwose.calendar.compose.yearcalendar.c_2.j(composer, 2131099735),
                        circle,
                    ),
                )
                val secondTextModifier =
                    d0_2.p(
                        d0_2.d(androidx.compose.foundation.layout.k_2.r(companion, AppTheme.dimens(composer).spacingSmall, 0.0f, 0.0f, 0.0f, 14), 1.0f),
                        3,
                    )
                val secondFontSize =
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).legendSize, composer)
                val secondTextColor = AppTheme.colors(composer).textPrimary()
                MaterialTextBridge.b(
                    StringResourceCalls.B(2131952228, arrayOf<Any>(NumberFormat.getInstance().format(secondThreshold)), composer),
                    secondTextModifier,
                    secondTextColor,
                    secondFontSize,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131056,
                )
                composer.p(true)
                composer.p(true)
            } else {
                composer.Q()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer, _ ->
                    CalendarMonthContent(selectedDateState, recordsState, firstThreshold, secondThreshold, nextComposer, changed or 1)
                }
            }
        }

        // Compares two optional counts: a summary sentence, then a value row and a proportional
        // bar for each of compareCountState and countState. Both bars are scaled against maxCount.
        @JvmStatic
        fun WeeklyComparisonCard(
            countState: V0_2<Int?>,
            compareCountState: V0_2<Int?>,
            maxCount: Int,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(546905150)
            var dirty = if ((changed and 6) == 0) (if (composer.f(countState)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(compareCountState)) 32 else 16)
            }
            // The maxCount slot is added only inside the check expression. 146 is 2 + 16 + 128, so
            // any changed parameter or bit 0 runs the body.
            if (((if ((changed and 0x180) == 0) dirty or (if (composer.d(maxCount)) 256 else 128) else dirty) and 0x93) == 146 &&
                composer.z()
            ) {
                composer.Q()
            } else {
                composer.W(1849434622)
                var rememberedSize = composer.K()
                val empty = androidx.compose.runtime.Composer.Empty
                if (rememberedSize === empty) {
                    val zero = 0L
                    // Both halves of the packed value are 0, so the remembered size starts at zero
                    // width and zero height.
                    rememberedSize = y_2.A(PackedSize((zero and 0xffffffffL) or (zero shl 32)))
                    composer.g0(rememberedSize)
                }
                val cardSize = rememberedSize as MutableState<PackedSize>
                composer.p(false)
                val horizontalPadding = AppTheme.dimens(composer).spacingMedium
                val companion = androidx.compose.ui.Modifier.Companion
                val cardModifier =
                    androidx.compose.foundation.layout.k_2.o(
                        androidx.compose.foundation.FoundationCalls.background(
                            d0_2.p(d0_2.d(androidx.compose.foundation.layout.k_2.p(companion, horizontalPadding, 0.0f, 2), 1.0f), 3),
                            AppTheme.colors(composer).cardBackground(),
                            RoundedCornerShape(AppTheme.dimens(composer).sectionCornerRadius.dp),
                        ),
                        AppTheme.dimens(composer).spacingMedium,
                        AppTheme.dimens(composer).spacingLarge,
                    )
                composer.W(5004770)
                var onSizeChanged = composer.K()
                // The size callback is created once and never rebuilt. It writes each measured
                // card size into cardSize.
                if (onSizeChanged === empty) {
                    onSizeChanged = { size: PackedSize -> cardSize.value = size }
                    composer.g0(onSizeChanged)
                }
                composer.p(false)
                val measuredModifier = cardModifier.onSizeChanged(onSizeChanged as (PackedSize) -> Unit)

                val columnPolicy =
                    androidx.compose.foundation.layout.ColumnMeasurePolicies.a(
                        androidx.compose.foundation.layout.j.c,
                        androidx.compose.ui.Alignment.Start,
                        composer,
                        0,
                    )
                val columnKeySource = composer.T
                val columnKeyHash = (columnKeySource xor (columnKeySource ushr 32)).toInt()
                val columnLocals = composer.l()
                val columnMaterialized = androidx.compose.ui.k_2.c(composer, measuredModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                y_2.G(setMeasurePolicy, composer, columnPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                y_2.G(setLocals, composer, columnLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != columnKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                y_2.G(setModifier, composer, columnMaterialized)
                val count = countState.value
                val compareCount = compareCountState.value
                val summaryModifier = d0_2.p(d0_2.d(companion, 1.0f), 3)
                var countText = "-"
                val summaryText: String
                // If either count is null, the summary is "-" and neither difference string is
                // formatted.
                if (count != null && compareCount != null) {
                    // Each difference is passed as a positive number, larger minus smaller. For
                    // example, 8000 against 6500 passes "1,500" (in a locale that groups by
                    // thousands) to the first string, and 6500 against 8000 passes the same to the
                    // second.
                    if (count > compareCount) {
                        composer.W(1576200414)
                        summaryText =
                            StringResourceCalls.B(
                                2131952238,
                                arrayOf<Any>(NumberFormat.getInstance().format(count - compareCount)),
                                composer,
                            )
                        composer.p(false)
                    } else if (count < compareCount) {
                        composer.W(1576487102)
                        summaryText =
                            StringResourceCalls.B(
                                2131952239,
                                arrayOf<Any>(NumberFormat.getInstance().format(compareCount - count)),
                                composer,
                            )
                        composer.p(false)
                    } else {
                        composer.W(1576726701)
                        summaryText = StringResourceCalls.C(composer, 2131952240)
                        composer.p(false)
                    }
                } else {
                    composer.W(1576110731)
                    composer.p(false)
                    summaryText = "-"
                }
                val bold = androidx.compose.ui.text.font.FontWeight.W700
                MaterialTextBridge.b(
                    summaryText,
                    summaryModifier,
                    AppTheme.colors(composer).textPrimary(),
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).summaryTextSize, composer),
                    bold,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196656,
                    0,
                    131024,
                )
                val compareRowModifier =
                    d0_2.p(
                        d0_2.d(androidx.compose.foundation.layout.k_2.r(companion, 0.0f, AppTheme.dimens(composer).spacingLarge, 0.0f, 0.0f, 13), 1.0f),
                        3,
                    )
                val rowAlignment = androidx.compose.ui.Alignment.Top
                val horizontal = androidx.compose.foundation.layout.j.a
                val compareRowPolicy = RowMeasurePolicies.a(horizontal, rowAlignment, composer, 48)
                val compareRowKeySource = composer.T
                val compareRowKeyHash = (compareRowKeySource xor (compareRowKeySource ushr 32)).toInt()
                val compareRowLocals = composer.l()
                val compareRowMaterialized = androidx.compose.ui.k_2.c(composer, compareRowModifier)
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                y_2.G(setMeasurePolicy, composer, compareRowPolicy)
                y_2.G(setLocals, composer, compareRowLocals)
                if (composer.S || composer.K() != compareRowKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(compareRowKeyHash, composer, compareRowKeyHash, setKeyHash)
                }
                y_2.G(setModifier, composer, compareRowMaterialized)
                val compareValueModifier = d0_2.q(companion, 3)
                val compareValueColor = AppTheme.colors(composer).textPrimary()
                val compareValueFontSize =
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).compareValueTextSize, composer)
                val compareText =
                    if (compareCount == null) {
                        "-"
                    } else {
                        NumberFormat.getInstance().format(compareCount)
                    }
                MaterialTextBridge.b(
                    compareText,
                    compareValueModifier,
                    compareValueColor,
                    compareValueFontSize,
                    bold,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196656,
                    0,
                    131024,
                )
                val compareUnitModifier =
                    d0_2.q(
                        androidx.compose.foundation.layout.k_2.r(companion, 0.0f, AppTheme.dimens(composer).spacingSmall, 0.0f, 0.0f, 13),
                        3,
                    )
                val compareUnitColor = AppTheme.colors(composer).textTertiary()
                val compareUnitFontSize =
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).compareUnitTextSize, composer)
                MaterialTextBridge.b(
                    StringResourceCalls.B(2131952227, arrayOf<Any>(""), composer),
                    compareUnitModifier,
                    compareUnitColor,
                    compareUnitFontSize,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131056,
                )
                composer.p(true)
                val compareBarBoxModifier =
                    d0_2.p(
                        d0_2.d(androidx.compose.foundation.layout.k_2.r(companion, 0.0f, AppTheme.dimens(composer).spacingSmall, 0.0f, 0.0f, 13), 1.0f),
                        3,
                    )
                val topStart = androidx.compose.ui.Alignment.TopStart
                val compareBarBoxPolicy = BoxCalls.d(topStart, false)
                val compareBoxKeySource = composer.T
                val compareBoxKeyHash = (compareBoxKeySource xor (compareBoxKeySource ushr 32)).toInt()
                val compareBoxLocals = composer.l()
                val compareBoxMaterialized = androidx.compose.ui.k_2.c(composer, compareBarBoxModifier)
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                y_2.G(setMeasurePolicy, composer, compareBarBoxPolicy)
                y_2.G(setLocals, composer, compareBoxLocals)
                if (composer.S || composer.K() != compareBoxKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(compareBoxKeyHash, composer, compareBoxKeyHash, setKeyHash)
                }
                y_2.G(setModifier, composer, compareBoxMaterialized)
                // A null compare count draws as 0, which the clamp raises to the 10% floor. With
                // maxCount 10000: 2000 gives 0.2, 500 gives 0.05 raised to 0.1, and 12000 gives
                // 1.2 cut to 1.0 at the width call. With maxCount 0, a positive value gives
                // Infinity and is cut to 1.0, while 0 / 0 is NaN, which fails both comparisons and
                // reaches the width call unchanged.
                val compareValue = compareCount ?: 0
                val max = maxCount.toFloat()
                // Bar width is the share of the maximum, kept between 10% and 100%.
                var compareRatio = compareValue / max
                if (compareRatio < 0.1f) {
                    compareRatio = 0.1f
                }
                val compareBarModifier =
                    d0_2.e(d0_2.d(companion, if (compareRatio > 1.0f) 1.0f else compareRatio), AppTheme.dimens(composer).compareBarHeight)
                val compareBarColors = AppTheme.colors(composer)
                val compareBarColor =
                    when (compareBarColors.variant) {
                        0 -> compareBarColors.compareBarColor
                        else -> compareBarColors.compareBarColor
                    }
                androidx.compose.foundation.layout.k_2.d(
                    composer,
                    androidx.compose.foundation.FoundationCalls.background(
                        compareBarModifier,
                        compareBarColor,
                        RoundedCornerShape(AppTheme.dimens(composer).barCornerRadius.dp),
                    ),
                )
                val center = androidx.compose.ui.Alignment.Center
                val boxScope = DefaultBoxScope.a
                val compareLabelModifier =
                    androidx.compose.foundation.layout.k_2.p(
                        d0_2.p(d0_2.d(boxScope.a(companion, center), 1.0f), 3),
                        AppTheme.dimens(composer).spacingSmall,
                        0.0f,
                        2,
                    )
                val compareLabel = StringResourceCalls.C(composer, 2131952234)
                val compareLabelColors = AppTheme.colors(composer)
                val compareLabelColor =
                    when (compareLabelColors.variant) {
                        0 -> compareLabelColors.compareLabelColor
                        else -> compareLabelColors.compareLabelColor
                    }
                MaterialTextBridge.b(
                    compareLabel,
                    compareLabelModifier,
                    compareLabelColor,
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).compareBarLabelTextSize, composer),
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131056,
                )
                composer.p(true)
                val countRowModifier =
                    d0_2.p(
                        d0_2.d(androidx.compose.foundation.layout.k_2.r(companion, 0.0f, AppTheme.dimens(composer).spacingLarge, 0.0f, 0.0f, 13), 1.0f),
                        3,
                    )
                val countRowPolicy = RowMeasurePolicies.a(horizontal, rowAlignment, composer, 48)
                val countRowKeySource = composer.T
                val countRowKeyHash = (countRowKeySource xor (countRowKeySource ushr 32)).toInt()
                val countRowLocals = composer.l()
                val countRowMaterialized = androidx.compose.ui.k_2.c(composer, countRowModifier)
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                y_2.G(setMeasurePolicy, composer, countRowPolicy)
                y_2.G(setLocals, composer, countRowLocals)
                if (composer.S || composer.K() != countRowKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(countRowKeyHash, composer, countRowKeyHash, setKeyHash)
                }
                y_2.G(setModifier, composer, countRowMaterialized)
                val countValueModifier = d0_2.q(companion, 3)
                val countValueColor = AppTheme.colors(composer).textPrimary()
                val countValueFontSize =
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).compareValueTextSize, composer)
                // countText keeps its "-" default when count is null, even if compareCount is
                // present.
                if (count != null) {
                    countText = NumberFormat.getInstance().format(count)
                }
                MaterialTextBridge.b(
                    countText,
                    countValueModifier,
                    countValueColor,
                    countValueFontSize,
                    bold,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196656,
                    0,
                    131024,
                )
                val countUnitModifier =
                    d0_2.q(
                        androidx.compose.foundation.layout.k_2.r(companion, 0.0f, AppTheme.dimens(composer).spacingSmall, 0.0f, 0.0f, 13),
                        3,
                    )
                val countUnitColor = AppTheme.colors(composer).textTertiary()
                val countUnitFontSize =
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).compareUnitTextSize, composer)
                MaterialTextBridge.b(
                    StringResourceCalls.B(2131952227, arrayOf<Any>(""), composer),
                    countUnitModifier,
                    countUnitColor,
                    countUnitFontSize,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131056,
                )
                composer.p(true)
                val countBarBoxModifier =
                    d0_2.p(
                        d0_2.d(androidx.compose.foundation.layout.k_2.r(companion, 0.0f, AppTheme.dimens(composer).spacingSmall, 0.0f, 0.0f, 13), 1.0f),
                        3,
                    )
                val countBarBoxPolicy = BoxCalls.d(topStart, false)
                val countBoxKeySource = composer.T
                val countBoxKeyHash = (countBoxKeySource xor (countBoxKeySource ushr 32)).toInt()
                val countBoxLocals = composer.l()
                val countBoxMaterialized = androidx.compose.ui.k_2.c(composer, countBarBoxModifier)
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                y_2.G(setMeasurePolicy, composer, countBarBoxPolicy)
                y_2.G(setLocals, composer, countBoxLocals)
                if (composer.S || composer.K() != countBoxKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(countBoxKeyHash, composer, countBoxKeyHash, setKeyHash)
                }
                y_2.G(setModifier, composer, countBoxMaterialized)
                // Same scaling and clamping as the compare bar, so the two bar widths can be
                // compared directly.
                var countRatio = (count ?: 0) / max
                if (countRatio < 0.1f) {
                    countRatio = 0.1f
                }
                val countBarModifier =
                    d0_2.e(d0_2.d(companion, if (countRatio > 1.0f) 1.0f else countRatio), AppTheme.dimens(composer).compareBarHeight)
                val countBarColors = AppTheme.colors(composer)
                val countBarColor =
                    when (countBarColors.variant) {
                        0 -> countBarColors.countBarColor
                        else -> countBarColors.countBarColor
                    }
                androidx.compose.foundation.layout.k_2.d(
                    composer,
                    androidx.compose.foundation.FoundationCalls.background(
                        countBarModifier,
                        countBarColor,
                        RoundedCornerShape(AppTheme.dimens(composer).barCornerRadius.dp),
                    ),
                )
                val countLabelModifier =
                    androidx.compose.foundation.layout.k_2.p(
                        d0_2.p(d0_2.d(boxScope.a(companion, center), 1.0f), 3),
                        AppTheme.dimens(composer).spacingSmall,
                        0.0f,
                        2,
                    )
                val countLabel = StringResourceCalls.C(composer, 2131952236)
                val countLabelColors = AppTheme.colors(composer)
                val countLabelColor =
                    when (countLabelColors.variant) {
                        0 -> countLabelColors.countLabelColor
                        else -> countLabelColors.countLabelColor
                    }
                MaterialTextBridge.b(
                    countLabel,
                    countLabelModifier,
                    countLabelColor,
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).compareBarLabelTextSize, composer),
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131056,
                )
                composer.p(true)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer, _ ->
                    WeeklyComparisonCard(countState, compareCountState, maxCount, nextComposer, changed or 1)
                }
            }
        }

        // Passes state.item and the caller's modifier to AppUtils.iconBox, along with the fixed
        // value 48.
        @JvmStatic
        fun ContentItem(
            state: ContentState,
            modifier: androidx.compose.ui.q_2,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(-1376488033)
            // Only the state slot is queried. The 0x13 check needs bit 4 from the caller's
            // changed, so without it the body runs on every call.
            if ((((if (composer.f(state)) 4 else 2) or changed) and 0x13) == 18 && composer.z()) {
                composer.Q()
            } else {
                com.facebook.imagepipeline.nativecode.AppUtils.iconBox(state.item, 48, composer, modifier)

            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer, _ -> ContentItem(state, modifier, nextComposer, changed or 1) }
            }
        }

        // A full-width PrimaryIconTextButton enabled by state.enabled. Its click calls
        // listener.save().
        @JvmStatic
        fun EditDiaryButton(
            state: EditDiaryUiState,
            listener: EditDiaryUiActionListener,
            modifier: androidx.compose.ui.q_2,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(487656419)
            val dirty = (if (composer.f(state)) 4 else 2) or changed or (if (composer.f(listener)) 32 else 16)
            if ((dirty and 0x93) == 146 && composer.z()) {
                composer.Q()
            } else {
                val text = StringResourceCalls.C(composer, 2131951670)
                // Read fresh on each run, so a change to state alone updates the enabled flag
                // without rebuilding the click lambda.
                val enabled = state.enabled
                val buttonModifier = d0_2.d(modifier, 1.0f)
                composer.W(5004770)
                // The click lambda captures only the listener and is rebuilt when the listener's
                // slot holds 32.
                val invalid = (dirty and 0x70) == 32
                var onClick = composer.K()
                if (invalid || onClick === androidx.compose.runtime.Composer.Empty) {
                    onClick = { listener.save() }
                    composer.g0(onClick)
                }
                composer.p(false)
                AppText.PrimaryIconTextButton(onClick as () -> Unit, buttonModifier, enabled, text, composer, 0, 112)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer, _ -> EditDiaryButton(state, listener, modifier, nextComposer, changed or 1) }
            }
        }

        // Stacks three sections in a vertically scrolling column: the weekly comparison, the
        // weekly summary and the month calendar. Each section has a SectionTitle and fixed
        // spacers. Each child gets its slice of dirty, so it does not query the composer again for
        // what was already checked here.
        @JvmStatic
        fun StatisticsScreen(
            selectedDateState: V0_2<LocalDate>,
            countState: V0_2<Int?>,
            compareCountState: V0_2<Int?>,
            maxCount: Int,
            weeklyRecordsState: V0_2<List<DailyRecord>>,
            monthlyRecordsState: V0_2<List<DailyRecord>>,
            firstThreshold: Int,
            secondThreshold: Int,
            onBack: () -> Unit,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(1276110594)
            // Nine slots of three bits each, from bit 1 up. Each takes its higher code when the
            // composer call returns true, from 4 for selectedDateState up to 67108864 for onBack.
            val dirty =
                changed or (if (composer.f(selectedDateState)) 4 else 2) or (if (composer.f(countState)) 32 else 16) or
                    (if (composer.f(compareCountState)) 256 else 128) or (if (composer.d(maxCount)) 2048 else 1024) or
                    (if (composer.f(weeklyRecordsState)) 16384 else 8192) or
                    (if (composer.f(monthlyRecordsState)) 131072 else 65536) or
                    (if (composer.d(firstThreshold)) 1048576 else 524288) or
                    (if (composer.d(secondThreshold)) 8388608 else 4194304) or
                    (if (composer.h(onBack)) 67108864 else 33554432)
            // 38347922 is 0x2492492, the lower code of all nine slots with bit 0 clear.
            if ((0x2492493 and dirty) == 38347922 && composer.z()) {
                composer.Q()
            } else {
                val fillMaxSize = d0_2.c
                val screenColors = AppTheme.colors(composer)
                val background =
                    when (screenColors.variant) {
                        0 -> screenColors.screenBackground
                        else -> screenColors.screenBackground
                    }
                val screenModifier =
                    androidx.compose.foundation.layout.k_2.h(
                        androidx.compose.foundation.layout.k_2.s(androidx.compose.foundation.FoundationCalls.background(fillMaxSize, background, GraphicsCalls.a)),
                    )
                val vertical = androidx.compose.foundation.layout.j.c
                val start = androidx.compose.ui.Alignment.Start
                val screenPolicy = androidx.compose.foundation.layout.ColumnMeasurePolicies.a(vertical, start, composer, 0)
                val screenKeySource = composer.T
                val screenKeyHash = (screenKeySource xor (screenKeySource ushr 32)).toInt()
                val screenLocals = composer.l()
                val screenMaterialized = androidx.compose.ui.k_2.c(composer, screenModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                y_2.G(setMeasurePolicy, composer, screenPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                y_2.G(setLocals, composer, screenLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != screenKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(screenKeyHash, composer, screenKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                y_2.G(setModifier, composer, screenMaterialized)
                // (dirty shr 24) and 0xe moves onBack's slot into the first slot. For example,
                // 67108864 becomes 4 and 33554432 becomes 2.
                io.reactivex.internal.observers.d_2.m(onBack, composer, (dirty shr 24) and 0xe)
                val scrollModifier = ScrollCalls.verticalScroll(fillMaxSize, ScrollCalls.rememberScrollState(composer), false, 14)
                val scrollPolicy = androidx.compose.foundation.layout.ColumnMeasurePolicies.a(vertical, start, composer, 0)
                val scrollKeySource = composer.T
                val scrollKeyHash = (scrollKeySource xor (scrollKeySource ushr 32)).toInt()
                val scrollLocals = composer.l()
                val scrollMaterialized = androidx.compose.ui.k_2.c(composer, scrollModifier)
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                y_2.G(setMeasurePolicy, composer, scrollPolicy)
                y_2.G(setLocals, composer, scrollLocals)
                if (composer.S || composer.K() != scrollKeyHash) {
                    NodeUpdates.updateCompositeKeyHash(scrollKeyHash, composer, scrollKeyHash, setKeyHash)
                }
                y_2.G(setModifier, composer, scrollMaterialized)
                val largeSpacing = AppTheme.dimens(composer).spacingLarge
                val companion = androidx.compose.ui.Modifier.Companion
                androidx.compose.foundation.layout.k_2.d(composer, d0_2.e(companion, largeSpacing))
                SectionTitle(StringResourceCalls.C(composer, 2131952229), composer, 0)
                androidx.compose.foundation.layout.k_2.d(composer, d0_2.e(companion, AppTheme.dimens(composer).spacingSmall))
                // (dirty shr 3) and 0x3fe shifts countState, compareCountState and maxCount into
                // the callee's first three slots. For example, countState's 32 becomes 4 and
                // maxCount's 2048 becomes 256.
                WeeklyComparisonCard(countState, compareCountState, maxCount, composer, (dirty shr 3) and 0x3fe)
                androidx.compose.foundation.layout.k_2.d(composer, d0_2.e(companion, AppTheme.dimens(composer).spacingLarge))
                SectionTitle(StringResourceCalls.C(composer, 2131952235), composer, 0)
                androidx.compose.foundation.layout.k_2.d(composer, d0_2.e(companion, AppTheme.dimens(composer).spacingSmall))
                val dateDirty = dirty and 0xe
                // The date slot is passed unshifted, and the weekly records slot moves from bits
                // 13 to 15 down to bits 4 to 6. For example, 16384 shr 9 is 32.
                WeeklySummaryCard(selectedDateState, weeklyRecordsState, composer, ((dirty shr 9) and 0x70) or dateDirty)
                androidx.compose.foundation.layout.k_2.d(composer, d0_2.e(companion, AppTheme.dimens(composer).spacingLarge))
                SectionTitle(StringResourceCalls.C(composer, 2131952226), composer, 0)
                androidx.compose.foundation.layout.k_2.d(composer, d0_2.e(companion, AppTheme.dimens(composer).spacingSmall))
                // Shifting by 12 lands the monthly records, firstThreshold and secondThreshold
                // slots in CalendarMonthContent's second, third and fourth slots. For example,
                // 131072 becomes 32, 1048576 becomes 256 and 8388608 becomes 2048. Since each slot
                // is filled, CalendarMonthContent skips its own queries for them.
                val shiftedDirty = dirty shr 12
                CalendarMonthContent(
                    selectedDateState,
                    monthlyRecordsState,
                    firstThreshold,
                    secondThreshold,
                    composer,
                    dateDirty or (shiftedDirty and 0x70) or (shiftedDirty and 0x380) or (shiftedDirty and 0x1c00),
                )
                androidx.compose.foundation.layout.k_2.d(composer, d0_2.e(companion, AppTheme.dimens(composer).spacingLarge))
                composer.p(true)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer, _ ->
                    StatisticsScreen(
                        selectedDateState,
                        countState,
                        compareCountState,
                        maxCount,
                        weeklyRecordsState,
                        monthlyRecordsState,
                        firstThreshold,
                        secondThreshold,
                        onBack,
                        nextComposer,
                        changed or 1,
                    )
                }
            }
        }

        // A full-width row with a fixed icon followed by the bold title text, which fills the
        // remaining width.
        @JvmStatic
        fun SectionTitle(
            title: String,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(-1502449003)
            val dirty = changed or (if (composer.f(title)) 4 else 2)
            // Only the title slot is queried, so composer.f(title) returning false and a clear bit
            // 0 are enough for the check to match.
            if ((dirty and 3) == 2 && composer.z()) {
                composer.Q()
            } else {
                val companion = androidx.compose.ui.Modifier.Companion
                val rowModifier =
                    androidx.compose.foundation.layout.k_2.p(
                        d0_2.p(d0_2.d(companion, 1.0f), 3),
                        AppTheme.dimens(composer).spacingMedium,
                        0.0f,
                        2,
                    )
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                val rowPolicy = RowMeasurePolicies.a(androidx.compose.foundation.layout.j.a, centerVertically, composer, 48)
                val keySource = composer.T
                val keyHash = (keySource xor (keySource ushr 32)).toInt()
                val locals = composer.l()
                val materialized = androidx.compose.ui.k_2.c(composer, rowModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                y_2.G(androidx.compose.ui.node.g_2.f, composer, rowPolicy)
                y_2.G(androidx.compose.ui.node.g_2.e, composer, locals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != keyHash) {
                    NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
                val iconModifier = d0_2.j(companion, AppTheme.dimens(composer).titleIconSize)
                androidx.compose.foundation.FoundationCalls.Image(
                    org.slf4j.helpers.i_2.A(2131231127, composer, 6),
                    null,
                    iconModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120,
                )
                val textModifier =
                    androidx.compose.foundation.layout.k_2.r(
                        d0_2.p(d0_2.d(companion, 1.0f), 3),
                        AppTheme.dimens(composer).spacingSmall,
                        0.0f,
                        0.0f,
                        0.0f,
                        14,
                    )
                val fontSize = com.kizitonwose.calendar.compose.yearcalendar.c_2.I(AppTheme.dimens(composer).titleTextSize, composer)
                val bold = androidx.compose.ui.text.font.FontWeight.W700
                // (dirty and 0xe) forwards the title's slot as the text's first slot, and 0x30000
                // fills two more of the callee's slots.
                MaterialTextBridge.b(
                    title,
                    textModifier,
                    AppTheme.colors(composer).textPrimary(),
                    fontSize,
                    bold,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    (dirty and 0xe) or 0x30000,
                    0,
                    131024,
                )
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer, _ -> SectionTitle(title, nextComposer, changed or 1) }
            }
        }

        // Shows a header with the average of the given week's records, the day card for a
        // remembered displayed date, and a MonthSummaryChart. Tapping a bar in the chart writes
        // the tapped date into that remembered state.
        @JvmStatic
        fun WeeklySummaryCard(
            selectedDateState: V0_2<LocalDate>,
            recordsState: V0_2<List<DailyRecord>>,
            currentComposer: androidx.compose.runtime.l_2,
            changed: Int,
        ) {
            val composer = currentComposer as androidx.compose.runtime.r_2
            composer.X(-1132539835)
            var dirty = (if (composer.f(selectedDateState)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(recordsState)) 32 else 16)
            }
            // Body runs unless the masked value is exactly 18 (2 + 16) and composer.z() is true.
            if ((dirty and 0x13) != 18 || !composer.z()) {
                val records = recordsState.value
                val horizontalPadding = AppTheme.dimens(composer).spacingMedium
                val companion = androidx.compose.ui.Modifier.Companion
                val cardModifier =
                    androidx.compose.foundation.layout.k_2.o(
                        androidx.compose.foundation.FoundationCalls.background(
                            d0_2.p(d0_2.d(androidx.compose.foundation.layout.k_2.p(companion, horizontalPadding, 0.0f, 2), 1.0f), 3),
                            AppTheme.colors(composer).cardBackground(),
                            RoundedCornerShape(AppTheme.dimens(composer).sectionCornerRadius.dp),
                        ),
                        AppTheme.dimens(composer).spacingMedium,
                        AppTheme.dimens(composer).spacingLarge,
                    )
                val columnPolicy =
                    androidx.compose.foundation.layout.ColumnMeasurePolicies.a(
                        androidx.compose.foundation.layout.j.c,
                        androidx.compose.ui.Alignment.Start,
                        composer,
                        0,
                    )
                val keySource = composer.T
                val keyHash = (keySource xor (keySource ushr 32)).toInt()
                val locals = composer.l()
                val materialized = androidx.compose.ui.k_2.c(composer, cardModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composer.Z()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.j0()
                }
                y_2.G(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                y_2.G(androidx.compose.ui.node.g_2.e, composer, locals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composer.S || composer.K() != keyHash) {
                    NodeUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                y_2.G(androidx.compose.ui.node.g_2.d, composer, materialized)
                val counts = records.mapNotNull { it.steps }
                val averageText =
                    if (counts.isEmpty()) {
                        "-"
                    } else {
                        val numberFormat: Format = NumberFormat.getInstance()
                        // The average is truncated with toInt before formatting, so 1000.5 shows
                        // as 1,000 (in a locale that groups by thousands). CalendarMonthContent
                        // keeps the fraction instead.
                        numberFormat.format(records.mapNotNull { it.steps }.average().toInt())
                    }
                val headerModifier = d0_2.p(d0_2.d(companion, 1.0f), 3)
                // The first header line formats the number 7 into a string resource. The second
                // reuses the average string resource from CalendarMonthContent.
                val headerText =
                    androidx.compose.ui.n_2.B(
                        StringResourceCalls.B(2131952225, arrayOf<Any>(NumberFormat.getInstance().format(7L)), composer),
                        "\n",
                        StringResourceCalls.B(2131952237, arrayOf<Any>(averageText), composer),
                    )
                val bold = androidx.compose.ui.text.font.FontWeight.W700
                composer.W(-1051929092)
                val themeColors = composer.j(AppThemeLocals.LocalColors) as AppColors
                composer.p(false)
                val headerColor = themeColors.textPrimary()
                composer.W(37169337)
                val themeDimens = composer.j(AppThemeLocals.LocalDimens) as AppDimens
                composer.p(false)
                MaterialTextBridge.b(
                    headerText,
                    headerModifier,
                    headerColor,
                    com.kizitonwose.calendar.compose.yearcalendar.c_2.I(themeDimens.summaryTextSize, composer),
                    bold,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196656,
                    0,
                    131024,
                )
                composer.W(1849434622)
                var rememberedDate = composer.K()
                val empty = androidx.compose.runtime.Composer.Empty
                // Seeded once from selectedDateState. After that, only the chart's onSelect
                // callback changes which day the card shows.
                if (rememberedDate === empty) {
                    rememberedDate = y_2.A(selectedDateState.value)
                    composer.g0(rememberedDate)
                }
                val displayedDate = rememberedDate as MutableState<LocalDate>
                composer.p(false)
                // No matching record passes null, so DayCellContent shows the current date and
                // "-".
                val selectedRecord = records.firstOrNull { it.date == displayedDate.value }
                androidx.compose.foundation.layout.k_2.d(
                    composer,
                    androidx.compose.foundation.layout.k_2.r(companion, 0.0f, AppTheme.dimens(composer).spacingSmall, 0.0f, 0.0f, 13),
                )
                DayCellContent(selectedRecord, composer, 0)
                androidx.compose.foundation.layout.k_2.d(
                    composer,
                    androidx.compose.foundation.layout.k_2.r(companion, 0.0f, AppTheme.dimens(composer).spacingMedium, 0.0f, 0.0f, 13),
                )
                val chartHeight = AppTheme.dimens(composer).chartHeight
                val barWidth = AppTheme.dimens(composer).chartBarWidth
                composer.W(5004770)
                var onSelect = composer.K()
                // Created once and never rebuilt, since it captures only the remembered state
                // object, which stays the same across runs.
                if (onSelect === empty) {
                    onSelect = { date: LocalDate -> displayedDate.value = date }
                    composer.g0(onSelect)
                }
                composer.p(false)
                // The records slot moves down to the first slot, and 0x6030 fills the
                // selected-date and onSelect slots. MonthSummaryChart therefore queries only
                // chartHeight and barWidth, and its preset onSelect slot never marks the bar
                // content stale.
                MonthSummaryChart(
                    recordsState,
                    displayedDate,
                    chartHeight,
                    barWidth,
                    onSelect as (LocalDate) -> Unit,
                    composer,
                    ((dirty shr 3) and 0xe) or 0x6030,
                )
                composer.p(true)
            } else {
                composer.Q()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer, _ -> WeeklySummaryCard(selectedDateState, recordsState, nextComposer, changed or 1) }
            }
        }
    }
}
