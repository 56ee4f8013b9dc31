package adstate

import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo

/** A loaded mission banner and the screen size it was made for. */
data class AdLoaded(@JvmField val ad: AdViewInfo) : AdState
