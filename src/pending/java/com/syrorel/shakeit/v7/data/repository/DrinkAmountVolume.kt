package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.localization.LiquidVolume
import com.syrorel.shakeit.v7.localization.LiquidVolumeUnit

/**
 * Convert the summed drink amount (always ml) to the
 * display unit.
 */
internal fun amountToVolume(amountMl: Float, unit: LiquidVolumeUnit): LiquidVolume =
    LiquidVolume.ML(amountMl)
        .let { ml ->
            when (unit) {
                // The input is always ml, so ML passes through unchanged. The `when` has no else
                // branch, so a new unit forces a branch here.
                LiquidVolumeUnit.ML -> ml
                LiquidVolumeUnit.USFLOZ -> ml.toUsFluidOunce()
                LiquidVolumeUnit.UKFLOZ -> ml.toUkFluidOunce()
            }
        }
