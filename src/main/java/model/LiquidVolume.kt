package model

/**
 * An amount of liquid in one of the units the drink tracker shows.
 */
sealed class LiquidVolume {
    /** The number in this volume's own unit. */
    fun amount(): Float = when (this) {
        is EmptyState -> value
        is LoadingState -> value
        is ErrorState -> value
    }
}
