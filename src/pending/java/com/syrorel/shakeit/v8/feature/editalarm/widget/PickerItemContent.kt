/*
 * Supplies each row of a lazy picker list as a reusable composable lambda object: a fixed-size,
 * centred, clickable box showing one item's text, with row indices wrapping around the item list.
 */
package com.syrorel.shakeit.v8.feature.editalarm.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.torrovan.core.ui.AppText

import kotlinx.coroutines.CoroutineScope

internal class PickerItemContent(
    private val itemHeight: Float,
    private val fontSize: TextUnit,
    private val listState: LazyListState,
    private val textStyle: TextStyle,
    private val onItemClick: PickerState,
    private val items: ArrayList<PickerItem>,
    private val scope: CoroutineScope,
) :
    @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
    ) {
        // Width is the font size's raw number read as dp, so 20.sp gives a 20.dp-wide box; the
        // click shows no visual indication, and its handler comes from pickerItemClickAction with
        // this row's index.
        Box(
            modifier = Modifier
                .width(fontSize.value.dp)
                .height(itemHeight.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = pickerItemClickAction(scope, listState, p2, onItemClick, items),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Taking the index modulo the list size lets the list have more rows than items: row 7
            // over five items shows items[2].
            AppText(items[p2 % items.size].displayString, maxLines = 1, style = textStyle)
        }
    }
}
