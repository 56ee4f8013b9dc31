package ad.banner

/**
 * An ad unit identified by its id and ad format.
 *
 * @property id    The unique identifier for the ad unit.
 * @property format The ad format type.
 */
data class AdUnit (
    val id: String,
    val format: io.adrop.ads.AdType
)
