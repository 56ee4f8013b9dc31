/*
 * Holds a profile's optional display logo, display name and link.
 */
package app.ad

data class Profile2(
    @JvmField val displayLogo: String?,
    @JvmField val displayName: String?,
    @JvmField val link: String?
) {

    override fun toString(): String = "Profile(displayLogo=$displayLogo, displayName=$displayName, link=$link)"
}
