/*
 * Builds a stateless Compose screen for joining a chat: a header image, a prompt, a choice between
 * a global language and the device's language, a nickname and action layout, and an optional
 * terms-of-use dialog. Every input arrives as a State that is read during composition, so the
 * screen recomposes when the caller changes it. Every user action goes out through a callback, so
 * the caller owns all state. A null language means global, and each language icon is highlighted
 * by comparing its code for equality with the selected value.
 */
package com.syrorel.shakeit.v7.presentation.main.enteralarmtalk.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.presentation.dialog.ButtonType
import com.syrorel.shakeit.v7.presentation.dialog.TextAlertDialog
import java.util.Locale
import com.syrorel.shakeit.v7.compose.theme.ShakeitTheme

@Composable
fun EnterAlarmTalkScreen(
    @DrawableRes profileImageResId: Int,
    nicknameState: State<String>,
    selectedLanguageState: State<String?>,
    showTermsOfUseDialogState: State<Boolean>,
    adLoadingState: State<Boolean>,
    onCtaClick: () -> Unit,
    onNicknameChanged: (String) -> Unit,
    onLanguageClick: (String?) -> Unit,
    onTermsOfUseAgreeClick: () -> Unit,
    onTermsOfUseDismissRequest: () -> Unit
) {
    // Sets the status bar to the same surface color as the header image's background, so the bar
    // blends with the header; this runs on every recomposition.
    rememberSystemUiController()
        .setStatusBarColor(ShakeitTheme.colors.getSurfaceColor3())
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ShakeitTheme.colors.getSurfaceColor1())
    ) {
        // Header height follows from the width and the 1.8 ratio, e.g. 360dp wide gives 200dp
        // tall. The background color fills any area the drawable leaves uncovered.
        Image(
            painter = painterResource(R.drawable.img_alarm_talk_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.8f)
                .background(ShakeitTheme.colors.getSurfaceColor3()),
            alignment = Alignment.Center,
            contentScale = ContentScale.b
        )
        Text(
            text = stringResource(R.string.alarmtalk_message_enter_alarmtalk),
            modifier = Modifier
                .padding(horizontal = ShakeitTheme.dimens.getContentPadding2())
                .padding(top = ShakeitTheme.dimens.getContentPadding3())
                .fillMaxWidth()
                .wrapContentHeight(),
            color = ShakeitTheme.colors.getSurfaceTextColor3(),
            // The text size is defined in dp and converted with the current density
            fontSize = with(LocalDensity.current) { ShakeitTheme.dimens.getTitleTextSize().toSp() },
            fontWeight = FontWeight.h
        )
        Row(
            modifier = Modifier
                .padding(top = ShakeitTheme.dimens.getContentPadding3())
                .padding(horizontal = ShakeitTheme.dimens.getContentPadding2())
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The global option passes null as its language, so it is selected whenever the
            // selected language is null.
            LanguageIcon(
                selectedLanguageState = selectedLanguageState,
                language = null,
                iconResourceId = R.drawable.ic_global,
                onClick = onLanguageClick
            )
            // Shows the global label when nothing specific is selected. Any non-null value shows
            // the device locale's language name, not the stored code.
            Text(
                text = if (selectedLanguageState.value == null) stringResource(R.string.alarmtalk_label_global) else Locale.getDefault().displayLanguage,
                modifier = Modifier
                    .padding(horizontal = ShakeitTheme.dimens.getContentPadding2())
                    .wrapContentWidth(),
                color = ShakeitTheme.colors.getSurfaceTextColor1(),
                fontWeight = FontWeight.h
            )
            // The local option uses the default locale's language code, e.g. "en" for an English
            // locale. It is highlighted only when the selected value equals that code exactly.
            LanguageIcon(
                selectedLanguageState = selectedLanguageState,
                language = Locale.getDefault().language,
                iconResourceId = R.drawable.ic_location,
                onClick = onLanguageClick
            )
        }
        Spacer(modifier = Modifier.height(ShakeitTheme.dimens.getContentSpacing()))
        // The nickname, the action button and the ad-loading indicator are handled by this layout;
        // this screen only forwards the state and callbacks.
        EnterAlarmTalkLayout(
            profileImageResId = profileImageResId,
            nicknameState = nicknameState,
            adLoadingState = adLoadingState,
            onCtaClick = { onCtaClick() },
            onNicknameChanged = onNicknameChanged
        )
        // The dialog stays composed only while the flag is true. Closing or agreeing does not
        // clear the flag here, so the caller must reset the state to hide it.
        if (showTermsOfUseDialogState.value) {
            TermsOfUseDialog(
                onAgreeClick = { onTermsOfUseAgreeClick() },
                onDismissRequest = onTermsOfUseDismissRequest
            )
        }
    }
}

/**
 * Draws one circular, clickable language option. A click reports the option's own language, so the
 * caller decides what selecting or re-selecting means.
 */
@Composable
fun LanguageIcon(
    selectedLanguageState: State<String?>,
    language: String?,
    @DrawableRes iconResourceId: Int,
    onClick: (String?) -> Unit
) {
    // Kotlin `==` is null-safe, so two nulls match. This is how the global option becomes
    // selected.
    val isSelected = selectedLanguageState.value == language
    Image(
        painter = painterResource(iconResourceId),
        contentDescription = null,
        modifier = Modifier
            .size(ShakeitTheme.dimens.getButtonPadding())
            .clip(CircleShape)
            .background(
                if (isSelected) ShakeitTheme.colors.getSelectedSurfaceColor() else ShakeitTheme.colors.getSurfaceColor2()
            )
            .border(
                if (isSelected) ShakeitTheme.dimens.getBorderWidth() else 0.dp,
                ShakeitTheme.colors.getBorderColor(),
                CircleShape
            )
            .clickable(onClick = { onClick(language) }),
        alignment = Alignment.Center,
        contentScale = ContentScale.c,
        colorFilter = ColorFilter.tint(
            if (isSelected) ShakeitTheme.colors.getSurfaceTextColor1() else ShakeitTheme.colors.getSurfaceColor4()
        )
    )
}

@Composable
fun TermsOfUseDialog(onAgreeClick: () -> Unit, onDismissRequest: () -> Unit) {
    // The close button, a back press and an outside tap all call onDismissRequest. Only the
    // primary button calls onAgreeClick.
    TextAlertDialog(
        title = stringResource(R.string.dialog_label_alarm_talk_tos_title),
        text = stringResource(R.string.dialog_message_alarm_talk_tos_content),
        primaryButtonText = stringResource(R.string.dialog_label_action_agree),
        secondaryButtonText = stringResource(R.string.dialog_label_action_close),
        onPrimaryButtonClick = { onAgreeClick() },
        onSecondaryButtonClick = onDismissRequest,
        onDismissRequest = onDismissRequest,
        buttonType = ButtonType.NORMAL
    )
}
