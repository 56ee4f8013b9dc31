package androidx.compose.ui.graphics

/**
 * Color's members under the name the optimizer gave the class, for Java callers that hold a colour
 * as its 64 bits (the real JVM names carry a '-'): `f` is Color.Transparent, `b` is copy(alpha),
 * `a` reads the bits of a boxed Color, such as a composition local's value, `i` is toString, `c`
 * is equals and `h` is the class's stability flag ($stable, 0: stable).
 */
object u_2 {
    @JvmField
    val f: Long = Color.Transparent.value.toLong()

    @JvmStatic
    fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun a(boxed: Any?): Long = (boxed as Color).value.toLong()

    @JvmField
    val h: Int = 0

    @JvmStatic
    fun i(color: Long): String = Color(color.toULong()).toString()

    @JvmStatic
    fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())
}
