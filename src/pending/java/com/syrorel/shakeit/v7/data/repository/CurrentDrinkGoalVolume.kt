package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.localization.LiquidVolume
import com.syrorel.shakeit.v7.localization.LiquidVolumeUnit

/**
 * Convert the stored drink goal (always ml) to the display
 * unit via [amountToVolume].
 */
internal fun goalToVolume(amount: Float, unit: LiquidVolumeUnit): LiquidVolume =
    amountToVolume(amount, unit)
