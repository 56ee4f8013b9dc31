package y

/** Compose's precondition failure under the name the optimizer gave it: `a` throws IllegalArgumentException. */
object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
