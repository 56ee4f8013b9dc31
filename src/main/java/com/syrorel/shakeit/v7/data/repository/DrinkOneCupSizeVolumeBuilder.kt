/*
 * Always builds a millilitre volume from the raw amount first, so every unit's result is derived
 * from that one value.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.localization.LiquidVolume
import com.syrorel.shakeit.v7.localization.LiquidVolumeUnit

/**
 * ml 단위의 양을 [unit]에 맞는 [LiquidVolume]으로 변환합니다.
 */
class DrinkOneCupSizeVolumeBuilder {
    suspend operator fun invoke(
        amount: Float,
        unit: LiquidVolumeUnit,
    ): LiquidVolume {
        val mlVolume = LiquidVolume.ML(amount)
        // Without an else branch this when must cover every unit, so a new unit cannot compile
        // until it gets a branch here.
        return when (unit) {
            LiquidVolumeUnit.ML -> mlVolume
            LiquidVolumeUnit.USFLOZ -> mlVolume.toUsFlOz()
            LiquidVolumeUnit.UKFLOZ -> mlVolume.toUkFlOz()
        }
    }
}
