/*
 * Draws the two pieces every after-alarm card repeats. The first is a header row of a small icon,
 * a 4dp gap and a titleSmall title. The second is a forward arrow in the surface-variant colour
 * that marks a card as one that opens another screen.
 */
@file:JvmName("AfterAlarmCommonUi")

package com.syrorel.shakeit.feature.afteralarm.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import com.torrovan.core.ui.NormalIcon
import com.torrovan.core.ui.SmallIcon
import com.torrovan.core.ui.StyledText

/*
 * The parts every after-alarm summary card shares (the lowered cards call them through this
 * facade): the card's icon and title, and the arrow at its end that leads to the card's screen.
 */

/** A card's header: its small icon, then its title. */
@Composable
fun IconLabel(@DrawableRes icon: Int, text: String) {
    // Centring vertically keeps the small icon level with the title, whatever the text's line
    // height.
    Row(verticalAlignment = Alignment.CenterVertically) {
        SmallIcon(painterResource(icon))
        Spacer(Modifier.width(4.dp))
        StyledText(text, style = MaterialTheme.typography.titleSmall)
    }
}

/** The arrow at a card's end. */
@Composable
fun TrailingContent() {
    NormalIcon(painterResource(R.drawable.arrow_forward), tint = MaterialTheme.colorScheme.onSurfaceVariant)
}
