package model

/** A liquid volume in US fluid ounces. */
data class ErrorState(@JvmField val value: Float) : LiquidVolume()
