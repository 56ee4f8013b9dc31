package app.ad

/**
 * Advertiser profile block; toString prints the GraphQL type name Profile, not Profile3.
 */
data class Profile3(
    @JvmField val displayLogo: String?,
    @JvmField val displayName: String?,
    @JvmField val link: String?
) {
    // Text form uses the GraphQL type name.
    override fun toString(): String {
        return "Profile(displayLogo=$displayLogo, displayName=$displayName, link=$link)"
    }
}
