/*
 * Builds the settings screen in Jetpack Compose: an app bar sits above a scrolling list of rows,
 * with dividers between them. The caller supplies the state behind each switch, and every user
 * action goes back out through a callback. The only value the screen loads itself is the overlay
 * permission label. Three row composables cover the row shapes: a title with a switch, an icon and
 * title with an optional trailing arrow, and a title with an optional value on the right. Each row
 * reads its State's value while composing, so a change by the caller recomposes just that row.
 */
package com.syrorel.shakeit.v7.presentation.setting.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.BuildConfig
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.ThemeTokens
import com.syrorel.shakeit.v7.compose.theme.toFontSize
import com.syrorel.shakeit.v7.compose.widget.ShakeItSwitch

import kotlinx.coroutines.launch

@Composable
fun SettingScreen(
    showAlarmNotificationState: State<Boolean>,
    showNewsNotificationState: State<Boolean>,
    overlayPermissionNameProvider: suspend () -> CharSequence,
    hasOverlayPermissionState: State<Boolean>,
    consentFormState: State<Boolean>,
    onBackButtonClick: () -> Unit,
    onShowAlarmNotificationCheckedChanged: (Boolean) -> Unit,
    onShowNewsNotificationCheckedChanged: (Boolean) -> Unit,
    onHasOverlayPermissionCheckedChanged: (Boolean) -> Unit,
    onInstagramClick: () -> Unit,
    onCheerClick: () -> Unit,
    onOpensourceClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onGdprClick: () -> Unit,
) {
    // The status bar color is set again on every composition of this screen, so it follows the
    // theme token rather than whatever color a previous screen left behind.
    val systemUiController = rememberSystemUiController()
    systemUiController.setStatusBarColor(ThemeTokens.statusBarColor())

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ThemeTokens.screenBackgroundColor())
    ) {
        SettingAppBar(onBackButtonClick = onBackButtonClick)

        // The list fills the width and takes only the height its rows need inside the full-size
        // column. Each divider is its own lazy item rather than part of a row.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            item {
                CheckableSettingItem(
                    title = stringResource(R.string.setting_label_alarm_notification),
                    checkedState = showAlarmNotificationState,
                    onCheckedChanged = onShowAlarmNotificationCheckedChanged,
                )
            }
            item { Divider() }
            item {
                CheckableSettingItem(
                    title = stringResource(R.string.setting_label_news_notification),
                    checkedState = showNewsNotificationState,
                    onCheckedChanged = onShowNewsNotificationCheckedChanged,
                )
            }
            item { Divider() }
            item {
                // remember keeps the loaded label across recompositions. It starts empty, so the
                // row shows a blank title until the provider returns.
                val overlayPermissionNameState = remember { mutableStateOf<CharSequence>("") }
                val coroutineScope = rememberCoroutineScope()
                // Looks up the overlay permission's display name
                coroutineScope.launch {
                    // Writing the state from the coroutine recomposes this item with the loaded
                    // name. The toString call below turns the CharSequence into the String that
                    // the row composable takes.
                    overlayPermissionNameState.value = overlayPermissionNameProvider()
                }
                CheckableSettingItem(
                    title = overlayPermissionNameState.value.toString(),
                    checkedState = hasOverlayPermissionState,
                    onCheckedChanged = onHasOverlayPermissionCheckedChanged,
                )
            }
            item { Divider() }
            item {
                ImageTextSettingItem(
                    imageResId = R.drawable.img_instagram,
                    title = stringResource(R.string.setting_label_instagram),
                    onClick = onInstagramClick,
                )
            }
            item { Divider() }
            item {
                ImageTextSettingItem(
                    imageResId = R.drawable.ic_level_3,
                    title = stringResource(R.string.dialog_label_request_review),
                    onClick = onCheerClick,
                )
            }
            item { Divider() }
            item {
                // onClick is null here, so the row is not clickable and only displays the app's
                // version name as its value.
                TextSettingItem(
                    title = stringResource(R.string.setting_label_version_name),
                    value = BuildConfig.VERSION_NAME,
                    onClick = null,
                )
            }
            item { Divider() }
            item {
                TextSettingItem(
                    title = stringResource(R.string.setting_label_opensource_license),
                    value = null,
                    onClick = onOpensourceClick,
                )
            }
            item { Divider() }
            item {
                TextSettingItem(
                    title = stringResource(R.string.setting_label_privacy_policy),
                    value = null,
                    onClick = onPrivacyClick,
                )
            }
            // The divider and GDPR row are added together only while privacy options are required,
            // so the list never ends with a trailing divider; otherwise the privacy policy row is
            // the last item.
            val consentForm = consentFormState.value
            // consentFormState is read inside the list content, so the two trailing GDPR items
            // appear or disappear as that state changes between true and false.
            if (consentForm) {
                item { Divider() }
                item {
                    TextSettingItem(
                        title = "GDPR",
                        value = null,
                        onClick = { onGdprClick() }
                    )
                }
            }
        }
    }
}

/**
 * Modifier order sets the look of the line. The item background fills the full width first, and
 * the horizontal padding then shrinks the drawing area. The divider color is painted only inside
 * that area, so the line stops itemSpacing short of each edge and the gaps show the row
 * background.
 */
@Composable
fun Divider() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(ThemeTokens.dividerHeight())
            .background(color = ThemeTokens.itemBackgroundColor())
            .padding(horizontal = ThemeTokens.itemSpacing())
            .background(color = ThemeTokens.dividerColor())
    )
}

/**
 * The switch shows checkedState.value, so it always reflects what the caller holds. A tap only
 * reports the requested value through onCheckedChanged, and nothing changes on screen until the
 * caller updates the state.
 */
@Composable
fun CheckableSettingItem(
    title: String,
    checkedState: State<Boolean>,
    onCheckedChanged: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = ThemeTokens.itemBackgroundColor())
            .padding(ThemeTokens.itemPadding()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width left after the spacer and switch, so a long
        // title cannot push the switch off the row.
        Text(
            modifier = Modifier
                .weight(1.0f)
                .fillMaxWidth()
                .wrapContentHeight(),
            text = title,
            color = ThemeTokens.textColor(),
            fontSize = ThemeTokens.textSize().toFontSize(),
        )
        Spacer(
            modifier = Modifier
                .width(ThemeTokens.itemSpacing())
        )
        ShakeItSwitch(
            checked = checkedState.value,
            onCheckedChange = onCheckedChanged,
        )
    }
}

/**
 * The same null check on onClick does two jobs. It enables clickable, and it decides whether the
 * tinted arrow is drawn at the end. As a result, the arrow appears exactly on rows that respond to
 * taps.
 */
@Composable
fun ImageTextSettingItem(
    imageResId: Int,
    title: String,
    onClick: (() -> Unit)?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = ThemeTokens.itemBackgroundColor())
            .clickable(enabled = onClick != null) {
                onClick?.invoke()
            }
            .padding(ThemeTokens.itemPadding()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services announce only the title text for
        // this row.
        Image(
            modifier = Modifier
                .size(ThemeTokens.iconSize()),
            painter = painterResource(imageResId),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
        // The start padding separates the title from the icon. weight(1f) then lets the title fill
        // the space up to the spacer and the optional arrow.
        Text(
            modifier = Modifier
                .padding(start = ThemeTokens.itemSpacing())
                .weight(1.0f)
                .fillMaxWidth()
                .wrapContentHeight(),
            text = title,
            color = ThemeTokens.textColor(),
            fontSize = ThemeTokens.textSize().toFontSize(),
        )
        Spacer(
            modifier = Modifier
                .width(ThemeTokens.itemSpacing())
        )
        if (onClick != null) {
            Image(
                modifier = Modifier
                    .size(ThemeTokens.iconSize()),
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = null,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(ThemeTokens.textColor()),
            )
        }
    }
}

/**
 * A title sits on the left with an optional value on the right. A null value draws nothing after
 * the spacer, and a null onClick disables clicking. Unlike ImageTextSettingItem, no arrow is drawn
 * even when the row is clickable. For example, the version row passes a value and no handler, so
 * it is a static label. The license row passes a handler and a null value, so it is a tappable
 * title alone.
 */
@Composable
fun TextSettingItem(
    title: String,
    value: String?,
    onClick: (() -> Unit)?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = ThemeTokens.itemBackgroundColor())
            .clickable(enabled = onClick != null) {
                onClick?.invoke()
            }
            .padding(ThemeTokens.itemPadding()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .weight(1.0f)
                .fillMaxWidth()
                .wrapContentHeight(),
            text = title,
            color = ThemeTokens.textColor(),
            fontSize = ThemeTokens.textSize().toFontSize(),
        )
        Spacer(
            modifier = Modifier
                .width(ThemeTokens.itemSpacing())
        )
        if (value != null) {
            // wrapContentSize keeps the value at its natural width, and the weighted title takes
            // the rest of the row.
            Text(
                modifier = Modifier
                    .wrapContentSize(),
                text = value,
                color = ThemeTokens.textColor(),
                fontSize = ThemeTokens.textSize().toFontSize(),
            )
        }
    }
}
