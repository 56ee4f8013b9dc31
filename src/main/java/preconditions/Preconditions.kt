/*
 * Throws IllegalArgumentException with the given message; the Nothing return type marks that
 * control never comes back.
 */
package preconditions

/** The argument check that the lowered layout code calls when a precondition fails. */
object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
