package y

/** Compose's precondition failure under the name the optimizer gave it: `throwIllegalArgumentException` throws it. */
object Preconditions {
    @JvmStatic
    fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)
}
