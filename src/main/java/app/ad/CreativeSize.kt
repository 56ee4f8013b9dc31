/*
 * Holds an optional width and height, both nullable doubles, for a creative.
 */
package app.ad

data class CreativeSize(@JvmField val width: Double?, @JvmField val height: Double?) {

    override fun toString(): String = "CreativeSize(w=$width, h=$height)"
}
