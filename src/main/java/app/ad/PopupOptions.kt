package app.ad

/**
 * Display settings for popup ads, from the popupOptions selection in RequestAds; every field is
 * optional.
 */
data class PopupOptions(
    val type: Int?,
    val template: String?,
    val closeButtonPosition: Int?,
    val useHideForToday: Boolean?,
    val useHideThisAdForToday: Boolean?,
    val useDimTapToClose: Boolean?,
    val backgroundDimOpacity: Int?
)
