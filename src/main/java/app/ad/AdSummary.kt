/*
 * Holds the single ad that the RequestAd query returns. It has the same core fields as AdDetails
 * but no splash close time, popup options or limit, and its nested values use Profile2, ExtraInfo
 * and CreativeSize.
 */
package app.ad

/**
 * The property order follows the RequestAd selection set, so cpId, browserTarget and type come
 * before the campaign times.
 */
data class AdSummary(
    val id: String,
    val creative: String?,
    val format: Int?,
    val icon: String?,
    val cover: String?,
    val advertiser: String?,
    val advertiserUrl: String?,
    val body: String?,
    val headline: String?,
    val callToAction: String?,
    val destinationUrl: String?,
    val profile: Profile2?,
    val extra: List<ExtraInfo?>?,
    val asset: String?,
    val creativeSize: CreativeSize?,
    val cpId: String?,
    val browserTarget: Int?,
    val type: String?,
    val campaignStartTime: Any?,
    val campaignEndTime: Any?
) {
    // Text form uses the GraphQL type and field names.
    override fun toString(): String {
        return "RequestAd(id=$id, creative=$creative, format=$format, icon=$icon, cover=$cover" +
                ", advertiser=$advertiser, advertiserURL=$advertiserUrl, body=$body, headline=$headline" +
                ", callToAction=$callToAction, destinationURL=$destinationUrl, profile=$profile" +
                ", extra=$extra, asset=$asset, creativeSize=$creativeSize, cpId=$cpId" +
                ", browserTarget=$browserTarget, type=$type, campaignStartTime=$campaignStartTime" +
                ", campaignEndTime=$campaignEndTime)"
    }
}
