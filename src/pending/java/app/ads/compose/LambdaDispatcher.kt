/*
 * Adapts many call sites to one two-argument function type, and chooses the behavior by the kind
 * fixed at construction. Most kinds cast content to a screen model and call its composable with p0
 * as the composer, returning Unit. Kind 3 builds bottom sheet anchors and a target state, kind 5
 * stores a velocity into a float reference, and kind 6 tests two rectangles. Kinds 13 to 16 go to
 * a second helper, which forwards strings to OkHttp or Ktor helpers or rewrites a set of boolean
 * fields. Any kind matched by no branch reaches MorningCallContent.
 */
package app.ads.compose

import android.graphics.RectF
import androidx.compose.material3.L1_2
import androidx.compose.material3.N1_2
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.I_2
import androidx.compose.material3.q0_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.y_2
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmCard
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmMessage
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmSection
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmSummary
import com.syrorel.shakeit.feature.afteralarm.ui.AfterAlarmScreens
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import com.syrorel.shakeit.v7.presentation.drinksummary.screen.DrinkSummaryScreens
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatMainState
import com.syrorel.shakeit.v8.feature.sleep.main.SleepMainUiState
import drinksummarymodel.DrinkSummaryModel
import geometry.FloatRect
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.util.StringValuesBuilderImpl
import io.ktor.util.StringValuesKt
import kotlin.jvm.internal.Ref
import kotlinx.datetime.format.E_2
import kotlinx.datetime.internal.format.u_2
import morningcallui.MorningCallUi
import panelmodel.PanelModel
import panelui.PanelUi
import rectlambda.RectTestLambda
import screenmodel.ScreenModel
import screenui.ScreenUi
import shared.SharedComposables
import unit.PackedConstraints
import unit.PackedIntSize

/**
 * content is cast to a different type per kind, so a kind paired with the wrong content fails with
 * ClassCastException when invoked.
 */
class LambdaDispatcher(
    val content: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * The tag argument is discarded; only content and kind are kept.
     */
    constructor(content: Any?, tag: Int, kind: Int) : this(content, kind)

    /**
     * Only kinds 13 through 16 are routed to invoke1; all others, unknown values included, go to
     * invoke0.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? = when (kind) {
        13, 14, 15, 16 -> invoke1(p0, p1)
        else -> invoke0(p0, p1)
    }

    private fun invoke0(p0: Any?, p1: Any?): Any? = when (kind) {
        0 -> {
            // The composable kinds share one pattern: content is cast to that screen's model, p0
            // is the composer, and y_2.K(1) is the last argument; only kind 4 passes y_2.K(55).
            SharedComposables.SleepMainContent(
                content as SleepMainUiState,
                p0 as l_2,
                y_2.K(1)
            )
            Unit
        }
        1 -> {
            ScreenUi.Screen(
                content as ScreenModel,
                p0 as l_2,
                y_2.K(1)
            )
            Unit
        }
        2 -> {
            (content as q0_2).a(
                p0 as l_2,
                y_2.K(1)
            )
            Unit
        }
        3 -> {
            val sheetState = content as N1_2
            val size = p0 as PackedIntSize
            // Hidden is always anchored at maxHeight, and target starts as Hidden.
            val maxHeight = PackedConstraints.maxHeight((p1 as PackedConstraints).value)
            val anchors: MutableMap<SheetValue, Float> = LinkedHashMap()
            var target = SheetValue.Hidden
            anchors[target] = maxHeight
            // Half-height anchor only when the content is taller than half the screen
            if ((size.packedValue and 0xffffffffL).toInt() > maxHeight / 2 && !sheetState.a) {
                anchors[SheetValue.PartiallyExpanded] = maxHeight / 2.0f
            }
            val height = (0xffffffffL and size.packedValue).toInt()
            // A zero height adds no Expanded anchor and leaves only Hidden. Otherwise Expanded
            // sits at maxHeight minus height, clamped at 0: height 700 gives 300, and height 1200
            // gives 0.
            if (height != 0) {
                anchors[SheetValue.Expanded] = Math.max(0.0f, maxHeight - height)
            }
            val anchorsMap = I_2(anchors)
            // The target follows the sheet's current value only where an anchor exists:
            // PartiallyExpanded falls back to Expanded and then to Hidden, and Expanded falls back
            // to Hidden.
            when (sheetState.d.h.value as SheetValue) {
                SheetValue.Hidden -> {}
                SheetValue.PartiallyExpanded -> {
                    if (anchors.containsKey(SheetValue.PartiallyExpanded)) {
                        target = SheetValue.PartiallyExpanded
                    } else if (anchors.containsKey(SheetValue.Expanded)) {
                        target = SheetValue.Expanded
                    }
                }
                SheetValue.Expanded -> {
                    if (anchors.containsKey(SheetValue.Expanded)) {
                        target = SheetValue.Expanded
                    }
                }
            }
            // Returns the anchors wrapped in I_2 together with the chosen target, not Unit like
            // the composable kinds.
            Pair(anchorsMap, target)
        }
        4 -> {
            L1_2.a(
                content as androidx.compose.runtime.internal.c_2,
                p0 as l_2,
                y_2.K(55)
            )
            Unit
        }
        5 -> {
            val floatRef = content as Ref.FloatRef
            val scope = p0 as androidx.compose.ui.input.pointer.r_2
            val velocity = p1 as Float
            // scope.a() runs before the velocity from p1 is stored, and the stored value stays
            // readable through the shared FloatRef after this returns.
            scope.a()
            floatRef.element = velocity
            Unit
        }
        6 -> {
            val rectTest = content as RectTestLambda
            val rectF = p0 as RectF
            val otherRectF = p1 as RectF
            // Both RectF arguments are converted to FloatRect first; the Boolean from the inner
            // when is what kind 6 returns.
            val rect: FloatRect = androidx.compose.ui.graphics.GraphicsCalls.C(rectF)
            val other: FloatRect = androidx.compose.ui.graphics.GraphicsCalls.C(otherRectF)
            when (rectTest.kind) {
                // rectTest.kind 17 asks only whether the two rectangles overlap; every other kind
                // uses the center test.
                17 -> rect.overlaps(other)
                else -> {
                    // Whether the center of the first rect lies inside the second
                    val center = rect.center()
                    // center() packs the point into a Long, with x as float bits in the high 32
                    // and y in the low 32.
                    val x = Float.fromBits((center shr 32).toInt())
                    val y = Float.fromBits((center and 0xffffffffL).toInt())
                    // The bounds are half-open, with left and top inclusive and right and bottom
                    // exclusive, so a center at x = 10 in a rect spanning 0 to 10 counts as
                    // outside.
                    val left = other.left
                    val insideLeft = x >= left
                    (x < other.right) and insideLeft and (y >= other.top) and (y < other.bottom)
                }
            }
        }
        7 -> {
            AfterAlarmScreens.SectionContent(
                content as AfterAlarmSection,
                p0 as l_2,
                y_2.K(1)
            )
            Unit
        }
        8 -> {
            AfterAlarmScreens.SummaryContent(
                content as AfterAlarmSummary,
                p0 as l_2,
                y_2.K(1)
            )
            Unit
        }
        9 -> {
            AfterAlarmScreens.CardContent(
                content as AfterAlarmCard,
                p0 as l_2,
                y_2.K(1)
            )
            Unit
        }
        10 -> {
            AfterAlarmScreens.MessageContent(
                content as AfterAlarmMessage,
                p0 as l_2,
                y_2.K(1)
            )
            Unit
        }
        11 -> {
            SharedComposables.ModifierContent(
                content as androidx.compose.ui.q_2,
                p0 as l_2,
                y_2.K(1)
            )
            Unit
        }
        12 -> {
            DrinkSummaryScreens.DrinkSummaryContent(
                content as DrinkSummaryModel,
                p0 as l_2,
                y_2.K(1)
            )
            Unit
        }
        17 -> {
            io.reactivex.internal.observers.d_2.h(
                content as EnterChatMainState,
                p0 as l_2,
                y_2.K(1)
            )
            Unit
        }
        18 -> {
            PanelUi.Panel(
                content as PanelModel,
                p0 as l_2,
                y_2.K(1)
            )
            Unit
        }
        else -> {
            // Reached by kind 19 and above, by negative kinds and by any kind not listed, so an
            // unexpected kind casts content to MorningCallInfo.
            MorningCallUi.MorningCallContent(
                content as MorningCallInfo,
                p0 as l_2,
                y_2.K(1)
            )
            Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke1(p0: Any?, p1: Any?): Any? = when (kind) {
        // Kinds 13 to 15 pass content and both arguments straight to the OkHttp or Ktor helper and
        // return its result.
        13 -> OkHttpEngineKt.b(
            content as okhttp3.C_2,
            p0 as String,
            p1 as String
        )
        14 -> StringValuesBuilderImpl.b(
            content as StringValuesBuilderImpl,
            p0 as String,
            p1 as List<String>
        )
        15 -> StringValuesKt.b(
            content as (String, List<String>) -> Unit,
            p0 as String,
            p1 as List<String>
        )
        else -> {
            // invoke1 is reached only for kinds 13 to 16, so this branch runs only for kind 16.
            val fields = content as u_2
            val state = p1 as Boolean
            // Toggle each flag relative to its current value
            for (entry in fields.b as Set<E_2>) {
                // A null or false field counts as false. The new value is state != current, so
                // with state true each flag flips, and with state false each flag is written back
                // unchanged; for example, current true stays true.
                val current = entry.a.a.get(p0) == true
                entry.a.b(p0, state != current)
            }
            Unit
        }
    }
}
