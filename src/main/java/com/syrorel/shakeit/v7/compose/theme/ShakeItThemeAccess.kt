/*
 * Gives many names to just two reads: the ThemeColors from LocalShakeItColors and the ThemeDimens
 * from LocalShakeItDimensions. Every getter and function reads .current, so it returns whatever
 * the nearest enclosing provider set, and nothing is cached here. All readers are
 * @ReadOnlyComposable because they only read composition locals, which lets Compose call them
 * without starting a group. The type aliases all name the ShakeItTheme object, so any spelling
 * reaches the same getters. The dp-to-sp helpers convert through the caller's LocalDensity.
 */
package com.syrorel.shakeit.v7.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** Reads the colours and sizes that ShakeItTheme provides to the content below it. */
object ShakeItTheme {
    /**
     * colors and color give the same value. dimens, dimensions, sizes and features all give the
     * one ThemeDimens.
     */
    val colors: ThemeColors
        @Composable @ReadOnlyComposable get() = LocalShakeItColors.current

    val dimens: ThemeDimens
        @Composable @ReadOnlyComposable get() = LocalShakeItDimensions.current

    val dimensions: ThemeDimens
        @Composable @ReadOnlyComposable get() = LocalShakeItDimensions.current

    val sizes: ThemeDimens
        @Composable @ReadOnlyComposable get() = LocalShakeItDimensions.current

    val color: ThemeColors
        @Composable @ReadOnlyComposable get() = LocalShakeItColors.current

    val features: ThemeDimens
        @Composable @ReadOnlyComposable get() = LocalShakeItDimensions.current
}

/** The theme's composition locals, for screens that read them directly. */
object ShakeItLocalTheme {
    /**
     * Returns the composition local objects themselves rather than their current values, so a
     * caller reads .current on its own.
     */
    val localDimens get() = LocalShakeItDimensions
    val localColors get() = LocalShakeItColors
}

/** The same theme reader under the names other screens use. */
typealias AppTheme = ShakeItTheme
typealias ProvideShakeItTheme = ShakeItTheme
typealias ThemeProvider = ShakeItTheme

val LocalDimens get() = LocalShakeItDimensions

/** A dp size as sp at the current density, so text sized with it ignores the font scale. */
@Composable
@ReadOnlyComposable
fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }

/**
 * The receiver form calls the top-level dpToSp, so toSp, dpToSp and toFontSize all give the same
 * TextUnit at the same density.
 */
@Composable
@ReadOnlyComposable
fun Dp.toSp(): TextUnit = dpToSp(this)

/**
 * Without this JvmName, the extension and the top-level dpToSp(dp: Dp) would compile to the same
 * JVM name with the same parameter and clash.
 */
@JvmName("dpToSpOf")
@Composable
@ReadOnlyComposable
fun Dp.dpToSp(): TextUnit = dpToSp(this)

typealias Theme = ShakeItTheme
typealias KTheme = ShakeItTheme
typealias ShakeitTheme = ShakeItTheme
typealias SyroRelTheme = ShakeItTheme

/** The provided colours and sizes, under the property and function names the screens read. */
val appDimens: ThemeDimens
    /**
     * A property and a function may share a name because Kotlin keeps them apart. Java sees this
     * one as getAppDimens and the function below as appDimens.
     */
    @Composable @ReadOnlyComposable get() = LocalShakeItDimensions.current

@Composable
@ReadOnlyComposable
fun appDimens(): ThemeDimens = LocalShakeItDimensions.current

val appColors: ThemeColors
    @Composable @ReadOnlyComposable get() = LocalShakeItColors.current

@Composable
@ReadOnlyComposable
fun appColors(): ThemeColors = LocalShakeItColors.current

val shakeItDimens: ThemeDimens
    @Composable @ReadOnlyComposable get() = LocalShakeItDimensions.current

val shakeItColors: ThemeColors
    @Composable @ReadOnlyComposable get() = LocalShakeItColors.current

@Composable
@ReadOnlyComposable
fun shakeItColors(): ThemeColors = LocalShakeItColors.current

@Composable
@ReadOnlyComposable
fun shakeItDimensions(): ThemeDimens = LocalShakeItDimensions.current

val themeDimens: ThemeDimens
    @Composable @ReadOnlyComposable get() = LocalShakeItDimensions.current

val themeColors: ThemeColors
    @Composable @ReadOnlyComposable get() = LocalShakeItColors.current

@Composable
@ReadOnlyComposable
fun currentDimensions(): ThemeDimens = LocalShakeItDimensions.current

@Composable
@ReadOnlyComposable
fun currentDimens(): ThemeDimens = LocalShakeItDimensions.current

@Composable
@ReadOnlyComposable
fun currentColors(): ThemeColors = LocalShakeItColors.current

/**
 * Like LocalDimens, these return the locals themselves rather than their values.
 */
val LocalDp get() = LocalShakeItDimensions
val LocalColor get() = LocalShakeItColors

/** The app theme as activities set it around their content (BaseActivity.setThemedContent). */
@Composable
fun AppTheme(activity: android.app.Activity, themeColor: ThemeColor, content: @Composable () -> Unit) {
    // Hands themeColor and content to the ShakeItTheme composable, so the content can read what it
    // provides through any reader in this file.
    ShakeItTheme(themeColor = themeColor, content = content)
}

/** The settings screen's theme values, read by the role they play there. */
object ThemeTokens {
    /**
     * Each token reads one field at call time, so it follows whichever theme encloses the caller.
     * The role names do not always match the fields: itemPadding reads horizontalPadding and
     * textSize reads itemTextSize.
     */
    @Composable @ReadOnlyComposable fun statusBarColor() = LocalShakeItColors.current.statusBar
    @Composable @ReadOnlyComposable fun screenBackgroundColor() = LocalShakeItColors.current.screenBackground
    @Composable @ReadOnlyComposable fun itemBackgroundColor() = LocalShakeItColors.current.itemBackground
    @Composable @ReadOnlyComposable fun textColor() = LocalShakeItColors.current.textPrimary
    @Composable @ReadOnlyComposable fun dividerColor() = LocalShakeItColors.current.divider
    @Composable @ReadOnlyComposable fun dividerHeight() = LocalShakeItDimensions.current.dividerHeight
    @Composable @ReadOnlyComposable fun iconSize() = LocalShakeItDimensions.current.iconSize
    @Composable @ReadOnlyComposable fun itemPadding() = LocalShakeItDimensions.current.horizontalPadding
    @Composable @ReadOnlyComposable fun itemSpacing() = LocalShakeItDimensions.current.itemSpacing
    @Composable @ReadOnlyComposable fun textSize() = LocalShakeItDimensions.current.itemTextSize
}

/**
 * The fixed JVM name stands in for the name the compiler would otherwise mangle for the Dp
 * parameter.
 */
@JvmName("toFontSizeOf")
@Composable
@ReadOnlyComposable
fun Dp.toFontSize(): TextUnit = dpToSp(this)
