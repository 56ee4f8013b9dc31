package model

/** A liquid volume in UK fluid ounces. */
data class EmptyState(@JvmField val value: Float) : LiquidVolume() {
    /** The same volume in millilitres (28.413 ml per UK fluid ounce). */
    fun toLoadingState(): LoadingState = LoadingState(value * 28.413f)
}
