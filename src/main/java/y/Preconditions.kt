/*
 * The Nothing return type lets Kotlin callers treat each call as ending its branch.
 */
package y

/** Compose's precondition failure (internal to Compose): `throwIllegalArgumentException` throws IllegalArgumentException. */
object Preconditions {
    @JvmStatic
    fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)
}
