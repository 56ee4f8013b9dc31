/*
 * When enabled, keys built from the same index share a uri and compare equal; when disabled,
 * equals and hashCode fall back to identity, so every instance stays distinct.
 */
package app.animation

import app.key.Key

class AnimationKey(index: Int, @JvmField val enabled: Boolean) : Key {
    @JvmField
    val uri: String = "anim://$index"

    override fun equals(other: Any?): Boolean {
        if (!enabled) return super.equals(other)

        if (this === other) return true
        if (other == null || AnimationKey::class.java != other.javaClass) return false
        other as AnimationKey
        return uri == other.uri
    }

    override fun hashCode(): Int {
        if (!enabled) return super.hashCode()
        return uri.hashCode()
    }
}
