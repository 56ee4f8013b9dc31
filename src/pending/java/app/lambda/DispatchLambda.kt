/*
 * Bundles many small callbacks into one Callback type: the kind fixed at construction picks, on
 * every invoke, which branch casts the argument and what comes back. The branches range from
 * text-selection offset deltas and lazy-grid span setup to an Android intent query and view
 * inflation. Several branches return Unit, two return a fixed content type string, and the rest
 * build a value from the argument. Any kind without its own branch falls to the else branch, which
 * needs a y_2 argument. No state is kept besides kind, so one instance can be invoked any number
 * of times.
 */
package app.lambda

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import androidx.compose.animation.core.g_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.C_2
import androidx.compose.foundation.lazy.grid.c_2
import androidx.compose.foundation.lazy.grid.LazyGridCalls
import androidx.compose.foundation.lazy.grid.r_2
import androidx.compose.foundation.lazy.grid.w_2
import androidx.compose.foundation.lazy.layout.e0_2
import androidx.compose.foundation.lazy.q_2
import androidx.compose.foundation.text.k_2
import androidx.compose.foundation.text.r0_2
import androidx.compose.foundation.text.selection.I_2
import androidx.compose.foundation.text.selection.S_2
import androidx.compose.ui.semantics.v_2
import androidx.compose.ui.semantics.y_2
import androidx.compose.ui.text.K_2
import config.ConfigBuilder
import dates.DateFormats
import functions.Callback
import geometry.PackedOffset
import java.text.BreakIterator
import kotlinx.datetime.format.h_2

class DispatchLambda(@JvmField val kind: Int) : Callback {

    /**
     * Builds an instance with kind 13 whatever arguments are given; that branch only casts to e0_2
     * and returns Unit.
     */
    constructor(kind: Int, state: q_2) : this(13)

    /**
     * Each branch casts arg to the type it expects first, so an argument of the wrong type for the
     * kind throws ClassCastException before any other work.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            13 -> { (arg as e0_2)
                return Unit}
            17 -> {
                (arg as List<*>)
                // Needs a list of at least two elements whose first two are IntArrays; a shorter
                // list throws IndexOutOfBoundsException.
                val first = arg[0] as IntArray
                val second = arg[1] as IntArray
                androidx.compose.foundation.lazy.staggeredgrid.d_2(first, second) }
            3 -> {
                DateFormats.appendFormat(arg as h_2)
                return Unit}
            5 -> { (arg as Int)
                // The Int index is only cast, so every index gets the same content type string.
                return "contentTypeAdRemove"}
            0 -> {
                val context = arg as Context
                val list = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                )
                // Presized to the query result, because filtering can only keep the same number of
                // entries or fewer.
                val result = ArrayList<ResolveInfo>(list.size)
                for (i in 0 until list.size) {
                    val info = list[i]
                    // other apps' activities only if exported and their permission is granted
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo: ActivityInfo = info.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        // 0 is PackageManager.PERMISSION_GRANTED, so any other check result skips
                        // the activity.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue
                        }
                    }
                    // Activities from this app's own package skip the export and permission checks
                    // and are always kept.
                    result.add(info)
                }
                return result}
            14 -> { (arg as List<*>)
                val sentinelIndex = androidx.compose.foundation.lazy.grid.A_2.w
                // Both spans are read from boxed Numbers and truncated by toInt, e.g. 2.7 becomes
                // 2.
                val columnSpan = (arg[0] as Number).toInt()
                val rowSpan = (arg[1] as Number).toInt()
                androidx.compose.foundation.lazy.grid.A_2(columnSpan, rowSpan) }
            4 -> { (arg as w_2)
                // Kinds 4, 6, 7, 9 and 10 share this body: each casts to w_2 and wraps the span
                // from LazyGridCalls.a(2) in c_2.
                val span = LazyGridCalls.a(2)
                c_2(span) }
            6 -> { (arg as w_2)
                val span = LazyGridCalls.a(2)
                c_2(span) }
            7 -> { (arg as w_2)
                val span = LazyGridCalls.a(2)
                c_2(span) }
            1 -> { (arg as View)
                return Unit}
            8 -> { (arg as Int)
                return "contentTypeTicket"}
            9 -> { (arg as w_2)
                val span = LazyGridCalls.a(2)
                c_2(span) }
            10 -> { (arg as w_2)
                val span = LazyGridCalls.a(2)
                c_2(span) }
            // Inflating with a null root and attachToRoot false returns a view without a parent.
            11 -> { (arg as Context)
                // layout resource id
                return LayoutInflater.from(arg).inflate(2131558501, null, false)}
            // Sets enabled on the passed builder in place and returns Unit, not the builder.
            2 -> { (arg as ConfigBuilder).enabled = true
                return Unit}
            15 -> { (arg as Int)
                // Returns an empty list for every index.
                return emptyList<Any>()}
            16 -> { (arg as Int)
                val indexToIds: r_2 = C_2.a
                -1 }
            18 -> { (arg as K_2)
                k_2.a
                return Unit}
            12 -> { (arg as g_2)
                return Unit}
            19 -> { (arg as androidx.compose.ui.text.input.A_2)
                return Unit}
            20 -> {
                val selectionState = arg as S_2
                val selection = selectionState.f
                // The low 32 bits of f are taken as the caret, e.g. f = 0x0000000500000007 gives
                // caret 7.
                val caret = (selection and 0xffffffffL).toInt()
                // Steps back one code point from the caret, so a surrogate pair counts as one
                // step; a caret of 0 or less gives -1.
                val codePointAt =
                    if (caret <= 0 || caret <= 0) -1 else Character.offsetByCodePoints(
                        selectionState.g.b,
                        caret,
                        -1
                    )
                // First argument is the number of chars between that index and the caret, e.g.
                // caret 3 after a surrogate pair at 1 gives (2, 0); -1 gives null.
                if (codePointAt != -1) androidx.compose.ui.text.input.d_2(
                    (selectionState.f and 0xffffffffL).toInt() - codePointAt,
                    0
                ) else null }
            21 -> {
                val selectionState = arg as S_2
                val selection = selectionState.f
                // A character instance moves by user-perceived characters, so a base letter and a
                // combining mark after it are crossed together.
                val followingCharacterIndex = BreakIterator.getCharacterInstance()
                with(followingCharacterIndex) { setText(selectionState.g.b) }
                val followingCharacterIndexCarat =
                    followingCharacterIndex.following((selection and 0xffffffffL).toInt())
                // following returns -1 when no boundary lies after the caret, giving null;
                // otherwise the forward distance goes second, e.g. caret 2 and boundary 4 give (0,
                // 2).
                if (followingCharacterIndexCarat != -1) androidx.compose.ui.text.input.d_2(
                    0,
                    followingCharacterIndexCarat - (selectionState.f and 0xffffffffL).toInt()
                ) else null }
            // Kinds 22 to 25 take an offset from S_2's e, d, c or b; a null offset gives null, and
            // the distance to the caret goes first for e and c and second for d and b.
            22 -> { (arg as S_2).e()?.let { val selection = arg.f
                // e.g. caret 10 and e() giving 6 yield d_2(4, 0).
                androidx.compose.ui.text.input.d_2((selection and 0xffffffffL).toInt() - it.toInt(), 0) } }
            23 -> { (arg as S_2).d()?.let { val end = it.toInt()
                androidx.compose.ui.text.input.d_2(0, end - (arg.f and 0xffffffffL).toInt()) } }
            24 -> { (arg as S_2).c()?.let { val end = it.toInt()
                val start = (arg.f and 0xffffffffL).toInt()
                androidx.compose.ui.text.input.d_2(start - end, 0) } }
            25 -> { (arg as S_2).b()?.let { val endOffset = it.toInt()
                val end = (arg.f and 0xffffffffL).toInt()
                androidx.compose.ui.text.input.d_2(0, endOffset - end) } }
            26 -> { (arg as List<*>)
                val orientation =
                    if (arg[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                val position = arg[0] as Float
                r0_2(orientation, position) }
            28 -> { (arg as androidx.compose.animation.core.k_2).let {
                // Puts a's raw bits in the high 32 bits and b's in the low 32; masking b stops its
                // sign extension from filling the high half, e.g. b = -1f has bits 0xBF800000.
                PackedOffset((it.a.toRawBits().toLong() shl 32) or (it.b.toRawBits().toLong() and 0xFFFFFFFFL)) } }
            // Reverses kind 28: the high half becomes the first float and the low half the second.
            27 -> { val packed = (arg as PackedOffset).packedValue
                // both halves NaN marks an unspecified value
                if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) androidx.compose.animation.core.k_2(
                    Float.fromBits((packed shr 32).toInt()),
                    Float.fromBits((arg.packedValue and 0xFFFFFFFFL).toInt())
                ) else I_2.a }
            else -> { v_2.f(arg as y_2, 0)
                return Unit}
        }
    }
}
