/*
 * Renders a spacer list item as a Compose lambda over the item scope, the composer and the change
 * flags. If nothing changed and the composer is skipping, it skips to the group end. Otherwise it
 * looks up the theme's spacing from ShakeItLocalTheme and emits a Spacer whose height is the
 * intra-group spacing.
 */
package com.syrorel.shakeit.v7.presentation.main.alarmlist.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.syrorel.shakeit.v7.compose.theme.ShakeItLocalTheme
import com.syrorel.shakeit.v7.compose.theme.ShakeItSpacing

import kotlin.Function3
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object AlarmListScreenLambda2 :
    Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer?,
        p3: Int,
    ) {
        // Nothing changed and the composer can skip this group
        if ((p3 and 81) == 16 && p2!!.skipping) {
            p2.skipToGroupEnd()
        } else {
            // A null composer fails earlier, at the !! in the skip check.
            p2!!.startReplaceableGroup(37169337)
            // Cast to ShakeItSpacing below, so any other theme value throws ClassCastException.
            val spacing = p2.consume(ShakeItLocalTheme)
            p2.endReplaceableGroup()
            Spacer(
                modifier = Modifier
                    .height((spacing as ShakeItSpacing).spacingIntraGroup),
                composer = p2,
                changed = 0,
            )
        }
    }
}
