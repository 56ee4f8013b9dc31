/*
 * Turns the v7 theme's colour and dimension objects into flat views of Longs and Floats. It offers
 * them as composition locals whose defaults are built from whatever ShakeItTheme provides where
 * they are read. Fields copy their value when a view is built, while the colour methods read the
 * held colours on each call. Several members read the same theme slot, so two sets of screens are
 * styled by one value.
 */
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

    /**
     * value is the colour's ULong; toLong keeps all 64 bits, so a colour with the top bit set
     * reads as a negative Long, and Color(value.toULong()) restores it, as sheetBackground does.
     */
    @JvmField
    val screenBackground: Long = colors.background.value.toLong()

    @JvmField
    val chipBackground: Long = colors.chipBackground.value.toLong()

    @JvmField
    val chipContent: Long = colors.chipText.value.toLong()

    fun textPrimary(): Long = colors.textPrimary.value.toLong()

    /**
     * divider() and dividerColor() return the same slot, as do sectionBackground() and
     * cardBackground().
     */
    fun divider(): Long = colors.divider.value.toLong()

    /** An icon on the screen background (the top bar's icons). */
    fun contentColor(): Long = colors.iconTint.value.toLong()

    fun sectionBackground(): Long = colors.cardBackground.value.toLong()

    /**
     * The disabled card look has its own slot, separate from sectionBackground.
     */
    fun disabledSectionBackground(): Long = colors.cardBackgroundDisabled.value.toLong()

    /* The step statistics cards' slots (CommonUtils): a card, its texts, the bars and the weekdays. */
    fun cardBackground(): Long = colors.cardBackground.value.toLong()

    fun textSecondary(): Long = colors.textSecondary.value.toLong()

    fun textTertiary(): Long = colors.textTertiary.value.toLong()

    fun dividerColor(): Long = colors.divider.value.toLong()

    fun sundayColor(): Long = colors.sundayText.value.toLong()

    fun saturdayColor(): Long = colors.saturdayText.value.toLong()

    /** The chart's average line. */
    @JvmField
    val chartAverageLineColor: Long = colors.averageLine.value.toLong()

    /** The day card under the month calendar and its date, count and unit texts. */
    @JvmField
    val dayCardBackground: Long = colors.summaryBackground.value.toLong()

    @JvmField
    val dayDateTextColor: Long = colors.dateText.value.toLong()

    @JvmField
    val dayCountTextColor: Long = colors.countText.value.toLong()

    @JvmField
    val dayUnitTextColor: Long = colors.unitText.value.toLong()

    /** The comparison card: today's bar and label, and the bar and label it is compared with. */
    @JvmField
    val countBarColor: Long = colors.barPrimary.value.toLong()

    /**
     * Each bar colour is paired with a label colour from its own slot.
     */
    @JvmField
    val countLabelColor: Long = colors.barPrimaryLabel.value.toLong()

    @JvmField
    val compareBarColor: Long = colors.barSecondary.value.toLong()

    @JvmField
    val compareLabelColor: Long = colors.barSecondaryLabel.value.toLong()
}

/** The v7 theme's sizes as the lowered screens read them: each a dp value as a bare float. */
class AppDimens(dimens: ThemeDimens) {
    /**
     * value is the size in dp as a float, so 24.dp becomes 24f, and the caller must wrap it again,
     * as ChartBarsContent does with barWidth.dp.
     */
    @JvmField val iconSize: Float = dimens.iconSize.value
    @JvmField val iconButtonSize: Float = dimens.iconButtonSize.value
    @JvmField val topBarHeight: Float = dimens.topBarHeight.value
    @JvmField val spaceMedium: Float = dimens.paddingMedium.value
    @JvmField val spaceSmall: Float = dimens.paddingSmall.value
    @JvmField val spaceXSmall: Float = dimens.paddingExtraSmall.value
    /**
     * radiusMedium and radiusSmall both read cornerRadius, so they are always equal.
     */
    @JvmField val radiusMedium: Float = dimens.cornerRadius.value
    @JvmField val radiusSmall: Float = dimens.cornerRadius.value
    @JvmField val dividerThickness: Float = dimens.dividerThickness.value
    /** A row's label. */
    @JvmField val titleTextSize: Float = dimens.fontSizeBody.value
    /** A section's heading above its card. */
    @JvmField val captionTextSize: Float = dimens.fontSizeTitle.value
    /** A value chip's text. */
    @JvmField val valueTextSize: Float = dimens.fontSizeCaption.value

    /* The step statistics cards' sizes (CommonUtils). */
    @JvmField val spacingXSmall: Float = dimens.paddingExtraSmall.value
    @JvmField val spacingSmall: Float = dimens.spacingSmall.value
    @JvmField val spacingMedium: Float = dimens.spacingMedium.value
    @JvmField val spacingLarge: Float = dimens.spacingLarge.value
    @JvmField val cardCornerRadius: Float = dimens.cardCornerRadius.value
    /**
     * cardCornerRadius and sectionCornerRadius share the same theme slot.
     */
    @JvmField val sectionCornerRadius: Float = dimens.cardCornerRadius.value
    @JvmField val barCornerRadius: Float = dimens.progressBarCornerRadius.value
    @JvmField val dividerHeight: Float = dimens.dividerHeight.value
    @JvmField val legendSize: Float = dimens.legendSize.value
    @JvmField val titleIconSize: Float = dimens.actionIconSize.value
    @JvmField val summaryTextSize: Float = dimens.summaryTextSize.value
    @JvmField val weekdayTextSize: Float = dimens.weekdayTextSize.value
    /** The month chart: its height, a bar's width, the average line's thickness, the bar labels. */
    @JvmField val chartHeight: Float = dimens.maxBarHeight.value
    @JvmField val chartBarWidth: Float = dimens.barItemWidth.value
    @JvmField val chartBaselineHeight: Float = dimens.lineThickness.value
    @JvmField val chartLabelTextSize: Float = dimens.barLabelTextSize.value
    /** The day card: its date, step count and unit texts. */
    @JvmField val dayDateTextSize: Float = dimens.dateTextSize.value
    @JvmField val dayCountTextSize: Float = dimens.stepCountTextSize.value
    @JvmField val dayUnitTextSize: Float = dimens.stepUnitTextSize.value
    /** The comparison card: a bar's height, its label, the compared value and its unit. */
    @JvmField val compareBarHeight: Float = dimens.progressBarHeight.value
    /**
     * chartLabelTextSize and compareBarLabelTextSize share barLabelTextSize, and the compared
     * value and unit sizes match the day card's count and unit sizes.
     */
    @JvmField val compareBarLabelTextSize: Float = dimens.barLabelTextSize.value
    @JvmField val compareValueTextSize: Float = dimens.stepCountTextSize.value
    @JvmField val compareUnitTextSize: Float = dimens.stepUnitTextSize.value
}


/** The locals the lowered screens consume: views of the v7 theme that ShakeItTheme provides. */
object AppThemeLocals {
    /**
     * The computed default runs where the local is read without a provided value, so it takes the
     * LocalShakeItColors current there and builds a new AppColors for that read.
     */
    @JvmField
    val LocalColors: ProvidableCompositionLocal<AppColors> =
        compositionLocalWithComputedDefaultOf { AppColors(LocalShakeItColors.currentValue) }

    /**
     * The same holds for sizes: a fresh AppDimens is built from the current
     * LocalShakeItDimensions.
     */
    @JvmField
    val LocalDimens: ProvidableCompositionLocal<AppDimens> =
        compositionLocalWithComputedDefaultOf { AppDimens(LocalShakeItDimensions.currentValue) }
}
