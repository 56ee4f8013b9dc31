/*
 * Shared Compose building blocks for text input, dialogs, bottom sheets, dividers and tappable
 * text, mostly thin wrappers over Material 3 and foundation components with fixed styling. The
 * text field, the dialog and the bottom sheet each keep their own remembered state and report it
 * to the caller when closing. The window helpers act only when the view's parent is a
 * DialogWindowProvider. modalBottomSheet uses SetNavigationBarContrast to copy the enclosing
 * dialog window's navigation-bar contrast into the sheet. defaultClickableText builds on
 * clickableText, whose text dims while pressed.
 */
package com.torrovan.core.ui

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Colors come from TextColorPair as numbers converted with toULong and wrapped in Color, so they
 * are read as packed Compose color values. maxLines defaults to 1 when singleLine is true and to
 * Int.MAX_VALUE otherwise.
 */
@Composable
fun inputField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        { innerTextField -> innerTextField() },
    placeholder: String?,
    colors: TextColorPair,
) {
    Box(modifier = modifier) {
        // The placeholder is drawn first, under the field, and only while text is empty and
        // placeholder is non-null. It shares textStyle, maxLines and minLines with the field, so
        // both occupy the same lines.
        if (placeholder != null && text.isEmpty()) {
            AppText(
                text = placeholder,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                color = Color(colors.placeholderTextColor.toULong()),
                maxLines = maxLines,
                minLines = minLines,
                style = textStyle,
                enabled = enabled,
            )
        }
        // The cursor brush and the text use the same textColor. decorationBox is passed through
        // unchanged, so the default draws only the inner field.
        BasicTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            enabled = enabled,
            textStyle = textStyle.copy(color = Color(colors.textColor.toULong())),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            onTextLayout = onTextLayout,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(Color(colors.textColor.toULong())),
            decorationBox = { innerTextField -> decorationBox(innerTextField) },
        )
    }
}

/**
 * Shows a Dialog until it closes, then calls onConfirm once with the last toast message that
 * DrinkInputContent set, or null if it set none.
 */
@Composable
fun DialogX(
    title: String,
    text: String? = null,
    onDismiss: SheetHostState,
    onConfirm: (String?) -> Unit,
    dismissible: Boolean = true,
    content: @Composable () -> Unit = {},
) {
    // The message is handed to the content as a getter and a setter lambda, so the content reads
    // and writes this state directly.
    var toastMessage by remember { mutableStateOf<String?>(null) }
    // Only ever set to false here, so once closed the dialog stays hidden until this composable
    // leaves composition and remembers a fresh true.
    var shown by remember { mutableStateOf(true) }

    // Runs again whenever shown changes. The first run, with shown true, does nothing; the run
    // after closing delivers toastMessage to onConfirm.
    LaunchedEffect(shown) {
        if (!shown) {
            onConfirm(toastMessage)
        }
    }

    if (shown) {
        // A dismiss request (back press or outside tap) closes the dialog only when dismissible is
        // true. onClose from the content always closes it.
        Dialog(
            onDismissRequest = {
                if (dismissible) shown = false
            },
            content = {
                DrinkInputContent(
                    content = content,
                    onDismiss = onDismiss,
                    title = title,
                    text = text,
                    currentToastMessage = { toastMessage },
                    setToastMessage = { message -> toastMessage = message },
                    onClose = { shown = false },
                )
            },
        )
    }
}

/**
 * Draws a HorizontalDivider. The alpha parameter is passed as its thickness and tint as its color,
 * so the default gives a 1.dp line in outlineVariant.
 */
@Composable
fun tintedImage(
    modifier: Modifier,
    alpha: Dp = 1.dp,
    tint: Color = MaterialTheme.colorScheme.outlineVariant,
    enabled: Boolean = true,
) {
    androidx.compose.material3.HorizontalDivider(
        modifier
            .then(
                if (enabled) {
                    Modifier
                } else {
                    // When disabled, the divider is faded by the LocalDisabledAlpha value instead
                    // of being hidden.
                    Modifier.alpha(LocalDisabledAlpha.current)
                },
            ),
        alpha,
        tint,
    )
}

/**
 * onSave receives the remembered isEnabled value, which starts as null, through onCloseSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun modalBottomSheet(
    title: String? = null,
    onDismiss: SheetHostState? = null,
    onSave: (Boolean?) -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {

    val coroutineScope = rememberCoroutineScope()
    var isEnabled: Boolean? by remember { mutableStateOf(null) }

    val onCloseSheet: () -> Unit = {
        onSave(isEnabled)
    }

    // The close callback is handed over together with sheetState, so onSave is reached from the
    // sheet's state rather than from onDismissRequest, which does nothing here.
    BottomSheetCloseEffect(sheetState, onCloseSheet)

    // Navigation bar contrast of the enclosing dialog window, if any.
    val dialogWindow = (LocalView.current.parent as? DialogWindowProvider)?.window
    // Read from the window around this composable before the sheet opens, on every recomposition.
    // Below API 29 (Q), or outside a dialog window, the value is null and the sheet's contrast is
    // left unchanged.
    val navigationBarContrastEnforced: Boolean? =
        if (dialogWindow != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dialogWindow.isNavigationBarContrastEnforced
        } else {
            null
        }

    // With sheet gestures off, the Header close action, which launches sheetState.hide(), is the
    // close path provided here. Zero content window insets mean the sheet adds no system-bar
    // padding around its content.
    ModalBottomSheet(
        onDismissRequest = {},
        modifier = modifier,
        sheetState = sheetState,
        sheetMaxWidth = BottomSheetDefaults.SheetMaxWidth,
        sheetGesturesEnabled = false,
        shape = MaterialTheme.shapes.extraLarge,
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        contentColor = MaterialTheme.colorScheme.onSurface,
        tonalElevation = BottomSheetDefaults.Elevation,
        scrimColor = BottomSheetDefaults.ScrimColor,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        properties = ModalBottomSheetDefaults.properties,
        content = {
            navigationBarContrastEnforced?.let { SetNavigationBarContrast(it) }
            Header(
                title = title,
                isEnabled = isEnabled,
                onClose = { coroutineScope.launch { sheetState.hide() } },
                sheetState = sheetState,
                hostState = onDismiss,
            )
            content?.invoke(this)
        },
    )
}

/**
 * Does nothing unless the view sits in a dialog window. Status and navigation bar icons switch
 * together to the light or dark appearance chosen by isLightColor.
 */
@Composable
fun SetLightSystemBars(color: Color) {
    val isLight = isLightColor(color)
    val view = LocalView.current
    val window = (view.parent as? DialogWindowProvider)?.window ?: return
    val insetsController = WindowInsetsControllerCompat(window, view)

    // Keyed on color, so the bars are updated again only when the color changes. An unspecified
    // color leaves the current appearance untouched.
    LaunchedEffect(color) {
        if (color.isUnspecified) return@LaunchedEffect
        insetsController.isAppearanceLightStatusBars = isLight
        insetsController.isAppearanceLightNavigationBars = isLight
    }
}

/**
 * Sets navigation-bar contrast on the dialog window that hosts this view. modalBottomSheet calls
 * it inside the sheet content, so there it targets the sheet's own window.
 */
@Composable
fun SetNavigationBarContrast(isEnforced: Boolean) {
    // ✅ 현재 윈도우를 safe하게 가져오기 (API 레벨 분기)
    val view = LocalView.current
    val window = view.parent?.takeIf { it is DialogWindowProvider }
        ?.let { (it as DialogWindowProvider).window }
    if (window == null) return

    // The setter exists only from API 29 (Q); on older devices the call is silently ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        window.isNavigationBarContrastEnforced = isEnforced
    }
}

/**
 * Tapping produces no ripple. Instead, the press state of the same interaction source dims the
 * text.
 */
@Composable
fun clickableText(
    text: String,
    color: Color,
    style: TextStyle,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()


    // While pressed, the text is faded by LocalPressedAlpha. It returns to full opacity when the
    // press ends or is cancelled.
    val backgroundModifier = if (isPressed) {
        Modifier.alpha(LocalPressedAlpha.current)
    } else Modifier

    AppText(text,
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null, // 기본 리플 제거
                onClick = onClick,
            )
            .then(backgroundModifier),
        style = style,
        color = color,
    )
}

/**
 * modifier is applied to the surrounding Box, not to the text itself.
 */
@Composable
fun defaultClickableText(
    text: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The text uses bodyLarge style and is clickable only while enabled.
    Box(modifier = modifier) {
        if (enabled) {
            clickableText(
                text,
                color,
                MaterialTheme.typography.bodyLarge,
                onClick,
            )
        } else {
            // The disabled branch has no click handler and passes enabled = false, so AppText can
            // style it as disabled.
            AppText(
                text,
                style = MaterialTheme.typography.bodyLarge,
                color = color,
                enabled = false,
            )
        }
    }
}

/**
 * Positional order is container, content, disabled container, disabled content. Enabled and
 * disabled buttons therefore get the same surfaceContainerLow background and onPrimary content.
 */
@Composable
fun dialogColors(): androidx.compose.material3.ButtonColors =
    androidx.compose.material3.ButtonDefaults.buttonColors(
        MaterialTheme.colorScheme.surfaceContainerLow,
        MaterialTheme.colorScheme.onPrimary,
        MaterialTheme.colorScheme.surfaceContainerLow,
        MaterialTheme.colorScheme.onPrimary,
    )
