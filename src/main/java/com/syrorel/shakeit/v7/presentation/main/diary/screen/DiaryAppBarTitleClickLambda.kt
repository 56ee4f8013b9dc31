/*
 * Wraps a no-argument click callback as a Function0 that forwards each invoke to it unchanged.
 */
package com.syrorel.shakeit.v7.presentation.main.diary.screen

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class DiaryAppBarTitleClickLambda(
    private val onTitleClick: () -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onTitleClick()
    }
}
