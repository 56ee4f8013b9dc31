/*
 * Holds one ad creative's data as nullable fields, with its own hash and text form. Equality stays
 * the data class's field-by-field comparison over all 23 constructor properties. hashCode mixes
 * those same properties in the same order, so equal instances hash alike. The text form also lists
 * further names, such as action and store, that the class does not store, and prints each of them
 * as a literal null.
 */
package ad

/**
 * Every property is nullable, so a creative can be built from partial data; a null field hashes as
 * 0 and prints as null.
 */
data class AdCreative(
    val adId: String?,
    val asset: String?,
    val creative: String?,
    val cpId: String?,
    val creativeWidth: Double?,
    val creativeHeight: Double?,
    val destinationURL: String?,
    val format: Int?,
    val advertiser: String?,
    val body: String?,
    val headline: String?,
    val callToAction: String?,
    val icon: String?,
    val cover: String?,
    val browserTarget: Int?,
    val advertiserURL: String?,
    val extra: Map<String, Any?>?,
    val profileDisplayName: String?,
    val profileDisplayLogo: String?,
    val profileLink: String?,
    val type: String?,
    val campaignStartTime: Long?,
    val campaignEndTime: Long?,
) {
    // The larger factors stand for the always-null fields listed in toString.
    override fun hashCode(): Int {
        // This is a 31-based rolling hash started from adId; Int arithmetic wraps silently on
        // overflow.
        var result = adId?.hashCode() ?: 0
        result = result * 31 + (asset?.hashCode() ?: 0)
        result = result * 31 + (creative?.hashCode() ?: 0)
        result = result * 31 + (cpId?.hashCode() ?: 0)
        result = result * 31 + (creativeWidth?.hashCode() ?: 0)
        result = result * 31 + (creativeHeight?.hashCode() ?: 0)
        result = result * 31 + (destinationURL?.hashCode() ?: 0)
        // 961 is 31 squared: one multiply for the null action slot that toString places between
        // destinationURL and format, and one for format itself.
        result = result * 961 + (format?.hashCode() ?: 0)
        result = result * 31 + (advertiser?.hashCode() ?: 0)
        result = result * 31 + (body?.hashCode() ?: 0)
        result = result * 31 + (headline?.hashCode() ?: 0)
        result = result * 31 + (callToAction?.hashCode() ?: 0)
        result = result * 31 + (icon?.hashCode() ?: 0)
        result = result * 31 + (cover?.hashCode() ?: 0)
        result = result * 31 + (browserTarget?.hashCode() ?: 0)
        result = result * 31 + (advertiserURL?.hashCode() ?: 0)
        // 29791 is 31 cubed, covering the null accountTag and creativeTag slots plus extra itself.
        result = result * 29791 + (extra?.hashCode() ?: 0)
        result = result * 31 + (profileDisplayName?.hashCode() ?: 0)
        result = result * 31 + (profileDisplayLogo?.hashCode() ?: 0)
        result = result * 31 + (profileLink?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + (campaignStartTime?.hashCode() ?: 0)
        result = result * 31 + (campaignEndTime?.hashCode() ?: 0)
        // 887503681 is 31 to the sixth power, one multiply for each of the six trailing null slots
        // from providerType to store, each of which adds 0.
        return result * 887503681
    }

    /**
     * The string is built by plain concatenation, so any null property prints as the word null,
     * just like the fixed null slots.
     */
    override fun toString(): String {
        return "AdropAdData(id=" + adId + ", asset=" + asset + ", creative=" + creative + ", cpId=" + cpId +
            ", creativeWidth=" + creativeWidth + ", creativeHeight=" + creativeHeight + ", destinationURL=" +
            destinationURL + ", action=null, format=" + format + ", advertiser=" + advertiser + ", body=" + body +
            ", headline=" + headline + ", callToAction=" + callToAction + ", icon=" + icon + ", cover=" + cover +
            ", browserTarget=" + browserTarget + ", advertiserURL=" + advertiserURL +
            ", accountTag=null, creativeTag=null, extra=" + extra + ", profileDisplayName=" + profileDisplayName +
            ", profileDisplayLogo=" + profileDisplayLogo + ", profileLink=" + profileLink + ", type=" + type +
            ", campaignStartTime=" + campaignStartTime + ", campaignEndTime=" + campaignEndTime +
            ", providerType=null, providerNativeAd=null, priceMicros=null, starRating=null, price=null, store=null)"
    }
}
