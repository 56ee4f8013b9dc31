/*
 * Zero-argument callback that passes the record captured at construction to onItemClick, which
 * ties one bar's data to its click.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary.screen

import com.syrorel.shakeit.v7.data.repository.DailyStepRecord
import kotlin.jvm.internal.Lambda

internal class BarChartItemClick(
    private val onItemClick: (DailyStepRecord) -> Unit,
    private val itemData: DailyStepRecord,
) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        performClick()
    }

    private fun performClick() = onItemClick(itemData)
}
