package com.syrorel.shakeit.v7.presentation.sleep.screen

import androidx.compose.runtime.l1_2
import com.syrorel.shakeit.v7.data.model.MorningCallInfo

private class MorningCallInfoClick(
    private val morningCallInfoState: l1_2<MorningCallInfo?>,
    private val onClick: (MorningCallInfo) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Reads the value at click time, so onClick gets the latest info and nothing happens while
        // it is null.
        morningCallInfoState.value?.let {
            onClick(it)
        }
    }
}
