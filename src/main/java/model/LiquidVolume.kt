package model

/**
 * An amount of liquid in one of the units the drink tracker shows.
 */
sealed class LiquidVolume
