/*
 * Draws one calendar day cell: a square mood area above the day-of-month number. A null mood shows
 * a rounded add tile, and any other mood shows an image picked per mood value. Comparing the
 * cell's date with today drives the highlight of both the tile and the number, and the dimmed flag
 * fades the whole cell.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import com.syrorel.shakeit.data.database.model.Mood
import com.torrovan.core.ui.AppImage
import androidx.compose.material3.Text as AppText
import com.torrovan.core.ui.ExtraSmallIcon
import kotlinx.datetime.LocalDate

/**
 * The cell keeps no state of its own: the caller supplies the date, its mood, today's date and
 * whether to fade it.
 */
@Composable
internal fun CalendarDayContent(
    day: LocalDate,
    mood: Mood?,
    today: LocalDate,
    dimmed: Boolean,
) {
    // Alpha applies to everything in the column, so a dimmed cell draws the tile, image and number
    // at 0.5 opacity and an undimmed cell at 1.
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .padding(vertical = 8.dp)
            .alpha((if (dimmed) 0.5f else 1f)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Here "selected" means only that the cell is today's date, so today's cell gets a
        // primaryContainer tile, a primary border and a primary number.
        val isSelected = today == day

        // The calendar's week rows leave the height open: a square as wide as the cell, not the screen's height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f, matchHeightConstraintsFirst = true),
            contentAlignment = Alignment.Center,
        ) {
            when (mood) {
                null -> {
                    // Padding before background insets the tile by 2 dp on each side, and the
                    // final 8 dp padding keeps the icon clear of the rounded edge.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .fillMaxSize()
                            .aspectRatio(1f, matchHeightConstraintsFirst = false)
                            .background(
                                color = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                                shape = MaterialTheme.shapes.medium,
                            )
                            .then(
                                if (isSelected) {
                                    // Only today's cell gets a border; the bare Modifier in the
                                    // else branch leaves the chain unchanged for other days.
                                    Modifier.border(1.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium)
                                } else {
                                    Modifier
                                }
                            )
                            .padding(8.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The add icon follows the tile's highlight: primary for today, otherwise
                        // the ambient content color.
                        ExtraSmallIcon(
                            painterResource(R.drawable.ic_add),
                            Modifier,
                            if (isSelected) MaterialTheme.colorScheme.primary else LocalContentColor.current,
                        )
                    }
                }
                else -> {
                    // A mood replaces the tile entirely, so a day with a mood shows no add icon
                    // and no border even when it is today; only its number still turns primary.
                    AppImage(
                        painterResource(
                            id = when (mood) {
                                Mood.Normal -> 2131230977
                                Mood.Good -> 2131230974
                                Mood.Happy -> 2131230976
                                Mood.Angry -> 2131230973
                                Mood.Depressed -> 2131230975
                                Mood.Sad -> 2131230978
                            },
                        ),
                        Modifier
                            .fillMaxSize()
                            .aspectRatio(1f, matchHeightConstraintsFirst = false),
                    )
                }
            }
        }

        // The number sits in a fixed 20 by 20 dp box, where wrapContentHeight centres the line
        // vertically and TextAlign.Center centres it horizontally.
        AppText(
            text = day.day.toString(),
            modifier = Modifier
                .size(20.dp, 20.dp)
                .wrapContentHeight(),
            color = if (isSelected) {
                MaterialTheme.colorScheme.primary
            } else {
                LocalContentColor.current
            },
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
        )
    }
}
