/*
 * Builds the rows of the alarm editing screen as Compose functions: a title field, three on/off
 * switches, pickers for repeat days, mission and difficulty level, and a tone and volume row.
 * Every function takes its current value as a State from the caller and reports user actions
 * through a callback. Apart from the title field's own text, nothing is changed here, so the
 * caller must write each reported value back into the State it passed for the row to update. All
 * sizes and colours come from the shared shakeItDimens and shakeItColors theme objects. Corner
 * rounding is split across rows (fully rounded, square, top-only, bottom-only) so that stacked
 * rows read as grouped cards.
 */
package com.syrorel.shakeit.v7.presentation.editalarm.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.widget.ShakeItSwitch
import com.syrorel.shakeit.v7.data.model.AlarmToneInfo
import com.syrorel.shakeit.v7.data.model.DayOfWeek
import com.syrorel.shakeit.v7.data.model.Mission
import java.text.NumberFormat
import com.syrorel.shakeit.v7.compose.theme.shakeItColors
import com.syrorel.shakeit.v7.compose.theme.shakeItDimens
import util.DayOfWeekMapper

/**
 * Shows an editable single-line alarm title inside a rounded box. The text starts from titleState,
 * and every keystroke or paste goes through onValueChange, so onTitleChanged receives each
 * intermediate text, not only a final one.
 */
@Composable
fun AlarmLabel(
    titleState: State<String>,
    onTitleChanged: (String) -> Unit
) {
    // The box fixes the row height to labelHeight and clips before drawing the background, so the
    // itemBackground fill follows the rounded corners. The text field inside is transparent and
    // gets its whole look from this box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(shakeItDimens.labelHeight)
            .clip(RoundedCornerShape(shakeItDimens.cornerRadius))
            .background(shakeItColors.itemBackground),
        contentAlignment = Alignment.CenterStart
    ) {
        // The field state is seeded from titleState only on first composition; later changes to
        // titleState are not picked up, so the field owns its text after that.
        var textFieldValue: TextFieldValue by remember {
            // TextFieldValue also carries the selection and composition range. Keeping the whole
            // value rather than a plain String preserves the cursor position across
            // recompositions.
            mutableStateOf(TextFieldValue(text = titleState.value))
        }

        // Titles longer than this are cut, not rejected: pasting 45 characters keeps the first 30
        // and reports those 30 to onTitleChanged.
        val maxLabelLength = 30

        // The field's background and both indicator lines are transparent, so it blends into the
        // box. Its font size comes from Dp.toSp() under the current density, which divides by the
        // font scale, so the text keeps the titleTextSize dimension in dp and does not grow with
        // the user's font size setting.
        TextField(
            value = textFieldValue,
            onValueChange = {
                // The label is cut to the maximum length before it is kept and reported.
                val title = it.text.take(maxLabelLength)
                textFieldValue = it.copy(text = title)
                onTitleChanged(title)
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            textStyle = LocalTextStyle.current.copy(
                fontSize = with(LocalDensity.current) { shakeItDimens.titleTextSize.toSp() }
            ),
            placeholder = {
                Text(text = stringResource(R.string.alarmedit_hint_alarm_label))
            },
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                textColor = shakeItColors.primary,
                backgroundColor = Color.Transparent,
                cursorColor = shakeItColors.primary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                placeholderColor = shakeItColors.hint
            )
        )
    }
}

/**
 * Shows a labelled vibration switch. Toggling passes the new Boolean to onCheckedChanged and
 * changes no state here, so the switch only moves once the caller writes that value into the
 * remembered State.
 */
@Composable
fun VibrationSwitch(
    vibrationOnState: State<Boolean>,
    onCheckedChanged: (Boolean) -> Unit
) {
    // No clip here, so this row has square corners and fits between rounded rows.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(shakeItColors.itemBackground)
            .padding(
                horizontal = shakeItDimens.horizontalPadding,
                vertical = shakeItDimens.verticalPadding
            )
    ) {
        // The label takes weight 1f, so it fills whatever width the switch leaves and pushes the
        // switch to the end of the row.
        Text(
            text = stringResource(R.string.alarmedit_label_vibration),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight(),
            color = shakeItColors.primary,
            fontSize = with(LocalDensity.current) { shakeItDimens.titleTextSize.toSp() },
            fontWeight = FontWeight.Bold
        )

        // Remembering the State object keeps the first one passed; if the caller later hands in a
        // different State instance, the switch keeps reading the old one.
        val vibrationOn = remember { vibrationOnState }

        // checked is read from the State during composition, so a new value written into the
        // remembered State recomposes this row and redraws the switch.
        ShakeItSwitch(checked = vibrationOn.value, onCheckedChange = onCheckedChanged)
    }
}

/**
 * Shows a repeat title and one tappable day per entry from DayOfWeekMapper.weeks(). A day counts
 * as selected when its DayOfWeek is in the set held by selectedDayOfWeekState. With an empty set,
 * every day is drawn in the disabled colour with an invisible dot.
 */
@Composable
fun DayOfWeekSelect(
    selectedDayOfWeekState: State<Set<DayOfWeek>>,
    onItemClick: (DayOfWeek) -> Unit
) {
    // The column is clipped, then filled, then padded, so the fill follows the rounded corners and
    // the padding lies inside the coloured area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(shakeItDimens.cornerRadius))
            .background(shakeItColors.itemBackground)
            .padding(
                horizontal = shakeItDimens.horizontalPadding,
                vertical = shakeItDimens.verticalPadding
            )
    ) {
        // The title uses the same size, colour and weight as the other row titles on this screen,
        // so the rows line up visually.
        Text(
            text = stringResource(R.string.alarmedit_label_repeat),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = shakeItColors.primary,
            fontSize = with(LocalDensity.current) { shakeItDimens.titleTextSize.toSp() },
            fontWeight = FontWeight.Bold
        )

        // The top padding comes before fillMaxWidth, so it adds itemSpacing above the day row and
        // separates it from the title.
        Row(
            modifier = Modifier
                .padding(top = shakeItDimens.itemSpacing)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Pairs the text shown for a day with the model value that is tested against the
            // selected set and passed to onItemClick. The loop therefore needs no further lookup.
            data class DayOfWeekInfo(val text: String, val value: DayOfWeek)

            // Reading .value here ties this row to the State, so a changed set recomposes it. For
            // example, with the set {Sunday, Saturday}, those two days get the sunday and saturday
            // colours and every other day is drawn disabled.
            val selectedDayOfWeek: Set<DayOfWeek> = selectedDayOfWeekState.value
            // Order and labels come from DayOfWeekMapper.weeks(), so the row follows whatever week
            // start and locale that mapper uses; each entry is converted to the model DayOfWeek
            // used in the selected set.
            val dayOfWeekInfoList: List<DayOfWeekInfo> = DayOfWeekMapper.weeks().map {
                // The list is rebuilt on each recomposition. If two entries mapped to the same
                // DayOfWeek, they would light up together and report the same value when tapped.
                DayOfWeekInfo(DayOfWeekMapper.label(it), DayOfWeekMapper.toDayOfWeek(it))
            }

            // Each day column gets weight 1f, so n entries share the row width equally, each
            // taking 1/n of it.
            dayOfWeekInfoList.forEach { dayOfWeekInfo ->
                val selected: Boolean = selectedDayOfWeek.contains(dayOfWeekInfo.value)

                // The column is clipped to a circle before clickable, so the touch ripple is
                // circular. Its height is fixed by dayOfWeekItemHeight, so days do not change size
                // with their label text.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .height(shakeItDimens.dayOfWeekItemHeight)
                        .clip(CircleShape)
                        .clickable {
                            // The tapped day is reported as is; whether it is added or removed is
                            // decided by the caller, which must update selectedDayOfWeekState for
                            // the dot and colour to change.
                            onItemClick(dayOfWeekInfo.value)
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A transparent dot keeps the same space when unselected, so the day labels do
                    // not shift as days are toggled.
                    val dotColor: Color = if (selected) {
                        // Selected days use the same colour rule for the dot as for the label
                        // below. A selected Sunday, for example, gets both its dot and its text in
                        // the sunday colour.
                        when (dayOfWeekInfo.value) {
                            DayOfWeek.Sunday -> shakeItColors.sunday
                            DayOfWeek.Saturday -> shakeItColors.saturday
                            else -> shakeItColors.primary
                        }
                    } else {
                        Color.Transparent
                    }

                    // Dot marking a selected day.
                    Spacer(
                        modifier = Modifier
                            .size(shakeItDimens.dayOfWeekDotSize)
                            .background(dotColor, CircleShape)
                    )

                    // Fixed gap between the dot and the day label. Together with the dot size, it
                    // sets how far the label sits from the top of the item.
                    Spacer(modifier = Modifier.height(shakeItDimens.dayOfWeekDotSpacing))

                    // Sunday and Saturday keep their own colours when selected; every other
                    // selected day uses the primary colour, and unselected days are all shown
                    // disabled.
                    val textColor: Color = if (selected) {
                        when (dayOfWeekInfo.value) {
                            DayOfWeek.Sunday -> shakeItColors.sunday
                            DayOfWeek.Saturday -> shakeItColors.saturday
                            else -> shakeItColors.primary
                        }
                    } else {
                        shakeItColors.disabled
                    }

                    // No fontSize is given, so day labels use the inherited default text style
                    // rather than titleTextSize.
                    Text(
                        text = dayOfWeekInfo.text,
                        modifier = Modifier.wrapContentSize(),
                        color = textColor,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Shows the current mission's localized name and card image in one rounded row. Tapping anywhere
 * in the row only calls onClick; choosing a new mission happens outside this function, and the
 * caller must update selectedMissionState for the row to change.
 */
@Composable
fun MissionSelect(
    selectedMissionState: State<Mission>,
    onClick: () -> Unit
) {
    // Modifier order is clip, background, clickable, then padding. This keeps the ripple inside
    // the rounded corners and lets it cover the padded area too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(shakeItDimens.cornerRadius))
            .background(shakeItColors.itemBackground)
            .clickable { onClick() }
            .padding(
                horizontal = shakeItDimens.horizontalPadding,
                vertical = shakeItDimens.verticalPadding
            )
    ) {
        // The mission is read once here and used for both the name lookup and the image lookup
        // below, so both always describe the same mission.
        val selectedMission: Mission = selectedMissionState.value

        // The text column takes weight 1f plus end padding, so it takes the remaining width and
        // keeps a gap before the image, which has a fixed missionImageSize.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = shakeItDimens.horizontalPadding)
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(
                text = stringResource(R.string.alarmedit_label_mission_select),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = shakeItColors.primary,
                fontSize = with(LocalDensity.current) { shakeItDimens.titleTextSize.toSp() },
                fontWeight = FontWeight.Bold
            )

            // The when is exhaustive over Mission, so adding a mission will not compile until it
            // gets a name here and an image below.
            val missionNameResId: Int = when (selectedMission) {
                Mission.Shake -> R.string.missionselect_label_shaking
                Mission.Touch -> R.string.missionselect_label_touch
                Mission.Blow -> R.string.missionselect_label_blow
                Mission.OneTouch -> R.string.missionselect_label_one_touch
                Mission.Random -> R.string.missionselect_label_random
            }

            // The mission name differs from the bold title above through the missionName colour
            // and missionNameTextSize, and is spaced from the title by itemSpacing.
            Text(
                text = stringResource(missionNameResId),
                modifier = Modifier
                    .padding(top = shakeItDimens.itemSpacing)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = shakeItColors.missionName,
                fontSize = with(LocalDensity.current) { shakeItDimens.missionNameTextSize.toSp() }
            )
        }

        // Must stay in step with the name mapping above: each mission has one card image.
        val missionImage: Int = when (selectedMission) {
            Mission.Shake -> R.drawable.img_card_shake
            Mission.Touch -> R.drawable.img_card_touch
            Mission.Blow -> R.drawable.img_card_blow
            Mission.OneTouch -> R.drawable.img_card_onetouch
            Mission.Random -> R.drawable.img_card_random
        }

        // The image is decorative because the name text carries the meaning. The circular
        // background is only painted behind it and does not clip the drawable; FillHeight scales
        // the drawable to the height of the image box.
        Image(
            painter = painterResource(missionImage),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(shakeItDimens.missionImageSize)
                .background(shakeItColors.missionImageBackground, CircleShape),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight
        )
    }
}

/**
 * Shows three fixed difficulty items for levels 1, 2 and 3. Each item is a column of icons above a
 * localized "level n" label. A tap reports that item's number through onItemClick. The item
 * matching selectedLevelState gets selectedLevelBackground, coloured icons and selected text; the
 * others stay transparent with grey icons.
 */
@Composable
fun LevelSelect(
    selectedLevelState: State<Int>,
    onItemClick: (Int) -> Unit
) {
    // Same rounded card styling as the other picker rows: clip, fill, then inner padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(shakeItDimens.cornerRadius))
            .background(shakeItColors.itemBackground)
            .padding(
                horizontal = shakeItDimens.horizontalPadding,
                vertical = shakeItDimens.verticalPadding
            )
    ) {
        // Section title above the three level items.
        Text(
            text = stringResource(R.string.alarmedit_label_difficulty),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = shakeItColors.primary,
            fontSize = with(LocalDensity.current) { shakeItDimens.titleTextSize.toSp() },
            fontWeight = FontWeight.Bold
        )

        // All three items have weight 1f, so after the two fixed spacers they split the remaining
        // width equally, and the centred arrangement leaves no free space to distribute.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center
        ) {
            // Only 1, 2 and 3 highlight an item; any other value leaves all three unselected.
            val selectedLevel: Int = selectedLevelState.value

            // Each flag drives three things for its item: the background, the icon drawable and
            // the text colour.
            val selectedLevel1 = selectedLevel == 1
            val selectedLevel2 = selectedLevel == 2
            val selectedLevel3 = selectedLevel == 3

            // Top padding comes first, so the space above each item stays uncoloured. Then come
            // the clip with an itemSpacing radius, the highlight background, clickable and inner
            // padding, so the highlight and the ripple share the same rounded rectangle.
            Column(
                modifier = Modifier
                    .padding(top = shakeItDimens.itemSpacing)
                    .weight(1f)
                    .fillMaxWidth()
                    .height(shakeItDimens.levelItemHeight)
                    .clip(RoundedCornerShape(shakeItDimens.itemSpacing))
                    .background(
                        if (selectedLevel1) shakeItColors.selectedLevelBackground else Color.Transparent
                    )
                    .clickable {
                        // Levels are reported as the plain numbers 1 to 3 that selectedLevelState
                        // is compared against.
                        onItemClick(1)
                    }
                    .padding(shakeItDimens.itemSpacing),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Level 1 has a single icon, so it is placed directly in the column without a Row.
                Image(
                    painter = painterResource(
                        if (selectedLevel1) {
                            R.drawable.ic_level_1
                        } else {
                            R.drawable.ic_level_1_gray
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(shakeItDimens.levelIconSize),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )

                // The number is formatted with the default locale so digits match the device
                // language, then inserted into the level string.
                Text(
                    text = stringResource(
                        R.string.alarmedit_label_level_n,
                        NumberFormat.getInstance().format(1L)
                    ),
                    modifier = Modifier.wrapContentSize(),
                    color = if (selectedLevel1) {
                        shakeItColors.selectedLevelText
                    } else {
                        shakeItColors.unselectedLevelText
                    },
                    fontSize = with(LocalDensity.current) { shakeItDimens.levelTextSize.toSp() },
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Fixed gap between the level 1 and level 2 items, as wide as the row's horizontal
            // padding.
            Spacer(modifier = Modifier.width(shakeItDimens.horizontalPadding))

            // This modifier chain matches those of levels 1 and 3, which keeps the three items the
            // same height and shape. A change to one chain must be copied to the other two for the
            // items to stay aligned.
            Column(
                modifier = Modifier
                    .padding(top = shakeItDimens.itemSpacing)
                    .weight(1f)
                    .fillMaxWidth()
                    .height(shakeItDimens.levelItemHeight)
                    .clip(RoundedCornerShape(shakeItDimens.itemSpacing))
                    .background(
                        if (selectedLevel2) shakeItColors.selectedLevelBackground else Color.Transparent
                    )
                    .clickable {
                        // Reports 2, the value that selectedLevel2 compares selectedLevelState
                        // against.
                        onItemClick(2)
                    }
                    .padding(shakeItDimens.itemSpacing),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // One icon per level step.
                Row(modifier = Modifier.wrapContentSize()) {
                    // Both level 2 icons use the same drawable pair, so they always switch between
                    // coloured and grey together.
                    Image(
                        painter = painterResource(
                            if (selectedLevel2) {
                                R.drawable.ic_level_2
                            } else {
                                R.drawable.ic_level_2_gray
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(shakeItDimens.levelIconSize),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )

                    Image(
                        painter = painterResource(
                            if (selectedLevel2) {
                                R.drawable.ic_level_2
                            } else {
                                R.drawable.ic_level_2_gray
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(shakeItDimens.levelIconSize),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )
                }

                // Same label as level 1, formatted with the number 2 through the default-locale
                // NumberFormat.
                Text(
                    text = stringResource(
                        R.string.alarmedit_label_level_n,
                        NumberFormat.getInstance().format(2L)
                    ),
                    modifier = Modifier.wrapContentSize(),
                    color = if (selectedLevel2) {
                        shakeItColors.selectedLevelText
                    } else {
                        shakeItColors.unselectedLevelText
                    },
                    fontSize = with(LocalDensity.current) { shakeItDimens.levelTextSize.toSp() },
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Fixed gap between the level 2 and level 3 items, matching the first spacer.
            Spacer(modifier = Modifier.width(shakeItDimens.horizontalPadding))

            // Same chain as the other two items. The only difference is the selectedLevel3 flag
            // that picks the highlight background.
            Column(
                modifier = Modifier
                    .padding(top = shakeItDimens.itemSpacing)
                    .weight(1f)
                    .fillMaxWidth()
                    .height(shakeItDimens.levelItemHeight)
                    .clip(RoundedCornerShape(shakeItDimens.itemSpacing))
                    .background(
                        if (selectedLevel3) shakeItColors.selectedLevelBackground else Color.Transparent
                    )
                    .clickable {
                        // Reports 3, the value selectedLevel3 checks for, so a caller that stores
                        // it as is gets this item highlighted.
                        onItemClick(3)
                    }
                    .padding(shakeItDimens.itemSpacing),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Level 3 shows three icons, level 2 two, level 1 one, so icon count matches the
                // level.
                Row(modifier = Modifier.wrapContentSize()) {
                    // All three images share the same selected or grey drawable, decided by the
                    // same flag.
                    Image(
                        painter = painterResource(
                            if (selectedLevel3) {
                                R.drawable.ic_level_3
                            } else {
                                R.drawable.ic_level_3_gray
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(shakeItDimens.levelIconSize),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )

                    Image(
                        painter = painterResource(
                            if (selectedLevel3) {
                                R.drawable.ic_level_3
                            } else {
                                R.drawable.ic_level_3_gray
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(shakeItDimens.levelIconSize),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )

                    Image(
                        painter = painterResource(
                            if (selectedLevel3) {
                                R.drawable.ic_level_3
                            } else {
                                R.drawable.ic_level_3_gray
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(shakeItDimens.levelIconSize),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )
                }

                // With Ellipsis and maxLines 1, a long translated label is cut short instead of
                // wrapping, which keeps it within the item's fixed levelItemHeight.
                Text(
                    text = stringResource(
                        R.string.alarmedit_label_level_n,
                        NumberFormat.getInstance().format(3L)
                    ),
                    modifier = Modifier.wrapContentSize(),
                    color = if (selectedLevel3) {
                        shakeItColors.selectedLevelText
                    } else {
                        shakeItColors.unselectedLevelText
                    },
                    fontSize = with(LocalDensity.current) { shakeItDimens.levelTextSize.toSp() },
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Shows the chosen tone's title and its volume as a percentage, with an arrow at the end. This
 * function only displays them; a tap anywhere calls onClick, and the caller must update both
 * States for the text to change.
 */
@Composable
fun AlarmToneSelect(
    selectedAlarmToneInfoState: State<AlarmToneInfo>,
    volumePercentState: State<Int>,
    onClick: () -> Unit
) {
    // No clip here either; the whole row, including text, is the click target for choosing a tone.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(shakeItColors.itemBackground)
            .clickable { onClick() }
            .padding(
                horizontal = shakeItDimens.horizontalPadding,
                vertical = shakeItDimens.verticalPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text column fills the row's height and centres its two lines, so they stay
        // vertically centred against the arrow icon.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            // Both States are read here, so a change to either the tone or the volume recomposes
            // this column.
            val selectedAlarmToneInfo = selectedAlarmToneInfoState.value
            val volumePercent = volumePercentState.value

            // A null title is shown as an empty string. The title and the volume line are each
            // capped at one line with an ellipsis.
            Text(
                text = selectedAlarmToneInfo.title ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = shakeItColors.subText,
                fontSize = with(LocalDensity.current) { shakeItDimens.titleTextSize.toSp() },
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The percent is formatted with the default locale; e.g. 80 gives "80" inserted into
            // the volume string. No range check is made here.
            Text(
                text = stringResource(
                    R.string.alarmedit_label_volume_n_percent,
                    NumberFormat.getInstance().format(volumePercent)
                ),
                modifier = Modifier
                    .padding(top = shakeItDimens.smallSpacing)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = shakeItColors.subText,
                fontSize = with(LocalDensity.current) { shakeItDimens.subTextSize.toSp() },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Decorative arrow, tinted with the primary colour and clipped to a circle at
        // arrowIconSize.
        Image(
            painter = painterResource(R.drawable.ic_arrow),
            contentDescription = null,
            modifier = Modifier
                .size(shakeItDimens.arrowIconSize)
                .clip(CircleShape),
            colorFilter = ColorFilter.tint(shakeItColors.primary)
        )
    }
}

/**
 * Labelled switch for the alarm tone. Like the vibration row, it only reports the new Boolean
 * through onCheckedChanged and relies on the caller to update the remembered State.
 */
@Composable
fun AlarmToneSwitch(
    alarmToneOnState: State<Boolean>,
    onCheckedChanged: (Boolean) -> Unit
) {
    // Only the top corners are rounded; this row is meant to sit directly above a row rounded at
    // the bottom, such as OverlaySwitch.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(
                RoundedCornerShape(
                    topStart = shakeItDimens.cornerRadius,
                    topEnd = shakeItDimens.cornerRadius
                )
            )
            .background(shakeItColors.itemBackground)
            .padding(
                start = shakeItDimens.horizontalPadding,
                top = shakeItDimens.verticalPadding,
                end = shakeItDimens.horizontalPadding,
                bottom = shakeItDimens.verticalPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label takes weight 1f, so the switch stays at the end of the row; the row centres
        // both vertically.
        Text(
            text = stringResource(R.string.alarmedit_label_alarm_music),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight(),
            color = shakeItColors.primary,
            fontSize = with(LocalDensity.current) { shakeItDimens.titleTextSize.toSp() },
            fontWeight = FontWeight.Bold
        )

        // The first State instance passed is kept across recompositions; a new instance from the
        // caller is ignored, though value changes on the kept one still show.
        val alarmToneOn = remember { alarmToneOnState }

        // The switch redraws when the value in the remembered State changes.
        ShakeItSwitch(checked = alarmToneOn.value, onCheckedChange = onCheckedChanged)
    }
}

/**
 * Labelled switch under the prevent-home-button title. A toggle is passed to onCheckedChanged and
 * changes nothing here.
 */
@Composable
fun OverlaySwitch(
    overlayOnState: State<Boolean>,
    onCheckedChanged: (Boolean) -> Unit
) {
    // Only the bottom corners are rounded so it closes a group that starts with a top-rounded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(
                RoundedCornerShape(
                    bottomStart = shakeItDimens.cornerRadius,
                    bottomEnd = shakeItDimens.cornerRadius
                )
            )
            .background(shakeItColors.itemBackground)
            .padding(
                horizontal = shakeItDimens.horizontalPadding,
                vertical = shakeItDimens.verticalPadding
            )
    ) {
        // The label takes weight 1f to push the switch to the end, like the other switch rows.
        Text(
            text = stringResource(R.string.alarmedit_label_prevent_home_button),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight(),
            color = shakeItColors.primary,
            fontSize = with(LocalDensity.current) { shakeItDimens.titleTextSize.toSp() },
            fontWeight = FontWeight.Bold
        )

        // Only the State instance from first composition is read; swapping in another instance has
        // no effect on the switch.
        val overlayOn = remember { overlayOnState }

        // The switch's position follows the remembered State; the caller must write the reported
        // value into it for the switch to move.
        ShakeItSwitch(checked = overlayOn.value, onCheckedChange = onCheckedChanged)
    }
}
