/*
 * Shows a mission picker as a sheet anchored to the bottom of a full-screen background: a close
 * icon, a heading, and a scrolling list with one row per Mission constant followed by a spacer.
 * The dialog holds no selection of its own. It reads the current choice from the passed State and
 * reports taps through callbacks, so the caller must update that State for the highlight and check
 * mark to move. Each row picks its image, title and description through exhaustive when
 * expressions over Mission, so a new constant will not compile until all three cover it.
 */
package com.syrorel.shakeit.v7.presentation.editalarm.screen

import com.syrorel.shakeit.v7.compose.theme.SyroRelTheme

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.data.model.Mission

/**
 * onItemClick receives the tapped constant even when it is already selected, so the caller decides
 * whether reselecting does anything.
 */
@Composable
fun MissionSelectDialog(
    selectedMissionState: State<Mission>,
    onCloseClick: () -> Unit,
    onItemClick: (Mission) -> Unit
) {
    // Arrangement.Bottom pushes the sheet to the bottom edge, and any space above it keeps the
    // background color.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SyroRelTheme.colors.background),
        verticalArrangement = Arrangement.Bottom
    ) {
        // Padding comes before background here, so the Spacing.M top gap lies outside the surface
        // color. Only the top corners are rounded because the sheet meets the screen's bottom
        // edge.
        Column(
            modifier = Modifier
                .padding(top = Spacing.M)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    SyroRelTheme.colors.surface,
                    RoundedCornerShape(
                        topStart = Spacing.L1,
                        topEnd = Spacing.L1
                    )
                )
        ) {
            // Clipping to CircleShape before clickable keeps the touch ripple circular instead of
            // square.
            Image(
                modifier = Modifier
                    .align(Alignment.End)
                    .size(Spacing.XL)
                    .clip(CircleShape)
                    .clickable { onCloseClick() },
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                colorFilter = ColorFilter.tint(SyroRelTheme.colors.tertiary900),
                contentScale = ContentScale.Fit
            )
            // The heading may wrap to three lines before it is cut with an ellipsis.
            Text(
                modifier = Modifier.padding(horizontal = Spacing.L2),
                text = stringResource(id = R.string.missionselect_message_select_mission),
                color = SyroRelTheme.colors.tertiary900,
                fontSize = Spacing.TextL.toSp(),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = Spacing.L)
                    .padding(top = Spacing.L)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Rows appear in enum declaration order, because values() returns constants in
                // that order. Each row is added as its own item with no key.
                for (mission in Mission.values()) {
                    item {
                        MissionItem(mission, selectedMissionState, onItemClick)
                    }
                }
                // The trailing spacer sits inside the scrolling list, so the last row gets
                // Spacing.L of clearance from the sheet's bottom.
                item { Spacer(modifier = Modifier.size(Spacing.L)) }
            }
        }
    }
}

/**
 * Reading selectedMissionState.value during composition subscribes each row to the state. When the
 * caller changes it, rows recompose and the highlight moves. For example, if the state holds
 * Touch, only the Touch row gets primary900 and a check mark.
 */
@Composable
fun MissionItem(mission: Mission, selectedMissionState: State<Mission>, onClick: (Mission) -> Unit) {
    val isSelectedMission = selectedMissionState.value == mission

    // Modifier order matters here. The bottom padding comes first, so the gap between rows stays
    // uncolored and untappable. The clip comes before background and clickable, so both the fill
    // and the ripple are rounded. The final horizontal padding is inside the tappable area.
    Row(
        modifier = Modifier
            .padding(bottom = Spacing.M)
            .fillMaxWidth()
            .height(Spacing.XXXXL)
            .clip(RoundedCornerShape(Spacing.L1))
            .background(if (isSelectedMission) SyroRelTheme.colors.primary900 else SyroRelTheme.colors.primary200)
            .clickable { onClick(mission) }
            .padding(horizontal = Spacing.L)
    ) {
        // Each mapping is a when expression over an enum with no else, so the compiler requires
        // every Mission constant to be handled.
        val imgRes = when (mission) {
            Mission.Shake -> R.drawable.img_list_shake
            Mission.Touch -> R.drawable.img_list_touch
            Mission.Blow -> R.drawable.img_list_blow
            Mission.OneTouch -> R.drawable.img_list_onetouch
            Mission.Random -> R.drawable.img_list_random
        }
        Image(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(Spacing.XXXL),
            painter = painterResource(id = imgRes),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        // weight(1f) gives the text column whatever width remains between the icon and the check
        // box. Long titles then ellipsize instead of pushing the check column off the row.
        Column(
            modifier = Modifier
                .padding(start = Spacing.L, end = Spacing.M)
                .align(Alignment.CenterVertically)
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            val titleStrId = when (mission) {
                Mission.Shake -> R.string.missionselect_label_shaking
                Mission.Touch -> R.string.missionselect_label_touch
                Mission.Blow -> R.string.missionselect_label_blow
                Mission.OneTouch -> R.string.missionselect_label_one_touch
                Mission.Random -> R.string.missionselect_label_random
            }
            // The title turns white only on the selected row, so it stays readable against the
            // darker primary900 fill. Otherwise it uses primary800.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = stringResource(id = titleStrId),
                color = if (isSelectedMission) SyroRelTheme.colors.white else SyroRelTheme.colors.primary800,
                fontSize = Spacing.TextL.toSp(),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            val descStrId = when (mission) {
                Mission.Shake -> R.string.missionselect_message_shaking
                Mission.Touch -> R.string.missionselect_message_touch
                Mission.Blow -> R.string.missionselect_message_blow
                Mission.OneTouch -> R.string.missionselect_message_one_touch
                Mission.Random -> R.string.missionselect_message_random
            }
            // The fixed Spacing.XXL height and two-line limit keep every row the same size
            // whatever the description length. Unlike the title, the description color does not
            // depend on selection.
            Text(
                modifier = Modifier
                    .padding(top = Spacing.XXS)
                    .fillMaxWidth()
                    .height(Spacing.XXL),
                text = stringResource(id = descStrId),
                color = SyroRelTheme.colors.primary50,
                fontSize = Spacing.TextM.toSp(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // This box keeps its Spacing.XL2 width whether or not the check is drawn, so the text
        // column's width stays the same when selection changes.
        Box(
            modifier = Modifier
                .width(Spacing.XL2)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // Only the row whose mission equals the state value draws the tinted check icon.
            if (isSelectedMission) {
                Image(
                    modifier = Modifier
                        .size(Spacing.XL, Spacing.XL),
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(SyroRelTheme.colors.gray50)
                )
            }
        }
    }
}
