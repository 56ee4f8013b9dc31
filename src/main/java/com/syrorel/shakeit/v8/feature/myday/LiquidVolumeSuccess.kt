/*
 * Wraps a liquid volume as a MyDayMarker whose equality and hash depend only on that volume, so
 * wrappers of equal volumes are interchangeable.
 */
package com.syrorel.shakeit.v8.feature.myday

import model.LiquidVolume

class LiquidVolumeSuccess(val liquidVolume: LiquidVolume) : MyDayMarker {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiquidVolumeSuccess) return false

        if (liquidVolume != other.liquidVolume) return false

        return true
    }

    override fun hashCode(): Int {
        return liquidVolume.hashCode()
    }

    override fun toString(): String {
        return "Success(liquidVolume=$liquidVolume)"
    }
}
