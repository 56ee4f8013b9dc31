/*
 * Hidden yields no app bar; otherwise a title flagged unless nudgeDone.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation

internal suspend fun appBarState(nudgeDone: Boolean, shouldHide: Boolean) =
    if (shouldHide) AppBarStateNone else TitleState(!nudgeDone)
