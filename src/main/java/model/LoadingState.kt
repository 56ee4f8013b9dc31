package model

/** A liquid volume in millilitres. */
data class LoadingState(@JvmField val value: Float) : LiquidVolume()
