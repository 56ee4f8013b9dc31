/*
 * Captures a title, a click callback and change flags, then draws DiaryAppBar with them on
 * whatever composer invoke receives.
 */
package com.syrorel.shakeit.v7.presentation.main.diary.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import kotlin.Function2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class DiaryAppBarContentLambda(
    private val title: String,
    private val onTitleClick: () -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // ORs 1 into the captured flags before updateChangedFlags adjusts them.
        DiaryAppBar(title, onTitleClick, p1, updateChangedFlags(changed or 1))
    }
}
