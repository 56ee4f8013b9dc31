/*
 * Lays out the whole alarm tone selection screen as one column: the app bar, a stretching tone
 * list, the volume and play controls, and a confirm button at the bottom. Every piece of screen
 * state comes in as a Compose State holder and is passed on unread to the child that shows it,
 * while user actions go back out through the callbacks. This screen holds no state of its own.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.widget.CtaButton
import com.syrorel.shakeit.v7.data.model.AlarmToneInfo
import com.syrorel.shakeit.v7.compose.theme.appColors
import com.syrorel.shakeit.v7.compose.theme.appDimens

/**
 * keywordState and onKeywordChanged go only to AlarmToneList. Because onKeywordChanged defaults to
 * a no-op, a caller that does not filter can leave it out.
 */
@Composable
internal fun AlarmToneSelectScreen(
    alarmToneInfoListState: State<List<AlarmToneInfo>>,
    selectedAlarmToneInfoState: State<AlarmToneInfo?>,
    isPlayingState: State<Boolean>,
    volumePercentState: State<Int>,
    keywordState: State<String?>,
    onBackClick: () -> Unit,
    onAlarmToneItemClick: (AlarmToneInfo) -> Unit,
    onPlayClick: (Boolean) -> Unit,
    onVolumeChanged: (Int) -> Unit,
    onCtaClick: () -> Unit,
    onKeywordChanged: (String) -> Unit = {},
) {
    // The status bar color is set to the app bar background on each recomposition, so the two look
    // like one strip.
    val systemUiController = rememberSystemUiController()
    systemUiController.setStatusBarColor(appColors().appBarBackground)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().screenBackground),
    ) {

        AlarmToneSelectAppBar(onBackClick = onBackClick)

        Spacer(
            modifier = Modifier
                .height(appDimens().screenTopSpacing),
        )

        // weight(1f) makes this wrapper take whatever height the app bar, spacers, volume controls
        // and button leave over. That keeps those pinned in place and lets the list shrink or grow
        // with the screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
        ) {
            AlarmToneList(
                alarmToneInfoListState = alarmToneInfoListState,
                selectedAlarmToneInfoState = selectedAlarmToneInfoState,
                keywordState = keywordState,
                onItemClick = onAlarmToneItemClick,
                onKeywordChanged = onKeywordChanged,
            )
        }

        Spacer(
            modifier = Modifier
                .height(appDimens().volumeTopSpacing),
        )

        // Volume and playback are given as separate State values and callbacks. Toggling play or
        // dragging volume leaves the list's inputs unchanged.
        AlarmToneVolumeLayout(
            isPlayingState = isPlayingState,
            volumePercentState = volumePercentState,
            onPlayClick = onPlayClick,
            onVolumeChanged = onVolumeChanged,
        )

        // The CTA comes last in the column, so it always sits at the bottom edge under the volume
        // controls.
        CtaButton(
            text = stringResource(id = R.string.musicselect_label_complete),
            onClick = onCtaClick,
        )
    }
}
