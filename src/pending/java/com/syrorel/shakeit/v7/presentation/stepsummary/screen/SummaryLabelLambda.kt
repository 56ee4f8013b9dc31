/*
 * Two-argument lambda that calls SummaryLabel with the captured title; it ignores the incoming
 * flags and passes the captured changed value with its lowest bit set.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary.screen

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class SummaryLabelLambda(
    private val title: String,
    private val changed: Int,
) :
    Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, updateFlags: Int) {
        SummaryLabel(changed or 0b1, composer, title)
    }
}
