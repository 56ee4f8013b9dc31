/*
 * Lets Java read single colours from a ColorScheme passed as Object, with each static method
 * returning one role's Color as its 64-bit value. contentColorFor rebuilds the given colour from
 * its bits, asks the scheme for the matching content colour and returns that as bits too, so
 * nothing is lost either way.
 */
package androidx.compose.material3

/**
 * ColorScheme's colours under the field names the optimizer gave them, for Java callers that read
 * them as 64 bits from the consumed LocalColorScheme value (the real getters carry a '-'): fields
 * in declaration order, a primary, b onPrimary, c primaryContainer,
 * d onPrimaryContainer, f secondary, g onSecondary, h secondaryContainer,
 * l tertiaryContainer, m onTertiaryContainer, p surface, q onSurface, r surfaceVariant, s onSurfaceVariant, F surfaceContainer.
 */
object ColorSchemeValues {
    /**
     * The scheme is cast before picking, so a null or non-ColorScheme argument fails here. The
     * Color's unsigned bits come back unchanged as a signed Long, which Color(x.toULong())
     * reverses.
     */
    private fun bits(cs: Any?, pick: (ColorScheme) -> androidx.compose.ui.graphics.Color): Long =
        pick(cs as ColorScheme).value.toLong()

    @JvmStatic fun a(cs: Any?): Long = bits(cs) { it.primary }
    @JvmStatic fun b(cs: Any?): Long = bits(cs) { it.onPrimary }
    @JvmStatic fun c(cs: Any?): Long = bits(cs) { it.primaryContainer }
    @JvmStatic fun d(cs: Any?): Long = bits(cs) { it.onPrimaryContainer }
    @JvmStatic fun f(cs: Any?): Long = bits(cs) { it.secondary }
    @JvmStatic fun g(cs: Any?): Long = bits(cs) { it.onSecondary }
    @JvmStatic fun h(cs: Any?): Long = bits(cs) { it.secondaryContainer }
    /**
     * The method letters do not follow role order: i, j and k sit between h and l, w and y read
     * the error roles, and F, further down, reads surfaceContainer; each method reads only the
     * role its lambda names.
     */
    @JvmStatic fun i(cs: Any?): Long = bits(cs) { it.onSecondaryContainer }
    @JvmStatic fun j(cs: Any?): Long = bits(cs) { it.tertiary }
    @JvmStatic fun k(cs: Any?): Long = bits(cs) { it.onTertiary }
    @JvmStatic fun l(cs: Any?): Long = bits(cs) { it.tertiaryContainer }
    @JvmStatic fun m(cs: Any?): Long = bits(cs) { it.onTertiaryContainer }
    @JvmStatic fun p(cs: Any?): Long = bits(cs) { it.surface }
    @JvmStatic fun q(cs: Any?): Long = bits(cs) { it.onSurface }
    @JvmStatic fun r(cs: Any?): Long = bits(cs) { it.surfaceVariant }
    @JvmStatic fun s(cs: Any?): Long = bits(cs) { it.onSurfaceVariant }
    @JvmStatic fun w(cs: Any?): Long = bits(cs) { it.error }
    @JvmStatic fun y(cs: Any?): Long = bits(cs) { it.errorContainer }
    /** contentColorFor(colour) in the given scheme. */
    @JvmStatic fun contentColorFor(cs: Any?, color: Long): Long =
        (cs as ColorScheme).contentColorFor(androidx.compose.ui.graphics.Color(color.toULong())).value.toLong()

    @JvmStatic fun F(cs: Any?): Long = bits(cs) { it.surfaceContainer }
}
