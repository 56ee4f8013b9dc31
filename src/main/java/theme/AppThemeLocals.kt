package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions
import com.syrorel.shakeit.v7.compose.theme.ThemeColors
import com.syrorel.shakeit.v7.compose.theme.ThemeDimens

/**
 * The v7 theme's colours as the lowered screens read them: each a packed colour (64 bits), named
 * by the role it plays in the settings screens (a section card, its disabled look, a value chip).
 */
class AppColors(private val colors: ThemeColors) {
    /** Both palettes give the screens the same slots, so the lowered code's branch on it is one. */
    @JvmField
    val variant: Int = 0

    @JvmField
    val screenBackground: Long = colors.background.value.toLong()

    @JvmField
    val chipBackground: Long = colors.chipBackground.value.toLong()

    @JvmField
    val chipContent: Long = colors.chipText.value.toLong()

    fun textPrimary(): Long = colors.textPrimary.value.toLong()

    fun divider(): Long = colors.divider.value.toLong()

    /** An icon on the screen background (the top bar's icons). */
    fun contentColor(): Long = colors.iconTint.value.toLong()

    fun sectionBackground(): Long = colors.cardBackground.value.toLong()

    fun disabledSectionBackground(): Long = colors.cardBackgroundDisabled.value.toLong()
}

/** The v7 theme's sizes as the lowered screens read them: each a dp value as a bare float. */
class AppDimens(dimens: ThemeDimens) {
    @JvmField val iconSize: Float = dimens.iconSize.value
    @JvmField val iconButtonSize: Float = dimens.iconButtonSize.value
    @JvmField val topBarHeight: Float = dimens.topBarHeight.value
    @JvmField val spaceMedium: Float = dimens.paddingMedium.value
    @JvmField val spaceSmall: Float = dimens.paddingSmall.value
    @JvmField val spaceXSmall: Float = dimens.paddingExtraSmall.value
    @JvmField val radiusMedium: Float = dimens.cornerRadius.value
    @JvmField val radiusSmall: Float = dimens.cornerRadius.value
    @JvmField val dividerThickness: Float = dimens.dividerThickness.value
    /** A row's label. */
    @JvmField val titleTextSize: Float = dimens.fontSizeBody.value
    /** A section's heading above its card. */
    @JvmField val captionTextSize: Float = dimens.fontSizeTitle.value
    /** A value chip's text. */
    @JvmField val valueTextSize: Float = dimens.fontSizeCaption.value
}

/** The locals the lowered screens consume: views of the v7 theme that ShakeItTheme provides. */
object AppThemeLocals {
    @JvmField
    val LocalColors: ProvidableCompositionLocal<AppColors> =
        compositionLocalWithComputedDefaultOf { AppColors(LocalShakeItColors.currentValue) }

    @JvmField
    val LocalDimens: ProvidableCompositionLocal<AppDimens> =
        compositionLocalWithComputedDefaultOf { AppDimens(LocalShakeItDimensions.currentValue) }
}
