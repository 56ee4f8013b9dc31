/*
 * Builds a screen where the user types a dream and submits it. DreamInputScreen stacks a close
 * button, a title, a subtitle, a flexible illustration, a text field and a button inside one
 * full-size column. Each edit in the field goes out through onValueChange, and the field never
 * writes `text` itself. The button's enabled flag reads `text.value`, so it changes only when the
 * caller's state changes. The field keeps its own TextFieldValue, seeded from `text`, so that
 * cursor and selection persist between edits.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.dpToSp as I
import com.syrorel.shakeit.v7.compose.widget.CtaButton as b
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors as LocalColors
import com.syrorel.shakeit.v7.compose.theme.LocalDimens
import com.syrorel.shakeit.v7.compose.theme.AppTheme

@Composable
internal fun DreamInputScreen(
    text: MutableState<String>,
    onBack: () -> Unit,
    onValueChange: (String) -> Unit,
    onButtonClick: () -> Unit,
) {
    // The status-bar padding and imePadding come after fillMaxSize, so they shrink the content
    // area. When the keyboard opens, the column loses height at the bottom, and the weighted icon
    // gives up that space so the field and button stay visible.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .statusBarsPadding()
            .imePadding(),
    ) {
        BackButton(onBack)
        Spacer(modifier = Modifier.height(AppTheme.dimens.sectionSpacing))
        Title()
        Spacer(modifier = Modifier.height(AppTheme.dimens.sectionSpacing))
        Subtitle()
        Spacer(modifier = Modifier.height(AppTheme.dimens.horizontalPadding))
        // The icon is the only child with a weight. After the fixed-height items are measured, it
        // takes all the height that is left.
        DreamInputIcon()
        ContentInput(
            text = text,
            onValueChange = onValueChange,
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.sectionSpacing))
        // The second argument is true only when `text.value` holds a character that is not
        // whitespace. For example, "" and "   " give false, while " a" gives true.
        b(
            stringResource(R.string.dream_input_button),
            text.value.isNotBlank(),
            onButtonClick,
        )
    }
}

@Composable
fun BackButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimens.topBarHeight),
    ) {
        // Size, clip and clickable come before padding, so the circular touch area covers the full
        // backButtonSize. The padding then shrinks only the drawn icon. For example, a size of
        // 48dp with a 24dp icon gives 12dp on each side, so the icon is centred.
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimens.backButtonSize)
                .clip(CircleShape)
                .clickable(onClick = onClick)
                .padding(
                    (AppTheme.dimens.backButtonSize - AppTheme.dimens.backButtonIconSize) / 2,
                ),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
        )
    }
}

/**
 * Title and Subtitle differ only in their string and size dimension. Both read dimensions through
 * LocalDimens.current rather than AppTheme.dimens.
 */
@Composable
fun Title() {
    Text(
        modifier = Modifier
            .padding(horizontal = LocalDimens.current.horizontalPadding)
            .fillMaxWidth()
            .wrapContentHeight(),
        text = stringResource(id = R.string.dream_input_title),
        color = LocalColors.current.textPrimary,
        fontWeight = FontWeight.Medium,
        fontSize = I(LocalDimens.current.titleTextSize),
        textAlign = TextAlign.Center,
    )
}

@Composable
fun Subtitle() {
    Text(
        modifier = Modifier
            .padding(horizontal = LocalDimens.current.horizontalPadding)
            .fillMaxWidth()
            .wrapContentHeight(),
        text = stringResource(id = R.string.dream_input_description),
        color = LocalColors.current.textPrimary,
        fontWeight = FontWeight.Medium,
        fontSize = I(LocalDimens.current.subtitleTextSize),
        textAlign = TextAlign.Center,
    )
}

/**
 * The ColumnScope receiver provides align and weight. Because of this, the function can only be
 * called inside a Column.
 */
@Composable
fun ColumnScope.DreamInputIcon() {
    Image(
        painterResource(id = R.drawable.ic_bed_with_voice),
        contentDescription = null,
        modifier =
        Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = LocalDimens.current.iconHorizontalPadding)
            .wrapContentSize()
            .fillMaxHeight()
            .weight(1f),
    )
}

@Composable
fun ContentInput(
    text: MutableState<String>,
    onValueChange: (String) -> Unit,
) {
    // remember has no key, so the TextFieldValue is taken from `text.value` only on first
    // composition. A later outside change to `text` does not reach the field while it stays
    // composed.
    val textFieldValue =
        remember {
            mutableStateOf(TextFieldValue(text.value))
        }
    val focusRequester = remember { FocusRequester() }

    // Both borders are transparent and the field is clipped with horizontalPadding as the corner
    // radius. As a result, the rounded inputBackground is the only visible outline. Each edit
    // stores the full TextFieldValue locally first, so the cursor position is kept, and only then
    // passes the plain string to onValueChange.
    OutlinedTextField(
        modifier =
        Modifier
            .padding(horizontal = AppTheme.dimens.horizontalPadding)
            .fillMaxWidth()
            .height(AppTheme.dimens.inputHeight)
            .clip(RoundedCornerShape(AppTheme.dimens.horizontalPadding))
            .focusRequester(focusRequester),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = AppTheme.colors.inputBackground,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            textColor = AppTheme.colors.textPrimary,
            placeholderColor = AppTheme.colors.inputPlaceholder,
            cursorColor = AppTheme.colors.inputCursor,
        ),
        value = textFieldValue.value,
        textStyle = LocalTextStyle.current.copy(
            fontSize = I(AppTheme.dimens.inputTextSize),
            fontWeight = FontWeight.Medium,
        ),
        onValueChange = { newValue: TextFieldValue ->
            textFieldValue.value = newValue
            onValueChange(newValue.text)
        },
        placeholder = {
            Text(text = stringResource(id = R.string.dream_input_placeholder))
        },
    )

    // Focus the input as soon as the screen is shown.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once each time ContentInput enters composition.
        // It runs after the composition that attaches focusRequester to the field, which
        // requestFocus depends on.
        focusRequester.requestFocus()
    }
}
