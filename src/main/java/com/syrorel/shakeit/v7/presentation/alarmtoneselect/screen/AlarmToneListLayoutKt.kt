/*
 * Renders a searchable alarm tone picker. A search field reports each edit as plain text, and
 * below it a lazy list shows one clickable row per tone with a divider after each. Selection state
 * and the tone list come in as State objects owned by the caller. Rows report clicks back but
 * never change the selection themselves. Each row reads the selected tone itself and compares by
 * contentUri, so a selection change redraws the highlight and check mark without rebuilding the
 * list.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.syrorel.shakeit.v7.data.model.AlarmToneInfo

import com.syrorel.shakeit.v7.compose.theme.KTheme

/**
 * Emits the search bar and the list as two siblings with no wrapping layout, so the caller's
 * container decides how they are stacked.
 */
@Composable
internal fun AlarmToneList(
    alarmToneInfoListState: State<List<AlarmToneInfo>>,
    selectedAlarmToneInfoState: State<AlarmToneInfo?>,
    keywordState: State<String?>,
    onItemClick: (AlarmToneInfo) -> Unit,
    onKeywordChanged: (String) -> Unit,
) {
    // 검색 바
    AlarmToneSearchBar(
        keywordState = keywordState,
        onKeywordChanged = onKeywordChanged
    )

    // Tone Selection List
    LazyColumn(
        modifier = Modifier
            .padding(
                start = KTheme.sizes.spacing,
                top = KTheme.sizes.spacing,
                end = KTheme.sizes.spacing
            )
            .fillMaxWidth()
            .wrapContentSize()
            .clip(RoundedCornerShape(KTheme.sizes.cornerRadius))
            .background(KTheme.colors.background)
    ) {
        // Reading the list state here means any new list value rebuilds every item, and each tone
        // must have a distinct contentUri because lazy list keys have to be unique.
        alarmToneInfoListState.value.forEach { alarmToneInfo ->
            item(
                key = alarmToneInfo.contentUri
            ) {
                // The whole selection State is passed down rather than its value, so only rows
                // that read it recompose when the selection changes.
                AlarmToneItem(
                    alarmToneInfo = alarmToneInfo,
                    selectedAlarmToneInfoState = selectedAlarmToneInfoState,
                    onClick = onItemClick
                )
            }

            // Dividers get no key and fall back to position-based keys; one follows every tone,
            // including the last, so a list of 3 tones has 6 items.
            item {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Keeps its own editing state and reports only the text string upward, so the caller never sees
 * cursor or selection positions.
 */
@Composable
fun AlarmToneSearchBar(
    keywordState: State<String?>,
    onKeywordChanged: (String) -> Unit,
) {
    // Padding is applied before and after the rounded background, so the background is inset from
    // the screen edges by one spacing and the icon is inset from the background edges by another.
    Row(
        modifier = Modifier
            .padding(horizontal = KTheme.sizes.spacing)
            .fillMaxWidth()
            .height(KTheme.sizes.itemHeight)
            .background(
                color = KTheme.colors.background,
                shape = RoundedCornerShape(KTheme.sizes.cornerRadius)
            )
            .padding(horizontal = KTheme.sizes.spacing),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.size(KTheme.sizes.iconSize),
            contentScale = ContentScale.Fit,
            alignment = Alignment.Center,
            alpha = 1.0f,
            colorFilter = ColorFilter.tint(KTheme.colors.content)
        )

        // Created once without a key, so keywordState is read only on first composition; after
        // that the field holds its own text, cursor and selection.
        val textFieldValueState = remember {
            mutableStateOf(
                TextFieldValue(keywordState.value.orEmpty())
            )
        }

        // Each edit stores the full TextFieldValue, keeping cursor and selection, and then passes
        // just the new text to onKeywordChanged.
        TextField(
            value = textFieldValueState.value,
            onValueChange = {
                textFieldValueState.value = it.copy(
                    text = it.text
                )
                onKeywordChanged(it.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            maxLines = 1,
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = KTheme.colors.content,
                backgroundColor = Color.Transparent,
                cursorColor = KTheme.colors.content,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                placeholderColor = KTheme.colors.hint,
            ),
            textStyle = LocalTextStyle.current.copy(
                fontSize = with(LocalDensity.current) { KTheme.sizes.textSize.toSp() }
            ),
            placeholder = {
                Text(text = stringResource(id = R.string.search))
            }
        )
    }
}

/**
 * Draws one tone row: a one-line title and a fixed-size box that shows a check mark only for the
 * selected tone.
 */
@Composable
internal fun AlarmToneItem(
    alarmToneInfo: AlarmToneInfo,
    selectedAlarmToneInfoState: State<AlarmToneInfo?>,
    onClick: (AlarmToneInfo) -> Unit,
) {
    // The clickable area covers the full row width and height because it is applied before the
    // inner padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(KTheme.sizes.itemHeight)
            .clickable(
                onClick = {
                    onClick(alarmToneInfo)
                }
            )
            .padding(horizontal = KTheme.sizes.spacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 톤 이름
        val isSelected = selectedAlarmToneInfoState.value?.contentUri == alarmToneInfo.contentUri
        // Weight 1 gives the title all width left after the fixed icon box, so long titles end in
        // an ellipsis instead of pushing the box off the row. A null title is shown as empty text,
        // and the selected tone's title is drawn in bold.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1.0f)
                .fillMaxWidth()
                .wrapContentHeight(),
            text = alarmToneInfo.title ?: "",
            color = KTheme.colors.content,
            fontSize = with(LocalDensity.current) { KTheme.sizes.textSize.toSp() },
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // Selection Icon
        Box(
            modifier = Modifier
                .size(KTheme.sizes.iconBoxSize)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // The box is always laid out at its fixed size, so titles stay aligned whether or not
            // a check mark is drawn.
            if (isSelected) {
                Image(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.size(KTheme.sizes.iconSize),
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.Center,
                    alpha = 1.0f,
                    colorFilter = ColorFilter.tint(KTheme.colors.accent)
                )
            }
        }
    }
}
