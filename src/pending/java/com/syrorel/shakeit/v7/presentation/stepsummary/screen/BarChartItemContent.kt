/*
 * Renders one day of a lazy bar chart and is called by the lazy list with an item scope, an index,
 * the composer and change flags. It takes the DailyStepRecord at that index and draws a bar in a
 * fixed-height area. The bar's height is the record's count as a share of maxCount, and the
 * weekday label sits below it. A tap anywhere on the column passes that record to onItemClick
 * through BarChartItemClick. All colours and sizes come from AppTheme: one bar colour when the
 * record's date equals selectedDate, another otherwise, and separate label colours for Saturday,
 * Sunday and the other days.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.DpToSp
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.syrorel.shakeit.v7.data.repository.DailyStepRecord
import dateformat.DateConverter
import java.time.DayOfWeek
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import com.syrorel.shakeit.v7.compose.theme.AppTheme

/**
 * Draws one bar of the chart: the bar itself scaled against maxCount, then the day-of-week label
 * under it, with the whole column clickable.
 */
internal class BarChartItemContent(
    private val chartData: List<DailyStepRecord>,
    private val itemWidth: Float,
    private val onItemClick: (DailyStepRecord) -> Unit,
    private val maxBarHeight: Float,
    private val maxCount: Int,
    private val selectedDate: LocalDate,
) : Lambda<Unit>(4),
    (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Arity four matches both Lambda<Unit>(4) and the function type. Only index is checked against
     * the change flags, because the data, sizes, callback and selected date are fixed when the
     * instance is built.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The parameter is copied into a local var so the index-change bit can be added to it.
        @Suppress("NAME_SHADOWING") var changed = changed
        // When the caller has not reported whether index changed, ask the composer and record it
        // as changed or unchanged.
        if (changed and 0x70 == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        }
        // Skip recomposition only when the flags say nothing relevant changed and the composer
        // allows skipping.
        if (changed and 0x2d1 != 0x90 || !composer.skipping) {
            // index must lie within chartData, otherwise the lookup throws
            // IndexOutOfBoundsException.
            val item = chartData[index]
            val itemModifier = Modifier.width(itemWidth)
                .fillMaxHeight()
            // Remembers one MutableInteractionSource per item so the clickable keeps the same
            // source across recompositions.
            composer.startReplaceableGroup(-492369756)
            // On first composition rememberedValue returns Composer.Empty, so a new source is
            // created and stored. Later passes get that same object back.
            var interactionSource = composer.rememberedValue()
            if (interactionSource == Composer.Empty) {
                interactionSource = MutableInteractionSource()
                composer.updateRememberedValue(interactionSource)
            }
            composer.endReplaceableGroup()
            // The outer column spans itemWidth and the full height and stacks the bar area over
            // the label at the bottom. Passing null for indication means a tap shows no visual
            // feedback.
            Column(
                itemModifier
                    .clickable(
                        interactionSource = interactionSource as MutableInteractionSource,
                        indication = null,
                        onClick = BarChartItemClick(
                            onItemClick,
                            item
                        )
                    ),
                verticalArrangement = Arrangement.Bottom
            ) {
                // Every bar area has the same height, maxBarHeight, so all bars share one baseline
                // and one scale.
                val barModifier = Modifier.fillMaxWidth()
                    .height(maxBarHeight)
                Column(barModifier, verticalArrangement = Arrangement.Bottom) {
                    val modifier = Modifier
                        .padding(horizontal = AppTheme.dimens(composer).spacing)
                        .fillMaxWidth()
                    // A missing count draws as zero steps.
                    val count = item.count ?: 0
                    // Fraction of the tallest bar, e.g. 3000 of maxCount 6000 gives 0.5; maxCount
                    // of zero gives zero here.
                    val height: Float = if (maxCount == 0) 0f else count.toFloat() / maxCount
                    // Fractions below 0.01 are raised to 0.01, so a tiny or zero count still draws
                    // a sliver. For example, 50 of maxCount 6000 gives about 0.008, which is drawn
                    // as 0.01. The bar colour depends only on whether the item's date equals
                    // selectedDate.
                    Box(
                        modifier.fillMaxHeight(if (height < 0.01f) 0.01f else height)
                            .background(
                                color = if (selectedDate == item.date) AppTheme.colors(
                                    composer
                                ).selectedBar else AppTheme.colors(composer).bar, shape = RoundedCornerShape(
                                    AppTheme.dimens(
                                        composer
                                    ).barCornerRadius
                                )
                            )
                    )
                }
                // itemDate's day of week sets both the label text, through
                // DateConverter.dayOfWeekLabel, and the label colour in the when below.
                val itemDate = item.date
                val infinity: Modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = AppTheme.dimens(composer).spacing)
                    .wrapContentSize()
                // The label is centred under the bar, with the theme's spacing above it, and sized
                // from the theme's labelTextSize.
                Text(
                    DateConverter.dayOfWeekLabel(itemDate.dayOfWeek), infinity, fontSize = DpToSp.z0(
                        AppTheme.dimens(composer).labelTextSize,
                        composer,
                    ), color = when (itemDate.dayOfWeek) {
                    // Saturday and Sunday labels get their own colours; each branch sits in its
                    // own replaceable group because the branches read different theme values.
                    DayOfWeek.SATURDAY -> {
                        composer.startReplaceableGroup(-2122150256)
                        val saturday = AppTheme.colors(composer).saturdayLabel
                        composer.endReplaceableGroup()
                        saturday
                    }
                    DayOfWeek.SUNDAY -> {
                        composer.startReplaceableGroup(-2122150408)
                        val rose60 = AppTheme.colors(composer).sundayLabel
                        composer.endReplaceableGroup()
                        rose60
                    }
                    else -> {
                        composer.startReplaceableGroup(-2122150116)
                        val white60 = AppTheme.colors(composer).weekdayLabel
                        composer.endReplaceableGroup()
                        white60
                    }
                }, textAlign = TextAlign.Center
            )
            }
        } else {
            // When skipping, the output from the previous composition for this item is kept
            // unchanged.
            composer.skipToGroupEnd()
        }
    }
}
