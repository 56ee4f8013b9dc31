/*
 * Immutable holder for a native ad's logo, name and link, with equality, hashing and text form
 * written out by hand over those three fields.
 */
package app.ads

class NativeAdProfile(
    @JvmField val displayLogo: String,
    @JvmField val displayName: String,
    @JvmField val link: String
) {
    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeAdProfile) return false
        if (displayLogo != other.displayLogo) return false
        if (displayName != other.displayName) return false
        if (link != other.link) return false
        return true
    }

    @Override
    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, using the 31-multiplier scheme, so
        // equal profiles always hash alike.
        var result = displayLogo.hashCode()
        result =
            result * 31 + displayName.hashCode()
        result =
            result * 31 + link.hashCode()
        return result
    }

    @Override
    override fun toString(): String {
        return "AdropNativeAdProfile(displayLogo=" + displayLogo + ", displayName=" + displayName + ", link=" + link + ')'
    }
}
