/*
 * Builds the Compose screen where the user enters a nickname and then taps a button to watch an
 * ad. EnterAlarmTalkLayout keeps its own text field state, seeded once from nicknameState, cuts
 * each edit to 20 characters and passes the result up through onNicknameChanged. AdButton reads
 * the same nicknameState to decide whether it is enabled, and adLoadingState to block clicks and
 * show a dimmed spinner overlay. The button only reacts to typing if whoever owns nicknameState
 * updates it from onNicknameChanged, because neither composable writes to that state.
 */
package com.syrorel.shakeit.v7.presentation.main.enteralarmtalk.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize

import com.syrorel.shakeit.v7.compose.theme.Theme
import com.syrorel.shakeit.v7.compose.theme.toSp

import com.syrorel.shakeit.R

/**
 * Draws the ad call-to-action. Its look and clickability come only from the two states it is
 * given, and taps are passed on to onClick.
 */
@Composable
fun AdButton(
    nicknameState: State<String>,
    adLoadingState: State<Boolean>,
    onClick: () -> Unit,
) {
    // Blank means empty or whitespace only, so a nickname of "   " still gives the disabled colors
    // and no clicks.
    val enabled = nicknameState.value.isNotBlank()
    // While this is true, clicks are ignored. The colors still follow only the enabled flag, so a
    // loading button keeps its enabled colors under the dim layer.
    val loading = adLoadingState.value
    // Measured size of the button, used to size the loading overlay
    val sizeState = remember { mutableStateOf(IntSize(0, 0)) }
    // onGloballyPositioned comes after the horizontal padding, so the recorded size is the
    // button's own box without that outer margin. The loading overlay copies this height. Reading
    // sizeState recomposes the button whenever the measured size changes.
    Box(
        modifier = Modifier
            .padding(horizontal = Theme.dimens.defaultSpacing)
            .fillMaxWidth()
            .wrapContentHeight()
            .onGloballyPositioned { coordinates ->
                sizeState.value = coordinates.size
            }
            .background(
                if (enabled) Theme.colors.adButtonBackground else Theme.colors.adButtonBackgroundDisabled
            )
            .border(
                width = Theme.dimens.adButtonBorderWidth,
                color = if (enabled) Theme.colors.adButtonBorder else Theme.colors.adButtonBorderDisabled,
                shape = RoundedCornerShape(Theme.dimens.adButtonCornerRadius),
            )
            .clickable(enabled = enabled && !loading, onClick = { onClick() })
    ) {
        // The row sets only start padding. The end of the row is left to the image, which sits
        // flush against the right edge of the box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = Theme.dimens.defaultSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the text column all the width the image does not use, which keeps
            // the image pinned at the end of the row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = Theme.dimens.adButtonVerticalPadding)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = stringResource(R.string.alarmtalk_message_watch_ad),
                    modifier = Modifier.wrapContentSize(),
                    color = Theme.colors.adButtonTitle,
                    fontSize = Theme.dimens.adButtonTitleTextSize.toSp(),
                )
                Text(
                    text = stringResource(R.string.alarmtalk_message_enter_free),
                    modifier = Modifier.wrapContentSize(),
                    color = Theme.colors.adButtonSubtitle,
                    fontSize = Theme.dimens.adButtonSubtitleTextSize.toSp(),
                    fontWeight = FontWeight.Bold,
                )
            }
            // The image keeps its natural size, so the drawable alone decides how much width is
            // left for the text.
            Image(
                painter = painterResource(R.drawable.img_watch_ad),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
            )
        }
        // The overlay and spinner are drawn after the Row inside the same Box, so they are stacked
        // on top of the content.
        if (loading) {
            // The dim layer takes its height from the measured size, converted from pixels to dp.
            // Before the first layout pass the size is still 0 by 0, so the dim layer has zero
            // height until the button has been positioned.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(LocalDensity.current) { sizeState.value.height.toDp() })
                    .background(Theme.colors.loadingDim)
            )
            // The spinner is centered in the outer Box, so it stays in the middle of the button
            // whatever the text height.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(Theme.dimens.progressSize),
                color = Theme.colors.progress,
                strokeWidth = Theme.dimens.progressStrokeWidth,
            )
        }
    }
}

/**
 * Arranges the screen from top to bottom: the profile row with the nickname field, a gap, the ad
 * button, and a bottom gap.
 */
@Composable
fun EnterAlarmTalkLayout(
    profileImageResId: Int,
    nicknameState: State<String>,
    adLoadingState: State<Boolean>,
    onCtaClick: () -> Unit,
    onNicknameChanged: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Theme.colors.screenBackground)
            .padding(top = Theme.dimens.screenTopPadding)
    ) {
        // remember has no key here, so the field is seeded from nicknameState only on the first
        // composition. Later outside changes to nicknameState do not reset the text. Holding a
        // TextFieldValue rather than a String keeps the cursor and selection across
        // recompositions.
        var textFieldValue by remember { mutableStateOf(TextFieldValue(nicknameState.value)) }
        Row(
            modifier = Modifier
                .padding(horizontal = Theme.dimens.defaultSpacing)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The image resource comes from the caller and is clipped to a circle. Its size
            // matches the height of the text column next to it.
            Image(
                painter = painterResource(profileImageResId),
                contentDescription = null,
                modifier = Modifier
                    .size(Theme.dimens.profileImageSize)
                    .clip(CircleShape),
            )
            // The column height equals the profile image size, and its content is centered, so the
            // field and underline line up with the middle of the image.
            Column(
                modifier = Modifier
                    .padding(start = Theme.dimens.defaultSpacing)
                    .fillMaxWidth()
                    .height(Theme.dimens.profileImageSize),
                verticalArrangement = Arrangement.Center,
            ) {
                // Edits are cut to this many characters. For example, pasting 25 characters keeps
                // the first 20, and only those 20 reach onNicknameChanged.
                val maxLabelLength = 20
                // BasicTextField also calls onValueChange when only the cursor or selection moves.
                // Because of that, onNicknameChanged can receive the same text more than once.
                BasicTextField(
                    value = textFieldValue,
                    onValueChange = { value ->
                        val text = value.text.take(maxLabelLength)
                        textFieldValue = value.copy(text = text)
                        onNicknameChanged(text)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    textStyle = LocalTextStyle.current.copy(
                        color = Theme.colors.nicknameText,
                        fontSize = Theme.dimens.nicknameTextSize.toSp(),
                        fontWeight = FontWeight.Bold,
                    ),
                    singleLine = true,
                    maxLines = 1,
                    cursorBrush = SolidColor(Theme.colors.nicknameText),
                    decorationBox = { innerTextField ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                        ) {
                            // Hint is shown only while the nickname is empty
                            Text(
                                text = if (textFieldValue.text.isEmpty()) {
                                    // The hint is shown only while the local field is empty. If
                                    // the text is there, the Text stays composed with an empty
                                    // string instead of being removed.
                                    stringResource(R.string.alarmtalk_message_enter_nickname)
                                } else {
                                    ""
                                },
                                modifier = Modifier.wrapContentSize(),
                                color = Theme.colors.nicknameHint,
                                fontSize = Theme.dimens.nicknameTextSize.toSp(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            // The background of this Spacer draws the underline, with a gap of
                            // defaultSpacing above it.
                            Spacer(
                                modifier = Modifier
                                    .padding(top = Theme.dimens.defaultSpacing)
                                    .fillMaxWidth()
                                    .height(Theme.dimens.underlineHeight)
                                    .background(Theme.colors.nicknameUnderline)
                            )
                        }
                        innerTextField()
                    },
                )
            }
        }
        // This gap separates the profile row from the ad button.
        Spacer(modifier = Modifier.height(Theme.dimens.adButtonTopSpacing))
        // The same nicknameState is passed on, so the button's enabled state follows whatever the
        // caller stores after onNicknameChanged.
        AdButton(
            nicknameState = nicknameState,
            adLoadingState = adLoadingState,
            onClick = onCtaClick,
        )
        // This Spacer adds space only below the button, not to its sides.
        Spacer(modifier = Modifier.height(Theme.dimens.defaultSpacing))
    }
}
