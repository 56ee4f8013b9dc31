/*
 * Lets one two-argument callback do several different jobs, chosen by caseIndex, using the four
 * constructor arguments as captured values. Cases 0 through 6 cast those values to the types one
 * composable expects, take the composer from the first call argument and pass everything on with a
 * fixed last argument. Case 7 and the fallback branch instead parse zip extra-field records. There
 * the call arguments give a header id or tag and a size, and timestamps read from a captured
 * source are stored into captured Ref.ObjectRef holders, which the caller reads after the call.
 * Every branch returns Unit.
 */
package ui.content

import Ja.E_2
import androidx.compose.material.X1_2
import androidx.compose.material.P0_2
import androidx.compose.material3.N1_2
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.y_2
import androidx.compose.runtime.internal.c_2
import app.mission.ui.AdViewState
import app.mission.ui.SetItemsWrapper
import app.mission.ui.StateHolder
import app.mission.ui.TitleState
import functions.BiCallback
import functions.Callback
import functions.UnitAction
import com.google.common.reflect.x_2
import com.syrorel.shakeit.v7.presentation.dreaminput.screen.DreamInputContent
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionViewModel
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.MonthListUiState
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.TitleUiState
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatContent
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatHost
import com.syrorel.shakeit.v8.feature.enterchat.main.EnterChatUiState
import com.syrorel.shakeit.v8.feature.enterchat.main.NickNameInputUiState
import shared.TabSection
import shared.TaskExecutor
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * One class serves several unrelated lambdas. caseIndex selects which body runs and how the four
 * args are cast. A mismatched arg throws ClassCastException.
 */
class LambdaAdapter(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val caseIndex: Int
)
: BiCallback
{

    // changed is accepted but discarded.
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        changed: Int,
        caseIndex: Int
    ) : this(firstArg, secondArg, thirdArg, fourthArg, caseIndex)

    // All casts run before any other work in a branch. A wrong pairing therefore fails before a
    // composable is called or a byte is read. In cases 0 through 6, p1 must be the composer and p2
    // an Int. In case 7 and the fallback, p1 is an Int id or tag and p2 a Long size.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // caseIndex is set once at construction, so an instance always takes the same branch. Any
        // value other than 0 through 7, including a negative one, reaches the fallback branch.
        when (this.caseIndex) {
            0 -> {
                val theme = firstArg as Theme
                val sectionState = secondArg as TabSectionState
                val adResult = thirdArg as AdViewResult
                val repository = fourthArg as InventoryRepositoryImpl
                // The composer from p1 is passed through as the fifth argument, and the captured
                // values fill the first four in constructor order.
                val composer = p1 as l_2
                // p2 is only checked as Int. Each composable call passes its own fixed value
                // instead.
                p2 as Int

                TabSection(theme, sectionState, adResult, repository, composer, y_2.K(1))
                return Unit
            }
            1 -> {
                // Cases 1 through 6 follow the same pattern as case 0 and differ only in the
                // target function and the casts.
                val viewModel = firstArg as TouchMissionViewModel
                val adViewInfo = secondArg as com.syrorel.shakeit.v7.presentation.mission.AdViewInfo
                val firstAction = thirdArg as UnitAction
                val secondAction = fourthArg as UnitAction
                val composer = p1 as l_2
                p2 as Int
                coil3.network.g_2.o(viewModel, adViewInfo, firstAction, secondAction, composer, y_2.K(1))
                return Unit
            }
            2 -> {
                val titleState = firstArg as TitleState
                val setItems = secondArg as SetItemsWrapper
                val adViewState = thirdArg as AdViewState
                val stateHolder = fourthArg as StateHolder
                val composer = p1 as l_2
                p2 as Int
                coil3.network.g_2.p(titleState, setItems, adViewState, stateHolder, composer, y_2.K(1))
                return Unit
            }
            3 -> {
                val first = firstArg as androidx.compose.material.y_2
                val second = secondArg as X1_2
                val third = thirdArg as P0_2
                val content = fourthArg as c_2
                val composer = p1 as l_2
                p2 as Int
                androidx.compose.material.j.c(first, second, third, content, composer, y_2.K(1))
                return Unit
            }
            4 -> {
                val inputState = firstArg as V0_2
                val firstAction = secondArg as UnitAction
                val onInput = thirdArg as Callback<String>
                val secondAction = fourthArg as UnitAction
                val composer = p1 as l_2
                p2 as Int
                DreamInputContent(inputState, firstAction, onInput, secondAction, composer, y_2.K(1))
                return Unit
            }
            5 -> {
                val sheetState = firstArg as N1_2
                val titleUiState = secondArg as TitleUiState
                val monthListUiState = thirdArg as MonthListUiState
                val executor = fourthArg as TaskExecutor
                val composer = p1 as l_2
                p2 as Int
                com.facebook.imagepipeline.nativecode.c_2.i(
                    sheetState,
                    titleUiState,
                    monthListUiState,
                    executor,
                    composer,
                    y_2.K(1)
                )
                return Unit
            }
            6 -> {
                val uiState = firstArg as EnterChatUiState
                val nickNameInputUiState = secondArg as NickNameInputUiState
                val host = thirdArg as EnterChatHost
                val extra = fourthArg as x_2
                val composer = p1 as l_2
                p2 as Int
                EnterChatContent(uiState, nickNameInputUiState, host, extra, composer, y_2.K(1))
                return Unit
            }
            7 -> {
                // Each holder is written only when its flag bit is set. Holders for unset bits
                // keep whatever value the caller gave them.
                val source = firstArg as Ja.l_2
                val firstTimestamp = secondArg as Ref.ObjectRef<Any?>
                val secondTimestamp = thirdArg as Ref.ObjectRef<Any?>
                val thirdTimestamp = fourthArg as Ref.ObjectRef<Any?>
                val headerId = p1 as Int
                val dataSize = p2 as Long
                // Only the extended timestamp extra is read. Any other header id returns without
                // reading from source.
                if (headerId == 0x5455)
                {
                    // At least the flag byte must be present before it is read.
                    if (dataSize < 1L) throw IOException("bad zip: extended timestamp extra too short")
                    // The flag byte is the first byte of the extra data. The size check above
                    // guarantees it is present before it is read.
                    val flags = source.readByte().toInt()
                    // Bits 0, 1 and 2 each mark one optional 4-byte timestamp, in that order.
                    val hasFirst = (flags and 1) == 1
                    val hasSecond = (flags and 2) == 2
                    val hasThird = (flags and 4) == 4
                    // requiredSize starts at 1 for the flag byte, and the third bit's 4 bytes are
                    // added inline in the check below. For example, flags 0b100 sets only
                    // hasThird, so requiredSize stays 1 and dataSize is compared with 5.
                    var requiredSize = 1L
                    if (hasFirst) requiredSize += 4L
                    if (hasSecond) requiredSize += 4L
                    // Needs the flag byte plus 4 bytes per set bit. For example, flags 0b011
                    // requires 9 bytes and 0b111 requires 13.
                    if (dataSize < (if (hasThird) requiredSize + 4L else requiredSize)) throw IOException("bad zip: extended timestamp extra too short")
                    // Values are read in bit order 0, 1, 2, which matches the layout the size
                    // check assumes. Bytes beyond the required size are not consumed by this
                    // branch. For example, dataSize 13 with flags 0b001 reads only 5 bytes.
                    if (hasFirst) firstTimestamp.element = source.P0()
                    if (hasSecond) secondTimestamp.element = source.P0()
                    if (hasThird) thirdTimestamp.element = source.P0()
                }
                return Unit
            }
            else -> {
                // Argument order differs from case 7. Here the source is secondArg, not firstArg.
                val firstTimestamp = firstArg as Ref.ObjectRef<Any?>
                // The source here is cast to E_2, a different type from the Ja.l_2 source in case
                // 7, and it is read with b() rather than P0().
                val source = secondArg as E_2
                val secondTimestamp = thirdArg as Ref.ObjectRef<Any?>
                val thirdTimestamp = fourthArg as Ref.ObjectRef<Any?>
                val attributeTag = p1 as Int
                val attributeSize = p2 as Long
                // Any tag other than 1 returns without reading from source and without touching
                // the holders.
                if (attributeTag == 1)
                {
                    // A tag seen before is detected by firstTimestamp already being set.
                    if (firstTimestamp.element != null) throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    // Three 8-byte values are read next, so the attribute must be exactly 24
                    // bytes.
                    if (attributeSize != 24L) throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    // The repeat check only works if the caller creates firstTimestamp with a null
                    // element before the first call. Once this line sets it, a later tag-1 record
                    // on the same holders throws. The three values fill the first, second and
                    // third holders in that order.
                    firstTimestamp.element = source.b()
                    secondTimestamp.element = source.b()
                    thirdTimestamp.element = source.b()
                }
                // The fallback branch also returns Unit, so the callback's result never carries
                // data. Results reach the caller only through the Ref.ObjectRef holders.
                return Unit
            }
        }
    }
}
