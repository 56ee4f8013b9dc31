package app.ad

/**
 * Maps the GraphQL w and h fields, which toString still prints under those names.
 */
data class CreativeSize2(
    @JvmField val width: Double?,
    @JvmField val height: Double?
) {
    // Text form uses the GraphQL type and field names.
    override fun toString(): String {
        return "CreativeSize(w=$width, h=$height)"
    }
}
