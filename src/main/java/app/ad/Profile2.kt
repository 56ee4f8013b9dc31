package app.ad

/**
 * Profile display details; every field is optional.
 */
data class Profile2(
    val displayLogo: String?,
    val displayName: String?,
    val link: String?
) {

    override fun toString(): String = "Profile(displayLogo=$displayLogo, displayName=$displayName, link=$link)"
}
