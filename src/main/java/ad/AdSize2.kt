package ad

/** A creative's size in dp as the ad server gives it (0 x 0 when it gives none). */
data class AdSize2(val width: Double, val height: Double)
