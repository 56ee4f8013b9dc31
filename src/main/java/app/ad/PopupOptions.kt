/*
 * Holds the popup display settings that RequestAds selects for each ad; every option is nullable,
 * so a setting the reply leaves out stays null.
 */
package app.ad

data class PopupOptions(
    @JvmField val type: Int?,
    @JvmField val template: String?,
    @JvmField val closeButtonPosition: Int?,
    @JvmField val useHideForToday: Boolean?,
    @JvmField val useHideThisAdForToday: Boolean?,
    @JvmField val useDimTapToClose: Boolean?,
    @JvmField val backgroundDimOpacity: Int?
)
