/*
 * Holds one ad from the list that the RequestAds query returns. Every field except id may be null,
 * and the nested values arrive as Profile3, Extra, CreativeSize2 and PopupOptions objects.
 */
package app.ad

/**
 * The constructor order follows the RequestAds selection set, including the splash and popup
 * fields that the single-ad query does not select.
 */
data class AdDetails(
    val id: String,
    val format: Int?,
    val creative: String?,
    val icon: String?,
    val cover: String?,
    val advertiser: String?,
    val advertiserUrl: String?,
    val body: String?,
    val headline: String?,
    val callToAction: String?,
    val destinationUrl: String?,
    val profile: Profile3?,
    val extra: List<Extra?>?,
    val asset: String?,
    val creativeSize: CreativeSize2?,
    val campaignStartTime: Any?,
    val campaignEndTime: Any?,
    val splashCloseTime: Int?,
    val popupOptions: PopupOptions?,
    val cpId: String?,
    val browserTarget: Int?,
    val limit: Int?,
    val type: String?
) {
    // Text form uses the GraphQL type and field names.
    override fun toString(): String {
        // The campaign times are typed Any?, so they print through whatever toString their runtime
        // object has, and a missing field prints as null.
        return "RequestAd(id=$id, format=$format, creative=$creative, icon=$icon, cover=$cover" +
                ", advertiser=$advertiser, advertiserURL=$advertiserUrl, body=$body, headline=$headline" +
                ", callToAction=$callToAction, destinationURL=$destinationUrl, profile=$profile" +
                ", extra=$extra, asset=$asset, creativeSize=$creativeSize" +
                ", campaignStartTime=$campaignStartTime, campaignEndTime=$campaignEndTime" +
                ", splashCloseTime=$splashCloseTime, popupOptions=$popupOptions, cpId=$cpId" +
                ", browserTarget=$browserTarget, limit=$limit, type=$type)"
    }
}
